package app.classroom.control;

import android.graphics.Color;
import android.view.View;

import com.zalnotra.R;

/**
 * Header click of the media list's time column: sorts by time, ascending first, then
 * flipping (state 1 up, 2 down); the other two columns lose their arrow and state.
 */
public class MediaTimeSortListener implements View.OnClickListener {
    public final CoursePopup popup;

    public MediaTimeSortListener(CoursePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.mediaTimeSortState = popup.mediaTimeSortState == 1 ? 2 : 1;
        boolean isUp = popup.mediaTimeSortState == 1;
        popup.mediaTypeSortState = 0;
        popup.mediaNameSortState = 0;
        CoursePopup.applyTimeSort(popup, isUp, CoursePopup.mediaAdapterOf(popup).getClassList(), CoursePopup.mediaAdapterOf(popup).getAdminList(), 1);
        CoursePopup.mediaTimeIconOf(popup).setImageResource(isUp ? R.drawable.tk_arrange_up : R.drawable.tk_arrange_down);
        CoursePopup.mediaTypeIconOf(popup).setImageResource(R.drawable.tk_arrange_none);
        CoursePopup.mediaNameIconOf(popup).setImageResource(R.drawable.tk_arrange_none);
        CoursePopup.mediaTimeTextOf(popup).setTextAppearance(CoursePopup.activityOf(popup), R.style.course_sort_select);
        CoursePopup.mediaTypeTextOf(popup).setTextColor(Color.WHITE);
        CoursePopup.mediaNameTextOf(popup).setTextColor(Color.WHITE);
    }
}
