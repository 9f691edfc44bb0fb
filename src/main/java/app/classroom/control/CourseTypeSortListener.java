package app.classroom.control;

import android.graphics.Color;
import android.view.View;

import com.zalnotra.R;

/**
 * Header click of the document list's type column: sorts by type, ascending first, then
 * flipping (state 1 up, 2 down); the other two columns lose their arrow and state.
 */
public class CourseTypeSortListener implements View.OnClickListener {
    public final CoursePopup popup;

    public CourseTypeSortListener(CoursePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.courseTypeSortState = popup.courseTypeSortState == 1 ? 2 : 1;
        boolean isUp = popup.courseTypeSortState == 1;
        popup.courseTimeSortState = 0;
        popup.courseNameSortState = 0;
        CoursePopup.applyTypeSort(popup, isUp, CoursePopup.docAdapterOf(popup).getClassList(), CoursePopup.docAdapterOf(popup).getAdminList(), 0);
        CoursePopup.courseTypeIconOf(popup).setImageResource(isUp ? R.drawable.tk_arrange_up : R.drawable.tk_arrange_down);
        CoursePopup.courseTimeIconOf(popup).setImageResource(R.drawable.tk_arrange_none);
        CoursePopup.courseNameIconOf(popup).setImageResource(R.drawable.tk_arrange_none);
        CoursePopup.courseTypeTextOf(popup).setTextAppearance(CoursePopup.activityOf(popup), R.style.course_sort_select);
        CoursePopup.courseTimeTextOf(popup).setTextColor(Color.WHITE);
        CoursePopup.courseNameTextOf(popup).setTextColor(Color.WHITE);
    }
}
