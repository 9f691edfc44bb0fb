/*
 * Applies one whiteboard page state to the page controls on the UI thread, posted by
 * ShowPageCallback.SetShowPage. It first notices a change of file, stores a clone of the bean in
 * the holder and reads page and step numbers from that copy. Button state is then built in layers:
 * a baseline from role and permissions, then position rules for single, last and first pages, then
 * a full lockout for role 4. Last come static tool visibility, layout and a remark request for the
 * current page.
 */
package app.classroom.ui;

import android.view.View;

import com.classroomsdk.bean.ShowPageBean;
import com.classroomsdk.common.RoomControler;
import com.classroomsdk.manage.SharePadMgr;
import com.classroomsdk.manage.WBSession;
import com.classroomsdk.utils.PPTRemarkUtil;
import com.zalnotra.R;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

/**
 * presenter supplies the page holder; bean is the incoming state, which the holder stores as a
 * clone rather than itself.
 */
public class ShowPageUpdateRunnable implements Runnable {
    public final ShowPageCallback presenter;
    public final ShowPageBean bean;

    public ShowPageUpdateRunnable(ShowPageCallback presenter, ShowPageBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void run() {
        // Runs only when an earlier bean exists, so the first page ever shown never calls
        // onDocumentChanged. It is called before the stored bean is replaced.
        if (WhiteboardPageHolder.getShowPageBean(presenter.pageView) != null) {
            if (!WhiteboardPageHolder.getShowPageBean(presenter.pageView).getFiledata().getFileid().equals(bean.getFiledata().getFileid())) {
                presenter.pageView.onDocumentChanged();
            }
        }
        if (WhiteboardPageHolder.getShowPageBean(presenter.pageView) == null) {
            WhiteboardPageHolder.setShowPageBean(presenter.pageView,new ShowPageBean());
        }
        // From here on, every read goes through the stored clone, not the caller's bean.
        WhiteboardPageHolder.setShowPageBean(presenter.pageView, bean.clone());
        ShowPageBean.FiledataBean fdb = WhiteboardPageHolder.getShowPageBean(presenter.pageView).getFiledata();
        int curPageInt = fdb.getCurrpage();
        int pageSizeInt = fdb.getPagenum();
        int pptStep = fdb.getPptstep();
        int stepstotal = fdb.getSteptotal();
        // With pagenum 0 the label keeps its previous text; otherwise page 3 of 10 shows as "3 /
        // 10".
        if (pageSizeInt != 0) {
            WhiteboardPageHolder.getPageControls(presenter.pageView).pageNumberText
                    .setText(curPageInt + " / " + pageSizeInt);
        }

        RoomUser mRoomUser = TKRoomManager.getInstance().getMySelf();
        // For role 2 the first matching rule wins: hidden flip buttons, then room-wide page
        // turning, then a true candraw property, else both buttons are disabled. The hidden branch
        // changes only visibility and the label's enabled state. The disabled branch never touches
        // visibility, so buttons hidden by an earlier update stay hidden.
        if (mRoomUser.role == 2) {
            // 是否隐藏翻页按钮
            if (RoomControler.isHiddenPageFlipButton()) {
                WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setVisibility(View.GONE);
                WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setVisibility(View.GONE);
                WhiteboardPageHolder.getPageControls(presenter.pageView).pageNumberText.setEnabled(false);
            } else if (RoomControler.isStudentCanTurnPage()) {
                WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setImageResource(R.drawable.tk_wb_page_icon_left_default);
                WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setImageResource(R.drawable.tk_wb_page_icon_right_default);
                WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setVisibility(View.VISIBLE);
                WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setVisibility(View.VISIBLE);
                WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setEnabled(true);
                WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setEnabled(true);
                WhiteboardPageHolder.getPageControls(presenter.pageView).pageNumberText.setEnabled(true);
            } else if (mRoomUser.properties.containsKey("candraw") && (Boolean) mRoomUser.properties.get("candraw")) {
                // A missing candraw key skips this rule and falls to the disabled branch.
                WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setImageResource(R.drawable.tk_wb_page_icon_left_default);
                WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setImageResource(R.drawable.tk_wb_page_icon_right_default);
                WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setVisibility(View.VISIBLE);
                WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setVisibility(View.VISIBLE);
                WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setEnabled(true);
                WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setEnabled(true);
                WhiteboardPageHolder.getPageControls(presenter.pageView).pageNumberText.setEnabled(true);
            } else {
                WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setImageResource(R.drawable.tk_wb_page_icon_left_disable);
                WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setImageResource(R.drawable.tk_wb_page_icon_right_disable);
                WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setEnabled(false);
                WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setEnabled(false);
                WhiteboardPageHolder.getPageControls(presenter.pageView).pageNumberText.setEnabled(false);
            }
        } else {// 非学生

            // Every role other than 2 starts with both buttons shown and enabled; the position
            // rules and the role 4 check below may still disable them.
            WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setImageResource(R.drawable.tk_wb_page_icon_left_default);
            WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setImageResource(R.drawable.tk_wb_page_icon_right_default);
            WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setVisibility(View.VISIBLE);
            WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setVisibility(View.VISIBLE);
            WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setEnabled(true);
            WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setEnabled(true);
            WhiteboardPageHolder.getPageControls(presenter.pageView).pageNumberText.setEnabled(true);
        }

        // This rule needs page 1 of 1 with pptstep and steptotal both 0. A one-page file that has
        // steps falls through to the first-page rule instead.
        if (curPageInt == pageSizeInt && pageSizeInt == 1 && pptStep == stepstotal && stepstotal == 0) {
            // 即只有1页时
            WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setImageResource(R.drawable.tk_wb_page_icon_left_disable);
            WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setImageResource(R.drawable.tk_wb_page_icon_right_disable);
            WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setEnabled(false);
            WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setEnabled(false);
            // 是否老师 是否公共文档 是否已上课
            if (mRoomUser.role == 0 && fdb
                    .getFileid()
                    .equals("0")) {
                // 是否上课
                if (WBSession.isClassBegin) {
                    WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setEnabled(true);
                    WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setImageResource(R.drawable.tk_wb_page_icon_right_default);
                }
            }

        } else if (curPageInt == pageSizeInt && pageSizeInt > 1
                && (stepstotal <= 0 || (stepstotal > 0 && pptStep == stepstotal - 1))) {
            // 滑到最后一页时
            WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setImageResource(R.drawable.tk_wb_page_icon_left_default);
            // This rule matches the last page of a multi-page file that has no steps, or that is
            // at its final step, since steps count from 0. For example, page 5 of 5 with steptotal
            // 3 matches only at pptstep 2. The prev icon is reset here, but its enabled state is
            // left as the baseline set it.
            WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setImageResource(R.drawable.tk_wb_page_icon_right_disable);
            WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setEnabled(false);
            // 是否老师 是否公共文档 是否已上课
            if (mRoomUser.role == 0 && fdb
                    .getFileid()
                    .equals("0")) {
                // 是否上课
                if (WBSession.isClassBegin) {
                    WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setEnabled(true);
                    WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setImageResource(R.drawable.tk_wb_page_icon_right_default);
                }
            }

            // For role 2 with candraw present and false, prev is disabled here unless the room
            // lets students turn pages.
            if (mRoomUser.role == 2
                    && mRoomUser.properties.containsKey("candraw")
                    && !(Boolean) mRoomUser
                    .properties.get("candraw")) {
                if (!RoomControler.isStudentCanTurnPage()) {
                    //学生不可以翻页
                    WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setImageResource(R.drawable.tk_wb_page_icon_left_disable);
                    WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setEnabled(false);
                }
            }

        } else if (curPageInt == 1 && pptStep == 0) {
            // 滑到第一页时
            WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setEnabled(false);
            // Reached only when no earlier rule matched, so a single page with steps, at step 0,
            // lands here and only prev is disabled.
            WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setImageResource(R.drawable.tk_wb_page_icon_left_disable);
        } else if (curPageInt == pageSizeInt && pptStep == 0) {
            // 翻到页尾时
            WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setImageResource(R.drawable.tk_wb_page_icon_right_disable);
            WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setEnabled(false);
        }

        // Role 4 overrides everything above: both buttons and the label are disabled whatever the
        // page or permissions.
        if (mRoomUser.role == 4) {
            WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setImageResource(R.drawable.tk_wb_page_icon_left_disable);
            WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setImageResource(R.drawable.tk_wb_page_icon_right_disable);
            WhiteboardPageHolder.getPageControls(presenter.pageView).prevPageButton.setEnabled(false);
            WhiteboardPageHolder.getPageControls(presenter.pageView).nextPageButton.setEnabled(false);
            WhiteboardPageHolder.getPageControls(presenter.pageView).pageNumberText.setEnabled(false);
        }


        // Dynamic PPT, H5, SVG and GIF documents hide both static document tools; any other kind
        // shows them.
        if (WhiteboardPageHolder.getShowPageBean(presenter.pageView) != null
                && (WhiteboardPageHolder.getShowPageBean(presenter.pageView).isDynamicPPT() ||
                WhiteboardPageHolder.getShowPageBean(presenter.pageView).isH5Document() ||
                WhiteboardPageHolder.getShowPageBean(presenter.pageView).isSvg() ||  WhiteboardPageHolder.getShowPageBean(presenter.pageView).isGif())) {
            WhiteboardPageHolder.getPageControls(presenter.pageView).firstStaticDocTool.setVisibility(View.GONE);
            WhiteboardPageHolder.getPageControls(presenter.pageView).secondStaticDocTool.setVisibility(View.GONE);
        } else {
            WhiteboardPageHolder.getPageControls(presenter.pageView).firstStaticDocTool.setVisibility(View.VISIBLE);
            WhiteboardPageHolder.getPageControls(presenter.pageView).secondStaticDocTool.setVisibility(View.VISIBLE);
        }

        // initLayout runs only while isLayoutInitialized is false; updateLayout then runs on every
        // page update with the holder's stored width and height.
        if (!WhiteboardPageHolder.isLayoutInitialized(presenter.pageView)) {
            WhiteboardPageHolder.initLayout(presenter.pageView);
        }
        WhiteboardPageHolder.updateLayout(presenter.pageView, WhiteboardPageHolder.getLayoutWidth(presenter.pageView), WhiteboardPageHolder.getLayoutHeight(presenter.pageView));
        // Requests PPT remarks from the SharePadMgr host using the stored copy's file id and
        // current page.
        PPTRemarkUtil.getInstance().getPPTRemark(SharePadMgr.getInstance().getHost(), fdb.getFileid(), fdb.getCurrpage());
    }
}
