// Stand-in for WebRTC's DefaultVideoDecoderFactory: nothing is decoded here (the remote frames are plain, see VideoTrack).
package org.webrtc;

public class DefaultVideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context sharedContext) {
    }
}
