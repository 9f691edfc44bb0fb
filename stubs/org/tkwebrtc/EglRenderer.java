/* Stand-in for the room service's WebRTC frame renderer (org.tkwebrtc): what hears a rendered frame. */
package org.tkwebrtc;

import android.graphics.Bitmap;

public class EglRenderer {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
