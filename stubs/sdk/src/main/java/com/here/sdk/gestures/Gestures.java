// Stand-in for the map SDK's Gestures: the listeners a MapView calls, and which default actions are on.
package com.here.sdk.gestures;

import java.util.EnumSet;

public final class Gestures {
    private final EnumSet<GestureType> disabled = EnumSet.noneOf(GestureType.class);
    private TapListener tapListener;
    private DoubleTapListener doubleTapListener;
    private LongPressListener longPressListener;
    private PanListener panListener;
    private PinchRotateListener pinchRotateListener;

    public TapListener getTapListener() { return tapListener; }
    public void setTapListener(TapListener listener) { tapListener = listener; }
    public DoubleTapListener getDoubleTapListener() { return doubleTapListener; }
    public void setDoubleTapListener(DoubleTapListener listener) { doubleTapListener = listener; }
    public LongPressListener getLongPressListener() { return longPressListener; }
    public void setLongPressListener(LongPressListener listener) { longPressListener = listener; }
    public PanListener getPanListener() { return panListener; }
    public void setPanListener(PanListener listener) { panListener = listener; }
    public PinchRotateListener getPinchRotateListener() { return pinchRotateListener; }
    public void setPinchRotateListener(PinchRotateListener listener) { pinchRotateListener = listener; }

    public void enableDefaultAction(GestureType type) { disabled.remove(type); }
    public void disableDefaultAction(GestureType type) { disabled.add(type); }
    public boolean isDefaultActionEnabled(GestureType type) { return !disabled.contains(type); }
}
