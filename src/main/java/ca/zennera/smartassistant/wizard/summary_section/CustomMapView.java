package ca.zennera.smartassistant.wizard.summary_section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

/**
 * Map view for forms. In edit mode the map pans under the marker, so a scrolling parent must not
 * take the touches.
 */
public class CustomMapView extends MapView {

    private boolean editMode = false;

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Outside edit mode the parent may still intercept touches, so the form scrolls over the
        // map.
        if (editMode && getParent() != null) {
            // This is requested on every event because a parent clears the request when a gesture
            // ends.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }
}
