/*
 * Shows a bottom sheet with the user's id and a password that are fetched from the server each
 * time it is shown. Each value has its own copy button that puts the shown text on the clipboard.
 * While the request runs, a shared loading dialog is shown, and it is closed when the request
 * finishes.
 */
package com.norletix.navigation.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dao.UserModelDao;
import com.norletix.common.widget.LoadDialogUtils;
import com.norletix.common.widget.ToastUtils;
import com.norletix.navigation.bean.IdPasswordBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class IdBottomSheetDialog implements View.OnClickListener {
    private Context context;
    private BottomSheetDialog dialog;
    private TextView id_tv;
    private TextView pwd_tv;
    private TextView id_copy_tv;
    private TextView pwd_copy_tv;

    public IdBottomSheetDialog(Context context) {
        this.context = context;
        dialog = new BottomSheetDialog(context, com.app_ui.R.style.dialog);
        dialog.setContentView(R.layout.id_bottom_sheet_dialog_layout);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        //设置位置
        params.gravity = Gravity.CENTER;
        //设置宽
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置高
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //去掉四边圆角的偏移
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);
        initView();
        initDatas();
    }

    private void initView() {
        id_tv = dialog.findViewById(R.id.id_tv);
        pwd_tv = dialog.findViewById(R.id.pwd_tv);
        id_copy_tv = dialog.findViewById(R.id.id_copy_tv);
        pwd_copy_tv = dialog.findViewById(R.id.pwd_copy_tv);
        pwd_copy_tv.setOnClickListener(this::onClick);
        id_copy_tv.setOnClickListener(this::onClick);
    }

    public void show() {
        if(dialog != null && !dialog.isShowing()){
            dialog.show();
            // Fetched after show(), so the sheet can appear empty until the response fills it.
            // Calling show() while already showing does not refetch.
            createIdPwd();
        }
    }

    private void createIdPwd() {
        // The loading dialog opens in onStart and closes in onFinish. onFinish is expected to run
        // on success and on failure, so the spinner is not left open.
        CommonInterface.getPassword(new AppRequestCallback<IdPasswordBean>() {
            @Override
            protected void onStart() {
                super.onStart();
                LoadDialogUtils.showDialog(context);
            }

            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // The views are filled only when the parsed response reports success. The id comes
                // from the stored user record, not from this response.
                if (actModel.isOk()) {
                    pwd_tv.setText(actModel.password);
                    id_tv.setText(UserModelDao.getUserId());
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                LoadDialogUtils.dissmiss();
            }
        });
    }

    public void dissmiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pwd_copy_tv) {
            // Copies whatever text the view holds, so a copy before the response arrives puts the
            // layout's initial text on the clipboard.
            ClipboardManager cmb = (ClipboardManager)App.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(pwd_tv.getText().toString());
            ToastUtils.longToast("Copy Success");
        } else if (id == R.id.id_copy_tv) {
            ClipboardManager cmb = (ClipboardManager)App.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(id_tv.getText().toString());
            ToastUtils.longToast("Copy Success");
        }
    }

    /**
     * Empty, so the constructor's call to it has no effect.
     */
    private void initDatas() {

    }
}
