// Stand-in for WebRTC's AudioTrack: a remote audio track; no sound is played here.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack() {
    }
}
