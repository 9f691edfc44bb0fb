/*
 * Base class for Glide bitmap transformations. transform checks the requested size, turns
 * Integer.MIN_VALUE into the source bitmap's own dimension, and passes the bitmap and Glide's
 * shared bitmap pool to the subclass's transformBitmap. The result is wrapped in a new pooled
 * resource only when a different bitmap comes back.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BaseBitmapTransformation implements Transformation<Bitmap> {
    public BaseBitmapTransformation() {}
    /**
     * Subclasses always receive real pixel sizes, never Integer.MIN_VALUE, and may take reusable
     * bitmaps from pool.
     */
    public abstract Bitmap transformBitmap(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Util.isValidDimensions accepts positive sizes or SIZE_ORIGINAL, so a request of 0 by 100
        // throws here.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(
                    "Cannot apply transformation on width: "
                            + outWidth
                            + " or height: "
                            + outHeight
                            + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE requests the original size
        if (outWidth == Integer.MIN_VALUE) {
            outWidth = toTransform.getWidth();
        }
        if (outHeight == Integer.MIN_VALUE) {
            outHeight = toTransform.getHeight();
        }
        // The subclass gets the application context rather than the caller's context.
        Bitmap transformed = transformBitmap(context.getApplicationContext(), pool, toTransform, outWidth, outHeight);
        // Returning the very same bitmap keeps the original resource. A new bitmap is wrapped with
        // BitmapResource.obtain so it is tied to the pool.
        return toTransform.equals(transformed) ? resource : BitmapResource.obtain(transformed, pool);
    }
}
