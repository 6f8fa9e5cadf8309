// Stand-in for WebRTC's RtpReceiver: holds the remote track of its transceiver once an answer has set one.
package org.webrtc;

public class RtpReceiver {
    MediaStreamTrack track;

    RtpReceiver() {
    }

    public MediaStreamTrack track() {
        return track;
    }
}
