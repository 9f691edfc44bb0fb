/*
 * Starts a shared document playing from the media list, or toggles play and pause on it. Any open
 * popup is dismissed first. Tapping the file already being shared flips playback using the pause
 * flag in the adapter's current media params and updates the row. Otherwise the adapter records
 * the new file id and the whiteboard config takes the document as its current media. The old share
 * is stopped, and a URL built from the file server host, port and the document's path is shared.
 */
package classroom.ui;

import android.view.View;

import app.classroom.room.PlaybackSettings;
import app.classroom.room.RoomConfig;
import app.classroom.util.CommonUtils;

import com.classroomsdk.bean.ShareDoc;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.zalnotra.R;
import com.talkcloud.room.TKRoomManager;

import java.util.HashMap;
import java.util.Map;

public class ShareDocPlayListener implements View.OnClickListener {
    public final ShareDoc doc;
    public final MediaListAdapter.ItemHolder holder;
    public final MediaListAdapter host;

    public ShareDocPlayListener(MediaListAdapter host, ShareDoc doc, MediaListAdapter.ItemHolder holder) {
        this.host = host;
        this.doc = doc;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (MediaListAdapter.getPopupDialog(this.host) != null) {
            MediaListAdapter.getPopupDialog(this.host).dismiss();
        }
        // A same-file tap with no stored params does nothing. If params exist but no media is
        // sharing, control falls through and the share is restarted.
        if (this.doc.getFileid() == MediaListAdapter.getCurrentFileId(this.host)) {
            if (MediaListAdapter.getCurrentMediaParams(this.host) == null) {
                return;
            }
            // The same file is already being shared: toggle play/pause instead of restarting it
            if (RoomConfig.isMediaSharing) {
                boolean playpause = false;
                // A missing pause entry counts as false, giving playMedia(false) and a row update
                // with true. If params hold pause=true, playMedia(true) is sent and the row is
                // updated with false.
                if (MediaListAdapter.getCurrentMediaParams(this.host).get("pause") != null) {
                    playpause = (Boolean) MediaListAdapter.getCurrentMediaParams(this.host).get("pause");
                }
                TKRoomManager.getInstance().playMedia(playpause);
                MediaListAdapter.updatePlayState(this.host, !playpause, this.holder);
                return;
            }
        }
        // The file id is recorded before sharing, so a later tap on this row can take the toggle
        // branch above.
        MediaListAdapter.setCurrentFileId(this.host, this.doc.getFileid());
        WhiteBoradConfig.getsInstance().setCurrentMediaDoc(this.doc);
        // The previous share is stopped even when the path then turns out null, empty or without a
        // dot. In that case nothing new is shared, but the file id and current media doc are
        // already updated.
        TKRoomManager.getInstance().stopShareMedia();
        String playPath = this.doc.getSwfpath();
        if (playPath != null && !playPath.isEmpty()) {
            // For example, "/doc/a.mp4" becomes "/doc/a-1.mp4". A path without a dot shares nothing.
            int point = playPath.lastIndexOf('.');
            if (point != -1) {
                // The file server serves the media as "<name>-1<extension>"
                String mediaPath = String.format("%s-%d%s", playPath.substring(0, point), 1, playPath.substring(point));
                // The URL uses plain http, with the host and port from the whiteboard config
                // followed by the rewritten path.
                String url = "http://" + WhiteBoradConfig.getsInstance().getFileServierUrl() + ":" + WhiteBoradConfig.getsInstance().getFileServierPort() + mediaPath;
                Map<String, Object> mediaMap = new HashMap<>();
                mediaMap.put("filename", this.doc.getFilename());
                mediaMap.put("fileid", this.doc.getFileid());
                // Only media file types carry the playback pause-when-over setting. Any other type
                // always sends false.
                if (CommonUtils.isMediaFile(this.doc.getFiletype())) {
                    mediaMap.put("pauseWhenOver", PlaybackSettings.isPauseWhenOver());
                } else {
                    mediaMap.put("pauseWhenOver", false);
                }
                // Before class starts, the share targets only the local user's peer id instead of
                // "__all".
                if (RoomConfig.classStarted) {
                    TKRoomManager.getInstance().startShareMedia(url, CommonUtils.isMediaFile(this.doc.getFiletype()), "__all", mediaMap);
                } else {
                    TKRoomManager.getInstance().startShareMedia(url, CommonUtils.isMediaFile(this.doc.getFiletype()), TKRoomManager.getInstance().getMySelf().peerId, mediaMap);
                }
                // The row switches to the pause icon as soon as sharing is requested.
                this.holder.playButton.setImageResource(R.drawable.tk_icon_pause);
            }
        }
    }
}
