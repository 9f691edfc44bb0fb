// Stand-in for the MTA analytics SDK (not served): no-op.
package com.tencent.stat;

public class StatConfig {
    public static void setDebugEnable(boolean debugEnable) {
    }
}
