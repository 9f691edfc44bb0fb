// Stand-in for RxCache's EvictProvider (com.github.VictorAlbertos:RxCache, not served): whether
// to drop the cached data.
package io.rx_cache2;

public class EvictProvider {
    public final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }
}
