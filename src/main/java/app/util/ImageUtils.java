/*
 * Loads drawable resources into ImageViews with Glide, fading each image in. Both loaders use
 * shared options: full disk caching, center crop, and the imgnull drawable as placeholder and
 * error image. The rounded variant adds a corner transformation on top of those defaults.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.mytalk.online.R;

public class ImageUtils {

    public static void loadRoundedImage(ImageView imageView, int url, int cornerRadius) {
        RequestOptions options = roundedOptions(cornerRadius);
        RequestManager requestManager = Glide.with(imageView.getContext());
        requestManager.applyDefaultRequestOptions(options);
        RequestBuilder<Drawable> load = requestManager.load(url);
        // The cross-fade is set on the builder before into(), which starts the request.
        load.transition(DrawableTransitionOptions.withCrossFade());

        load.into(imageView);

    }

    public static void loadImage(ImageView imageView, int url) {
        RequestOptions options = defaultOptions();
        RequestManager requestManager = Glide.with(imageView.getContext());
        requestManager.applyDefaultRequestOptions(options);
        RequestBuilder<Drawable> load = requestManager.load(url);
        load.transition(DrawableTransitionOptions.withCrossFade());
        load.into(imageView);
    }

    public static RequestOptions roundedOptions(int cornerRadius) {
        // A margin of 0 with CornerType.ALL rounds all four corners by cornerRadius pixels at the
        // image edge.
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(cornerRadius, 0,RoundedCornersTransformation.CornerType.ALL);
        return defaultOptions().transform(roundedCorners);
    }

    public static RequestOptions defaultOptions() {
        // frame(1000000L) is given in microseconds, so video sources show the frame at the
        // one-second mark.
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .frame(1000000L)
                .centerCrop()
                .placeholder(R.drawable.imgnull)
                .error(R.drawable.imgnull);

    }
}
