package com.norletix.common.utils.glideutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/** Loads images into views with Glide. */
public class GlideImgManager {

    public static void glideLoader(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void glideLoader(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /** placeholderRes (0 for none) shows while loading and when the image can't be had. */
    public static void glideLoader(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    /** With corners rounded by radiusPx. */
    public static void glideLoader(Context context, String url, ImageView imageView, int radiusPx, int placeholderRes) {
        Glide.with(context).load(url).apply(new RequestOptions().transform(new RoundedCorners(Math.max(1, radiusPx)))
                .placeholder(placeholderRes).error(placeholderRes)).into(imageView);
    }

    /** Cropped to fill the view, with corners rounded by radiusPx. */
    public static void glideLoaderCenterCrop(Context context, String url, ImageView imageView, int radiusPx, int placeholderRes) {
        Glide.with(context).load(url).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, radiusPx)))
                .placeholder(placeholderRes).error(placeholderRes)).into(imageView);
    }

    /** A head image, cropped to a circle. */
    public static void glideLoaderHeader(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }
}
