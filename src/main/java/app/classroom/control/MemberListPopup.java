/*
 * Shows the room member list in a PopupWindow pinned to the bottom-right of a root view, split
 * into pages of 15 users. The window and its child views are built on the first show and reused on
 * later shows. Clicking an arrow records the next index range in ClassTimer.startIndex/endIndex
 * and requests it through TKRoomManager.getRoomUsers. The page field is advanced right away,
 * before any reply. setTotalCount refreshes the title and the page total, and updateButtons
 * enables or greys out the arrows from the two number fields.
 */
package app.classroom.control;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.R;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import classroom.ui.UserListAdapter;
import app.classroom.room.ClassTimer;
import app.classroom.room.RoomConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class MemberListPopup implements View.OnClickListener {

    public Activity activity;
    public PopupWindow popupWindow;
    public ListView userList;
    public UserListAdapter adapter;
    public ArrayList<RoomUser> users;
    public TextView titleView;
    public LinearLayout pageSelectorLayout;
    public TextView pageInput;
    public ImageView prevButton;
    public ImageView nextButton;
    public TextView totalPagesView;
    public DismissCallback dismissCallback;
    /**
     * Rewritten by PopupTouchListener on every touch inside the window, recording whether that
     * touch hit the anchor view.
     */
    public boolean touchInside = true;

    public MemberListPopup(Activity activity, ArrayList<RoomUser> users) {
        this.activity = activity;
        this.users = users;
        // The adapter wraps the same list object that was passed in, so the displayed rows follow
        // changes made to that list.
        this.adapter = new UserListAdapter(activity, users);
    }

    public static DismissCallback getDismissCallback(MemberListPopup popup) {
        return popup.dismissCallback;
    }

    public UserListAdapter getAdapter() {
        return this.adapter;
    }

    public boolean isPopupShowing() {
        // Returns false before the first show, because the window does not exist yet.
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    /**
     * Returns early until show has built the views, or while either number field is empty.
     * Integer.parseInt throws if a field holds non-numeric text. Example: page 1 of 3 disables the
     * left arrow and enables the right one, while page 3 of 3 enables the left arrow and disables
     * the right one.
     */
    public final void updateButtons() {
        if (pageInput == null || prevButton == null || nextButton == null || totalPagesView == null) return;
        String currentText = pageInput.getText().toString();
        if (TextUtils.isEmpty(currentText)) return;
        int currentPage = Integer.parseInt(currentText);
        currentText = totalPagesView.getText().toString();
        if (TextUtils.isEmpty(currentText)) return;
        int totalPages = Integer.parseInt(currentText);

        if (currentPage <= 1) {
            prevButton.setClickable(false);
            prevButton.setImageResource(R.drawable.tk_munber_common_icon_left_dis);
        } else {
            prevButton.setClickable(true);
            prevButton.setImageResource(R.drawable.tk_munber_common_icon_left);
        }

        // The right arrow is disabled only on a single page or on exactly the last page, so a page
        // number above the total leaves it enabled.
        if (totalPages == 1) {
            nextButton.setClickable(false);
            nextButton.setImageResource(R.drawable.tk_munber_common_icon_right_dis);
        } else if (currentPage == totalPages) {
            nextButton.setClickable(false);
            nextButton.setImageResource(R.drawable.tk_munber_common_icon_right_dis);
        } else {
            nextButton.setClickable(true);
            nextButton.setImageResource(R.drawable.tk_munber_common_icon_right);
        }
    }

    @Override
    public void onClick(View v) {
        // The callback fires only if the window exists; dismissals that come from elsewhere go
        // only through the dismiss listener.
        if (v.getId() == R.id.iv_popup_close) {
            if (popupWindow != null) {
                popupWindow.dismiss();
                if (dismissCallback != null) dismissCallback.onDismiss();
            }
        }
        // pages hold 15 users each; request the previous page's index range
        if (v.getId() == R.id.im_to_left) {
            String currentText = pageInput.getText().toString();
            if (TextUtils.isEmpty(currentText)) return;
            int currentPage = Integer.parseInt(currentText);
            // On page 1 nothing is requested and the page field is not changed.
            if (currentPage <= 1) return;
            int[] roleArr = new int[]{1, 2};
            // Example: on page 3, startIndex is 15 and endIndex is 29, which is the inclusive
            // zero-based range of page 2.
            int startIndex = 15 * (currentPage - 1) - 15;
            int endIndex  = 15 * currentPage - 15 - 1;
            ClassTimer.startIndex = startIndex;
            ClassTimer.endIndex = endIndex;
            HashMap<String,Object> orderby  = new HashMap<>();
            orderby.put("ts", "asc");
            orderby.put("role", "asc");
            // The query is limited to roles 1 and 2 and ordered ascending by ts and by role; no
            // range is passed for the argument given as null.
            TKRoomManager.getInstance().getRoomUsers(roleArr,startIndex,endIndex, null,orderby);
            pageInput.setText(String.valueOf(currentPage-1));
            updateButtons();
        }
        // request the next page's index range
        if (v.getId() == R.id.im_to_right) {
            String currentText = pageInput.getText().toString();
            if (TextUtils.isEmpty(currentText)) return;
            int currentPage = Integer.parseInt(currentText);
            int[] roleArr = new int[]{1, 2};
            // Example: on page 3, startIndex is 45 and endIndex is 59. There is no upper bound
            // check here, so only the arrow's clickable state set by updateButtons keeps it from
            // going past the last page.
            int startIndex = 15 * (currentPage + 1) - 15;
            int endIndex = 15 * (currentPage + 1) - 1;
            ClassTimer.startIndex = startIndex;
            ClassTimer.endIndex = endIndex;
            HashMap<String,Object> orderby  = new HashMap<>();
            orderby.put("ts", "asc");
            orderby.put("role", "asc");
            TKRoomManager.getInstance().getRoomUsers(roleArr,startIndex,endIndex, null,orderby);
            pageInput.setText(String.valueOf(currentPage+1));
            updateButtons();
        }
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void show(View rootView, View anchor, int width, int height) {
        // On later calls the width, height and anchor arguments are ignored, and the window built
        // earlier is shown again.
        if (popupWindow != null) {
            popupWindow.showAtLocation(rootView, Gravity.RIGHT|Gravity.BOTTOM,0,0);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.tk_layout_member_list_popupwindow, null);
            ScreenScale.scaleView(view, "MemberListAdapter");
            titleView = view.findViewById(R.id.tv_popup_title);
            userList = view.findViewById(R.id.lv_student_name_data);
            pageSelectorLayout = view.findViewById(R.id.ll_choice_number);
            pageInput = view.findViewById(R.id.et_number);
            prevButton = view.findViewById(R.id.im_to_left);
            prevButton.setOnClickListener(this);
            nextButton = view.findViewById(R.id.im_to_right);
            nextButton.setOnClickListener(this);
            totalPagesView = view.findViewById(R.id.tv_number_total);
            final View closeBtn = view.findViewById(R.id.iv_popup_close);
            closeBtn.setOnClickListener(this);

            pageSelectorLayout.setOnClickListener(new PageSelectorClickListener(this));
            // The page total is counted from RoomConfig.roomUsers. The title it writes is
            // overwritten further down with the size of the list given to the constructor.
            setTotalCount(RoomConfig.roomUsers.size());
            updateButtons();

            popupWindow = new PopupWindow(width, height);
            // The page field needs the soft keyboard, and the resize mode lets the window shrink
            // to make room for it.
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setContentView(view);
            userList.setAdapter(adapter);
            // With a background drawable set, setOutsideTouchable lets touches outside the window
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // The window is not focusable, so the activity underneath keeps input focus.
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new MemberListDismissListener(this));
            // The interceptor runs on every touch and updates touchInside before the window
            // handles the event.
            popupWindow.setTouchInterceptor(new PopupTouchListener(this, anchor));

            titleView.setText(activity.getString(R.string.userlist) + "（" + this.users.size() + "）");
            popupWindow.setAnimationStyle(R.style.three_popup_animation);
            popupWindow.showAtLocation(rootView, Gravity.RIGHT|Gravity.BOTTOM,0,0);
        }

    }

    /**
     * This does not call dismissCallback directly; only the close button does that.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Example: 31 users gives 31 / 15 + 1 = 3 pages, and 30 users gives exactly 2. A total of zero
     * leaves the old page count in place but still updates the title.
     */
    public void setTotalCount(int total) {
        if (titleView != null) titleView.setText(activity.getString(R.string.userlist) + "（" + total + "）");
        if (totalPagesView != null && total != 0) {
            int totalPages = 0;
            if (total % 15 == 0) totalPages = total / 15;
            else totalPages = total / 15 + 1;
            totalPagesView.setText(totalPages + "");
        }
        if (nextButton != null) updateButtons();
    }

    /**
     * Invoked after the close button has dismissed the window.
     */
    public interface DismissCallback {
        void onDismiss();
    }
}
