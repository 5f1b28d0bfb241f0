/*
 * Shows a centered guard-seat dialog for a live room, with either the current guard's avatar,
 * nickname, gift icon and gift count or an empty seat, and a button that opens the gift panel in
 * guard mode with a required price. The constructor inflates the layout and binds every view at
 * once, so setGuarder, setAnchorHeadUrl and setRoomInfoView may be called before show.
 * setTextContext rebuilds the title, button, help and price texts from the guarder field, the
 * rb_english choice and the cached guard price. It runs on setGuarder, on show and on every radio
 * change. The help dialog and RoomSendGiftDialog are created lazily on click, and both are closed
 * by dismiss.
 */
package com.norletix.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.app_ui.R;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.live.activity.room.LiveLayoutViewerActivity;
import com.raltedex.live.appview.room.RoomInfoView;
import com.raltedex.live.common.LanguageConstants;
import com.raltedex.live.model.App_get_videoActModel;
import com.raltedex.live.model.UserModel;
import com.raltedex.live.utils.LanguageUtil;
import com.norletix.common.intent.CommonIntent;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.norletix.utils.FirebaseAnalyticsUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.my.toolslib.StringUtils;

public class GuardDialog implements View.OnClickListener {
    private View close_view;
    private RadioGroup guard_rg;
    private RadioButton rb_english;
    private Context context;
    private Dialog dialog;
    private RoundedImageView anchor_head;
    private RoundedImageView user_head;
    private TextView text_context;
    private TextView title_tv;
    private TextView send_tv;
    private Button bt;
    private GuardHelpDialog helpDialog;
    private TextView help_tv;
    private RoomSendGiftDialog sendGiftDialog;
    /**
     * Current seat holder, or null for an empty seat; setTextContext and the bt click choose their
     * branch from it. setGuarder never resets it to null.
     */
    private App_get_videoActModel.Guarder guarder;
    private Group group_view;
    private ImageView send_gift_img;
    private TextView send_gift_num;
    /**
     * Parsed from the guarder's price and 0 until setGuarder runs; the bt click replaces a 0 with
     * the configured guard price.
     */
    private int guardPrice;
    /**
     * Any nonzero value hides bt in initView; 0 keeps it visible.
     */
    private int auth;
    private RoomInfoView roomInfoView;

    public GuardDialog(Context context, int auth) {
        this.context = context;
        this.auth = auth;
        createDialog();
    }

    public void setRoomInfoView(RoomInfoView roomInfoView) {
        this.roomInfoView = roomInfoView;
    }

