// Stand-in for WebRTC's RtpTransceiver: one media section of a connection (audio or video) and its receiver.
package org.webrtc;

public class RtpTransceiver {
    private final MediaStreamTrack.MediaType mediaType;
    private final RtpReceiver receiver = new RtpReceiver();

    RtpTransceiver(MediaStreamTrack.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public MediaStreamTrack.MediaType getMediaType() { return mediaType; }
    public RtpReceiver getReceiver() { return receiver; }
}
