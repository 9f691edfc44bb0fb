/*
 * Builds a pen settings popup from a layout and wires its controls to separate listener classes.
 * The four pen-type icons write penType, the color selector forwards colors, and the seek bar
 * writes the static penWidth; each then calls the PenListener if one is set. The views are built
 * inside the constructor, before setListener can run, so anything that happens during construction
 * reaches no listener. Callers construct the popup, call setListener, then call showAt.
 */
package c.i.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.classroomsdk.common.ToolsPenType;
import com.zalnotra.R;
import com.zalnotra.ui.ColorSelectorView;

public class PenToolPopup {
	public Context context;
	public PopupWindow popupWindow;
	public LinearLayout frameLayout;

	public PenListener listener;
	public ColorSelectorView colorSelector;
	/**
	 * Static, so every PenToolPopup shares this one value. PenWidthListener stores seek bar
	 * progress plus 8 here.
	 */
	public static int penWidth = 30;
	public ToolsPenType penType = ToolsPenType.fountainPen;
	public int penColor = Color.WHITE;

	public interface PenListener {
		void onPenChanged(ToolsPenType penType);

		void onColorChanged(int color);

		void onWidthChanged(int width);
	}

	public PenToolPopup(Context context, boolean isRight, boolean showPenTypes, int color) {
		this.context = context;
		this.penColor = color;
		initView(isRight, showPenTypes, color);
	}

	public void setListener(PenListener listener) {
		this.listener = listener;
	}

	public static PenListener getListener(PenToolPopup owner){
	    return owner.listener;
    }

	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor calls initView and hands it to the color selector.
	 */
	public ColorSelectorView.ColorSelectResultListener colorListener = new PenColorListener(this);

	public final void initView(final boolean isRight, boolean showPenTypes, final int color) {
		View view = LayoutInflater.from(context).inflate(R.layout.tk_item_pen, null,
				false);
		frameLayout =  view.findViewById(R.id.frame_ll);
		ImageView iv_frame_fountainPen = view.findViewById(R.id.iv_frame_fountainPen);
		ImageView iv_frame_nitePen = view.findViewById(R.id.iv_frame_nitePen);
		ImageView iv_frame_line = view.findViewById(R.id.iv_frame_line);
		ImageView iv_frame_arrows =  view.findViewById(R.id.iv_frame_arrows);
		ImageView frame_right_arrows = view.findViewById(R.id.frame_right_arrows);
		ImageView frame_bottom_arrows = view.findViewById(R.id.frame_bottom_arrows);
		LinearLayout frame_pens_top = view.findViewById(R.id.frame_pens_top);
		if (isRight){
			frame_right_arrows.setVisibility(View.VISIBLE);
		}else {
			frame_bottom_arrows.setVisibility(View.VISIBLE);
		}
		// showPenTypes decides whether frame_pens_top, the row of pen types, is shown.
		if (showPenTypes){
			frame_pens_top.setVisibility(View.VISIBLE);
		}else {
			frame_pens_top.setVisibility(View.GONE);
		}
		colorSelector = view.findViewById(R.id.pen_color_select);
		colorSelector.setColorSelectResultListen(colorListener);

		iv_frame_fountainPen.setOnClickListener(new FountainPenListener(this,iv_frame_fountainPen, iv_frame_nitePen, iv_frame_line, iv_frame_arrows));
		iv_frame_nitePen.setOnClickListener(new NitePenListener(this,iv_frame_fountainPen, iv_frame_nitePen, iv_frame_line, iv_frame_arrows));
		iv_frame_line.setOnClickListener(new LineListener(this,iv_frame_fountainPen, iv_frame_nitePen, iv_frame_line, iv_frame_arrows));
		iv_frame_arrows.setOnClickListener(new ArrowsListener(this,iv_frame_fountainPen, iv_frame_nitePen, iv_frame_line, iv_frame_arrows));

		SeekBar widthSeekBar = view.findViewById(R.id.seek_bar);
		widthSeekBar.setOnSeekBarChangeListener(new PenWidthListener(this));

		// The change listener is already attached, so this call runs PenWidthListener and sets
		// penWidth to 38. The PenListener is still null at this point, so nothing is reported.
		widthSeekBar.setProgress(30);
		// Progress then runs from 0 to 92, which the +8 in PenWidthListener maps to widths 8 to
		// 100.
		widthSeekBar.setMax(100 - 8);

		// The view is measured only here; showAt reads these sizes without measuring again.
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

	public void showAt(View v, int height, View currentView) {
		if (popupWindow == null) {
			return;
		}
		int vWidth = v.getWidth();
		int vHeight = v.getHeight();
		// Example: an anchor 40 by 40, height 60 and a popup 200 by 300 give gap 10, an x offset
		// of -210 (right edge 10 px left of the anchor) and a y offset of -170. The y offset
		// centres the popup on the anchor, because a drop-down starts at the anchor's bottom.
		final int gap = (height - vWidth) / 2;
		int pWidth = popupWindow.getContentView().getMeasuredWidth();
		int pHeight = popupWindow.getContentView().getMeasuredHeight();
		colorSelector.refresh();
		popupWindow.showAsDropDown(v, -(pWidth + gap),
				-(pHeight / 2 + vHeight / 2));
	}

	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
}
