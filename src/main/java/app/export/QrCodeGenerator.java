/*
 * Turns a coordinate pair into a QR code bitmap that encodes a Google Maps search link for that
 * point. Null coordinates, a missing latitude or longitude, or a ZXing encoding failure each give
 * null. The matrix ZXing returns is copied pixel by pixel into an RGB_565 bitmap of the matrix's
 * own size.
 */
package app.export;

import android.graphics.Bitmap;
import android.graphics.Color;

import ca.zennera.smartassistant.models.GeoCoordinates;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public final class QrCodeGenerator {
    public final Bitmap buildLocationQr(GeoCoordinates geoCoordinates, int size) {
        if (geoCoordinates == null) {
            return null;
        }
        Double latitude = geoCoordinates.getLatitude();
        String longitudeText = null;
        String latitudeText = latitude == null ? null : String.valueOf(latitude);
        Double longitude = geoCoordinates.getLongitude();
        if (longitude != null) {
            longitudeText = String.valueOf(longitude);
        }

        boolean latitudeMissing = false;
        // Longitude is checked before latitude, and either one missing gives null. String.valueOf
        // of a Double is never empty, so in practice only a null value counts as missing.
        boolean longitudeMissing = longitudeText == null || longitudeText.length() == 0;
        if (longitudeMissing) {
            return null;
        }
        if (latitudeText == null || latitudeText.length() == 0) {
            latitudeMissing = true;
        }
        if (latitudeMissing) {
            return null;
        }

        // For example, latitude 45.5 and longitude -73.6 give a query of "45.5,-73.6".
        String url = "https://www.google.com/maps/search/?api=1&query=" + latitudeText + ',' + longitudeText;

        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // size is only the requested square; the matrix's actual width and height are read
            // back and used for the bitmap.
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, size, size);
            int height = matrix.getHeight();
            int width = matrix.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            // Walks column-major: x runs from 0 to width-1, and for each x, y runs from 0 to
            // height-1. The guards skip both loops when either dimension is 0.
            if (width > 0) {
                int x = 0;
                while (true) {
                    int nextX = x + 1;
                    if (height > 0) {
                        int y = 0;
                        while (true) {
                            int nextY = y + 1;
                            // Opaque black and white, which RGB_565 stores without alpha.
                            bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                            if (nextY >= height) {
                                break;
                            }
                            y = nextY;
                        }
                    }
                    if (nextX >= width) {
                        break;
                    }
                    x = nextX;
                }
            }

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
