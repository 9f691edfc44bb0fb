package core.meeting.callback;

/**
 * How the portal hears that entering a classroom room was refused.
 */
public interface WebPermissionCallback {
    void showErrorMessage(int resId);

    void showErrorCode(int code);
}
