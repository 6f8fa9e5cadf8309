// Stand-in for WebRTC's RendererCommon: how a renderer scales its frames, and the events it would report.
package org.webrtc;

public class RendererCommon {
    /** FIT shows the whole frame, FILL fills the view (cropping), BALANCED scales halfway between the two. */
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }

    /** The app passes none, so the renderer reports none. */
    public interface RendererEvents {
    }

    private RendererCommon() {
    }
}
