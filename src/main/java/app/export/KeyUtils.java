package app.export;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class KeyUtils {

    /**
     * Derives a key from the text that is the same for the same text and holds only hex digits and
     * dashes, none of the characters a Firebase key forbids.
     */
    public static String getFirebaseSafePushKey(String value) {
        // A type 3, MD5-based UUID of 36 characters; a null value throws NullPointerException.
        return UUID.nameUUIDFromBytes(value.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
