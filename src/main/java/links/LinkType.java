/*
 * Enumerates link kinds, each with an integer code, where NONE uses -1. A lookup table filled once
 * during class initialisation maps a code back to its constant, and forInt throws
 * IllegalArgumentException for an unknown code.
 */
package links;

import java.util.HashMap;
import java.util.Map;

public enum LinkType {

    NONE(-1),
    URL(1),
    DOCUMENT(2),
    EMAIL(3),
    FILE(4);

    private static final Map<Integer, LinkType> map = new HashMap<>();

    @Deprecated
    private final int code;

    static {
        // Codes must be distinct, because a duplicate would let the later constant overwrite the
        // earlier one in the map.
        for (LinkType linkType : LinkType.values()) {
            map.put(linkType.getCode(), linkType);
        }
    }

    @Deprecated
    LinkType(int code) {
        this.code = code;
    }

    @Deprecated
    public static LinkType forInt(int code) {
        LinkType linkType = map.get(code);
        if (linkType == null) {
            throw new IllegalArgumentException("Invalid type: " + code);
        }

        return linkType;
    }

    @Deprecated
    public int getCode() {
        return code;
    }
}
