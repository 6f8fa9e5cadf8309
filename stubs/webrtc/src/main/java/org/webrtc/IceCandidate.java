// Stand-in for WebRTC's IceCandidate: one transport address gathered for a section of the local description.
package org.webrtc;

public class IceCandidate {
    final String sdpMid;
    final int sdpMLineIndex;
    final String sdp;

    IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }

    @Override
    public String toString() {
        return sdpMid + ":" + sdpMLineIndex + ":" + sdp;
    }
}
