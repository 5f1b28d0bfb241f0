/*
 * Shows a conversation list and opens a private chat when a conversation is tapped. On create and
 * on restart it applies the saved language. It then builds the list view for the tab index passed
 * in the intent and wires up its back and item callbacks. The view is placed in the content
 * container before its data is requested.
 */
package com.raltedex.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.raltedex.hybrid.activity.BaseActivity;
import com.raltedex.hybrid.app.App;
import com.raltedex.live.R;
import com.raltedex.live.appview.LiveChatC2CNewView;
import com.raltedex.live.common.LanguageConstants;
import com.raltedex.live.model.LiveConversationListModel;
import com.raltedex.live.utils.LanguageUtil;
import com.norletix.customer.C2CPageType;
import com.my.toolslib.StringUtils;

import java.util.ArrayList;

public class LiveChatC2CActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LanguageUtil.switchLanguage( LanguageConstants.language,this);
        setContentView(R.layout.act_live_chat_c2c);
        init();
    }

    private void init()
    {
        // The tab index is 1 when the caller passes no "SelectTabIndex" extra.
        int position = getIntent().getIntExtra("SelectTabIndex", 1);
        LiveChatC2CNewView view = new LiveChatC2CNewView(this,position);
        view.setClickListener(new LiveChatC2CNewView.ClickListener()
        {
            @Override
            public void onClickBack()
            {
                finish();
            }
        });
        view.setOnChatItemClickListener(new LiveChatC2CNewView.OnChatItemClickListener()
        {
            @Override
            public void onChatItemClickListener(LiveConversationListModel item)
            {
                Intent intent = new Intent(LiveChatC2CActivity.this,LivePrivateChatActivity.class);
                intent.putExtra("extra_user_id", item.getPeer());
                // An online flag of -1 sends only the peer id. Any other value also sends a head
                // image, a page type and some tips.
                if(item.getIs_online()!=-1){
                    // chatting with the customer service account: pass its cached withdraw messages
                    boolean isCustomer = !StringUtils.isNull(App.getApplication().senderId)&&TextUtils.equals( App.getApplication().senderId,item.getPeer() );
                    // This becomes true once a cached tip string or a non-empty picture list is
                    // attached. A customer peer with nothing cached falls back to the item's tips
                    // and head image, which replace the application's head image put above.
                    boolean isCache=false;
                    if (isCustomer){
                        intent.putExtra( "head_img",App.getApplication().head_image);
                        intent.putExtra( "page_type", C2CPageType.CUSTOMER_CHAT.getCode());
                        if (!StringUtils.isNull(App.getApplication().msgWords )){
                            ArrayList<String> tips = new ArrayList<>();
                            tips.add(App.getApplication().msgWords );
                            intent.putStringArrayListExtra( "withdraw_tips",tips );
                            isCache=true;
                        }
                        if (App.getApplication().msgPics!=null&&!App.getApplication().msgPics.isEmpty()){
                            // The pictures are copied into a new ArrayList because the extra takes
                            // an ArrayList.
                            intent.putStringArrayListExtra( "withdraw_images",new ArrayList<>(App.getApplication().msgPics) );
                            isCache = true;
                        }
                    }
                    if(!isCache){
                        intent.putExtra( "tips", item.getTips());
                        intent.putExtra( "head_img",item.getHead_image() );
                        intent.putExtra( "page_type", C2CPageType.CUSTOMER_CHAT.getCode());
                    }
                }
                startActivity( intent );
            }
        });
        replaceView(R.id.ll_content, view);
        view.requestData();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // The language is applied again so the list matches the chosen language after the user
        // returns from another screen.
        LanguageUtil.switchLanguage( LanguageConstants.language,this);
    }
}
