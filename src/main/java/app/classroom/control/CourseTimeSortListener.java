package app.classroom.control;

import android.graphics.Color;
import android.view.View;

import com.zalnotra.R;

/**
 * Header click of the document list's time column: sorts by time, ascending first, then
 * flipping (state 1 up, 2 down); the other two columns lose their arrow and state.
 */
public class CourseTimeSortListener implements View.OnClickListener {
    public final CoursePopup popup;

    public CourseTimeSortListener(CoursePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.courseTimeSortState = popup.courseTimeSortState == 1 ? 2 : 1;
        boolean isUp = popup.courseTimeSortState == 1;
        popup.courseTypeSortState = 0;
        popup.courseNameSortState = 0;
        CoursePopup.applyTimeSort(popup, isUp, CoursePopup.docAdapterOf(popup).getClassList(), CoursePopup.docAdapterOf(popup).getAdminList(), 0);
        CoursePopup.courseTimeIconOf(popup).setImageResource(isUp ? R.drawable.tk_arrange_up : R.drawable.tk_arrange_down);
        CoursePopup.courseTypeIconOf(popup).setImageResource(R.drawable.tk_arrange_none);
        CoursePopup.courseNameIconOf(popup).setImageResource(R.drawable.tk_arrange_none);
        CoursePopup.courseTimeTextOf(popup).setTextAppearance(CoursePopup.activityOf(popup), R.style.course_sort_select);
        CoursePopup.courseTypeTextOf(popup).setTextColor(Color.WHITE);
        CoursePopup.courseNameTextOf(popup).setTextColor(Color.WHITE);
    }
}
