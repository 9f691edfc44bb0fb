/*
 * Handles a click on the nite pen icon of a PenToolPopup. It sets penType to nitePen, shows the
 * selected drawable on the icon held as highlighterIcon and defaults on the rest, and reports the
 * type to the PenListener when set.
 */
package c.i.tools;

import android.view.View;
import android.widget.ImageView;

import com.classroomsdk.common.ToolsPenType;
import com.zalnotra.R;

public class NitePenListener implements View.OnClickListener {
    public final PenToolPopup owner;
    public final ImageView lineIcon;
    public final ImageView arrowIcon;
    public final ImageView penIcon;
    public final ImageView highlighterIcon;

    /**
     * initView passes the nitePen icon second, so it lands in highlighterIcon. The order is
     * fountain pen, nite pen, line, arrows.
     */
    public NitePenListener(
            PenToolPopup owner,
            ImageView penIcon,
            ImageView highlighterIcon,
            ImageView lineIcon,
            ImageView arrowIcon) {
        this.owner = owner;
        this.penIcon = penIcon;
        this.highlighterIcon = highlighterIcon;
        this.lineIcon = lineIcon;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public void onClick(View view) {
        owner.penType = ToolsPenType.nitePen;
        penIcon.setImageResource(R.drawable.tk_frame_icon_pen_default);
        highlighterIcon.setImageResource(R.drawable.tk_frame_icon_yingguangbi_selected);
        lineIcon.setImageResource(R.drawable.tk_frame_icon_line_default);
        arrowIcon.setImageResource(R.drawable.tk_frame_icon_jiantou_default);
        if (PenToolPopup.getListener(owner) != null) {
            PenToolPopup.getListener(owner).onPenChanged(owner.penType);
        }
    }
}
