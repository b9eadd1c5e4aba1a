package com.evtetec.wdpro.facilityui.maps.provider.google;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Wraps the map view so that the views of an open info window receive touches: the map draws the
 * window as a picture, so a touch over it is handed on to the window's view, which stands centred
 * above the marker.
 */
public final class GoogleMapWrapperLayout extends RelativeLayout {

	GoogleMap map;
	Marker marker;
	View infoWindow;

	public GoogleMapWrapperLayout(Context context) {
		super(context);
	}

	public GoogleMapWrapperLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean handled = false;
		if (map != null && marker != null && infoWindow != null && marker.isInfoWindowShown()) {
			Point point = map.getProjection().toScreenLocation(marker.getPosition());
			MotionEvent windowEvent = MotionEvent.obtain(event);
			windowEvent.offsetLocation(-point.x + infoWindow.getWidth() / 2f, -point.y + infoWindow.getHeight());
			handled = infoWindow.dispatchTouchEvent(windowEvent);
			windowEvent.recycle();
		}
		return handled || super.dispatchTouchEvent(event);
	}
}
