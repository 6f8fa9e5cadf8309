// Stand-in for WebRTC's EglBase: the shared rendering context the decoder and renderers are given; nothing is drawn with EGL here.
package org.webrtc;

public class EglBase {
    public static class Context {
        private Context() {
        }
    }

    private final Context context = new Context();

    private EglBase() {
    }

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() { return context; }
}
