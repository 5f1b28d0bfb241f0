/*
 * Shows a centered help dialog whose body is one image, loaded from the guard info URLs in the
 * cached init config. A radio pair switches the image and title between the English set and the
 * other language. Views are bound in the constructor, rb_english is pre-checked and the English
 * image loads at once. close_view dismisses the dialog. GuardDialog creates one lazily and reuses
 * it.
 */
package com.norletix.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app_ui.R;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.live.common.LanguageConstants;
import com.raltedex.live.utils.LanguageUtil;
import com.norletix.common.utils.glideutils.GlideImgManager;

public class GuardHelpDialog implements View.OnClickListener {
    private View close_view;
    private RadioGroup guard_rg;
    private RadioButton rb_english;
    private Context context;
    private Dialog dialog;
    private TextView title_tv;
    private ImageView content_img;

    public GuardHelpDialog(Context context) {
        this.context = context;
        createDialog();
    }
    private void createDialog(){
        dialog = new Dialog(context, R.style.dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.setContentView(com.raltedex.live.R.layout.guard_help_dialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER; // 可以设置dialog的位置
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);
        initView();

        LanguageUtil.switchLanguage(LanguageConstants.language, context);

    }


    private void initView() {
        title_tv = dialog.findViewById(com.raltedex.live.R.id.title_tv);
        content_img = dialog.findViewById(com.raltedex.live.R.id.content_img);
        rb_english = (RadioButton) dialog.findViewById(com.raltedex.live.R.id.rb_english);
        // Checked before the listener is attached, so no callback runs; title_tv keeps its layout
        // text until the user toggles, while the end of initView loads the English image directly.
        rb_english.setChecked(true);
        guard_rg = (RadioGroup) dialog.findViewById(com.raltedex.live.R.id.guard_rg);
        guard_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String title ="";
                    // Any checked id other than rb_english selects the guard_info_in image and the
                    // _yn title.
                    if (checkedId == com.raltedex.live.R.id.rb_english) {
                        title = context.getResources().getString(com.raltedex.live.R.string.Guardian_rules);
                        GlideImgManager.glideLoader(context, InitActModelDao.newInstance().query().getGuard_info_en(),content_img,0);
                    } else {
                        title = context.getResources().getString(com.raltedex.live.R.string.Guardian_rules_yn);
                        GlideImgManager.glideLoader(context, InitActModelDao.newInstance().query().getGuard_info_in(),content_img,0);
                    }
                    title_tv.setText(title);
            }
        });
        close_view = dialog.findViewById(com.raltedex.live.R.id.close_view);
        close_view.setOnClickListener(this);
        // Each load queries InitActModelDao again, so the image follows the config cached at that
        // moment, not a value read at construction.
        GlideImgManager.glideLoader(context, InitActModelDao.newInstance().query().getGuard_info_en(),content_img,0);
    }



    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * The isShowing check makes this a no-op when the dialog is already hidden; GuardDialog calls
     * it from its own dismiss method and its dismiss listener.
     */
    public void dismiss() {
        if (dialog != null&&dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==com.raltedex.live.R.id.close_view){
            dismiss();
        }
    }

}
