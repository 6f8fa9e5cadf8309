// Stand-in for the map SDK's MapView: draws its items plainly on a flat background and turns touches into gestures.
package com.here.sdk.mapview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.Angle;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;
import com.here.sdk.core.Rectangle2D;
import com.here.sdk.gestures.GestureState;
import com.here.sdk.gestures.GestureType;
import com.here.sdk.gestures.Gestures;
import com.here.sdk.gestures.LongPressListener;
import com.here.sdk.gestures.PanListener;
import com.here.sdk.gestures.PinchRotateListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends FrameLayout {
    public interface OnReadyListener {
        void onMapViewReady();
    }

    public interface PickCallback {
        void onPick(MapPickResult result);
    }

    public interface PickMapItemsCallback {
        void onPickMapItems(PickMapItemsResult result);
    }

    /** A view kept at a geo position, its anchor point placed on it. */
    public final class ViewPin {
        final View view;
        final GeoCoordinates coordinates;
        private Anchor2D anchorPoint = new Anchor2D(0.5, 0.5);

        private ViewPin(View view, GeoCoordinates coordinates) {
            this.view = view;
            this.coordinates = coordinates;
        }

        public Anchor2D getAnchorPoint() { return anchorPoint; }

        public void setAnchorPoint(Anchor2D anchorPoint) {
            this.anchorPoint = anchorPoint;
            refresh();
        }

        public void unpin() {
            pins.remove(this);
            removeView(view);
        }
    }

    private final MapScene scene = new MapScene(this);
    private final MapCamera camera = new MapCamera(this);
    private final Gestures gestures = new Gestures();
    private final List<ViewPin> pins = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private final GestureDetector detector;
    private final ScaleGestureDetector scaler;
    private boolean panning;
    private boolean longPressing;
    LocationIndicator indicator;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dot = 8 * getResources().getDisplayMetrics().density;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (gestures.getTapListener() != null) gestures.getTapListener().onTap(point(e));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestures.isDefaultActionEnabled(GestureType.DOUBLE_TAP)) camera.zoomTo(camera.getState().zoomLevel + 1);
                if (gestures.getDoubleTapListener() != null) gestures.getDoubleTapListener().onDoubleTap(point(e));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                longPressing = true;
                if (gestures.getLongPressListener() != null) gestures.getLongPressListener().onLongPress(GestureState.BEGIN, point(e));
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scaler.isInProgress()) return false;
                if (gestures.isDefaultActionEnabled(GestureType.PAN)) camera.pan(dx, dy);
                Point2D origin = point(e1 != null ? e1 : e2), now = point(e2);
                PanListener l = gestures.getPanListener();
                // The velocity is always 0 here, while the SDK reports how fast the pan moves.
                if (l != null) l.onPan(panning ? GestureState.UPDATE : GestureState.BEGIN, origin, new Point2D(now.x - origin.x, now.y - origin.y), 0);
                panning = true;
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                pinch(GestureState.BEGIN, d);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (gestures.isDefaultActionEnabled(GestureType.PINCH_ROTATE)) {
                    camera.zoomTo(camera.getState().zoomLevel + MapCamera.log2(d.getScaleFactor()));
                }
                pinch(GestureState.UPDATE, d);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector d) {
                pinch(GestureState.END, d);
            }
        });
    }

    /**
     * These lifecycle calls are empty here, while the SDK's MapView needs them forwarded from the
     * host to start, pause, resume and release its rendering.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** The listener runs once, later on the main looper. */
    public void setOnReadyListener(OnReadyListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onMapViewReady);
    }

    public MapScene getMapScene() { return scene; }

    public MapCamera getCamera() { return camera; }

    public Gestures getGestures() { return gestures; }

    public GeoCoordinates viewToGeoCoordinates(Point2D viewCoordinates) { return camera.toGeo(viewCoordinates); }

    /** Calls back at once with the markers whose image (or dot) meets the rectangle. */
    public void pick(MapScene.MapPickFilter filter, Rectangle2D rectangle, PickCallback callback) {
        Point2D o = rectangle.origin;
        callback.onPick(new MapPickResult(pickItems(new RectF((float) o.x, (float) o.y,
                (float) (o.x + rectangle.size.width), (float) (o.y + rectangle.size.height)))));
    }

    /** Calls back at once with the markers within radius pixels of the point. */
    public void pickMapItems(Point2D point, double radius, PickMapItemsCallback callback) {
        callback.onPickMapItems(pickItems(new RectF((float) (point.x - radius), (float) (point.y - radius),
                (float) (point.x + radius), (float) (point.y + radius))));
    }

    /** Null when the view already has a parent. */
    public ViewPin pinView(View view, GeoCoordinates coordinates) {
        if (view.getParent() != null) return null;
        ViewPin pin = new ViewPin(view, coordinates);
        pins.add(pin);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return pin;
    }

    public void unpinView(View view) {
        for (ViewPin pin : getViewPins()) if (pin.view == view) pin.unpin();
    }

    public List<ViewPin> getViewPins() { return new ArrayList<>(pins); }

    void refresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::refresh);
            return;
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (ViewPin pin : pins) {
            Point2D p = camera.toView(pin.coordinates);
            int w = pin.view.getMeasuredWidth(), h = pin.view.getMeasuredHeight();
            int x = (int) (p.x - pin.anchorPoint.horizontal * w), y = (int) (p.y - pin.anchorPoint.vertical * h);
            pin.view.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a flat colour per scheme and plain shapes are drawn, and markers show as fixed-size
        // dots whatever their image, while the SDK renders map tiles and the marker images.
        canvas.drawColor(scene.scheme == MapScheme.HYBRID_DAY ? 0xFF56684A : 0xFFECE7DD);
        paint.setStyle(Paint.Style.FILL);
        for (MapPolygon p : scene.polygons) {
            paint.setColor(p.color.toArgb());
            canvas.drawPath(path(p.geometry.vertices, true), paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (MapPolyline l : scene.polylines) {
            paint.setColor(l.color.toArgb());
            paint.setStrokeWidth((float) l.widthInPixels);
            canvas.drawPath(path(l.geometry.vertices, false), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF1E5AA8);
        for (MapMarker3D m : scene.markers3d) drawDot(canvas, m.getCoordinates());
        paint.setColor(0xFFC62828);
        for (MapMarker m : scene.markers) drawDot(canvas, m.getCoordinates());
        for (MapMarkerCluster c : scene.clusters) for (MapMarker m : c.markers) drawDot(canvas, m.getCoordinates());
        LocationIndicator li = indicator;
        if (li != null && li.location != null) {
            paint.setColor(0xFF2196F3);
            drawDot(canvas, li.location.coordinates);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        scaler.onTouchEvent(e);
        detector.onTouchEvent(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            PanListener pan = gestures.getPanListener();
            LongPressListener press = gestures.getLongPressListener();
            if (panning && pan != null) pan.onPan(GestureState.END, point(e), new Point2D(0, 0), 0);
            if (longPressing && press != null) press.onLongPress(GestureState.END, point(e));
            panning = false;
            longPressing = false;
        }
        return true;
    }

    private void pinch(GestureState state, ScaleGestureDetector d) {
        PinchRotateListener l = gestures.getPinchRotateListener();
        Point2D p = new Point2D(d.getFocusX(), d.getFocusY());
        // Rotation is never detected here, so the angle is always 0 and both origins are the same
        // point. The fourth value is the scale factor, where the SDK passes the distance between
        // the two fingers.
        if (l != null) l.onPinchRotate(state, p, p, d.getScaleFactor(), new Angle(0));
    }

    private PickMapItemsResult pickItems(RectF area) {
        List<MapMarker> hits = new ArrayList<>();
        List<MapMarker> added = new ArrayList<>(scene.markers);
        Collections.reverse(added);
        for (MapMarker m : added) if (hit(m, area)) hits.add(m);
        List<MapMarkerCluster.Group> groups = new ArrayList<>();
        for (MapMarkerCluster c : scene.clusters) {
            List<MapMarker> group = new ArrayList<>();
            for (MapMarker m : c.markers) if (hit(m, area)) group.add(m);
            if (!group.isEmpty()) groups.add(new MapMarkerCluster.Group(group));
        }
        return new PickMapItemsResult(hits, groups);
    }

    private boolean hit(MapMarker m, RectF area) {
        Point2D p = camera.toView(m.getCoordinates());
        Bitmap b = m.getImage() != null ? m.getImage().bitmap : null;
        Anchor2D a = m.getAnchor() != null ? m.getAnchor() : new Anchor2D(0.5, 0.5);
        float w = b != null ? b.getWidth() : 0, h = b != null ? b.getHeight() : 0;
        float left = (float) (p.x - a.horizontal * w) - dot, top = (float) (p.y - a.vertical * h) - dot;
        return RectF.intersects(area, new RectF(left, top, left + w + 2 * dot, top + h + 2 * dot));
    }

    private void drawDot(Canvas canvas, GeoCoordinates g) {
        Point2D p = camera.toView(g);
        canvas.drawCircle((float) p.x, (float) p.y, dot, paint);
    }

    private Path path(List<GeoCoordinates> vertices, boolean close) {
        Path path = new Path();
        for (int i = 0; i < vertices.size(); i++) {
            Point2D p = camera.toView(vertices.get(i));
            if (i == 0) path.moveTo((float) p.x, (float) p.y);
            else path.lineTo((float) p.x, (float) p.y);
        }
        if (close) path.close();
        return path;
    }

    private static Point2D point(MotionEvent e) {
        return new Point2D(e.getX(), e.getY());
    }
}
