// Stand-in for WebRTC's VideoTrack: a remote video track whose frames are plain, one solid colour at 640x480, 25 a
// second on the main thread, handed to each renderer added as a sink until the track ends (disposed or its connection closed).
package org.webrtc;

import android.os.Handler;
import android.os.Looper;
import java.util.LinkedHashSet;
import java.util.Set;

public class VideoTrack extends MediaStreamTrack {
    static final int FRAME_WIDTH = 640;
    static final int FRAME_HEIGHT = 480;
    static final int FRAME_COLOR = 0xFF2E7D32;
    private static final long FRAME_INTERVAL_MS = 40;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<SurfaceViewRenderer> sinks = new LinkedHashSet<>();
    private boolean ended;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (enabled) {
                for (SurfaceViewRenderer sink : sinks) sink.onFrame(FRAME_WIDTH, FRAME_HEIGHT, FRAME_COLOR);
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    VideoTrack() {
    }

    /** Adding a renderer again changes nothing. */
    public void addSink(SurfaceViewRenderer sink) {
        if (ended || !sinks.add(sink)) return;
        if (sinks.size() == 1) handler.post(frame);
    }

    public void removeSink(SurfaceViewRenderer sink) {
        if (sinks.remove(sink) && sinks.isEmpty()) handler.removeCallbacks(frame);
    }

    @Override
    void end() {
        ended = true;
        sinks.clear();
        handler.removeCallbacks(frame);
    }
}
