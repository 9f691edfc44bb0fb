package c.i.tools;

import android.view.View;
import android.widget.ImageView;

import com.classroomsdk.common.ToolsFormType;
import com.zalnotra.R;

/**
 * Click handler for the hollow-rectangle icon: selects that form, shows only its icon as selected and
 * reports the form to the popup's listener (as SolidCircleListener does for the solid circle).
 */
public class HollowRectangleListener implements View.OnClickListener {
    public final ShapeToolPopup owner;
    public final ImageView hollowRectIcon, solidRectIcon, hollowCircleIcon, solidCircleIcon;

    public HollowRectangleListener(ShapeToolPopup owner, ImageView hollowRectIcon, ImageView solidRectIcon,
            ImageView hollowCircleIcon, ImageView solidCircleIcon) {
        this.owner = owner;
        this.hollowRectIcon = hollowRectIcon;
        this.solidRectIcon = solidRectIcon;
        this.hollowCircleIcon = hollowCircleIcon;
        this.solidCircleIcon = solidCircleIcon;
    }

    @Override
    public void onClick(View view) {
        owner.formType = ToolsFormType.hollow_rectangle;
        hollowRectIcon.setImageResource(R.drawable.tk_frame_icon_hollow_rectangle_selected);
        solidRectIcon.setImageResource(R.drawable.tk_frame_icon_solie_rectangle_default);
        hollowCircleIcon.setImageResource(R.drawable.tk_frame_icon_hollow_circle_default);
        solidCircleIcon.setImageResource(R.drawable.tk_frame_icon_solie_circle_default);
        if (owner.listener != null) {
            owner.listener.onFormChanged(owner.formType);
        }
    }
}
