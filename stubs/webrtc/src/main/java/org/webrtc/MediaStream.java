// Stand-in for WebRTC's MediaStream: the remote tracks a connection hands over together.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();

    MediaStream() {
    }
}
