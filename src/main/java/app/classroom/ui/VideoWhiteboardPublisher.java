package app.classroom.ui;

import com.talkcloud.room.TKRoomManager;

/**
 * The drawing on the shared video goes to the whole room as its "VideoWhiteboard" message.
 */
public class VideoWhiteboardPublisher implements MediaPanel.PanelCallback {

    @Override
    public void onPanelAction(String panelData) {
        TKRoomManager.getInstance().pubMsg("VideoWhiteboard", "VideoWhiteboard", "__all", panelData, true, null, null);
    }
}
