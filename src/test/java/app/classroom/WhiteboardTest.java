/*
 * Drives the whiteboard side of both room activities under Robolectric: the toolbar and its
 * popups, the page controls, the course library's document list and sorts, deleting documents, and
 * the courseware loading view. Tests act on views and popup contents, then run posted work with
 * idle or move the looper clock forward with steps. They assert on the WhiteBoradConfig singleton,
 * the toolbar and page views, and the names of messages published after entry. Role 0 enters as
 * teacher and role 2 as student, as in JoinManager's userrole. After each test, leave unregisters
 * the observer, tears down every opened activity and resets JoinManager.
 */
package app.classroom;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.classroomsdk.bean.ShareDoc;
import com.classroomsdk.common.GlobalToolsType;
import com.classroomsdk.common.ToolsFormType;
import com.classroomsdk.common.ToolsPenType;
import com.classroomsdk.common.ToolsType;
import com.classroomsdk.manage.ProLoadingDoc;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.mytalk.online.R;
import com.talkcloud.room.RoomObserver;
import com.talkcloud.room.TKRoomManager;
import com.zalnotra.ui.ColorSelectorView;
import com.zalnotra.ui.OneToManyActivity;
import com.zalnotra.ui.OneToOneActivity;
import com.zalnotra.ui.TKBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.classroom.control.CoursePopup;
import app.classroom.manager.ClassroomManager;
import app.classroom.ui.ToolbarPanel;
import app.classroom.ui.WhiteboardPageHolder;
import classroom.ui.DocListAdapter;
import com.zalnotra.ui.RoomEntry;
import core.meeting.client.JoinManager;

/** The whiteboard of the rooms: tools, document pages, courseware loading and the course library. */
@RunWith(RobolectricTestRunner.class)
public class WhiteboardTest {

    /**
     * Controllers of the entered activities; leave() pauses, stops and destroys each one.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Names of messages published after entry, in order. Deletes are not recorded, because the
     * observer overrides only onMessagePublished.
     */
    final List<String> published = new ArrayList<>();
    /**
     * Registered by enter only after the room opens, so ClassBegin and ShowPage appear here only
     * when a test causes them.
     */
    final RoomObserver heard = new RoomObserver() {
        @Override
        public void onMessagePublished(String id, String name, long ts, Object data, boolean inList, String fromId) {
            published.add(name);
        }
    };
    /**
     * The tests read the chosen tool, the pen, font, form and eraser settings, and the document
     * lists from this singleton.
     */
    final WhiteBoradConfig config = WhiteBoradConfig.getsInstance();

    @After
    public void leave() {
        // Unregisters before destroying the activities, and resets JoinManager last so the next
        // test starts without this room's activity.
        ClassroomManager.getInstance().unregister(heard);
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        JoinManager.getInstance().reset();
    }

    /** Opens the room through JoinManager, with its users and files. */
    <T extends Activity> T enter(Class<T> room, String serial, String password, int role) {
        // RoomEntry.enter receives opened so that leave can tear the room down. The observer is
        // added only after entry.
        T entered = RoomEntry.enter(opened, room, RoomEntry.live(serial, password, role));
        ClassroomManager.getInstance().register(heard);
        return entered;
    }

