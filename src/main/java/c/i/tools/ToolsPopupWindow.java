/*
 * A single shared menu lists up to five tool rows (datiqi, zhuanpan, jishiqi, qiangda,
 * xiaobaiban), each with a checkbox. setActivity must run before showAt, because initView inflates
 * the layout with that context. Tapping a row checks and disables its box and row, opens the
 * matching tool and closes the menu. Other code calls the matching uncheck method when the tool
 * closes, as AnswerToolDismissListener does for datiqi, which makes the row tappable again. showAt
 * places the menu below an anchor and moves its arrow to point at the anchor.
 */
package c.i.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.classroom.common.LanguageUtils;
import app.classroom.room.RoomSession;
import app.classroom.manager.MultiUserManager;
import app.classroom.widget.CustomPopupWindow;
import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.R;

public class ToolsPopupWindow implements View.OnClickListener {

	public static ToolsPopupWindow instance;
	public PopupWindow popupWindow;
	public Context context;
	public View contentView;
	public ImageView arrowView;
	public LinearLayout datiqiLayout;
	public LinearLayout zhuanpanLayout;
	public LinearLayout jishiqiLayout;
	public LinearLayout qiangdaLayout;
	public LinearLayout xiaobaibanLayout;
	public CheckBox datiqiBox;
	public CheckBox zhuanpanBox;
	public CheckBox jishiqiBox;
	public CheckBox qiangdaBox;
	public CheckBox xiaobaibanBox;

	/**
	 * Lazily creates the one instance under the class lock. The instance has no views until
	 * setActivity is called.
	 */
	public synchronized static ToolsPopupWindow getInstance() {
		if (instance == null) {
			instance = new ToolsPopupWindow();
		}
		return instance;
	}

	/**
	 * Each call inflates a fresh view and builds a new window, replacing the one that
	 * getPopupWindow returned before.
	 */
	public void setActivity(Activity context) {
		this.context = context;
		initView();
	}

	public PopupWindow getPopupWindow() {
		return popupWindow;
	}

