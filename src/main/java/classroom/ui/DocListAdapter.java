/*
 * Backs an expandable list with two ShareDoc lists held by reference, and setLists swaps both and
 * redraws. Group headers are plain TextViews titled with their item counts. Child rows are
 * inflated from tk_item_file and rebound on every call with new click listeners, so a recycled row
 * never keeps the listeners of a document it showed before.
 */
package classroom.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.classroomsdk.bean.ShareDoc;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.mytalk.online.R;
import com.talkcloud.room.TKRoomManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The documents of the course library: group 0 the class's list (a student's one list), group 1
 * the common list when it holds any. A row opens its document (DocumentClickListener); its delete
 * button asks, then removes it (DeleteDocumentClickListener), and is hidden for roles 2 and 4, as the popup
 * hides their column. The shown document is marked.
 */
public class DocListAdapter extends BaseExpandableListAdapter {
    public final Activity activity;
    /**
     * Both lists start empty, so counts read 0 before setLists runs; setLists stores the caller's
     * lists themselves, not copies.
     */
    public List<ShareDoc> classList = new ArrayList<>();
    public List<ShareDoc> adminList = new ArrayList<>();
    /**
     * Set through setPopupWindow and read by the subclass through MediaListAdapter.getPopupDialog.
     */
    public PopupWindow popupWindow;

    public DocListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static access used by the delete listeners to get a context for their confirm dialog.
     */
    public static Context getContext(DocListAdapter adapter) {
        return adapter.activity;
    }

    public void setLists(List<ShareDoc> classList, List<ShareDoc> adminList) {
        this.classList = classList;
        this.adminList = adminList;
        notifyDataSetChanged();
    }

    public List<ShareDoc> getClassList() {
        return classList;
    }

    public List<ShareDoc> getAdminList() {
        return adminList;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public int getGroupCount() {
        // The common group appears only when adminList holds a document. An empty common list
        // gives 1 group, so only the class list shows.
        return adminList.isEmpty() ? 1 : 2;
    }

    @Override
    public List<ShareDoc> getGroup(int groupPosition) {
        // Any position other than 0 maps to adminList.
        return groupPosition == 0 ? classList : adminList;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroup(groupPosition).size();
    }

    @Override
    public ShareDoc getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are file ids, so two rows with the same fileid share an id. That is why
        // hasStableIds reports false.
        return getChild(groupPosition, childPosition).getFileid();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled convertView is assumed to be a TextView made here, because the header is
        // built in code with no layout.
        TextView title = convertView != null ? (TextView) convertView : new TextView(activity);
        title.setTextColor(Color.WHITE);
        title.setPadding(48, 16, 16, 16);
        // The group's size is the format argument of the title string, so a class list of 3
        // documents passes 3.
        title.setText(activity.getString(groupPosition == 0 ? R.string.wb_class_files : R.string.wb_common_files, getChildrenCount(groupPosition)));
        return title;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.tk_item_file, parent, false);
        ShareDoc doc = getChild(groupPosition, childPosition);
        TextView name = row.findViewById(R.id.file_name);
        name.setText(doc.getFilename());
        // This compares references. Only the very ShareDoc object the whiteboard reports as
        // current turns yellow; an equal copy stays white.
        name.setTextColor(doc == WhiteBoradConfig.getsInstance().getCurrentFileDoc() ? Color.YELLOW : Color.WHITE);
        row.setOnClickListener(new DocumentClickListener(this, doc));
        View delete = row.findViewById(R.id.file_delete);
        int role = TKRoomManager.getInstance().getMySelf().role;
        // Roles 2 and 4 get no delete button. The listener is still attached below, but a GONE
        // view takes no clicks.
        delete.setVisibility(role == 2 || role == 4 ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(new DeleteDocumentClickListener(this, doc));
        return row;
    }
}
