/*
 * Keeps statistics per uid plus an on/off flag, and the flag controls nothing inside this class.
 */
package com.pritalio.libclass.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the statistics per user: uid 0 is the local user, any other uid a remote one.
 */
public class StatsManager {
    /**
     * Indexed by quality code: qualityToString(3) gives "poor", while -1 or 7 fall outside the
     * array and give "unknown".
     */
    public static final String[] QUALITIES = {"unknown", "excellent", "good", "poor", "bad", "very bad", "down"};

    /**
     * getStatsData returns null for a uid with no entry, including after removeUserStats or
     * clearAllData.
     */
    public final Map<Integer, StatsData> mDataMap = new ConcurrentHashMap<>();
    public boolean mEnable = false;

    public void enableStats(boolean enabled) {
        mEnable = enabled;
    }

    public boolean isEnabled() {
        return mEnable;
    }

    public StatsData getStatsData(int uid) {
        return mDataMap.get(uid);
    }

    public String qualityToString(int quality) {
        return quality >= 0 && quality < QUALITIES.length ? QUALITIES[quality] : QUALITIES[0];
    }

    public void removeUserStats(int uid) {
        mDataMap.remove(uid);
    }

    public void clearAllData() {
        mDataMap.clear();
    }
}
