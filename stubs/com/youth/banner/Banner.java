// Stand-in for the Banner 1.4 library (not served), on Android's own views: shows one page at a
// time through its image loader, turns to the next page every few seconds and reports clicks with
// the page shown.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    public List<?> images = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public ImageLoader imageLoader;
    public OnBannerListener listener;
    public int position;
    public ImageView imageView;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            show((position + 1) % images.size());
            postDelayed(this, 3000);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            }
        });
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        removeCallbacks(turnPage);
        removeAllViews();
        imageView = imageLoader.createImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // With an empty image list this throws from images.get(0), whereas the library's start
        // logs the empty list and shows no page.
        show(0);
        if (images.size() > 1) {
            postDelayed(turnPage, 3000);
        }
        return this;
    }

    public void show(int page) {
        position = page;
        imageLoader.displayImage(getContext(), images.get(page), imageView);
        // Titles only become the content description here, whereas the library draws them in a
        // title bar when a title style is set.
        setContentDescription(page < titles.size() ? titles.get(page) : null);
    }
}
