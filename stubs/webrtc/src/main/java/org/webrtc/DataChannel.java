// Stand-in for WebRTC's DataChannel: the type a PeerConnection.Observer takes; no channel is opened here (the app asks none).
package org.webrtc;

public class DataChannel {
    private DataChannel() {
    }
}
