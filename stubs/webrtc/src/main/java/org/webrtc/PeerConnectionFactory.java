// Stand-in for WebRTC's PeerConnectionFactory: builds the PeerConnections (once initialize has been called, as the real one needs).
package org.webrtc;

import android.content.Context;
import java.util.List;
import org.webrtc.audio.JavaAudioDeviceModule;

public class PeerConnectionFactory {
    /** Tracing and field trials belong to the native engine: nothing here reads them. */
    public static class InitializationOptions {
        public static class Builder {
            private Builder() {
            }

            public Builder setEnableInternalTracer(boolean enable) { return this; }
            public Builder setFieldTrials(String fieldTrials) { return this; }
            public InitializationOptions createInitializationOptions() { return new InitializationOptions(); }
        }

        private InitializationOptions() {
        }

        public static Builder builder(Context context) {
            return new Builder();
        }
    }

    public static class Builder {
        private Builder() {
        }

        public Builder setAudioDeviceModule(JavaAudioDeviceModule audioDeviceModule) { return this; }
        public Builder setVideoDecoderFactory(DefaultVideoDecoderFactory decoderFactory) { return this; }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) throw new IllegalStateException("PeerConnectionFactory.initialize was not called");
            return new PeerConnectionFactory();
        }
    }

    private static boolean initialized;

    private PeerConnectionFactory() {
    }

    public static void initialize(InitializationOptions options) {
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The ICE servers are not asked: a connection here gathers its loopback host candidate only. */
    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, PeerConnection.Observer observer) {
        return new PeerConnection(observer);
    }
}
