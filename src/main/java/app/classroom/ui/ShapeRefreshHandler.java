/*
 * On each touch of the video paint surface, hands the MediaPanel's panel data to its panel
 * callback, the same call RefreshClickListener makes on a click.
 */
package app.classroom.ui;

import com.classroomsdk.common.VideoPaint;

/**
 * Function: 触摸画板时通知面板回调
 */
public class ShapeRefreshHandler implements VideoPaint.TouchHandler {
    public final MediaPanel host;

    public ShapeRefreshHandler(MediaPanel host) {
        this.host = host;
    }

    @Override
    public void handler() {
        MediaPanel.getPanelCallback(host).onPanelAction(MediaPanel.getPanelData(host));
    }
}
