/*
 * Banner image loader that loads each item with Glide into its ImageView. Each image gets 15dp
 * rounded corners, a cross-fade, and a local drawable that shows while loading or when the path is
 * null.
 */
package com.main.online.base.banner;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.module.main.util.DimenUtils;
import app.util.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import com.mytalk.online.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        Drawable drawable= ContextCompat.getDrawable(context, R.drawable.imgnull);
        // Glide throws IllegalArgumentException when loading into a destroyed activity. Such a
        // load is dropped silently.
        try {
            // The radius is converted from dp to pixels, so on a 3x-density screen 15dp becomes
            // 45px.
            RequestOptions requestOptions =ImageUtils.roundedOptions(DimenUtils.dp2px(context, 15.0F));
            RequestManager requestManager = Glide.with(context);
            // Default options on a RequestManager also apply to later loads started from the same
            // manager.
            requestManager.applyDefaultRequestOptions(requestOptions);
            //图片加载出来前，显示的图片
            RequestBuilder requestBuilder = requestManager.load(path)
                    .placeholder(drawable).fallback(drawable);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(imageView);
        }catch (IllegalArgumentException e){
        }

    }
}
