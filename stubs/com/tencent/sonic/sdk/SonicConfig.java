// Stand-in for the Sonic SDK's engine settings (not served; the pass-through engine has none).
package com.tencent.sonic.sdk;

public class SonicConfig {
    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
