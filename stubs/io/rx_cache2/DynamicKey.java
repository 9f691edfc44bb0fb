// Stand-in for RxCache's DynamicKey (com.github.VictorAlbertos:RxCache, not served): the key a
// cached call is filed under.
package io.rx_cache2;

public class DynamicKey {
    public final Object key;

    public DynamicKey(Object key) {
        this.key = key;
    }
}
