/*
 * Inflates the user head layout once in the constructor and keeps its three views; setUserModel
 * then fills them from a UserModel and can be called again to show another user.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norletix.common.utils.glideutils.GlideImgManager;
import com.raltedex.live.R;
import com.raltedex.live.model.UserModel;

/** The head of a user's page: head image, nickname and id. */
public class LiveUserInfoCommonViewV3 extends LinearLayout {
    private final ImageView head_img;
    private final TextView name_tv;
    private final TextView id_tv;

    public LiveUserInfoCommonViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_live_user_info_common_v3, this);
        head_img = findViewById(R.id.head_img);
        name_tv = findViewById(R.id.name_tv);
        id_tv = findViewById(R.id.id_tv);
    }

    public void setUserModel(UserModel user) {
        GlideImgManager.glideLoader(getContext(), user.getHead_image(), head_img, R.drawable.bg_head_image_loading);
        name_tv.setText(user.getNick_name());
        // The id label from R.string.id_text is put before the id, so user 1234 is shown as that
        // label followed directly by 1234.
        id_tv.setText(getContext().getString(R.string.id_text) + user.getUser_id());
    }
}
