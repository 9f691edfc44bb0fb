package com.main.online.base.keyborder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Reports when its height shrinks (the keyboard opened) or grows back (it closed).
 */
public class KeyboardListenLayout extends FrameLayout {
    public interface OnSizeChangedListener {
        /**
         * @param isOpen whether the layout got shorter, i.e. the keyboard opened
         * @param height the layout's new height
         * @param offset how much shorter it got (negative when it grew)
         */
        void onSizeChanged(boolean isOpen, int height, int offset);
    }

    public OnSizeChangedListener listener;

    public KeyboardListenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null && oldh != 0 && h != oldh) {
            listener.onSizeChanged(h < oldh, h, oldh - h);
        }
    }
}
