// Stand-in for the CommonAdapter library's item view delegate (not served): the row layout.
package c.r.a.a.a;

public class a_2 {
    public final int layoutId;

    public a_2(int layoutId) {
        this.layoutId = layoutId;
    }

    /** getItemViewLayoutId */
    public int a() {
        return layoutId;
    }
}
