package core.meeting.callback;

/**
 * What the portal hears from a classroom room it opened through JoinManager.
 */
public interface WebCallback {
    void onClassStarted();

    void onMeetingNotice();
}
