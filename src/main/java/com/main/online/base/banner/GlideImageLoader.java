package com.main.online.base.banner;

import a.g.b.a_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.module.main.util.DimenUtils;
import app.util.ImageLoader2;

import c.e.a.g.f_2;
import c.e.a.h_2;
import c.e.a.j_2;

import com.mytalk.online.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        Drawable drawable= a_2.c(context, R.drawable.imgnull);
        // Any IllegalArgumentException raised while building the request is dropped, so the image
        // simply is not loaded.
        try {
            // The corner radius is 15 dp in pixels, e.g. 45 px on a screen with density 3.0.
            f_2 requestOptions =ImageLoader2.getRoundImageOptions(DimenUtils.dp2px(context, 15.0F));
            j_2 requestManager = c.e.a.c_2.e(context);
            requestManager.a(requestOptions);
            //图片加载出来前，显示的图片
            h_2 requestBuilder = requestManager.a(path)
                    .a(drawable).b(drawable);
            requestBuilder.a(c.e.a.c.d.c.c_2.d());
            requestBuilder.a(imageView);
        }catch (IllegalArgumentException e){
        }

    }
}
