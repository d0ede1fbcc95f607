package app.pdf;

import android.graphics.Bitmap;

import app.export.AddressFormatter;
import app.export.QrCodeGenerator;
import ca.zennera.smartassistant.models.GeoCoordinates;
import ca.zennera.smartassistant.models.Report;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Formats location fields and the location QR code for PDF views.
public final class LocationDetails {
    private final Report report;
    private String latitude;
    private String longitude;
    private String address;
    private String postalCode;
    private Bitmap locationQr;

    public LocationDetails(Report report, String emptyPlaceholder) {
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.report = report;
        this.latitude = emptyPlaceholder;
        this.longitude = emptyPlaceholder;
        this.address = emptyPlaceholder;
        this.postalCode = emptyPlaceholder;

        GeoCoordinates location = report == null ? null : report.getLocation();
        if (location != null) {
            // Coordinates use default double-to-string conversion, for example 45.5 becomes
            // "45.5".
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            // The QR code is made only when coordinates exist, so the locationQr is null
            // otherwise.
            locationQr = new QrCodeGenerator().buildLocationQr(location, 108);
        }

        address = new AddressFormatter().formatAddress(
                report == null ? null : report.getAddressLine1(),
                report == null ? null : report.getStateProvinceRegion(),
                report == null ? null : report.getCity(),
                report == null ? null : report.getCountry());

        // Without a report or postal code, the value stays blank and the placeholder is kept.
        String value = "";
        if (report != null) {
            String postalCode = report.getPostalCode();
            if (postalCode != null) {
                value = postalCode;
            }
        }
        // A blank postal code falls back to the placeholder given to the constructor.
        if (!StringsKt.isBlank(value)) {
            this.postalCode = value;
        }
    }

    // Returns the formatted address.
    public final String getAddress() {
        return address;
    }

    // Returns the location QR bitmap.
    public final Bitmap getLocationQr() {
        return locationQr;
    }

    // Returns the latitude label.
    public final String getLatitude() {
        return latitude;
    }

    // Returns the longitude label.
    public final String getLongitude() {
        return longitude;
    }

    // Returns the postal code label.
    public final String getPostalCode() {
        return postalCode;
    }
}
