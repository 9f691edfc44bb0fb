package app.classroom.control;

import android.graphics.Color;
import android.view.View;

import com.zalnotra.R;

/**
 * Header click of the media list's name column: sorts by name, ascending first, then
 * flipping (state 1 up, 2 down); the other two columns lose their arrow and state.
 */
public class MediaNameSortListener implements View.OnClickListener {
    public final CoursePopup popup;

    public MediaNameSortListener(CoursePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.mediaNameSortState = popup.mediaNameSortState == 1 ? 2 : 1;
        boolean isUp = popup.mediaNameSortState == 1;
        popup.mediaTimeSortState = 0;
        popup.mediaTypeSortState = 0;
        CoursePopup.applyNameSort(popup, isUp, CoursePopup.mediaAdapterOf(popup).getClassList(), CoursePopup.mediaAdapterOf(popup).getAdminList(), 1);
        CoursePopup.mediaNameIconOf(popup).setImageResource(isUp ? R.drawable.tk_arrange_up : R.drawable.tk_arrange_down);
        CoursePopup.mediaTimeIconOf(popup).setImageResource(R.drawable.tk_arrange_none);
        CoursePopup.mediaTypeIconOf(popup).setImageResource(R.drawable.tk_arrange_none);
        CoursePopup.mediaNameTextOf(popup).setTextAppearance(CoursePopup.activityOf(popup), R.style.course_sort_select);
        CoursePopup.mediaTimeTextOf(popup).setTextColor(Color.WHITE);
        CoursePopup.mediaTypeTextOf(popup).setTextColor(Color.WHITE);
    }
}