    static void idle() {
        // Runs only the tasks due at the looper's current time; delayed work waits for steps.
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the courseware loading take n steps. */
    static void steps(int n) {
        // Each pass moves the paused looper's clock forward by one STEP_MS and runs whatever
        // became due, so n passes give the loading n ticks.
        for (int i = 0; i < n; i++) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ProLoadingDoc.STEP_MS));
    }

    static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static String names(List<ShareDoc> docs) {
        List<String> names = new ArrayList<>();
        // The regex drops everything from the first dot on, so Numbers.docx gives Numbers and a
        // name like a.b.c gives a. The list's toString yields the bracketed, comma-separated form
        // the asserts compare.
        for (ShareDoc doc : docs) names.add(doc.getFilename().replaceAll("\\..*", ""));
        return names.toString();
    }

    static WhiteboardPageHolder.PageControls pages(TKBaseActivity room) {
        // Reads the page controls of the room's page holder, so tests can check the number text
        // and the prev and next buttons.
        return WhiteboardPageHolder.getPageControls(room.pageHolder);
    }

    /** Opens the course library and returns its document list. */
    static DocListAdapter library(TKBaseActivity room) {
        // The button toggles the popup, so this assert fails if the popup was already open. Call
        // it once per opening.
        room.findViewById(R.id.wb_course_library).performClick();
        assertTrue(room.coursePopup.popupWindow.isShowing());
        return room.coursePopup.getDocAdapter();
    }

    /** Taps the row of a document (group 0) as the list shows it. */
    static void open(DocListAdapter docs, int row) {
        // Builds a new row for the document at that position in the current sort order. The click
        // opens that document, and idle runs the work it posts.
        docs.getChildView(0, row, false, null, null).performClick();
        idle();
    }

    static void swatch(ColorSelectorView colors, int index) {
        // Picks the swatch at that index, which the tests match against ColorSelectorView.COLORS
        // at the same index.
        colors.getChildAt(index).performClick();
    }

    /**
     * Walks through all five tool buttons in one teacher room. Every size the test sets comes out
     * 8 higher in the config: pen 92 gives 100, font 28 gives 36, form 0 gives 8, eraser 50 gives
     * 58.
     */
    @Test
    public void eachToolButtonSelectsItsToolAndItsPopupsChoicesReachTheWhiteboardConfig() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 0);
        ToolbarPanel bar = room.toolbar;
        // Before any tap the tool is defaule, the same type the mouse button selects at the end.
        assertEquals(ToolsType.defaule, config.toolsType);

        // The pen button sets both the config's tool and the global tool type, swaps the pen and
        // mouse icons, and opens the pen popup.
        bar.views.penIcon.performClick();
        assertEquals(ToolsType.pen, config.toolsType);
        assertEquals(ToolsType.pen, GlobalToolsType.global_type);
        assertEquals(R.drawable.tk_tools_pen_selected, icon(bar.views.penIcon));
        assertEquals(R.drawable.tk_tools_mouse_default, icon(bar.views.mouseIcon));
        assertTrue(bar.penPopup.popupWindow.isShowing());
        View pen = bar.penPopup.popupWindow.getContentView();
        pen.findViewById(R.id.iv_frame_nitePen).performClick();
        assertEquals(ToolsPenType.nitePen, config.penType);
        assertEquals(R.drawable.tk_frame_icon_yingguangbi_selected, icon(pen.findViewById(R.id.iv_frame_nitePen)));
        swatch(bar.penPopup.colorSelector, 6);
        assertEquals(ColorSelectorView.COLORS[6], config.penColor);
        ((SeekBar) pen.findViewById(R.id.seek_bar)).setProgress(92);
        assertEquals(100, config.penProgress);
        // The global pen size follows the config's pen size.
        assertEquals(100, GlobalToolsType.global_pensize);

        bar.views.textIcon.performClick();
        assertEquals(ToolsType.font, config.toolsType);
        assertTrue(bar.fontPopup.popupWindow.isShowing());
        swatch(bar.fontPopup.colorSelector, 2);
        bar.fontPopup.sizeSeekBar.setProgress(28);
        assertEquals(ColorSelectorView.COLORS[2], config.fontColor);
        assertEquals(36, config.fontSize);

        bar.views.shapeIcon.performClick();
        assertEquals(ToolsType.form, config.toolsType);
        // Choosing the shape tool puts the text icon back to its default.
        assertEquals(R.drawable.tk_tools_text_default, icon(bar.views.textIcon));
        View shape = bar.shapePopup.popupWindow.getContentView();
        assertTrue(bar.shapePopup.popupWindow.isShowing());
        int[] forms = {R.id.iv_frame_hollow_rectangle, R.id.iv_frame_solie_rectangle, R.id.iv_frame_hollow_circle, R.id.iv_frame_solie_circle};
        // The id array lists the shapes in the order of ToolsFormType's constants, so the i-th
        // button must select the i-th constant.
        for (int i = 0; i < forms.length; i++) {
            shape.findViewById(forms[i]).performClick();
            assertEquals(ToolsFormType.values()[i], config.formType);
        }
        // After all four clicks only the last shape is selected, so the first shows its default
        // icon.
        assertEquals(R.drawable.tk_frame_icon_hollow_rectangle_default, icon(shape.findViewById(forms[0])));
        swatch(bar.shapePopup.colorSelector, 5);
        ((SeekBar) shape.findViewById(R.id.seek_bar)).setProgress(0);
        assertEquals(ColorSelectorView.COLORS[5], config.formColor);
        assertEquals(8, config.formWidth);

        bar.views.eraserIcon.performClick();
        assertEquals(ToolsType.eraser, config.toolsType);
        // Choosing the eraser turns visibilityTop off in the config.
        assertFalse(config.visibilityTop);
        bar.eraserPopup.sizeSeekBar.setProgress(50);
        assertEquals(58, config.eraserWidth);

        bar.views.mouseIcon.performClick();
        // The mouse button sets the global tool back to defaule and turns on the toolbar's mouse
        // mode.
        assertEquals(ToolsType.defaule, GlobalToolsType.global_type);
        assertTrue(bar.mouseMode);
    }

    @Test
    public void arrowFoldsAndUnfoldsTheToolGroup() {
        OneToOneActivity room = enter(OneToOneActivity.class, "1001", "1111", 0);
        ToolbarPanel.Views bar = room.toolbar.views;
        // topArrow folds the tool group and switches to the down arrow; toolsTop unfolds it and
        // restores the up arrow.
        bar.topArrow.performClick();
        assertEquals(View.GONE, bar.toolGroup.getVisibility());
        assertEquals(R.drawable.tk_tools_jiantou_buttom, icon(bar.topArrow));
        bar.toolsTop.performClick();
        assertEquals(View.VISIBLE, bar.toolGroup.getVisibility());
        assertEquals(R.drawable.tk_tools_jiantou_top, icon(bar.topArrow));
        int panel = ToolbarPanel.getPanelHeight(room.toolbar);
        // The container is 0.8 of the panel height, truncated to an int by the cast.
        assertEquals((int) (0.8 * panel), bar.toolsContainer.getLayoutParams().height);
    }

    @Test
    public void theWhiteboardPicksTheMouseWhenTheDrawingRightGoesAndThePenWhenItComes() {
        // Role 2 enters as a student. candraw is set on the service, and idle runs the posted
        // property change.
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 2);
        String me = TKRoomManager.getInstance().getMySelf().peerId;
        TKRoomManager.getInstance().changeUserProperty(me, "__all", "candraw", true);
        idle();
        // Getting the drawing right selects the pen and leaves mouse mode; losing it returns to
        // defaule.
        assertEquals(ToolsType.pen, config.toolsType);
        assertFalse(room.toolbar.mouseMode);
        TKRoomManager.getInstance().changeUserProperty(me, "__all", "candraw", false);
        idle();
        assertEquals(ToolsType.defaule, config.toolsType);
    }

    /**
     * The library lists Animals, Numbers, Colours. The time sort reverses that order. The type
     * sort alternates between up and down, and only the active header shows an arrow. The name
     * sort gives alphabetical order, then the reverse. A teacher sees the media tab, the temp
     * layout and a delete button on each row.
     */
    @Test
    public void libraryListsTheDocumentsAndEachSortReordersThem() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 0);
        DocListAdapter docs = library(room);
        CoursePopup popup = room.coursePopup;
        assertEquals("[Animals, Numbers, Colours]", names(docs.getClassList()));
        assertEquals(View.VISIBLE, popup.mediaButton.getVisibility());
        assertEquals(View.VISIBLE, popup.tempLayout.getVisibility());
        // The clicks go to the icons' parents, the header cells that hold the sort listeners.
        View time = (View) popup.courseTimeIcon.getParent(), type = (View) popup.courseTypeIcon.getParent(), name = (View) popup.courseNameIcon.getParent();
        time.performClick();
        assertEquals("[Colours, Numbers, Animals]", names(docs.getClassList()));
        type.performClick();
        assertEquals("[Numbers, Animals, Colours]", names(docs.getClassList()));
        assertEquals(R.drawable.tk_arrange_up, icon(popup.courseTypeIcon));
        assertEquals(R.drawable.tk_arrange_none, icon(popup.courseTimeIcon));
        type.performClick();
        assertEquals("[Colours, Animals, Numbers]", names(docs.getClassList()));
        assertEquals(R.drawable.tk_arrange_down, icon(popup.courseTypeIcon));
        name.performClick();
        assertEquals("[Animals, Colours, Numbers]", names(docs.getClassList()));
        name.performClick();
        assertEquals("[Numbers, Colours, Animals]", names(docs.getClassList()));
        assertEquals(View.VISIBLE, docs.getChildView(0, 0, false, null, null).findViewById(R.id.file_delete).getVisibility());

        // A second tap on the library button closes the open popup.
        room.findViewById(R.id.wb_course_library).performClick();
        assertFalse(popup.popupWindow.isShowing());
    }

    /**
     * As a student, all three documents show in one expanded group, and the media tab, the temp
     * layout and the delete button are hidden.
     */
    @Test
    public void aStudentSeesOneOpenListWithoutDeleteOrMediaTab() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 2);
        DocListAdapter docs = library(room);
        CoursePopup popup = room.coursePopup;
        assertEquals(3, docs.getChildrenCount(0));
        assertTrue(popup.courseDataList.isGroupExpanded(0));
        assertEquals(View.GONE, popup.mediaButton.getVisibility());
        assertEquals(View.GONE, popup.tempLayout.getVisibility());
        assertEquals(View.GONE, docs.getChildView(0, 0, false, null, null).findViewById(R.id.file_delete).getVisibility());
    }

    /**
     * The blank board starts at 1 / 1. Row 1 opens Numbers.docx with two pages, and nothing is
     * published before class begins. Prev is disabled on the first page; next is disabled on the
     * last and shows its disabled icon.
     */
    @Test
    public void openingTheSecondDocumentMovesThePageControlsAndTheyStopAtTheEnds() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 0);
        WhiteboardPageHolder.PageControls pages = pages(room);
        assertEquals("1 / 1", pages.pageNumberText.getText().toString());
        open(library(room), 1);
        assertEquals("Numbers.docx", config.getCurrentFileDoc().getFilename());
        assertEquals("1 / 2", pages.pageNumberText.getText().toString());
        assertFalse(published.contains("ShowPage"));
        assertFalse(pages.prevPageButton.isEnabled());
        assertEquals(View.VISIBLE, pages.firstStaticDocTool.getVisibility());
        pages.nextPageButton.performClick();
        assertEquals("2 / 2", pages.pageNumberText.getText().toString());
        assertFalse(pages.nextPageButton.isEnabled());
        assertEquals(R.drawable.tk_wb_page_icon_right_disable, icon(pages.nextPageButton));
        assertTrue(pages.prevPageButton.isEnabled());
        pages.prevPageButton.performClick();
        assertEquals("1 / 2", pages.pageNumberText.getText().toString());
        assertFalse(pages.prevPageButton.isEnabled());
        assertTrue(pages.nextPageButton.isEnabled());
    }

    /**
     * After begin, row 2 (Colours, three pages in the default order) is opened twice. Only one
     * ShowPage is published, so reopening the current document sends nothing more. Each page turn
     * publishes another ShowPage.
     */
    @Test
    public void onceClassHasBegunOpeningAndTurningShowForEveryone() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 0);
        room.binding.beginButton.performClick();
        idle();
        WhiteboardPageHolder.PageControls pages = pages(room);
        DocListAdapter docs = library(room);
        open(docs, 2);
        open(docs, 2);
        assertEquals("[ClassBegin, ShowPage]", published.toString());
        assertEquals("1 / 3", pages.pageNumberText.getText().toString());
        // Once class has begun, both static document tools are hidden.
        assertEquals(View.GONE, pages.firstStaticDocTool.getVisibility());
        assertEquals(View.GONE, pages.secondStaticDocTool.getVisibility());
        pages.nextPageButton.performClick();
        idle();
        assertEquals("[ClassBegin, ShowPage, ShowPage]", published.toString());
        assertEquals("2 / 3", pages.pageNumberText.getText().toString());
    }

    /**
     * Before class begins, next is disabled on the one-page blank board. After begin it is enabled
     * and adds a page: the board reads 2 / 2 and next stays enabled, so the teacher can keep
     * adding pages.
     */
    @Test
    public void theTeacherGrowsTheBlankWhiteboardOnlyOnceClassHasBegun() {
        OneToOneActivity room = enter(OneToOneActivity.class, "1001", "1111", 0);
        WhiteboardPageHolder.PageControls pages = pages(room);
        assertFalse(pages.nextPageButton.isEnabled());
        room.binding.beginButton.performClick();
        idle();
        assertTrue(pages.nextPageButton.isEnabled());
        pages.nextPageButton.performClick();
        idle();
        assertEquals("2 / 2", pages.pageNumberText.getText().toString());
        assertTrue(pages.nextPageButton.isEnabled());
    }

    @Test
    public void aStudentWithoutTheDrawingRightCannotTurnPages() {
        // As a student without candraw, row 0 (Animals, four pages) opens at 1 / 4, but next and
        // the page number stay disabled.
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 2);
        open(library(room), 0);
        assertEquals("1 / 4", pages(room).pageNumberText.getText().toString());
        assertFalse(pages(room).nextPageButton.isEnabled());
        assertFalse(pages(room).pageNumberText.isEnabled());
    }

    /**
     * Expands group 0 and deletes row 0, Animals. Until the dialog's positive button is pressed,
     * the config keeps all three documents. After that, the list reads Numbers, Colours while the
     * config holds Colours, Numbers. The expandable list view counts 3 rows: the group header plus
     * the two documents.
     */
    @Test
    public void deleteAsksFirstThenRemovesTheDocumentFromTheRoom() {
        OneToManyActivity room = enter(OneToManyActivity.class, "2002", "2222", 0);
        DocListAdapter docs = library(room);
        room.coursePopup.courseDataList.expandGroup(0);
        docs.getChildView(0, 0, false, null, null).findViewById(R.id.file_delete).performClick();
        assertEquals(3, config.getDocList().size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("[Numbers, Colours]", names(docs.getClassList()));
        assertEquals("[Colours, Numbers]", names(config.getDocList()));
        assertEquals(3, room.coursePopup.courseDataList.getCount());
    }

    /**
     * After one tick the progress view replaces the content and shows the download string with
     * 33%. Five more ticks, six in all, hide it and bring the content back.
     */
    @Test
    public void courseWareProgressShowsInsteadOfTheContentUntilLoaded() {
        OneToOneActivity one = enter(OneToOneActivity.class, "1001", "1111", 0);
        View content = one.findViewById(R.id.wb_content);
        steps(1);
        assertEquals(View.VISIBLE, one.binding.docProgressView.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(one.getString(R.string.docDownload) + " 33%", one.binding.docProgressView.progressText.getText().toString());
        steps(5);
        assertEquals(View.GONE, one.binding.docProgressView.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    /**
     * The skip button hides the progress view and shows the content at once, and six more ticks do
     * not bring the progress view back.
     */
    @Test
    public void skippingTheCourseWareLoadingShowsTheContentAtOnce() {
        OneToManyActivity many = enter(OneToManyActivity.class, "2002", "2222", 2);
        steps(1);
        assertEquals(View.VISIBLE, many.binding.docProgressView.getVisibility());
        many.binding.docProgressView.jumpOverButton.performClick();
        assertEquals(View.GONE, many.binding.docProgressView.getVisibility());
        assertEquals(View.VISIBLE, many.findViewById(R.id.wb_content).getVisibility());
        steps(6);
        assertEquals(View.GONE, many.binding.docProgressView.getVisibility());
    }
}
