/*
 * Shows each RoomUser as a name and a drawing checkbox, rebinding the row's click listener on
 * every call so a recycled row acts on the user it now shows.
 */
package classroom.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mytalk.online.R;
import com.talkcloud.room.RoomUser;

import java.util.ArrayList;

import app.classroom.util.CommonUtils;

/**
 * The rows of the member list: a user's name, and whether the user may draw; a click on a row grants
 * or revokes drawing.
 */
public class UserListAdapter extends BaseAdapter {
    public final Activity activity;
    /**
     * Held by reference, so changes to this list show only after the adapter is told its data
     * changed.
     */
    public final ArrayList<RoomUser> users;

    public UserListAdapter(Activity activity, ArrayList<RoomUser> users) {
        this.activity = activity;
        this.users = users;
    }

    public static Context getContext(UserListAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it shifts when users are added or removed ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no recycled row to reuse.
            convertView = activity.getLayoutInflater().inflate(R.layout.tk_item_member, parent, false);
        }
        RoomUser user = users.get(position);
        ((TextView) convertView.findViewById(R.id.member_name)).setText(user.nickName);
        ((CheckBox) convertView.findViewById(R.id.member_draw)).setChecked(CommonUtils.isTrue(user.properties.get("candraw")));
        convertView.setOnClickListener(new DrawPermissionClickListener(this, user));
        return convertView;
    }
}
