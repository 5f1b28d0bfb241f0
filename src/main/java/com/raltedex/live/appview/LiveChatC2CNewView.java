/*
 * Builds the list of the signed-in user's C2C chats in two steps: requestData asks IM for the
 * conversations, sends their peers' app ids to the server, then merges each server item with the
 * conversation at the same index, adding the unread count and last message before handing the list
 * to the adapter. The adapter binds name, message, unread badge, online dot and head image for
 * each row. The back button and row taps only reach the listeners set through the two setters.
 * Nothing loads until requestData is called.
 */
package com.raltedex.live.appview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norletix.common.utils.IMChannelId;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.norletix.common.widget.MyLinearLayoutManager;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.LiveConversationListActModel;
import com.raltedex.live.model.LiveConversationListModel;
import com.raltedex.live.model.custommsg.MsgModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's C2C conversations, newest first: the peers' profiles from the server, the
 * unread counts and last messages from IM. A back button and a chat tap go to the listeners.
 */
public class LiveChatC2CNewView extends FrameLayout {
    /**
     * Null until setClickListener is called; a tap on back does nothing until then.
     */
    private ClickListener clickListener;
    private OnChatItemClickListener onChatItemClickListener;
    /**
     * Holds the shown rows; each successful load replaces them all.
     */
    private final BaseQuickAdapter<LiveConversationListModel, BaseViewHolder> adapter;

    /** tabPosition: the tab to show first; the list has the one tab of chats. */
    public LiveChatC2CNewView(Activity activity, int tabPosition) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.view_live_chat_c2c_new, this, true);
        findViewById(R.id.back_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClickBack();
                }
            }
        });
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new BaseQuickAdapter<LiveConversationListModel, BaseViewHolder>(R.layout.item_live_chat_c2c) {
            @Override
            protected void convert(BaseViewHolder helper, LiveConversationListModel item) {
                // A peer with no nickname, null or empty, is shown by its peer value instead.
                helper.setText(R.id.name_tv, TextUtils.isEmpty(item.nick_name) ? item.peer : item.nick_name)
                        .setText(R.id.msg_tv, item.last_msg)
                        .setText(R.id.unread_tv, String.valueOf(item.unread_count))
                        .setVisible(R.id.unread_tv, item.unread_count > 0)
                        .setVisible(R.id.online_view, item.is_online == 1);
                GlideImgManager.glideLoaderHeader(activity, item.head_image, (ImageView) helper.getView(R.id.header_img));
            }
        };
        // The empty view shows while the adapter has no rows, including before the first load.
        adapter.setEmptyView(R.layout.not_data_view, recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                if (onChatItemClickListener != null) {
                    // getItem gives the row's model, with the unread count and last message that
                    // requestData merged in.
                    onChatItemClickListener.onChatItemClickListener(adapter.getItem(position));
                }
            }
        });
        recycler.setAdapter(adapter);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnChatItemClickListener(OnChatItemClickListener onChatItemClickListener) {
        this.onChatItemClickListener = onChatItemClickListener;
    }

    /** Loads the conversations from IM, then their peers' profiles from the server, and shows them. */
    public void requestData() {
        // Reads from seq 0 and asks for at most 100 conversations; later pages are not fetched, so
        // at most 100 chats are listed.
        V2TIMManager.getInstance().getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                final List<V2TIMConversation> conversations = result.getConversationList();
                List<String> peers = new ArrayList<>();
                for (V2TIMConversation conversation : conversations) {
                    // IM ids are turned back into the app's user ids with IMChannelId, since the
                    // server knows only those.
                    peers.add(IMChannelId.getOriginalID(conversation.getUserID()));
                }
                // The peers go as one comma-joined string, so ids 12 and 34 become "12,34".
                CommonInterface.requestConversationList(TextUtils.join(",", peers), new AppRequestCallback<LiveConversationListActModel>() {
                    @Override
                    protected void onSuccess(SDResponse resp) {
                        if (!actModel.isOk()) {
                            return;
                        }
                        // Item i is paired with conversation i, so the server is expected to
                        // answer in the order of the joined peers, with no more items than there
                        // are conversations.
                        for (int i = 0; i < actModel.list.size(); i++) {
                            LiveConversationListModel item = actModel.list.get(i);
                            V2TIMMessage last = conversations.get(i).getLastMessage();
                            MsgModel msg = new MsgModel(last);
                            item.unread_count = conversations.get(i).getUnreadCount();
                            // A text message shows its text, a custom one its conversation
                            // description; any other kind leaves the line without text.
                            item.last_msg = last.getTextElem() != null ? last.getTextElem().getText()
                                    : msg.getCustomMsg() != null ? msg.getCustomMsg().getConversationDesc() : null;
                        }
                        adapter.setNewData(actModel.list);
                    }
                });
            }

            // An IM failure is ignored and the list keeps what it showed before.
            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public interface ClickListener {
        void onClickBack();
    }

    public interface OnChatItemClickListener {
        void onChatItemClickListener(LiveConversationListModel item);
    }
}
