/*
 * Wraps Glide loads into an ImageView for four cases: a URL, a drawable resource, an avatar with a
 * default image, and a circle-cropped avatar.
 */
package com.android.chengcheng.user.utils;

import android.content.Context;
import android.widget.ImageView;

import com.android.chengcheng.user.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadLocalImage(Context context, int resId, ImageView imageView) {
        // Loads a resource id through the same pipeline as URLs, so it gets Glide's caching and
        // lifecycle handling.
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        // The default head image shows while loading and again when the load fails.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.mipmap.head_default)
                .error(R.mipmap.head_default)).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // Uses the same defaults as loadHeadImage, with the loaded image cropped to a circle.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.head_default)
                .error(R.mipmap.head_default)).into(imageView);
    }
}
