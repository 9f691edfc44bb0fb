// Stand-in for the Sonic SDK's session settings (not served; the pass-through session has none).
package com.tencent.sonic.sdk;

public class SonicSessionConfig {
    public static class Builder {
        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
