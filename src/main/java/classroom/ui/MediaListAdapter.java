package classroom.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.classroomsdk.bean.ShareDoc;
import com.mytalk.online.R;
import com.talkcloud.room.TKRoomManager;
import com.zalnotra.ui.TKBaseActivity;

import java.util.Map;

import app.classroom.room.RoomConfig;

/**
 * The media files of the course library, grouped as the documents. A row shares its file with the
 * room, or plays and pauses it while it is shared (ShareDocPlayListener); its icon shows pause while
 * it plays. Its delete button asks, then stops and removes it (DeleteMediaClickListener), and is hidden
 * for roles 2 and 4.
 */
public class MediaListAdapter extends DocListAdapter {
    /** The file last shared from this list (-1: none). */
    public long currentFileId = -1;

    public static class ItemHolder {
        public ImageView playButton;
    }

    public MediaListAdapter(Activity activity) {
        super(activity);
    }

    public static long getCurrentFileId(MediaListAdapter adapter) {
        return adapter.currentFileId;
    }

    public static void setCurrentFileId(MediaListAdapter adapter, long fileId) {
        adapter.currentFileId = fileId;
    }

    public static PopupWindow getPopupDialog(MediaListAdapter adapter) {
        return adapter.popupWindow;
    }

    /** The attributes of the media the room last shared ("pause": it is paused), or null. */
    public static Map<String, Object> getCurrentMediaParams(MediaListAdapter adapter) {
        return ((TKBaseActivity) adapter.activity).mediaAttrs;
    }

    public static void updatePlayState(MediaListAdapter adapter, boolean playing, ItemHolder holder) {
        holder.playButton.setImageResource(playing ? R.drawable.tk_icon_pause : R.drawable.tk_btn_play_normal);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.tk_item_media, parent, false);
        ShareDoc doc = getChild(groupPosition, childPosition);
        ItemHolder holder = new ItemHolder();
        holder.playButton = row.findViewById(R.id.media_play);
        Map<String, Object> params = getCurrentMediaParams(this);
        boolean current = doc.getFileid() == currentFileId && RoomConfig.isMediaSharing;
        updatePlayState(this, current && params != null && !Boolean.TRUE.equals(params.get("pause")), holder);
        TextView name = row.findViewById(R.id.file_name);
        name.setText(doc.getFilename());
        name.setTextColor(current ? Color.YELLOW : Color.WHITE);
        row.setOnClickListener(new ShareDocPlayListener(this, doc, holder));
        View delete = row.findViewById(R.id.file_delete);
        int role = TKRoomManager.getInstance().getMySelf().role;
        delete.setVisibility(role == 2 || role == 4 ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(new DeleteMediaClickListener(this, doc));
        return row;
    }
}
