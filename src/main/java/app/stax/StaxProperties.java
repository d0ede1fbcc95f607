package app.stax;

import java.util.HashMap;

/**
 * Holds feature bits plus a mask of which bits were set explicitly, and answers a fixed set of
 * implementation properties.
 */
public abstract class StaxProperties {
    /*
    ////////////////////////////////////////////////////////////
    // Constants for known property names
    ////////////////////////////////////////////////////////////
    */

    /**
     * Implementation name property defined by the Stax 1.0 specification.
     */
    protected final static String P_IMPL_NAME = "http://java.sun.com/xml/stream/properties/implementation-name";

    /**
     * Stax2 property for the implementation name.
     */
    protected final static String P_IMPL_NAME2 = "org.codehaus.stax2.implName";

    /**
     * Stax2 property for the implementation version.
     */
    protected final static String P_IMPL_VERSION = "org.codehaus.stax2.implVersion";

    /**
     * Property that indicates whether implementation does or does not
     * support XML 1.1
     */
    protected final static String P_SUPPORTS_XML11 = "org.codehaus.stax2.supportsXml11";

    /**
     * Property that indicates whether implementation does or does not
     * support "xml:id"
     */
    protected final static String P_SUPPORT_XMLID = "org.codehaus.stax2.supportXmlId";

    /*
    ////////////////////////////////////////////////////////////
    // Actual property handlers
    ////////////////////////////////////////////////////////////
    */

    protected final static int PROP_IMPL_NAME2 = 1;
    protected final static int PROP_IMPL_VERSION = 2;
    protected final static int PROP_SUPPORTS_XML11 = 3;
    protected final static int PROP_SUPPORT_XMLID = 4;

    /*
    ////////////////////////////////////////////////////////////
    // Other constants
    ////////////////////////////////////////////////////////////
    */

    final static HashMap<String, Integer> propertyIds = new HashMap<String, Integer>(16);
    static {
        // Maps each known property name to a handler id; the capacity of 16 leaves room above the
        // five entries.
        propertyIds.put(P_IMPL_NAME2, PROP_IMPL_NAME2);
        propertyIds.put(P_IMPL_VERSION, PROP_IMPL_VERSION);
        propertyIds.put(P_SUPPORTS_XML11, PROP_SUPPORTS_XML11);
        propertyIds.put(P_SUPPORT_XMLID, PROP_SUPPORT_XMLID);
        // both implementation name properties share one handler
        propertyIds.put(P_IMPL_NAME, PROP_IMPL_NAME2);
    }

    /*
    ////////////////////////////////////////////////////////////
    // Feature set/mask constants:
    ////////////////////////////////////////////////////////////
    */

    /**
     * Feature set/mask used to store aggregate state of all supported
     * flags.
     */
    protected int featureFlags;

    /**
     * Feature set/mask used to store information about which values of
     * {@link #featureFlags} have been explicitly set.
     */
    protected int featureMask;

    /**
     * flags holds the current on/off values; mask holds which of those bits count as explicitly
     * set.
     */
    protected StaxProperties(int flags, int mask) {
        featureFlags = flags;
        featureMask = mask;
    }

    /*
    ////////////////////////////////////////////////////////////
    // Public API:
    ////////////////////////////////////////////////////////////
     */

    /**
     * Returns the value of a known property: the Stax2 properties
     * "implName", "implVersion", "supportsXml11" and "supportXmlId"
     * ("org.codehaus.stax2" namespace), and
     * "http://java.sun.com/xml/stream/properties/implementation-name".
     *<p>
     * An unknown name throws if {@code errorForUnknown} is set, otherwise
     * null is returned.
     */
    public Object getProperty(String name, boolean errorForUnknown)
    {
        // Lookup is by exact string; both implementation name keys reach the same case and return
        // "aalto".
        Integer propertyId = propertyIds.get(name);
        if (propertyId != null) {
            switch (propertyId.intValue()) {
                case PROP_IMPL_NAME2:
                    return "aalto";
                case PROP_IMPL_VERSION:
                    return "0.9";
                case PROP_SUPPORTS_XML11:
                    return Boolean.FALSE;
                case PROP_SUPPORT_XMLID:
                    return Boolean.FALSE;
            }
        }

        // Unknown names either throw or yield null, depending on the caller's flag.
        if (errorForUnknown) {
            throw new IllegalArgumentException("Unrecognized property '"+name+"'");
        }
        return null;
    }

    /*
    ////////////////////////////////////////////////////////////
    // Internal helper methods
    ////////////////////////////////////////////////////////////
    */

    protected final boolean hasFeature(int mask)
    {
        // True if any bit of mask is set. For example, flags 0b0100 with mask 0b0110 gives true.
        return ((featureFlags & mask) != 0);
    }

    protected final void setFeature(int mask, boolean state)
    {
        if (state) { // true means enable
            featureFlags |= mask;
        } else { // false means disable
            featureFlags &= ~mask;
        }
        // The bit is recorded as explicitly set whether it was enabled or disabled; the mask is
        // only ever ORed into here.
        featureMask |= mask;
    }
}
