package app.classroom.control;

import android.graphics.Color;
import android.view.View;

import com.zalnotra.R;

/**
 * Header click of the document list's name column: sorts by name, ascending first, then
 * flipping (state 1 up, 2 down); the other two columns lose their arrow and state.
 */
public class CourseNameSortListener implements View.OnClickListener {
    public final CoursePopup popup;

    public CourseNameSortListener(CoursePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.courseNameSortState = popup.courseNameSortState == 1 ? 2 : 1;
        boolean isUp = popup.courseNameSortState == 1;
        popup.courseTimeSortState = 0;
        popup.courseTypeSortState = 0;
        CoursePopup.applyNameSort(popup, isUp, CoursePopup.docAdapterOf(popup).getClassList(), CoursePopup.docAdapterOf(popup).getAdminList(), 0);
        CoursePopup.courseNameIconOf(popup).setImageResource(isUp ? R.drawable.tk_arrange_up : R.drawable.tk_arrange_down);
        CoursePopup.courseTimeIconOf(popup).setImageResource(R.drawable.tk_arrange_none);
        CoursePopup.courseTypeIconOf(popup).setImageResource(R.drawable.tk_arrange_none);
        CoursePopup.courseNameTextOf(popup).setTextAppearance(CoursePopup.activityOf(popup), R.style.course_sort_select);
        CoursePopup.courseTimeTextOf(popup).setTextColor(Color.WHITE);
        CoursePopup.courseTypeTextOf(popup).setTextColor(Color.WHITE);
    }
}
