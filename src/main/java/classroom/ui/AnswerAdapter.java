/*
 * Supplies one checkbox cell per AnswerBean for an answer grid, with each cell's background chosen
 * by position from eight lettered selectors. setAnswers and setEnabled store new state and call
 * notifyDataSetChanged, so every visible cell is bound again. setItemSize must come before cells
 * are first inflated, because the box size is fixed only at inflation. Each bind copies the bean's
 * checked flag into the box and forwards user toggles to the CheckedChangeListener, with the
 * position kept as the box's tag.
 */
package classroom.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.classroomsdk.bean.AnswerBean;
import com.zalnotra.R;
import com.talkcloud.room.TKRoomManager;

import java.util.List;

public class AnswerAdapter extends BaseAdapter {
	public Context context;
	public List<AnswerBean> lists;
	public CheckedChangeListener listener;
	/**
	 * Edge length of a cell; each box is sized to a fifth of it, so 500 gives a 100 by 100 box. It
	 * is read only when a cell is first inflated, so a later setItemSize does not resize recycled
	 * cells.
	 */
	public int itemSize;
	public boolean enable = true;
	/**
	 * Taken from the last cell bound in getView; a freshly inflated cell has not been measured
	 * yet, so this can be 0.
	 */
	public int measuredHeight;
	public void setAnswers(List<AnswerBean> lists){
		this.lists = lists;
		notifyDataSetChanged();
	}
	public List<AnswerBean> getAnswers(){
		return lists;
	}
	public void setItemSize(int size){
		itemSize = size;
	}
	public int getMeasuredHeight(){
		return measuredHeight;
	}
	public void setListener(CheckedChangeListener l){
		this.listener = l;
	}
	
	public void setEnabled(boolean enable){
		this.enable = enable;
		notifyDataSetChanged();
	}

	public AnswerAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid can exist before setAnswers is called.
		return lists == null ? 0 : lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnswerViewHolder vh = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.tk_item_answer, null, false);
			vh = new AnswerViewHolder();
			vh.setCheckBox(convertView.findViewById(R.id.cb));
			convertView.setTag(vh);
			// This cast holds only while the checkbox's parent in tk_item_answer is a
			// RelativeLayout.
			RelativeLayout.LayoutParams ll_params=(RelativeLayout.LayoutParams) vh.getCheckBox().getLayoutParams();
		  	ll_params.height = itemSize/5;
		  	ll_params.width = itemSize/5;
		  	vh.getCheckBox().setLayoutParams(ll_params);
			}else {
			vh = (AnswerViewHolder) convertView.getTag();
			}
		// The tag carries the position, so a CheckedChangeListener can map the CompoundButton it
		// receives back to its answer index.
		vh.getCheckBox().setTag(position);
		vh.getCheckBox().setEnabled(enable);
		  // Role 4 or -1 always gets a disabled box, whatever setEnabled set.
		  if (TKRoomManager.getInstance().getMySelf()
					.role == 4
					|| TKRoomManager.getInstance().getMySelf() .role == -1) {
		  vh.getCheckBox().setEnabled(false);
			}
		// Positions 0 to 7 get the a-to-h selectors; positions 8 and beyond set no background
		// here.
		if(position == 0){
			vh.getCheckBox().setBackgroundResource(R.drawable.tk_selector_answer_a);
		}else if(position == 1){
			vh.getCheckBox().setBackgroundResource(R.drawable.tk_selector_answer_b);
		}else if(position == 2){
			vh.getCheckBox().setBackgroundResource(R.drawable.tk_selector_answer_c);
		}else if(position == 3){
			vh.getCheckBox().setBackgroundResource(R.drawable.tk_selector_answer_d);
		}else if(position == 4){
			vh.getCheckBox().setBackgroundResource(R.drawable.tk_selector_answer_e);
		}else if(position == 5){
			vh.getCheckBox().setBackgroundResource(R.drawable.tk_selector_answer_f);
		}else if(position == 6){
			vh.getCheckBox().setBackgroundResource(R.drawable.tk_selector_answer_g);
		}else if(position == 7){
			vh.getCheckBox().setBackgroundResource(R.drawable.tk_selector_answer_h);
		}
		// The previous bind's listener is dropped first, so setting the bean's state is no user toggle.
		vh.getCheckBox().setOnCheckedChangeListener(null);
		AnswerBean bean = lists.get(position);
		// A null bean sets no checked state on this bind.
		if(bean != null ){
			if(bean.isChecked()){
				vh.getCheckBox().setChecked(true);
			}else{
				vh.getCheckBox().setChecked(false);
			}
		}
        
		// A new listener is attached on each bind; it reads the listener field when the box is
		// toggled, so setListener can be called after binding.
		vh.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                    
                }
            }
        });
		
		
		measuredHeight = convertView.getMeasuredHeight();
		
		return convertView;
	}
	
	class AnswerViewHolder{
		public CheckBox checkBox;

		public CheckBox setCheckBox(CheckBox checkBox) {
			this.checkBox = checkBox;
			return this.checkBox;
		}
		
		public CheckBox getCheckBox() {
			return checkBox;
		}
	}
	
	/**
	 * Receives the toggled box and its new state; the box's tag holds its position.
	 */
	public interface CheckedChangeListener{
		void onCheckedChanged(CompoundButton view, boolean isChecked);
	}
}
