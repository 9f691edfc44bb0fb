/*
 * Handles a click on the solid circle icon of a ShapeToolPopup. It sets formType to solid_circle,
 * gives that icon its selected drawable and the other three their defaults, and then reports the
 * form to the ShapeListener if one is set.
 */
package c.i.tools;

import android.view.View;
import android.widget.ImageView;

import com.classroomsdk.common.ToolsFormType;
import com.zalnotra.R;

public class SolidCircleListener implements View.OnClickListener {
    public final ImageView solidRectIcon;
    public final ImageView solidCircleIcon;
    public final ImageView hollowRectIcon;
    public final ImageView hollowCircleIcon;
    public final ShapeToolPopup owner;

    /**
     * ShapeToolPopup.initView passes the icons as hollow rectangle, solid rectangle, hollow
     * circle, solid circle, matching these parameters.
     */
    public SolidCircleListener(
            ShapeToolPopup owner,
            ImageView hollowRectIcon,
            ImageView solidRectIcon,
            ImageView hollowCircleIcon,
            ImageView solidCircleIcon) {
        this.owner = owner;
        this.hollowRectIcon = hollowRectIcon;
        this.solidRectIcon = solidRectIcon;
        this.hollowCircleIcon = hollowCircleIcon;
        this.solidCircleIcon = solidCircleIcon;
    }

    @Override
    public void onClick(View view) {
        owner.formType = ToolsFormType.solid_circle;
        // All four icons are reset, so the previous choice loses its highlight without being
        // tracked anywhere.
        hollowRectIcon.setImageResource(R.drawable.tk_frame_icon_hollow_rectangle_default);
        solidRectIcon.setImageResource(R.drawable.tk_frame_icon_solie_rectangle_default);
        hollowCircleIcon.setImageResource(R.drawable.tk_frame_icon_hollow_circle_default);
        solidCircleIcon.setImageResource(R.drawable.tk_frame_icon_solie_circle_selected);
        if (owner.listener != null) {
            owner.listener.onFormChanged(owner.formType);
        }
    }
}
