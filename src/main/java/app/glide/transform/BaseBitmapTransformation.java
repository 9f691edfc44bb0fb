package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;

import c.e.a.c.b.E;
import c.e.a.c.b.a.e_2;
import c.e.a.c.d.a.d_2;
import c.e.a.c.i_2;
import c.e.a.c_2;
import c.e.a.i.n_2;

/**
 * Base for bitmap transformations. It checks and resolves the target size, then delegates to
 * transformBitmap with concrete pixel dimensions.
 */
public abstract class BaseBitmapTransformation implements i_2<Bitmap> {
    public BaseBitmapTransformation() {}
    public abstract Bitmap transformBitmap(Context context, e_2 pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final E<Bitmap> a(Context context, E<Bitmap> resource, int outWidth, int outHeight) {
        // Per the message, each dimension must be above zero or equal Target.SIZE_ORIGINAL;
        // otherwise IllegalArgumentException.
        if (!n_2.b(outWidth, outHeight)) {
            throw new IllegalArgumentException(
                    "Cannot apply transformation on width: "
                            + outWidth
                            + " or height: "
                            + outHeight
                            + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        e_2 pool = c_2.b(context).d();
        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE requests the original size
        if (outWidth == Integer.MIN_VALUE) {
            outWidth = toTransform.getWidth();
        }
        if (outHeight == Integer.MIN_VALUE) {
            outHeight = toTransform.getHeight();
        }
        // The application context is passed, so subclasses never receive the caller's context.
        Bitmap transformed = transformBitmap(context.getApplicationContext(), pool, toTransform, outWidth, outHeight);
        // When the subclass returns the same bitmap, the original resource is reused; otherwise
        // the new bitmap is wrapped together with the pool.
        return toTransform.equals(transformed) ? resource : d_2.a(transformed, pool);
    }
}
