package app.export;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * This runs without Robolectric, so md5 must need no Android classes.
 */
public class DeviceUtilsTest {

    @Test
    public void md5WritesTwoHexDigitsForEveryByte() {
        // The digest of "" holds the bytes 0x00, 0x04 and 0x09.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", DeviceUtils.md5(""));
    }
}
