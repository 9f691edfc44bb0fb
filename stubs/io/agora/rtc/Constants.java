// Stand-in for the RTC engine SDK (io.agora.rtc), not served: the channel profiles its callers pass.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
}
