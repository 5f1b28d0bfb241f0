/*
 * Wraps a bottom-anchored dialog holding a LiveSendGiftView for one room, and forwards settings to
 * that view: type and amount, battle id, guard mode, the red-bag flag and user data. The
 * constructor inflates the panel and wires it to the Activity, the room id and this wrapper. show
 * then calls setIntegral, asks the panel for page 0 and opens a SendGiftGuideDialog. Any dismissal
 * of the Dialog is reported to the optional OnDismissListener.
 */
package com.norletix.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;

import com.app_ui.R;
import com.raltedex.live.appview.AutoSendGiftView;
import com.raltedex.live.model.UserModel;
import com.norletix.live.myview.LiveSendGiftView;
import com.norletix.navigation.dialog.SendGiftGuideDialog;

/**
 * 直播间送礼物dialog
 */
public class RoomSendGiftDialog {
    private Dialog dialog;
    private LiveSendGiftView gift_view;
    private Activity contex;

    private int type;
    private RoomSendGiftDialog.OnDismissListener dismissListener;
    private GuardDialog guardDialog;

    /**
     * type is stored even when gift_view is null, but guardDialog is kept and the panel is updated
     * only when the view exists. GuardDialog passes type 1 with either the configured price or the
     * current guard price plus one.
     */
    public void setType(int type, int num, GuardDialog dialog) {
        this.type = type;
        if (gift_view != null) {
            this.guardDialog = dialog;
            gift_view.setRoomSendGiftDialog(this);
            gift_view.setClickType(type, num);
        }
    }

    public void setDismissListener(RoomSendGiftDialog.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public LiveSendGiftView getGift_view() {
        return gift_view;
    }

    private String battleId;

    /**
     * Meant to be called after construction: the constructor's setBattleId call runs while this
     * field is still null, so this setter is what gives the panel a real id.
     */
    public void setBattleId(String battleId){
        this.battleId=battleId;
        if (gift_view!=null){
            gift_view.setBattleId(battleId);
        }
    }

    public RoomSendGiftDialog(Activity context, String room_id) {

        this.contex = context;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        dialog.setContentView(com.raltedex.live.R.layout.room_send_gift_dialog);
        gift_view = (LiveSendGiftView) dialog.findViewById(com.raltedex.live.R.id.gift_view);
        gift_view.setBattleId(battleId);
        gift_view.setActivity(context);
        gift_view.setRoom_id(room_id);
        gift_view.setMActivity(context);
        gift_view.setRoomSendGiftDialog(this);
        gift_view.setIntegral();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Anchored to the bottom at full width and content height, with the decor padding removed
        // so the panel spans the screen edge to edge.
        params.gravity = Gravity.BOTTOM; // 可以设置dialog的位置
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);
    }

    public void isGuard(boolean guard) {
        gift_view.setGuard(guard);
    }

    public void setDeleteRedBag(boolean deleteRedBag) {
        if (gift_view != null) {
            gift_view.setDeleteRedBag(deleteRedBag);
        }

    }

    /**
     * Any open AutoSendGiftView is closed first. A finishing Activity returns before anything is
     * shown, including the guide dialog; otherwise a new SendGiftGuideDialog is built and shown on
     * every call.
     */
    public void show() {
        if (gift_view != null) {
            AutoSendGiftView autoSendGiftView = gift_view.getAutoSendGiftView();
            if (autoSendGiftView != null)
                autoSendGiftView.close();
        }

        if (contex.isFinishing()) {
            return;
        }

        if (dialog != null) {
            dialog.show();
            gift_view.setIntegral();
            addRoomSendGiftView();
        }
        new SendGiftGuideDialog(contex).show();
    }


    /**
     * A lighter variant: it skips closing the auto-send view, the setIntegral refresh and the
     * guide dialog, and requests the given index instead of 0.
     */
    public void show(int index) {
        if (contex.isFinishing()) {
            return;
        }
        if (dialog != null) {
            dialog.show();
            addRoomSendGiftView(index);
        }

    }

    public void dissmiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void updateUserInfo(UserModel appModel) {
        if (gift_view != null) {
            gift_view.bindUserData();
        }
    }

    protected void addRoomSendGiftView() {
        if (gift_view != null) {
            gift_view.requestData(0);
        }
    }

    protected void addRoomSendGiftView(int type) {
        if (gift_view != null) {
            gift_view.requestData(type);
        }
    }


    /**
     * Fired from the Dialog's own dismiss listener, so it runs for dissmiss and for any other way
     * the Dialog is closed.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
