package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import c.e.a.c.b.q;

import com.main.online.base.glideTransformations.RoundedCornersTransformation;
import com.mytalk.online.R;

public class ImageLoader2 {

    /**
     * url is a drawable resource id, boxed to Integer for the load call, not a string address.
     */
    public static void loadRoundedImage(ImageView imageView, int url, int cornerRadius) {
        c.e.a.g.f_2 options = roundedOptions(cornerRadius);
        c.e.a.j_2 requestManager = c.e.a.c_2.e(imageView.getContext());
        requestManager.a(options);
        c.e.a.h_2<Drawable> load = requestManager.a(Integer.valueOf(url));
        load.a(c.e.a.c.d.c.c_2.d());

        load.a(imageView);

    }

    /**
     * Same pipeline as loadRoundedImage but without the corner transformation.
     */
    public static void loadImage(ImageView imageView, int url) {
        c.e.a.g.f_2 options = defaultOptions();
        c.e.a.j_2 requestManager = c.e.a.c_2.e(imageView.getContext());
        requestManager.a(options);
        c.e.a.h_2<Drawable> load = requestManager.a(Integer.valueOf(url));
        load.a(c.e.a.c.d.c.c_2.d());
        load.a(imageView);
    }

    public static c.e.a.g.f_2 roundedOptions(int cornerRadius) {
        // Zero margin, and all four corners are rounded.
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(cornerRadius, 0,RoundedCornersTransformation.CornerType.ALL);
        return defaultOptions().a(roundedCorners);
    }

    /**
     * Returns a new option set on each call, so roundedOptions can add to it without changing the
     * shared defaults.
     */
    public static c.e.a.g.f_2 defaultOptions() {
        return new c.e.a.g.f_2()
                .a(q.a)
                .a(1000000L)
                .b()
                .a(R.drawable.imgnull)
                .c(R.drawable.imgnull);

    }
}
