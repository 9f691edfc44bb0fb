package app.classroom.control;

import android.graphics.Color;
import android.view.View;

import com.zalnotra.R;

/**
 * Header click of the media list's type column: sorts by type, ascending first, then
 * flipping (state 1 up, 2 down); the other two columns lose their arrow and state.
 */
public class MediaTypeSortListener implements View.OnClickListener {
    public final CoursePopup popup;

    public MediaTypeSortListener(CoursePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.mediaTypeSortState = popup.mediaTypeSortState == 1 ? 2 : 1;
        boolean isUp = popup.mediaTypeSortState == 1;
        popup.mediaTimeSortState = 0;
        popup.mediaNameSortState = 0;
        CoursePopup.applyTypeSort(popup, isUp, CoursePopup.mediaAdapterOf(popup).getClassList(), CoursePopup.mediaAdapterOf(popup).getAdminList(), 1);
        CoursePopup.mediaTypeIconOf(popup).setImageResource(isUp ? R.drawable.tk_arrange_up : R.drawable.tk_arrange_down);
        CoursePopup.mediaTimeIconOf(popup).setImageResource(R.drawable.tk_arrange_none);
        CoursePopup.mediaNameIconOf(popup).setImageResource(R.drawable.tk_arrange_none);
        CoursePopup.mediaTypeTextOf(popup).setTextAppearance(CoursePopup.activityOf(popup), R.style.course_sort_select);
        CoursePopup.mediaTimeTextOf(popup).setTextColor(Color.WHITE);
        CoursePopup.mediaNameTextOf(popup).setTextColor(Color.WHITE);
    }
}
