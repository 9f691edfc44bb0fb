/*
 * Stops media sharing on click. It cancels and clears the MediaPanel timer, stops the shared
 * media, deletes the VideoWhiteboard message for all peers, then makes the stop button unclickable
 * so it cannot be pressed again.
 */
package app.classroom.ui;

import android.view.View;

import com.talkcloud.room.TKRoomManager;

/**
 * Function: 停止视频共享命令监听
 */
public class StopVideoShareClickListener implements View.OnClickListener {
    public final MediaPanel host;

    public StopVideoShareClickListener(MediaPanel host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (host.timer != null) {
            host.timer.cancel();
            host.timer = null;
        }
        TKRoomManager.getInstance().stopShareMedia();
        TKRoomManager.getInstance().delMsg("VideoWhiteboard", "VideoWhiteboard", "__all", null);
        MediaPanel.getStopButton(host).setClickable(false);
    }
}
