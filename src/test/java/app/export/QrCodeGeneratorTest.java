/*
 * Checks that the QR generator draws a square bitmap of the requested size for a location, and
 * gives null when a coordinate or the whole location is missing.
 */
package app.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import ca.zennera.smartassistant.models.GeoCoordinates;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeGeneratorTest {

    @Test
    public void drawsAQrCodeForALocationAndNothingWithoutBothCoordinates() {
        QrCodeGenerator generator = new QrCodeGenerator();
        // The requested size sets both sides of the bitmap, so a 108 request yields 108 by 108
        // pixels.
        Bitmap qr = generator.buildLocationQr(new GeoCoordinates(45.5, -73.6), 108);
        assertEquals(108, qr.getWidth());
        assertEquals(108, qr.getHeight());
        // The quiet zone is white; the diagonal crosses the black top-left finder pattern.
        assertEquals(0xFFFFFFFF, qr.getPixel(0, 0));
        boolean black = false;
        // Walking the diagonal from the corner passes through the finder pattern, so at least one
        // pure black pixel must be found.
        for (int i = 0; i < 108; i++) black |= qr.getPixel(i, i) == 0xFF000000;
        assertTrue(black);

        // A single missing coordinate is enough to give null, as is a null location.
        assertNull(generator.buildLocationQr(new GeoCoordinates(45.5, null), 108));
        assertNull(generator.buildLocationQr(new GeoCoordinates(null, -73.6), 108));
        assertNull(generator.buildLocationQr(null, 108));
    }
}
