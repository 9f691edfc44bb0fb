/* Stand-in for the classroom SDK's drawing pad over a video (com.classroomsdk.common.VideoPaint): a
 * plain view that keeps its tool settings, its size and how many strokes were made on it since it
 * was last wiped; each stroke (a touch that ends, with a tool other than the mouse) is told to its
 * TouchHandler. It draws nothing. */
package com.classroomsdk.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.classroomsdk.manage.SharePadMgr;

public class VideoPaint extends View {
    public interface TouchHandler {
        void handler();
    }

    public SharePadMgr padMgr;
    public ToolsType toolsType = ToolsType.defaule;
    public int penColor, penProgress, eraserWidth, mode, padWidth, padHeight, strokes;
    private TouchHandler touchHandler;

    public VideoPaint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPadMgr(SharePadMgr padMgr) {
        this.padMgr = padMgr;
    }

    public void setContext(Context context) {
    }

    public void requestParentFocus(boolean focus) {
    }

    public void setToolsType(ToolsType toolsType) {
        this.toolsType = toolsType;
    }

    public void setTouchHandler(TouchHandler touchHandler) {
        this.touchHandler = touchHandler;
    }

    public void setToolsPenColor(int penColor) {
        this.penColor = penColor;
    }

    public void setToolsPenProgress(int penProgress) {
        this.penProgress = penProgress;
    }

    public void setToolsEraserWidth(int eraserWidth) {
        this.eraserWidth = eraserWidth;
    }

    public void setPadSizeAndMode(int mode, int width, int height) {
        this.mode = mode;
        padWidth = width;
        padHeight = height;
    }

    /** Wipes the strokes. */
    public void clearPab() {
        strokes = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && toolsType != ToolsType.defaule) {
            strokes++;
            if (touchHandler != null) {
                touchHandler.handler();
            }
        }
        return true;
    }
}
