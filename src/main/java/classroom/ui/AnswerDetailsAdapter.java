/*
 * Binds one row per AnswerDetailsBean, showing the nickname, the answer after a localized prefix,
 * and the time. setDetails replaces the list and refreshes. clearDetails empties the current list
 * in place, which also empties the list object the caller passed in. A textSize above zero
 * overrides the three text sizes in pixels, but setTextSize does not refresh, so it takes effect
 * only as rows are next bound.
 */
package classroom.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.classroomsdk.bean.AnswerDetailsBean;
import com.zalnotra.R;

import java.util.List;

public class AnswerDetailsAdapter extends BaseAdapter {

	public Context context;
	public List<AnswerDetailsBean> details;
	/**
	 * 0 means keep the layout's own sizes; any positive value is a pixel size.
	 */
	public float textSize = 0f;

	public AnswerDetailsAdapter(Context context) {
		super();
		this.context = context;
	}

	public void setDetails(List<AnswerDetailsBean> details) {
		this.details = details;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return details == null ? 0 : details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailsViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.tk_item_answer_details, null, false);
			holder = new DetailsViewHolder();
			holder.nameView = convertView
					.findViewById(R.id.amswer_item_details_name);
			holder.answerView = convertView
					.findViewById(R.id.amswer_item_details_answers);
			holder.timeView = convertView
					.findViewById(R.id.amswer_item_details_time);
			convertView.setTag(holder);
		} else {
			holder = (DetailsViewHolder) convertView.getTag();
		}
		holder.nameView.setText(details.get(position).getNickname());
		// The answer line is the answer_selections string followed directly by getAnswer, with no
		// separator added.
		holder.answerView.setText(context.getString(R.string.answer_selections)
				+ details.get(position).getAnswer());
		holder.timeView.setText(details.get(position).getTime());
		// Skipped while textSize is 0, so a recycled row keeps any size it was already given.
		if (textSize > 0f) {
			holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			holder.answerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			holder.timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
		return convertView;
	}

	class DetailsViewHolder {
		public TextView nameView;
		public TextView answerView;
		public TextView timeView;
	}

	public void clearDetails() {
		if (details != null) {
			// Clears the list object shared with whoever passed it to setDetails; with a null
			// list, only the refresh happens.
			details.clear();
		}
		notifyDataSetChanged();
	}

	public void setTextSize(float size) {
		this.textSize = size;
	}
}
