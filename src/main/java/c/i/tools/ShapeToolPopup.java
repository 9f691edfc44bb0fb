/*
 * Builds a shape settings popup. Four shape icons set formType, the color selector forwards colors
 * and the seek bar writes the static shapeWidth, each reporting to the ShapeListener when one is
 * set. The controls are wired inside the constructor, so no callback can reach a listener until
 * setListener is called after construction. showAt measures the content and places the popup to
 * the left of an anchor, vertically centred on it.
 */
package c.i.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.classroomsdk.common.ToolsFormType;
import com.zalnotra.R;
import com.zalnotra.ui.ColorSelectorView;

public class ShapeToolPopup {
	public Context context;
	public PopupWindow popupWindow;
	public ColorSelectorView colorSelector;
	public ShapeListener listener;

	public interface ShapeListener {
		void onFormChanged(ToolsFormType formType);

		void onColorChanged(int color);

		void onWidthChanged(int width);
	}

	public ToolsFormType formType = ToolsFormType.hollow_rectangle;
	/**
	 * Static and shared by every ShapeToolPopup. ShapeWidthListener stores progress plus 8 here.
	 */
	public static int shapeWidth = 10;

	public ShapeToolPopup(Context context) {
		this.context = context;
		initView();
	}

	public void setListener(ShapeListener listener) {
		this.listener = listener;
	}

	/**
	 * Initialized before the constructor body runs, so initView can hand it to the color selector.
	 */
	public ColorSelectorView.ColorSelectResultListener colorListener = new ShapeColorListener(this);

	public final void initView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.tk_item_form, null, false);
		ImageView iv_frame_hollow_rectangle = view.findViewById(R.id.iv_frame_hollow_rectangle);
		ImageView iv_frame_solie_rectangle = view.findViewById(R.id.iv_frame_solie_rectangle);
		ImageView iv_frame_hollow_circle = view.findViewById(R.id.iv_frame_hollow_circle);
		ImageView iv_frame_solie_circle = view.findViewById(R.id.iv_frame_solie_circle);
		colorSelector = view.findViewById(R.id.color_select);
		colorSelector.setColorSelectResultListen(colorListener);


		SeekBar widthSeekBar = view.findViewById(R.id.seek_bar);

		// Icons are passed as hollow rectangle, solid rectangle, hollow circle, solid circle,
		// which is the order SolidCircleListener's constructor expects.
		iv_frame_hollow_rectangle.setOnClickListener(new HollowRectangleListener(this,iv_frame_hollow_rectangle, iv_frame_solie_rectangle, iv_frame_hollow_circle, iv_frame_solie_circle));
		iv_frame_solie_rectangle.setOnClickListener(new SolidRectangleListener(this,iv_frame_hollow_rectangle, iv_frame_solie_rectangle, iv_frame_hollow_circle, iv_frame_solie_circle));
		iv_frame_hollow_circle.setOnClickListener(new HollowCircleListener(this,iv_frame_hollow_rectangle, iv_frame_solie_rectangle, iv_frame_hollow_circle, iv_frame_solie_circle));
		iv_frame_solie_circle.setOnClickListener(new SolidCircleListener(this,iv_frame_hollow_rectangle, iv_frame_solie_rectangle, iv_frame_hollow_circle, iv_frame_solie_circle));
		// The change listener is attached only afterwards, so this initial progress does not run
		// ShapeWidthListener and shapeWidth stays 10 until the bar moves. setMax(92) then limits
		// widths to 8 through 100.
		widthSeekBar.setProgress(10);
		widthSeekBar.setMax(100 - 8);
		widthSeekBar.setOnSeekBarChangeListener(new ShapeWidthListener(this));

		view.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		if (popupWindow == null) {
			popupWindow = new PopupWindow(context);
		}
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setContentView(view);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(false);
		popupWindow.setFocusable(true);
	}

	public void showAt(View v, final int height) {
		if (popupWindow == null) {
			return;
		}
		int vWidth = v.getWidth();
		int vHeight = v.getHeight();
		final int gap = (height - vWidth) / 2;
		// The content is measured again on every show, so any size change since construction is
		// picked up.
		popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		int pWidth = popupWindow.getContentView().getMeasuredWidth();
		int pHeight = popupWindow.getContentView().getMeasuredHeight();
		colorSelector.refresh();
		// Example: an anchor 40 wide and 40 high, height 80 and a popup 180 by 240 give gap 20, x
		// offset -200 and y offset -140.
		popupWindow.showAsDropDown(v, -(pWidth + gap),
				-(pHeight / 2 + vHeight / 2));
	}

	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
}
