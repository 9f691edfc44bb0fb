/*
 * On click, hands the MediaPanel's current panel data to its panel callback through onPanelAction.
 */
package app.classroom.ui;

import android.view.View;

/**
 * Function: 点击时通知面板回调
 */
public class RefreshClickListener implements View.OnClickListener {
    public final MediaPanel host;

    public RefreshClickListener(MediaPanel host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        MediaPanel.getPanelCallback(host).onPanelAction(MediaPanel.getPanelData(host));
    }
}
