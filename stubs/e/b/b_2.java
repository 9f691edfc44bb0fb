// Stand-in for RxCache's DynamicKey (RxCache is not served): the key a cached call is filed under.
package e.b;

public class b_2 {
    public final Object key;

    public b_2(Object key) {
        this.key = key;
    }
}
