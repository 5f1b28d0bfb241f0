/*
 * Plays a full-screen, non-cancelable SVGA animation from assets over a win or loss banner, and
 * reports completion through SvgaPlayCall. play sets the banner text, icon, background and gold
 * image for the outcome, then decodes the named asset with a parser created on first use. A
 * decoded animation starts from frame 0, and its finish or a decode error calls dissmiss, which
 * notifies the callback and closes the dialog. The callback fires only if the dialog is showing at
 * that moment, so show should come before the animation ends.
 */
package com.norletix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.hybrid.app.App;
import com.raltedex.live.R;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SvgaPlayDialog {
    private Dialog dialog;
    private SVGAImageView svga_image;
    private View win_layout,bet_layout;
    private TextView win_tv;
    private ImageView gold_img,icon;

    private SVGAParser parser;
    private SvgaPlayCall playCall;

    public SvgaPlayDialog(Context context, SvgaPlayCall playCall) {
        this.playCall = playCall;
        dialog = new Dialog(context, com.app_ui.R.style.transparent_dialog);
        dialog.setContentView(R.layout.svga_play_dialog);
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch can close it, so it closes only through
        // dissmiss, called by the animation or by a caller.
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);
        icon=dialog.findViewById(com.app_ui.R.id.icon);
        gold_img=dialog.findViewById(R.id.gold_img);
        win_layout=dialog.findViewById(R.id.win_layout);
        bet_layout=dialog.findViewById(R.id.bet_layout);
        win_tv=dialog.findViewById(R.id.win_tv);
        svga_image = dialog.findViewById(R.id.svga_image);
        svga_image.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // Stops playback and clears the frame before closing, so the finished animation
                // does not stay on screen.
                svga_image.stopAnimation(true);
                dissmiss();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dissmiss() {
        if (dialog != null && dialog.isShowing()) {
            // The callback sits inside the showing check, so a second dissmiss call, or one made
            // before show, reports nothing.
            if (playCall != null) {
                playCall.onFinished();
            }
            dialog.dismiss();
        }
    }

    public void play(String svgaName,boolean isWin,int times) {
        if (isWin) {
            // times is turned into text for the format argument of the resource string; for
            // example, 3 becomes "3".
            String betDoubleWinStr = App.getApplication().getResources().getString(R.string.lucky_gift_times_msg_str, times+"");
            win_tv.setText(betDoubleWinStr);
            icon.setImageResource(R.mipmap.bet_double_win_icon);
            win_layout.setBackgroundResource(R.mipmap.bet_double_win_bg);
            gold_img.setVisibility(View.VISIBLE);
            // Win text uses the larger sp_34 size and loss text uses sp_28, and each branch sets
            // its own size so a later play call switches the size correctly.
            win_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,App.getApplication().getResources().getDimension(com.app_ui.R.dimen.sp_34));
        } else {
            win_layout.setBackgroundResource(R.mipmap.bet_double_loss_bg);
            icon.setImageResource(R.mipmap.bet_double_loss_icon);
            win_tv.setText(App.getApplication().getResources().getString(R.string.Good_luck_next_time));
            win_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,App.getApplication().getResources().getDimension(com.app_ui.R.dimen.sp_28));
            gold_img.setVisibility(View.GONE);
        }
        // The result arrives through the ParseCompletion, and a failed decode closes the dialog
        // without playing.
        getSVGAParser().decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                svga_image.setVideoItem(videoItem);
                svga_image.stepToFrame(0, true);//加载开始播放
            }

            @Override
            public void onError() {
                dissmiss();
            }
        }, null);
    }

    private SVGAParser getSVGAParser() {
        // Created once with the dialog's context and reused across play calls.
        if (parser == null) {
            parser = new SVGAParser(dialog.getContext());
        }
        return parser;
    }

    public interface SvgaPlayCall {
        void onFinished();
    }
}
