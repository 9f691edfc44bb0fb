// Stand-in for the CommonAdapter library's view holder (not served).
package c.r.a.a.a;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends RecyclerView.ViewHolder {
    public final Context context;

    public c_2(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    /** getConvertView */
    public View B() {
        return itemView;
    }
}
