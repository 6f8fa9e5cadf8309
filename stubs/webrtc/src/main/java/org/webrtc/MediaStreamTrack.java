// Stand-in for WebRTC's MediaStreamTrack: a remote track of a connection, enabled until told otherwise, ended by dispose.
package org.webrtc;

public class MediaStreamTrack {
    public enum MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    boolean enabled = true;

    MediaStreamTrack() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void dispose() {
        end();
    }

    /** The track's media stops (its connection closed or it was disposed). */
    void end() {
    }
}