    private void createDialog() {
        dialog = new Dialog(context, R.style.dialog);
        // Closing this dialog by any route, such as the back key, also closes an open help dialog;
        // the explicit dismiss method does this and also closes the gift dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (helpDialog != null) {
                    helpDialog.dismiss();
                }
            }
        });
        dialog.setContentView(com.raltedex.live.R.layout.guard_dialog);
        // Centered, full width and content height, with the decor view padding removed so the
        // layout reaches the screen edges.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER; // 可以设置dialog的位置
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);
        initView();

        LanguageUtil.switchLanguage(LanguageConstants.language, context);

    }

    public void setUserHeadUrl() {

    }

    public void setAnchorHeadUrl(String anchorUrl) {
        GlideImgManager.glideLoaderHeader(context,anchorUrl,anchor_head);
    }


    private void initView() {
        group_view = (Group) dialog.findViewById(com.raltedex.live.R.id.group_view);
        bt = (Button) dialog.findViewById(com.raltedex.live.R.id.bt);
        if (auth != 0) {
            bt.setVisibility(View.GONE);
        }
        // bt, user_head and close_view use a method reference to onClick and help_tv passes this,
        // so all four reach the same switch on the view id.
        bt.setOnClickListener(this::onClick);
        send_tv = (TextView) dialog.findViewById(com.raltedex.live.R.id.send_tv);
        anchor_head = (RoundedImageView) dialog.findViewById(com.raltedex.live.R.id.anchor_head);
        user_head = dialog.findViewById(com.raltedex.live.R.id.user_head);
        user_head.setOnClickListener(this::onClick);
        rb_english = (RadioButton) dialog.findViewById(com.raltedex.live.R.id.rb_english);
        // Checked before the change listener is attached, so setTextContext does not run here
        // while title_tv, help_tv and bt are still unbound.
        rb_english.setChecked(true);
        guard_rg = (RadioGroup) dialog.findViewById(com.raltedex.live.R.id.guard_rg);
        text_context = (TextView) dialog.findViewById(com.raltedex.live.R.id.text_context);
        guard_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setTextContext();
            }
        });

        close_view = dialog.findViewById(com.raltedex.live.R.id.close_view);
        close_view.setOnClickListener(this::onClick);

        help_tv = (TextView) dialog.findViewById(com.raltedex.live.R.id.help_tv);
        help_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        help_tv.getPaint().setAntiAlias(true);
        help_tv.setOnClickListener(this);

        title_tv = dialog.findViewById(com.raltedex.live.R.id.title_tv);
        send_gift_img = dialog.findViewById(com.raltedex.live.R.id.send_gift_img);
        send_gift_num = dialog.findViewById(com.raltedex.live.R.id.send_gift_num);

    }

    /**
     * A null argument is ignored, which leaves the previous guarder and texts in place. getPrice
     * must be an integer string, or parseInt throws NumberFormatException after the field has
     * already been replaced. Example: price "500" gives guardPrice 500, and an open gift dialog is
     * then given 501.
     */
    public void setGuarder(App_get_videoActModel.Guarder guarder) {
        if (guarder == null) {
            return;
        }
        this.guarder = guarder;
        guardPrice = Integer.parseInt(guarder.getPrice());
        // The avatar and gift icon load only when a head image URL is present; the nickname and
        // count are set either way.
        if (guarder != null && !StringUtils.isNull(guarder.getHead_image())) {
            GlideImgManager.glideLoaderHeader(context, guarder.getHead_image(), user_head);
            GlideImgManager.glideLoader(context, guarder.getProp_icon(), send_gift_img);
        }
        title_tv.setText(guarder.getNick_name());
        // For num 3 this shows "X 3".
        send_gift_num.setText("X " + guarder.getNum());
        // Keeps an existing gift dialog in step with the new guard by giving it the current price
        // plus one, the same amount the bt click passes.
        if (sendGiftDialog != null) {
            sendGiftDialog.setType(1, guardPrice + 1, this);
        }
        setTextContext();
    }

    /**
     * setTextContext runs on every show, so the texts pick up the current cached guard price and
     * the current radio choice.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
        setTextContext();
    }

    /**
     * Also closes the help and gift dialogs this class created; each step checks for null first,
     * so calling this before either exists does nothing extra.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (helpDialog != null) {
            helpDialog.dismiss();
        }
        if (sendGiftDialog != null) {


            sendGiftDialog.dissmiss();
        }
    }

    /**
     * Rebuilds every text from two inputs: whether a guarder exists and whether rb_english is
     * checked. With no guarder, the price comes from InitActModelDao and title_tv is overwritten
     * from resources. With a guarder, the price is guardPrice and the title keeps the nickname set
     * by setGuarder.
     */
    private void setTextContext() {

        String price = InitActModelDao.newInstance().query().getGuard_price() + "";
        String context_text = "";
        String context_button = "";
        String context_help = "";
        String context_send = null;
        // The number of characters after the price that are coloured yellow along with it: 10 for
        // the English texts and 8 for the others.
        int plus = 10;

        if (guarder == null) {
            if (rb_english.isChecked()) {
                context_text = context.getString(com.raltedex.live.R.string.guarder_text, price);
                title_tv.setText(context.getString(com.raltedex.live.R.string.Guarder_Chair));
                context_button = context.getString(com.raltedex.live.R.string.BE_THE_GUARDER);
                context_help = context.getString(com.raltedex.live.R.string.How_to_be_guarder);
            } else {
                title_tv.setText(context.getString(com.raltedex.live.R.string.Guarder_Chair_yn));
                plus = 8;
                context_text = context.getString(com.raltedex.live.R.string.guarder_text_yn, price);
                context_button = context.getString(com.raltedex.live.R.string.BE_THE_GUARDER_yn);
                context_help = context.getString(com.raltedex.live.R.string.How_to_be_guarder_yn);
            }

            // group_view is hidden for an empty seat and shown in the guarder branch.
            group_view.setVisibility(View.GONE);
        } else {
            price = guardPrice + "";
            group_view.setVisibility(View.VISIBLE);
            if (rb_english.isChecked()) {
                context_send = context.getResources().getString(com.raltedex.live.R.string.SENT);
                context_button = context.getString(com.raltedex.live.R.string.BE_THE_GUARDER);
                context_text = context.getString(com.raltedex.live.R.string.guarder_text, price);
                context_help = context.getString(com.raltedex.live.R.string.How_to_be_guarder);
            } else {
                context_send = context.getResources().getString(com.raltedex.live.R.string.SENT_yn);
                context_help = context.getString(com.raltedex.live.R.string.How_to_be_guarder_yn);
                plus = 8;
                context_text = context.getString(com.raltedex.live.R.string.guarder_text_yn, price);
                context_button = context.getString(com.raltedex.live.R.string.BE_THE_GUARDER_yn);
            }
        }
        bt.setText(context_button);
        help_tv.setText(context_help);
        // context_send stays null when there is no guarder, which clears send_tv while its group
        // is hidden.
        send_tv.setText(context_send);
        // Splits the text into three coloured runs around the first occurrence of the price
        // string: white before it, yellow over the price and the next plus characters, and white
        // after. Example: price "500" found at index 12 with plus 10 gives white 0–12, yellow
        // 12–25, and white from 25 to the end.
        SpannableString spannableString = new SpannableString(context_text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, context_text.indexOf(price),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF38")),
                context_text.indexOf(price), context_text.indexOf(price) + price.length() + plus,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")),
                context_text.indexOf(price) + price.length() + plus
                , spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_context.setText(spannableString);
    }


    /**
     * Forwarded only once the gift dialog has been opened; before that, nothing is refreshed.
     */
    public void updateUserInfo(UserModel appModel) {
        if (sendGiftDialog != null) {
            sendGiftDialog.updateUserInfo(appModel);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.raltedex.live.R.id.close_view: {
                this.dismiss();
                break;
            }
            case com.raltedex.live.R.id.help_tv: {
                if (helpDialog == null) {
                    helpDialog = new GuardHelpDialog(this.context);
                }
                helpDialog.show();
                break;
            }
            case com.raltedex.live.R.id.user_head:
                // Opens the guard's home page only when a guard is set; on an empty seat the tap
                // does nothing.
                if (guarder != null) {
                    CommonIntent.startLiveUserHomeActivity(guarder.getUser_id(), guarder.getHead_image(), context);
                }
                break;

            case com.raltedex.live.R.id.bt:
                // Acts only when hosted by LiveLayoutViewerActivity, which supplies the room id;
                // in any other context the tap does nothing, and the analytics event is not sent
                // either.
                if (this.context instanceof LiveLayoutViewerActivity) {
                    FirebaseAnalyticsUtil.grabGuardian();
                    LiveLayoutViewerActivity liveLayoutViewerActivity = (LiveLayoutViewerActivity) this.context;

                    // Created once and reused; guard mode and deleteRedBag are set only at
                    // creation.
                    if (sendGiftDialog == null) {
                        sendGiftDialog = new RoomSendGiftDialog(liveLayoutViewerActivity, liveLayoutViewerActivity.getRoomId() + "");
                        sendGiftDialog.setDeleteRedBag(true);
                        sendGiftDialog.isGuard(true);
                    }
                    // Covers a tap before setGuarder, while guardPrice is still 0, by using the
                    // configured price. The value stays in the field, so later taps skip this
                    // lookup until setGuarder overwrites it.
                    if (guardPrice == 0) {
                        guardPrice = InitActModelDao.newInstance().query().getGuard_price();
                    }
                    // The configured price is passed unchanged here, while a held seat passes one
                    // more than the current price: for example, 500 becomes 501.
                    if (guarder == null) {
                        //未有人购买
                        sendGiftDialog.setType(1, guardPrice, this);
                    } else {
                        sendGiftDialog.setType(1, guardPrice + 1, this);

                    }
                    sendGiftDialog.show();
                }


                break;
            default:
                break;
        }
    }
}
