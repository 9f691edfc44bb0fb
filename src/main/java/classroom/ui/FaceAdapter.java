package classroom.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalnotra.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Fixed 42-cell face picker backed by faces. faces needs at least 9 entries.
 */
public class FaceAdapter extends BaseAdapter {

	public List<String> faces;
	public Context context;

	public FaceAdapter(List<String > faces, Context context) {
		this.faces = faces;
		this.context = context;
	}

	@Override
	public int getCount() {
		return 42;
	}

	@Override
	public Object getItem(int position) {

		return faces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaceViewHolder holder = null;
		if (convertView == null) {
			holder = new FaceViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.tk_face_image_wb, null);
			holder.image = convertView.findViewById(R.id.face_img);
			convertView.setTag(holder);
		} else {
			holder = (FaceViewHolder) convertView.getTag();
		}
		try {
			
			// Cells 0 to 7 show faces entries 0 to 7 and cell 41 shows faces entry 8. Cells 8 to 40 are
			// hidden but keep their space; a recycled hidden view is shown again for a face.
			holder.image.setVisibility(View.VISIBLE);
			if (position < 8) {
			
				InputStream is = context.getAssets().open("face/" + faces.get(position));
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();
				
				holder.image.setImageBitmap(bitmap);

			}
			if (position == 41) {
				InputStream is = context.getAssets().open("face/" + faces.get(8));
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();
				
				holder.image.setImageBitmap(bitmap); 
			}
			if(position>=8 && position <41)
			{
				holder.image.setVisibility(View.INVISIBLE);
			}
		} catch (IOException e) {
			
			// A missing asset is logged and the cell gets no new image.
			e.printStackTrace();
		}

		return convertView;
	}

	class FaceViewHolder {
		public ImageView image; 
	}

}
