// Stand-in for WebRTC's PeerConnection: a connection negotiated in SDP and nothing more. The offer has a receive-only
// section for each medium the MediaConstraints ask; setting it gathers one loopback host candidate; an answer that
// answers the offer connects at once and hands over the remote tracks (their frames are plain, see VideoTrack).
// Callbacks come on the caller's thread, before the call returns.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PeerConnection {
    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum IceGatheringState { GATHERING, COMPLETE }

    /** Not asked here (see PeerConnectionFactory.createPeerConnection). */
    public static class IceServer {
        public static class Builder {
            private Builder() {
            }

            public IceServer createIceServer() { return new IceServer(); }
        }

        private IceServer() {
        }

        public static Builder builder(String uri) {
            return new Builder();
        }
    }

    /** An m-section of an SDP: its media, mid, direction (sendrecv unless given) and DTLS role. */
    private static final class Section {
        String media;
        String mid = "";
        String direction = "sendrecv";
        String setup = "";
    }

    private static final Random random = new Random();
    private final Observer observer;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean closed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public List<RtpTransceiver> getTransceivers() { return new ArrayList<>(transceivers); }
    public SessionDescription getLocalDescription() { return localDescription; }
    public SessionDescription getRemoteDescription() { return remoteDescription; }

    /** An offer with a receive-only section for each "OfferToReceiveVideo"/"OfferToReceiveAudio" set to "true", in their order. */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            sdpObserver.onCreateFailure("The connection is closed");
            return;
        }
        for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
            MediaStreamTrack.MediaType type = pair.key.equals("OfferToReceiveVideo") ? MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO
                : pair.key.equals("OfferToReceiveAudio") ? MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO : null;
            if (type != null && pair.value.equals("true") && transceivers.stream().noneMatch(t -> t.getMediaType() == type)) {
                transceivers.add(new RtpTransceiver(type));
            }
        }
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + (random.nextLong() >>> 1) + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE");
        for (int i = 0; i < transceivers.size(); i++) sdp.append(' ').append(i);
        sdp.append("\r\n");
        for (int i = 0; i < transceivers.size(); i++) {
            boolean video = transceivers.get(i).getMediaType() == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO;
            sdp.append(video ? "m=video 9 UDP/TLS/RTP/SAVPF 96\r\n" : "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n")
                .append("c=IN IP4 0.0.0.0\r\na=mid:").append(i).append("\r\na=setup:actpass\r\na=recvonly\r\n")
                .append(video ? "a=rtpmap:96 VP8/90000\r\n" : "a=rtpmap:111 opus/48000/2\r\n");
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    /** Sets the offer, then gathers one loopback host candidate (of the bundled first section) into it. */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (closed || sdp == null || sdp.type != SessionDescription.Type.OFFER) {
            sdpObserver.onSetFailure(closed ? "The connection is closed" : "Only an offer is set as the local description here");
            return;
        }
        localDescription = sdp;
        observer.onSignalingChange(SignalingState.HAVE_LOCAL_OFFER);
        sdpObserver.onSetSuccess();
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        // Priority of a host candidate of component 1 (RFC 8445: type preference 126, local preference 65535).
        int priority = (126 << 24) + (65535 << 8) + 255;
        IceCandidate candidate = new IceCandidate("0", 0,
            "candidate:1 1 udp " + priority + " 127.0.0.1 " + (49152 + random.nextInt(16384)) + " typ host");
        String text = sdp.description;
        int second = text.indexOf("\r\nm=", text.indexOf("\r\nm=") + 1);
        int at = second < 0 ? text.length() : second + 2;
        localDescription = new SessionDescription(sdp.type, text.substring(0, at) + "a=" + candidate.sdp + "\r\n" + text.substring(at));
        observer.onIceCandidate(candidate);
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    /**
     * Sets an answer to the local offer. It must answer each offered section in order (same media and mid), with
     * the offered direction mirrored (or inactive) and a DTLS role (a=setup:active or passive), or the set fails.
     * The remote tracks of its sending sections are then handed over in one stream, and ICE connects.
     */
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        String mismatch = closed ? "The connection is closed"
            : localDescription == null ? "No local offer to answer" : mismatch(localDescription.description, sdp);
        if (mismatch != null) {
            sdpObserver.onSetFailure(mismatch);
            return;
        }
        remoteDescription = sdp;
        observer.onSignalingChange(SignalingState.STABLE);
        List<Section> answered = sections(sdp.description);
        MediaStream stream = new MediaStream();
        for (int i = 0; i < transceivers.size(); i++) {
            if (answered.get(i).direction.equals("inactive")) continue;
            RtpTransceiver transceiver = transceivers.get(i);
            if (transceiver.getMediaType() == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO) {
                VideoTrack track = new VideoTrack();
                stream.videoTracks.add(track);
                transceiver.getReceiver().track = track;
            } else {
                AudioTrack track = new AudioTrack();
                stream.audioTracks.add(track);
                transceiver.getReceiver().track = track;
            }
        }
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.getReceiver().track != null) observer.onAddTrack(transceiver.getReceiver(), new MediaStream[] {stream});
        }
        sdpObserver.onSetSuccess();
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
    }

    /** Ends the remote tracks (their frames stop) and reports the closed states; once closed, nothing more happens. */
    public void close() {
        if (closed) return;
        closed = true;
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.getReceiver().track != null) transceiver.getReceiver().track.end();
        }
        observer.onIceConnectionChange(IceConnectionState.CLOSED);
        observer.onSignalingChange(SignalingState.CLOSED);
    }

    public void dispose() {
        close();
    }

    /** Why [answer] does not answer [offer], or null when it does. */
    private static String mismatch(String offer, SessionDescription answer) {
        if (answer == null || answer.type != SessionDescription.Type.ANSWER || !answer.description.startsWith("v=0")) {
            return "Not an SDP answer";
        }
        List<Section> offered = sections(offer);
        List<Section> answered = sections(answer.description);
        if (answered.size() != offered.size()) return "The answer has " + answered.size() + " media sections, the offer " + offered.size();
        for (int i = 0; i < offered.size(); i++) {
            Section o = offered.get(i);
            Section a = answered.get(i);
            if (!a.media.equals(o.media) || !a.mid.equals(o.mid)) return "Section " + i + " answers " + a.media + " " + a.mid + " to " + o.media + " " + o.mid;
            String mirrored = o.direction.equals("recvonly") ? "sendonly" : o.direction.equals("sendonly") ? "recvonly" : o.direction;
            if (!a.direction.equals(mirrored) && !a.direction.equals("inactive")) return "Section " + i + " answers " + a.direction + " to " + o.direction;
            if (!a.setup.equals("active") && !a.setup.equals("passive")) return "Section " + i + " takes no DTLS role (a=setup:" + a.setup + ")";
        }
        return null;
    }

    private static List<Section> sections(String sdp) {
        List<Section> out = new ArrayList<>();
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                Section s = new Section();
                s.media = line.substring(2).split(" ")[0];
                out.add(s);
            } else if (out.isEmpty()) {
                continue;
            } else if (line.startsWith("a=mid:")) {
                out.get(out.size() - 1).mid = line.substring(6);
            } else if (line.startsWith("a=setup:")) {
                out.get(out.size() - 1).setup = line.substring(8);
            } else if (line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                out.get(out.size() - 1).direction = line.substring(2);
            }
        }
        return out;
    }
}
