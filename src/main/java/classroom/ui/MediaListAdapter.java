package classroom.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mytalk.online.R;

/**
 * The media files of the course library, grouped as the documents; a row shows the file's name.
 */
public class MediaListAdapter extends DocListAdapter {

    public MediaListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.tk_item_file, parent, false);
        ((TextView) row.findViewById(R.id.file_name)).setText(getChild(groupPosition, childPosition).getFilename());
        row.findViewById(R.id.file_delete).setVisibility(View.GONE);
        return row;
    }
}
