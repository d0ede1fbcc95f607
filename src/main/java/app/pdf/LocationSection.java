/*
 * Inflates the location block, compact or full, and fills latitude, longitude, address and postal
 * code from a LocationDetails built for the report, plus a QR image when one exists. The
 * placeholder comes from the caller and goes straight to LocationDetails, which uses it for the
 * fields the report lacks.
 */
package app.pdf;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import common.ViewIds;
import ca.zennera.smartassistant.leakDetector.R;
import ca.zennera.smartassistant.models.Report;

import kotlin.jvm.internal.Intrinsics;

// Draws the location block for PDF exports.
public final class LocationSection {
    private final LayoutInflater inflater;
    private final boolean miniMode;

    public LocationSection(LayoutInflater inflater, boolean miniMode) {
        Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
        this.inflater = inflater;
        this.miniMode = miniMode;
    }

    /**
     * The report may be null, which gives a view filled from the placeholder and without a QR
     * image. The placeholder itself must not be null.
     */
    public final View createView(Report report, String emptyStringPlaceHolder) {
        Intrinsics.checkNotNullParameter(emptyStringPlaceHolder, "emptyStringPlaceHolder");

        View view;
        if (miniMode) {
            view = inflater.inflate(R.layout.print_location_layout_mini, null);
        } else {
            view = inflater.inflate(R.layout.print_location_layout, null);
        }

        LocationDetails details = new LocationDetails(report, emptyStringPlaceHolder);

        ((TextView) view.findViewById(ViewIds.latitudeText)).setText(details.getLatitude());
        ((TextView) view.findViewById(ViewIds.longitudeText)).setText(details.getLongitude());

        Bitmap locationQr = details.getLocationQr();
        // Without a location there is no QR code, and the image view keeps its layout default.
        if (locationQr != null) {
            ((AppCompatImageView) view.findViewById(ViewIds.mapImage)).setImageBitmap(locationQr);
        }

        ((TextView) view.findViewById(ViewIds.addressText)).setText(details.getAddress());
        ((TextView) view.findViewById(ViewIds.postalCodeText)).setText(details.getPostalCode());

        return view;
    }


}
