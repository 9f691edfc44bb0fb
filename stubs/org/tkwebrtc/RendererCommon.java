/* Stand-in for the room service's WebRTC renderer helpers (org.tkwebrtc): the scaling types and the
 * renderer's events. */
package org.tkwebrtc;

public class RendererCommon {
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_BALANCED }

    public interface RendererEvents {
    }
}
