/*
 * Checks the wizard's map fragment against a fake Google map built from dynamic proxies. The
 * proxies stand in for the map and camera delegates, and they keep the camera position and the
 * marker position. The test shows the fragment in the host activity with a starting location and
 * zoom. It then pans the fake camera in edit mode and presses accept, and later presses cancel. It
 * checks that accept copies the new position and zoom to the host and the latitude field, and that
 * cancel puts the marker back where the last accept left it.
 */
package ca.zennera.smartassistant.wizard.location;

import static org.junit.Assert.assertEquals;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.wizard.WizardHostActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WizardMapFragmentTest {

    /** Stands in for the Play services map. */
    private static final class FakeMap implements InvocationHandler {
        /**
         * State shared by every proxy made from this handler: the camera the map reports and the
         * last marker position set.
         */
        CameraPosition camera;
        LatLng marker;
        Object idleListener;
        /**
         * The idle listener the fragment registered, and its onCameraIdle method, taken by
         * reflection from the listener's interface.
         */
        Method onCameraIdle;

        <T> T proxy(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }

        /**
         * Moves the camera and then calls the registered idle listener, as the map does when a
         * move ends; this throws if no listener has been set.
         */
        void panTo(double latitude, double longitude, float zoom) throws Exception {
            camera = new CameraPosition(new LatLng(latitude, longitude), zoom, 0, 0);
            onCameraIdle.invoke(idleListener);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
            switch (method.getName()) {
                // Every case except getCameraPosition, setPosition and getPosition records what it
                // needs and falls through to the default return below.
                case "getCameraPosition": return camera;
                case "addMarker": marker = ((MarkerOptions) args[0]).getPosition(); break;
                case "setPosition": marker = (LatLng) args[0]; return null;
                case "getPosition": return marker;
                case "setOnCameraIdleListener":
                    idleListener = args[0];
                    onCameraIdle = method.getParameterTypes()[0].getMethod("onCameraIdle");
            }
            Class<?> type = method.getReturnType();
            // Other calls return false, 0, a new proxy for interface return types, or null; the
            // new proxies use this same handler, so a returned marker's setPosition and
            // getPosition share the one marker field.
            return type == boolean.class ? false : type == int.class ? 0 : type.isInterface() ? proxy(type) : null;
        }
    }

    @Test
    public void acceptReportsTheMarkerLocationAndZoomAndCancelRestoresIt() throws Exception {
        WizardHostActivity host = Robolectric.buildActivity(WizardHostActivity.class).setup().get();
        host.location = new Location("typed");
        host.location.setLatitude(45.5);
        host.location.setLongitude(-73.6);
        host.zoom = 12f;
        WizardMapFragment fragment = host.show(new WizardMapFragment());
        View view = fragment.requireView();
        FakeMap map = new FakeMap();
        // Installs a proxy as CameraUpdateFactory's delegate, so camera updates the fragment
        // builds go to the fake.
        CameraUpdateFactory.zza(map.proxy(ICameraUpdateFactoryDelegate.class));

        fragment.onMapReady(new GoogleMap(map.proxy(IGoogleMapDelegate.class)));
        // With the map ready, the marker is placed at the host's location.
        assertEquals(new LatLng(45.5, -73.6), map.marker);

        view.findViewById(R.id.editLocationButton).performClick();
        map.panTo(46.25, -74.5, 17f);
        // Accept takes the camera's target and zoom from the pan: 46.25, -74.5 at 17.
        view.findViewById(R.id.accept_location_button).performClick();

        assertEquals(17f, host.zoom, 0);
        assertEquals("46.25", ((TextView) view.findViewById(R.id.latitudeInput)).getText().toString());

        view.findViewById(R.id.editLocationButton).performClick();
        map.panTo(10, 20, 5f);
        // Cancel drops the pan to 10, 20 at zoom 5: the marker returns to the accepted point, and
        // the host keeps its location and zoom.
        view.findViewById(R.id.cancel_location_button).performClick();

        assertEquals(new LatLng(46.25, -74.5), map.marker);
        assertEquals(46.25, host.location.getLatitude(), 0);
        assertEquals(17f, host.zoom, 0);
    }
}
