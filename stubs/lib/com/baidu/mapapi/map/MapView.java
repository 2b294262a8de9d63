// Stand-in for the Baidu map SDK's MapView: a plain view, not a map renderer. It draws the
// BaiduMap's overlays (route lines, markers) and the device position on a blank background, with
// the map centre in the middle of the view, and shows the info window's view as a child over its
// point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.List;

public class MapView extends FrameLayout {
    /** Pixels across the whole world at zoom 0; each zoom level doubles it. */
    private static final int WORLD_PIXELS = 256;

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final float density;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in draws no zoom controls. */
    public void showZoomControls(boolean show) {
    }

    // The stand-in has no render thread or tiles to pause, resume or free.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void addInfoWindowView(View view) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private double pixelsPerDegree() {
        return WORLD_PIXELS * Math.pow(2, map.getMapStatus().zoom) / 360;
    }

    private float screenX(LatLng point) {
        return (float) ((point.longitude - map.getMapStatus().target.longitude) * pixelsPerDegree()) + getWidth() / 2f;
    }

    private float screenY(LatLng point) {
        return (float) ((map.getMapStatus().target.latitude - point.latitude) * pixelsPerDegree()) + getHeight() / 2f;
    }

    /** The zoom at which the box fills most of the view; the given zoom while the view has no size. */
    float zoomToFit(LatLngBounds box, float zoom) {
        double spanLng = box.northeast.longitude - box.southwest.longitude;
        double spanLat = box.northeast.latitude - box.southwest.latitude;
        if (getWidth() == 0 || getHeight() == 0 || (spanLng == 0 && spanLat == 0)) {
            return zoom;
        }
        double pixelsPerDegree = Math.min(getWidth() / spanLng, getHeight() / spanLat) * 0.8;
        return (float) Math.min(19, Math.log(pixelsPerDegree * 360 / WORLD_PIXELS) / Math.log(2));
    }

    /** A marker's icon stands on its point; one without icon is a dot. */
    private RectF markerBounds(Marker marker) {
        float x = screenX(marker.position);
        float y = screenY(marker.position);
        Bitmap bitmap = marker.icon == null ? null : marker.icon.getBitmap(getResources());
        if (bitmap != null) {
            bounds.set(x - bitmap.getWidth() / 2f, y - bitmap.getHeight(), x + bitmap.getWidth() / 2f, y);
        } else {
            float r = 8 * density;
            bounds.set(x - r, y - r, x + r, y + r);
        }
        return bounds;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        InfoWindow window = map.infoWindow;
        if (window != null) {
            View view = window.view;
            int x = (int) screenX(window.position);
            int y = (int) screenY(window.position) + window.yOffset;
            int width = view.getMeasuredWidth();
            view.layout(x - width / 2, y - view.getMeasuredHeight(), x - width / 2 + width, y);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFEDEAE2);
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Polyline) {
                List<LatLng> points = ((Polyline) overlay).points;
                paint.setColor(0xCC3377EE);
                paint.setStrokeWidth(4 * density);
                for (int i = 1; i < points.size(); i++) {
                    canvas.drawLine(screenX(points.get(i - 1)), screenY(points.get(i - 1)),
                            screenX(points.get(i)), screenY(points.get(i)), paint);
                }
            } else {
                Marker marker = (Marker) overlay;
                RectF rect = markerBounds(marker);
                Bitmap bitmap = marker.icon == null ? null : marker.icon.getBitmap(getResources());
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, rect.left, rect.top, null);
                } else {
                    paint.setColor(0xFFE04040);
                    canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, paint);
                }
            }
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            LatLng me = new LatLng(map.myLocationData.latitude, map.myLocationData.longitude);
            paint.setColor(0xFF2288FF);
            canvas.drawCircle(screenX(me), screenY(me), 6 * density, paint);
        }
    }
}
