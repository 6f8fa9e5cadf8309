// Stand-in for WebRTC's SdpObserver: how a PeerConnection reports creating and setting a session description.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sessionDescription);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
