/*
 * Thin helpers that start a Glide load into an ImageView from a URL or a drawable resource,
 * optionally with a fallback image.
 */
package com.evlalio.baselib.util;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    public static void loadImage(ImageView imageView, String url) {
        // Glide.with(imageView) ties the request to the view's host lifecycle, so the load stops
        // when that host is destroyed.
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * The resource shows while loading and when the load fails.
     */
    public static void loadImage(ImageView imageView, String url, @DrawableRes int placeholderRes) {
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, @DrawableRes int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }
}
