package com.raltedex.live.view.unread;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.raltedex.live.event.EImOnNewMessages;
import com.sunday.eventbus.SDEventManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/** Badge with the total of unread C2C messages; hidden at 0. Counts anew when shown and on new messages. */
public class LiveC2CTotalUnreadTextView extends AppCompatTextView {
    private long msgUnReaded;

    public LiveC2CTotalUnreadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getMsgUnReaded() {
        return msgUnReaded;
    }

    private void setMsgUnReaded(long count) {
        msgUnReaded = count;
        setText(String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void refresh() {
        V2TIMManager.getInstance().getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                setMsgUnReaded(count);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SDEventManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        SDEventManager.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            refresh();
        }
    }

    public void onEventMainThread(EImOnNewMessages event) {
        refresh();
    }
}
