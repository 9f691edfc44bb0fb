// Stand-in for RxCache's EvictProvider (RxCache is not served): whether to drop the cached data.
package e.b;

public class f_2 {
    public final boolean evict;

    public f_2(boolean evict) {
        this.evict = evict;
    }
}