	public void initView() {
		contentView = LayoutInflater.from(context).inflate(R.layout.tk_layout_tools_pop,
				null);
		ScreenScale.scaleView(contentView, "AllActionUtils");
		arrowView = contentView.findViewById(R.id.up_arr);
		datiqiLayout = contentView.findViewById(R.id.ll_tools_datiqi);
		zhuanpanLayout = contentView.findViewById(R.id.ll_tools_zhuanpan);
		jishiqiLayout = contentView.findViewById(R.id.ll_tools_jishiqi);
		qiangdaLayout = contentView.findViewById(R.id.ll_tools_qiangda);
		xiaobaibanLayout = contentView.findViewById(R.id.ll_tools_xiaobaiban);

		datiqiLayout.setOnClickListener(this);
		zhuanpanLayout.setOnClickListener(this);
		jishiqiLayout.setOnClickListener(this);
		qiangdaLayout.setOnClickListener(this);
		xiaobaibanLayout.setOnClickListener(this);

		datiqiBox = contentView.findViewById(R.id.cb_tools_datiqi);
		zhuanpanBox = contentView.findViewById(R.id.cb_tools_zhuanpan);
		jishiqiBox = contentView.findViewById(R.id.cb_tools_jishiqi);
		qiangdaBox = contentView.findViewById(R.id.cb_tools_qiangda);
		xiaobaibanBox = contentView.findViewById(R.id.cb_tools_xiaobaiban);

		popupWindow = new CustomPopupWindow(context);
		popupWindow.setContentView(contentView);
		//点击外面可以关闭
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(true);

		// Rows are only ever hidden here. qiangda is hidden for room type 0 or when its flag is
		// off, and every other row follows its own LanguageUtils flag. A new inflate starts again
		// from the layout's defaults.
		if (RoomSession.getInstance().getRoomType() == 0) {
			qiangdaLayout.setVisibility(View.GONE);
		}

		if (!LanguageUtils.isAnswerToolEnabled()) {
			datiqiLayout.setVisibility(View.GONE);
		}

		if (!LanguageUtils.isTurntableEnabled()) {
			zhuanpanLayout.setVisibility(View.GONE);
		}

		if (!LanguageUtils.isTimerEnabled()) {
			jishiqiLayout.setVisibility(View.GONE);
		}

		if (!LanguageUtils.isResponderEnabled()) {
			qiangdaLayout.setVisibility(View.GONE);
		}
		if (!LanguageUtils.isWhiteboardEnabled()) {
			xiaobaibanLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The check methods mark a tool as open: box checked, box and row disabled. The null and state
	 * guards make a call before setActivity, or a repeated call, do nothing.
	 */
	public void checkDatiqi() {
		if (datiqiBox != null && !datiqiBox.isChecked()) {
			datiqiBox.setChecked(true);
			datiqiBox.setEnabled(false);
			datiqiLayout.setEnabled(false);
		}
	}

	/**
	 * Reverses checkDatiqi so the row can be tapped again, and runs only while the box is checked.
	 */
	public void uncheckDatiqi() {
		if (datiqiBox != null && datiqiBox.isChecked()) {
			datiqiBox.setChecked(false);
			datiqiBox.setEnabled(true);
			datiqiLayout.setEnabled(true);
		}
	}

	public void checkZhuanpan() {
		if (zhuanpanBox != null && !zhuanpanBox.isChecked()) {
			zhuanpanBox.setChecked(true);
			zhuanpanBox.setEnabled(false);
			zhuanpanLayout.setEnabled(false);
		}
	}

	public void uncheckZhuanpan() {
		if (zhuanpanBox != null && zhuanpanBox.isChecked()) {
			zhuanpanBox.setChecked(false);
			zhuanpanBox.setEnabled(true);
			zhuanpanLayout.setEnabled(true);
		}
	}

	public void checkQiangda() {
		if (qiangdaBox != null && !qiangdaBox.isChecked()) {
			qiangdaBox.setChecked(true);
			qiangdaBox.setEnabled(false);
			qiangdaLayout.setEnabled(false);
		}
	}

	public void uncheckQiangda() {
		if (qiangdaBox != null && qiangdaBox.isChecked()) {
			qiangdaBox.setChecked(false);
			qiangdaBox.setEnabled(true);
			qiangdaLayout.setEnabled(true);
		}
	}

	public void checkJishiqi() {
		if (jishiqiBox != null && !jishiqiBox.isChecked()) {
			jishiqiBox.setChecked(true);
			jishiqiBox.setEnabled(false);
			jishiqiLayout.setEnabled(false);
		}
	}

	public void uncheckJishiqi() {
		if (jishiqiBox != null && jishiqiBox.isChecked()) {
			jishiqiBox.setChecked(false);
			jishiqiBox.setEnabled(true);
			jishiqiLayout.setEnabled(true);
		}
	}

	public void checkXiaobaiban() {
		if (xiaobaibanBox != null && !xiaobaibanBox.isChecked()) {
			xiaobaibanBox.setChecked(true);
			xiaobaibanBox.setEnabled(false);
			xiaobaibanLayout.setEnabled(false);
		}
	}

	public void uncheckXiaobaiban() {
		if (xiaobaibanBox != null && xiaobaibanBox.isChecked()) {
			xiaobaibanBox.setChecked(false);
			xiaobaibanBox.setEnabled(true);
			xiaobaibanLayout.setEnabled(true);
		}
	}

	@Override
	public void onClick(View v) {
		// Each branch sets the same checked-and-disabled state as the check methods, but without
		// their guards, and then opens its tool. The disabled row stops a second tap from opening
		// the tool again until the uncheck call.
		int id = v.getId();
		if (id == R.id.ll_tools_datiqi) {
			datiqiBox.setChecked(true);
			datiqiBox.setEnabled(false);
			datiqiLayout.setEnabled(false);
			MultiUserManager.getInstance().openAnswerTool();
		} else if (id == R.id.ll_tools_zhuanpan) {
			zhuanpanBox.setChecked(true);
			zhuanpanBox.setEnabled(false);
			zhuanpanLayout.setEnabled(false);
			TurntablePopup.getInstance().show(true, true);
		} else if (id == R.id.ll_tools_jishiqi) {
			jishiqiBox.setChecked(true);
			jishiqiBox.setEnabled(false);
			jishiqiLayout.setEnabled(false);
			MultiUserManager.getInstance().openTimerTool();
		} else if (id == R.id.ll_tools_qiangda) {
			qiangdaBox.setChecked(true);
			qiangdaBox.setEnabled(false);
			qiangdaLayout.setEnabled(false);
			MultiUserManager.getInstance().openResponderTool();
		} else if (id == R.id.ll_tools_xiaobaiban) {
			xiaobaibanBox.setChecked(true);
			xiaobaibanBox.setEnabled(false);
			xiaobaibanLayout.setEnabled(false);
			MultiUserManager.getInstance().openWhiteboardTool();
		}
		// The menu closes after any tap, including one whose id matches no branch.
		dismiss();
	}

	public void showAt(View v) {
		// Rebuilds the views when no window exists, which needs the context from setActivity.
		if (popupWindow == null) {
			initView();
		}
		contentView.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		int[] location = new int[2];
		// 获取在当前窗口内的绝对坐标
		v.getLocationInWindow(location);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
		// rightSpace is the distance from the anchor's centre to the screen's right edge. When it
		// is under half the menu width, the arrow is placed by margin instead of being centred.
		int rightSpace = ScreenScale.getScreenWidth() - (location[0] + v.getWidth() / 2);
		if (rightSpace < contentView.getMeasuredWidth() / 2) {
			// 设置箭头与popwindow相对位置 (a centre rule from an earlier call would override the margin)
			params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
			// With S the screen width and cW the menu width, this margin simplifies to location[0]
			// + vW/4 - (S - cW). That is the anchor's left plus a quarter of its width, measured
			// from where a menu against the right edge starts. Example: S 1000, cW 300 and an
			// anchor at x 900 that is 40 wide give rightSpace 80 < 150 and a margin of 900 + 10 -
			// 700 = 210.
			params.setMargins(location[0] + v.getWidth() / 4 + contentView.getMeasuredWidth() / 2 - (ScreenScale.getScreenWidth() - contentView.getMeasuredWidth() + contentView.getMeasuredWidth() / 2), 0, 0, 0);
		} else {
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		arrowView.setLayoutParams(params);
		// Horizontal offset that centres the menu under the anchor. For example, an anchor 40 wide
		// and a menu 300 wide give 20 - 150 = -130.
		int popViewLocation = v.getWidth() / 2 - contentView.getMeasuredWidth() / 2;
		if (popupWindow != null) {
			popupWindow.showAsDropDown(v, popViewLocation, 0, Gravity.BOTTOM);
		}
	}

	public void dismiss() {
		// The showing check makes calls while the menu is closed, or before setActivity, do
		// nothing.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
