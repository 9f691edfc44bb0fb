/*
 * Image span that centres its bitmap vertically on the text line: getSize enlarges the line
 * metrics around the image, and draw offsets the image to the middle of the line.
 */
package app.classroom.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalCenterImageSpan extends ImageSpan {
    public VerticalCenterImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        // 计算y方向的位移
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);

        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int halfDrHeight = (rect.bottom - rect.top) / 2;
            int quarterFontHeight = fontHeight / 4;

            int offset = halfDrHeight - quarterFontHeight;
            int halfDY = offset / 2;

            // Example: with font height 40 and image height 60, half the image is 30, a quarter of
            // the font is 10, offset is 20 and halfDY is 10, so ascent is -50 and descent is 30.
            fm.ascent = -(halfDrHeight + quarterFontHeight) - halfDY;
            fm.top = fm.ascent;

            fm.descent = offset + halfDY;
            fm.bottom = fm.descent;

        }
        // The span's width is the right edge of the drawable bounds.
        return rect.right;
    }
}
