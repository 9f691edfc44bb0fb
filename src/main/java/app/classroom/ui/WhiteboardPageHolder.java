package app.classroom.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.classroomsdk.bean.ShowPageBean;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.mytalk.online.R;

/**
 * The whiteboard's page controls in a room: "cur / total", previous and next, and the two tools of
 * static documents. The whiteboard reports its page through ShowPageCallback; the buttons turn its
 * pages.
 */
public class WhiteboardPageHolder implements View.OnClickListener {
    public final Activity activity;
    public final PageControls pageControls;
    /** The whiteboard area, kept at one size across its documents. */
    public final View whiteboard;
    public ShowPageBean showPageBean;
    public boolean layoutInitialized;
    public int layoutWidth, layoutHeight;

    public WhiteboardPageHolder(Activity activity) {
        this.activity = activity;
        pageControls = new PageControls(activity);
        whiteboard = activity.findViewById(R.id.wb_area);
        pageControls.prevPageButton.setOnClickListener(this);
        pageControls.nextPageButton.setOnClickListener(this);
        WhiteBoradConfig.getsInstance().setShowPageInterface(new ShowPageCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v == pageControls.nextPageButton) {
            WhiteBoradConfig.getsInstance().nextPage();
        } else {
            WhiteBoradConfig.getsInstance().prePage();
        }
    }

    /** Another document is shown: its layout is taken afresh. */
    public void onDocumentChanged() {
        layoutInitialized = false;
    }

    public static Context getContext(WhiteboardPageHolder holder) {
        return holder.activity;
    }

    public static ShowPageBean getShowPageBean(WhiteboardPageHolder holder) {
        return holder.showPageBean;
    }

    public static void setShowPageBean(WhiteboardPageHolder holder, ShowPageBean bean) {
        holder.showPageBean = bean;
    }

    public static PageControls getPageControls(WhiteboardPageHolder holder) {
        return holder.pageControls;
    }

    public static boolean isLayoutInitialized(WhiteboardPageHolder holder) {
        return holder.layoutInitialized;
    }

    /** Takes the whiteboard area's size as it is laid out now. */
    public static void initLayout(WhiteboardPageHolder holder) {
        holder.layoutWidth = holder.whiteboard.getWidth();
        holder.layoutHeight = holder.whiteboard.getHeight();
        holder.layoutInitialized = true;
    }

    /** Keeps the whiteboard area at that size (once it has been laid out). */
    public static void updateLayout(WhiteboardPageHolder holder, int width, int height) {
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams params = holder.whiteboard.getLayoutParams();
            params.width = width;
            params.height = height;
            holder.whiteboard.setLayoutParams(params);
        }
    }

    public static int getLayoutWidth(WhiteboardPageHolder holder) {
        return holder.layoutWidth;
    }

    public static int getLayoutHeight(WhiteboardPageHolder holder) {
        return holder.layoutHeight;
    }

    /** The page bar's views (layout tk_layout_whiteboard). */
    public static class PageControls {
        public final ImageView prevPageButton, nextPageButton;
        public final TextView pageNumberText;
        public final View firstStaticDocTool, secondStaticDocTool;

        PageControls(Activity activity) {
            prevPageButton = activity.findViewById(R.id.wb_page_prev);
            nextPageButton = activity.findViewById(R.id.wb_page_next);
            pageNumberText = activity.findViewById(R.id.wb_page_number);
            firstStaticDocTool = activity.findViewById(R.id.wb_static_tool_1);
            secondStaticDocTool = activity.findViewById(R.id.wb_static_tool_2);
        }
    }
}
