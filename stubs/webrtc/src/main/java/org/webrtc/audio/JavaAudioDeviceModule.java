// Stand-in for WebRTC's JavaAudioDeviceModule: the audio device a factory plays remote audio through; none is opened here.
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule {
    public static class Builder {
        private Builder() {
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean use) { return this; }
        public Builder setUseHardwareNoiseSuppressor(boolean use) { return this; }
        public JavaAudioDeviceModule createAudioDeviceModule() { return new JavaAudioDeviceModule(); }
    }

    private JavaAudioDeviceModule() {
    }

    public static Builder builder(Context context) {
        return new Builder();
    }
}
