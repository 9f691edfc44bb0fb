// Stand-in for the CommonAdapter library's item view delegates (not served): every view type
// uses the adapter's one layout.
package c.r.a.a.a;

public class b_2 {
    public final a_2 delegate;

    public b_2(final int layoutId) {
        delegate = new a_2(layoutId);
    }

    /** getItemViewDelegate(viewType) */
    public a_2 a(int viewType) {
        return delegate;
    }
}
