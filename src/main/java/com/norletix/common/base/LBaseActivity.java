package com.norletix.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.model.Progress;
import com.norletix.dialog.InvitationMsgDialog;
import com.norletix.utils.http.LzyResponse;
import com.norletix.utils.http.OkHttpRequest;
import com.sunday.eventbus.SDEventManager;

import java.io.File;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: binds the layout's views (ButterKnife) in setContentView, registers
 * the screen's onEventMainThread handlers in initEventBus, and takes its model's reports
 * (OkHttpRequest).
 */
public abstract class LBaseActivity extends AppCompatActivity implements OkHttpRequest {
    /** setDark mode: dark status bar icons on a light status bar. */
    public static final int WHITE = 1;

    protected BaseModel baseModel;
    private Unbinder unbinder;
    private InvitationMsgDialog invitationMsgDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    /** Status bar icons: WHITE gives dark icons. Call before setContentView. */
    public void setDark(int mode) {
        if (mode == WHITE) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Lays the screen under a translucent status bar. */
    public void setStateTranslucent() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** The screen's dialog for chat invitations, made at first use. */
    public InvitationMsgDialog getInvitationMsgDialog() {
        if (invitationMsgDialog == null) {
            invitationMsgDialog = new InvitationMsgDialog(this);
        }
        return invitationMsgDialog;
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void initEventBus() {
        SDEventManager.register(this);
    }

    public void applyPermissionSuccess() {
    }

    public void applyPermissionFail() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDEventManager.unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void nofityUpdateUi(int what, LzyResponse response, View view) {
    }

    @Override
    public void httpLoadFinal(int what) {
    }

    @Override
    public void downLoadFinish(File file) {
    }

    @Override
    public void httpLoadFail(String error) {
    }

    @Override
    public void httpLoadFail(String error, int what) {
        httpLoadFail(error);
    }

    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void tokenInvalid() {
    }
}
