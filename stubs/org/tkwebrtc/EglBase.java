/* Stand-in for the room service's WebRTC GL context (org.tkwebrtc): a plain one; nothing is drawn. */
package org.tkwebrtc;

public class EglBase {
    public interface Context {
    }

    private final Context context = new Context() {
    };

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
