// Stand-in for the RecyclerView CommonAdapter library (not served): one item layout, one view
// holder per row; subclasses fill a row in convert.
package c.r.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import c.r.a.a.a.c_2;

import java.util.List;

public abstract class b_2<T> extends RecyclerView.Adapter<c_2> {
    public final Context g;
    public final List<T> f;
    public final c.r.a.a.a.b_2 e;

    public b_2(Context context, int layoutId, List<T> data) {
        this.g = context;
        this.f = data;
        this.e = new c.r.a.a.a.b_2(layoutId);
    }

    @Override
    public c_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        c_2 holder = new c_2(g, LayoutInflater.from(g).inflate(e.a(viewType).a(), parent, false));
        a(holder, holder.B());
        a(parent, holder, viewType);
        return holder;
    }

    /** onViewHolderCreated */
    public void a(c_2 holder, View itemView) {
    }

    /** setListener: item clicks go to an item click listener, which no caller sets. */
    public void a(ViewGroup parent, c_2 holder, int viewType) {
    }

    @Override
    public void onBindViewHolder(c_2 holder, int position) {
        convert(holder, f.get(position), position);
    }

    @Override
    public int getItemCount() {
        return f.size();
    }

    public abstract void convert(c_2 holder, T item, int position);
}
