package com.norletix.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.my.toolslib.StringUtils;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.raltedex.library.view.CircleImageView;

/** A user's head image, with the avatar frame around it when the user has one. */
public class HeadLayout extends FrameLayout {
    private final CircleImageView headView;
    private final ImageView frameView;

    public HeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headView = new CircleImageView(context, null);
        headView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(headView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frameView = new ImageView(context);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Loads the head image and the avatar frame. Returns true when a frame is shown (the caller
     * then lays the head out without its own margin).
     */
    public boolean loadHeader(String headImage, int ticket, int userLevel, int myVip, boolean isBig, String userId, String avatarFrame) {
        GlideImgManager.glideLoaderHeader(getContext(), headImage, headView);
        if (StringUtils.isNull(avatarFrame)) {
            frameView.setVisibility(GONE);
            return false;
        }
        frameView.setVisibility(VISIBLE);
        GlideImgManager.glideLoader(getContext(), avatarFrame, frameView);
        return true;
    }
}
