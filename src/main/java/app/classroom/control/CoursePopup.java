/*
 * Builds and shows a popup with two tabs, a document list and a media list. Each list is fed by an
 * adapter that holds a class list and an admin list and can be sorted by time, type or name.
 * initContentView inflates the layout and wires the tab buttons, the two photo buttons and six
 * sort headers to listeners that receive this popup. showPopup then makes a new PopupWindow, loads
 * the lists from WhiteBoradConfig depending on whether the user is a teacher, applies a time sort
 * with isUp false and shows the window at the bottom right. The sort methods and static accessors
 * let the separate listener classes reach the adapters, header views and sort state.
 */
package app.classroom.control;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classroomsdk.bean.ShareDoc;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.classroomsdk.tools.ScreenScale;
import com.classroomsdk.utils.SortFileUtil;
import com.zalnotra.R;
import com.talkcloud.room.TKRoomManager;

import app.classroom.common.LanguageUtils;
import classroom.ui.DocListAdapter;
import classroom.ui.MediaListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CoursePopup implements View.OnClickListener {
    /**
     * Inflated content of the popup; it stays null until initContentView runs, and showPopup
     * returns without showing anything while it is null.
     */
    public View rootView;
    public Activity activity;
    public DocListAdapter docAdapter;
    public MediaListAdapter mediaAdapter;
    public LinearLayout courseLibraryButton;
    public LinearLayout mediaButton;
    public TextView courseLibraryName;
    public TextView mediaName;
    public View courseLibraryPoint;
    public View mediaPoint;
    public RelativeLayout courseListLayout;
    public RelativeLayout mediaListLayout;
    public LinearLayout tempLayout;
    public ExpandableListView courseDataList;
    public ExpandableListView mediaDataList;
    public ImageView courseTimeIcon;
    public ImageView courseTypeIcon;
    public ImageView courseNameIcon;
    public TextView courseTimeText;
    public TextView courseTypeText;
    public TextView courseNameText;
    public ImageView mediaTimeIcon;
    public ImageView mediaTypeIcon;
    public ImageView mediaNameIcon;
    public TextView mediaTimeText;
    public TextView mediaTypeText;
    public TextView mediaNameText;
    /**
     * Holds the window created by the latest showPopup call; once it is set, initContentView
     * returns early, so later shows reuse the same rootView and views.
     */
    public PopupWindow popupWindow;
    public PopupActionListener listener;

    /**
     * Host callbacks; onClick calls takePhoto and choosePhoto for the two photo buttons, and only
     * when a listener has been set.
     */
    public interface PopupActionListener{
        void onDocumentSelected();
        void takePhoto();
        void choosePhoto();
    }

    /**
     * Sort state for each header. All start at 0; showPopup and switchTab set the time state to 2
     * together with the down arrow icon and a time sort with isUp false.
     */
    public int mediaTimeSortState = 0;
    public int courseTypeSortState = 0;
    public int courseNameSortState = 0;
    public int courseTimeSortState = 0;
    public int mediaTypeSortState = 0;
    public int mediaNameSortState = 0;
    public boolean firstShow = true;

    /**
     * The adapters are created here rather than in initContentView, so getDocAdapter,
     * getMediaAdapter and the static accessors return non-null adapters before the popup is first
     * shown.
     */
    public CoursePopup(Activity activity) {
        this.activity = activity;
        docAdapter = new DocListAdapter(activity);
        mediaAdapter = new MediaListAdapter(activity);
    }

    /**
     * The static accessors take the popup as an argument and return its field as it is, with no
     * logic of their own.
     */
    public static DocListAdapter docAdapterOf(CoursePopup popup) {
        return popup.docAdapter;
    }

    public static MediaListAdapter mediaAdapterOf(CoursePopup popup) {
        return popup.mediaAdapter;
    }

    /**
     * These forward to the instance sort methods; as there, type 0 targets the document adapter
     * and any other value targets the media adapter.
     */
    public static void applyTimeSort(CoursePopup popup, Boolean isUp, List stulist, List adminlist, int type) {
        popup.sortByTime(isUp, stulist, adminlist, type);
    }

    public static void applyNameSort(CoursePopup popup, Boolean isUp, List stulist, List adminlist, int type) {
        popup.sortByName(isUp, stulist, adminlist, type);
    }

    public static void applyTypeSort(CoursePopup popup, Boolean isUp, List stulist, List adminlist, int type) {
        popup.sortByType(isUp, stulist, adminlist, type);
    }

    public static ImageView mediaTimeIconOf(CoursePopup popup) {
        return popup.mediaTimeIcon;
    }

    public static ImageView mediaNameIconOf(CoursePopup popup) {
        return popup.mediaNameIcon;
    }

    public static ImageView mediaTypeIconOf(CoursePopup popup) {
        return popup.mediaTypeIcon;
    }

    public static TextView mediaTimeTextOf(CoursePopup popup) {
        return popup.mediaTimeText;
    }

    public static TextView mediaTypeTextOf(CoursePopup popup) {
        return popup.mediaTypeText;
    }

    public static TextView mediaNameTextOf(CoursePopup popup) {
        return popup.mediaNameText;
    }

    public static PopupActionListener listenerOf(CoursePopup popup) {
        return popup.listener;
    }

    public static ImageView courseTimeIconOf(CoursePopup popup) {
        return popup.courseTimeIcon;
    }

    public static Activity activityOf(CoursePopup popup) {
        return popup.activity;
    }

    public static TextView courseTimeTextOf(CoursePopup popup) {
        return popup.courseTimeText;
    }

    public static TextView courseTypeTextOf(CoursePopup popup) {
        return popup.courseTypeText;
    }

    public static TextView courseNameTextOf(CoursePopup popup) {
        return popup.courseNameText;
    }

    public static ImageView courseNameIconOf(CoursePopup popup) {
        return popup.courseNameIcon;
    }

    public static ImageView courseTypeIconOf(CoursePopup popup) {
        return popup.courseTypeIcon;
    }

    /**
     * Inflates the layout, scales it with ScreenScale and looks up every view. This must run
     * before switchTab or showPopup touches the views, and it returns at once when a window
     * already exists.
     */
    public void initContentView() {
        if (popupWindow != null){
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.tk_layout_course_popupwindow, null);
        ScreenScale.scaleView(view,"CoursePopupWindowUtils");
        courseLibraryButton = view.findViewById(R.id.ll_course_library);
        mediaButton = view.findViewById(R.id.ll_media);
        courseLibraryName = view.findViewById(R.id.tv_courselibrary_name);
        mediaName = view.findViewById(R.id.tv_media_name);
        courseLibraryPoint = view.findViewById(R.id.view_courselibrary_point);
        mediaPoint = view.findViewById(R.id.view_media_point);
        // Only the document tab label is set in code; the media tab label comes from the layout.
        courseLibraryName.setText(R.string.doclist);

        courseLibraryButton.setOnClickListener(this);
        mediaButton.setOnClickListener(this);

        courseListLayout = view.findViewById(R.id.ll_course_list);
        mediaListLayout = view.findViewById(R.id.ll_media_list);

        tempLayout = view.findViewById(R.id.ll_temp);

        // The document and media headers use the same child ids, so each lookup is scoped to its
        // own header layout; a lookup on the root view would return the same view for both
        // headers.
        LinearLayout layout = view.findViewById(R.id.popup_file_title_layout);
        courseTimeIcon = layout.findViewById(R.id.iv_time_sort);
        courseTypeIcon = layout.findViewById(R.id.iv_type_sort);
        courseNameIcon = layout.findViewById(R.id.iv_name_sort);
        courseTimeText = layout.findViewById(R.id.txt_time_sort);
        courseTypeText = layout.findViewById(R.id.txt_type_sort);
        courseNameText = layout.findViewById(R.id.txt_name_sort);
        LinearLayout layout1 = layout.findViewById(R.id.ll_time_sort);
        LinearLayout layout2 = layout.findViewById(R.id.ll_type_sort);
        LinearLayout layout3 = layout.findViewById(R.id.ll_name_sort);

        // Each sort listener receives this popup, so it can read and change the sort state fields
        // and call the sort methods.
        layout1.setOnClickListener(new CourseTimeSortListener(this));
        layout2.setOnClickListener(new CourseTypeSortListener(this));
        layout3.setOnClickListener(new CourseNameSortListener(this));

        LinearLayout layout4 = view.findViewById(R.id.popup_media_title_layout);
        mediaTimeIcon = layout4.findViewById(R.id.iv_time_sort);
        mediaTypeIcon = layout4.findViewById(R.id.iv_type_sort);
        mediaNameIcon = layout4.findViewById(R.id.iv_name_sort);
        LinearLayout layout5 = layout4.findViewById(R.id.ll_time_sort);
        LinearLayout layout6 = layout4.findViewById(R.id.ll_type_sort);
        LinearLayout layout7 = layout4.findViewById(R.id.ll_name_sort);
        // The media header's ll_temp is made INVISIBLE rather than GONE, so it is hidden but still
        // takes up its space in the header.
        View layout8 = layout4.findViewById(R.id.ll_temp);
        layout8.setVisibility(View.INVISIBLE);
        mediaTimeText = layout4.findViewById(R.id.txt_time_sort);
        mediaTypeText = layout4.findViewById(R.id.txt_type_sort);
        mediaNameText = layout4.findViewById(R.id.txt_name_sort);

        layout5.setOnClickListener(new MediaTimeSortListener(this));
        layout6.setOnClickListener(new MediaTypeSortListener(this));
        layout7.setOnClickListener(new MediaNameSortListener(this));

        courseDataList = view.findViewById(R.id.lv_course_data);
        mediaDataList = view.findViewById(R.id.lv_media_data);

        view.findViewById(R.id.popup_take_photo).setOnClickListener(this);
        view.findViewById(R.id.popup_choose_photo).setOnClickListener(this);

        // Starts on the document tab. This needs the tab buttons, labels, points and list layouts,
        // all of which are found above.
        switchTab(true);
        rootView = view;

        // Role values 4 and 2 hide the ll_temp section; role 2 also hides the media tab button,
        // leaving only the document tab.
        if (TKRoomManager.getInstance().getMySelf().role == 4 ||
                TKRoomManager.getInstance().getMySelf().role == 2){
            tempLayout.setVisibility(View.GONE);
        }

        if (TKRoomManager.getInstance().getMySelf().role == 2){
            mediaButton.setVisibility(View.GONE);
        }
    }

    public void setListener(PopupActionListener listener) {
        this.listener = listener;
    }

    public DocListAdapter getDocAdapter() {
        return docAdapter;
    }

    public MediaListAdapter getMediaAdapter() {
        return mediaAdapter;
    }

    /**
     * Creates the content on first use, then builds a fresh PopupWindow of the given size every
     * time. touchView is handed to the touch interceptor and parent is used only to anchor the
     * window.
     */
    public void showPopup(View parent,View touchView,int width, int height) {
        if (popupWindow == null) {
            initContentView();
        }
        if (rootView == null){
            return;
        }
        // A new window is made on each call even when one already exists, so settings and
        // listeners are applied anew below every time.
        popupWindow = new PopupWindow(width, height);
        popupWindow.setContentView(rootView);
        courseDataList.setAdapter(docAdapter);
        mediaDataList.setAdapter(mediaAdapter);

        // Teachers get separate class and admin lists for both adapters. Other users get the
        // general document and media lists with an empty admin list, and group 0 of each list is
        // expanded up front.
        if (LanguageUtils.isTeacher()){
            docAdapter.setLists(
                    WhiteBoradConfig.getsInstance().getClassDocList(),
                    WhiteBoradConfig.getsInstance().getAdminDocList());
            mediaAdapter.setLists(
                    WhiteBoradConfig.getsInstance().getClassMediaList(),
                    WhiteBoradConfig.getsInstance().getAdminmMediaList());
        }else {
            docAdapter.setLists(
                    WhiteBoradConfig.getsInstance().getDocList(),
                    new ArrayList<>());
            mediaAdapter.setLists(
                    WhiteBoradConfig.getsInstance().getMediaList(),
                    new ArrayList<>());
            courseDataList.expandGroup(0);
            mediaDataList.expandGroup(0);
        }

        // Applies the default order after loading: both adapters are sorted by time with isUp
        // false, reading their own current lists, and the document header is set to match with
        // time text highlighted, the down arrow on time, no arrow on name and type, and state 2.
        // The media header is reset by switchTab(false).
        sortByTime(false,docAdapter.getClassList(),docAdapter.getAdminList(),0);
        sortByTime(false,mediaAdapter.getClassList(),mediaAdapter.getAdminList(),1);
        courseTimeText.setTextAppearance(activity,R.style.course_sort_select);
        courseTimeIcon.setImageResource(R.drawable.tk_arrange_down);
        courseNameIcon.setImageResource(R.drawable.tk_arrange_none);
        courseTypeIcon.setImageResource(R.drawable.tk_arrange_none);
        courseTimeSortState = 2;

        // On older Android versions, PopupWindow only closes on an outside touch when it has a
        // background, so an empty BitmapDrawable is set together with setOutsideTouchable(true).
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // A non-focusable window does not take key or input focus from the activity behind it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new CoursePopupDismissListener(this));
        popupWindow.setTouchInterceptor(new CoursePopupTouchListener(this,touchView));
        // The adapters are given the current window on each show, because the previous window
        // object is replaced.
        docAdapter.setPopupWindow(popupWindow);
        mediaAdapter.setPopupWindow(popupWindow);
        popupWindow.setAnimationStyle(R.style.three_popup_animation);    //动画效果
        // Anchored to parent's window at the bottom right with no offset.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /**
     * true selects the document tab and false the media tab. It swaps the button backgrounds,
     * point shapes, point visibility and label styles between the two buttons, and shows one list
     * layout while hiding the other.
     */
    public void switchTab(boolean course) {
        if (course){
            courseLibraryButton.setBackgroundResource(R.drawable.tk_selector_library_default);
            courseLibraryPoint.setBackgroundResource(R.drawable.tk_shape_popou_course_point_select);
            courseLibraryPoint.setVisibility(View.VISIBLE);
            courseLibraryName.setTextAppearance(activity,R.style.three_color_chose_number);
            mediaButton .setBackgroundResource(R.drawable.tk_selector_library_select);
            mediaPoint.setBackgroundResource(R.drawable.tk_shape_popou_course_point_default);
            mediaPoint.setVisibility(View.GONE);
            mediaName.setTextAppearance(activity,R.style.course_white);
            courseListLayout.setVisibility(View.VISIBLE);
            mediaListLayout.setVisibility(View.GONE);
        }else {
            mediaButton .setBackgroundResource(R.drawable.tk_selector_library_default);
            mediaPoint.setBackgroundResource(R.drawable.tk_shape_popou_course_point_select);
            mediaPoint.setVisibility(View.VISIBLE);
            mediaName.setTextAppearance(activity,R.style.three_color_chose_number);
            courseLibraryButton.setBackgroundResource(R.drawable.tk_selector_library_select);
            courseLibraryPoint.setBackgroundResource(R.drawable.tk_shape_popou_course_point_default);
            courseLibraryPoint.setVisibility(View.GONE);
            courseLibraryName.setTextAppearance(activity,R.style.course_white);
            courseListLayout.setVisibility(View.GONE);
            mediaListLayout.setVisibility(View.VISIBLE);
            // Every switch to the media tab re-sorts the media lists by time with isUp false and
            // resets the media header to that state, so an earlier name or type sort on media is
            // dropped. The document branch does not re-sort.
            sortByTime(false,mediaAdapter.getClassList(),mediaAdapter.getAdminList(),1);
            mediaTimeIcon.setImageResource(R.drawable.tk_arrange_down);
            mediaNameIcon.setImageResource(R.drawable.tk_arrange_none);
            mediaTypeIcon.setImageResource(R.drawable.tk_arrange_none);
            mediaTimeSortState = 2;
            mediaTimeText.setTextAppearance(activity,R.style.course_sort_select);
            mediaTypeText.setTextColor(Color.WHITE);
            mediaNameText.setTextColor(Color.WHITE);
        }

    }

    /**
     * Does nothing when no window has been created yet.
     */
    public void dismiss(){
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }

    /**
     * Sorts both lists by passing 1 as the first argument to SortFileUtil.toSort, with true for
     * the class list and false for the admin list, then gives the two results to one adapter. type
     * 0 means documents and any other value means media; for example, sortByTime(false, ..., 1)
     * replaces the media adapter's lists.
     */
    public final void sortByTime(Boolean isUp, List<ShareDoc> stulist,List<ShareDoc> adminlist,int type) {
        List<ShareDoc> stuList = SortFileUtil.getInstance().toSort(1, isUp, stulist, true);
        List<ShareDoc> teaList = SortFileUtil.getInstance().toSort(1, isUp, adminlist, false);
        if (type == 0){
            docAdapter.setLists(stuList,teaList);
        }else {
            mediaAdapter.setLists(stuList,teaList);
        }

    }

    /**
     * Same flow as sortByTime, but passes 2 as the first argument to toSort.
     */
    public final void sortByType(Boolean isUp, List<ShareDoc> stulist,List<ShareDoc> adminlist,int type) {
        List<ShareDoc> stuList = SortFileUtil.getInstance().toSort(2, isUp, stulist, true);
        List<ShareDoc> teaList = SortFileUtil.getInstance().toSort(2, isUp, adminlist, false);
        if (type == 0) {
            docAdapter.setLists(stuList, teaList);
        } else {
            mediaAdapter.setLists(stuList, teaList);
        }
    }

    /**
     * Same flow as sortByTime, but passes 3 as the first argument to toSort.
     */
    public final void sortByName(Boolean isUp, List<ShareDoc> stulist,List<ShareDoc> adminlist,int type) {
        List<ShareDoc> stuList = SortFileUtil.getInstance().toSort(3, isUp, stulist, true);
        List<ShareDoc> teaList = SortFileUtil.getInstance().toSort(3, isUp, adminlist, false);
        if (type == 0){
            docAdapter.setLists(stuList,teaList);
        }else {
            mediaAdapter.setLists(stuList,teaList);
        }
    }

    /**
     * Dispatches on the clicked view's id: the photo buttons forward to the listener when one is
     * set, the two tab buttons call switchTab, and any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.popup_take_photo){
            if (listener != null) {
                listener.takePhoto();
            }
        }else if (v.getId() == R.id.popup_choose_photo){
            if (listener != null) {
                listener.choosePhoto();
            }
        }else if (v.getId() == R.id.ll_course_library) {
            switchTab(true);
        }else if (v.getId() == R.id.ll_media) {
            switchTab(false);
        }
    }
}
