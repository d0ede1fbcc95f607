/*
 * A Google Maps MapView that reports the start and end of each touch to a Listener, then passes
 * the event on to the map as usual.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

public class CustomInScrollbarMapView extends MapView {
	public interface Listener {
		// Called when a touch starts or ends on the map
		public void onUserInteraction();
		
	}

	/**
	 * When false, no listener calls are made, but the map still receives every touch.
	 */
	public Boolean touchListenerEnabled = true;
	private Listener listener;

	public Listener getListener() {
		return listener;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public CustomInScrollbarMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchListenerEnabled) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					// Only DOWN and UP trigger the callback, not MOVE, so a single-finger gesture
					// makes two calls. A listener must be set while touchListenerEnabled is true.
					listener.onUserInteraction();
			}
		}
		// The result comes from the map's own dispatch, so the callback never consumes the event.
		return super.dispatchTouchEvent(event);
	}
}
