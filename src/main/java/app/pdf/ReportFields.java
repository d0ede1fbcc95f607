/*
 * Collects six identity values from a report as display strings. Each one starts as the
 * placeholder and is replaced only by a report value that is non-null and non-blank. The
 * constructor does all the copying and stores accepted values through the public setters, which
 * also allow later overrides with any non-null string.
 */
package app.pdf;

import ca.zennera.smartassistant.models.Report;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Normalizes identity fields for the PDF layouts.
public final class ReportFields {
    private final Report report;
    private String pmCode;
    private String consumerName;
    private String mapNumber;
    private String meterNumber;
    private String region;
    private String zone;

    /**
     * A null report leaves all six fields at the placeholder. For example, a report with consumer
     * name "  " and zone "Z4" keeps the placeholder for the name, because isBlank treats
     * whitespace as blank, and stores "Z4" as the zone.
     */
    public ReportFields(Report report, String emptyPlaceholder) {
        Intrinsics.checkNotNullParameter(emptyPlaceholder, "emptyPlaceholder");
        this.report = report;
        this.pmCode = emptyPlaceholder;
        this.consumerName = emptyPlaceholder;
        this.mapNumber = emptyPlaceholder;
        this.meterNumber = emptyPlaceholder;
        this.region = emptyPlaceholder;
        this.zone = emptyPlaceholder;

        // The values are checked in a fixed order, but each field is independent, so reordering
        // these blocks changes nothing.
        if (report != null) {
            String value = report.getConsumerName();
            if (value != null && !StringsKt.isBlank(value)) {
                setConsumerName(value);
            }

            value = report.getMapNumber();
            if (value != null && !StringsKt.isBlank(value)) {
                setMapNumber(value);
            }

            value = report.getMeterNumber();
            if (value != null && !StringsKt.isBlank(value)) {
                setMeterNumber(value);
            }

            value = report.getPmCode();
            if (value != null && !StringsKt.isBlank(value)) {
                setPmCode(value);
            }

            value = report.getZone();
            if (value != null && !StringsKt.isBlank(value)) {
                setZone(value);
            }
            value = report.getRegion();
            if (value != null && !StringsKt.isBlank(value)) {
                setRegion(value);
            }

        }
    }


    // Returns the pm code.
    public final String getPmCode() {
        return pmCode;
    }

    // Returns the consumer name.
    public final String getConsumerName() {
        return consumerName;
    }

    // Returns the map number.
    public final String getMapNumber() {
        return mapNumber;
    }

    // Returns the meter number.
    public final String getMeterNumber() {
        return meterNumber;
    }

    // Returns the region.
    public final String getRegion() {
        return region;
    }

    // Returns the zone.
    public final String getZone() {
        return zone;
    }

    // Updates the pm code.
    public final void setPmCode(String pmCode) {
        // Setter arguments must not be null, and checkNotNullParameter throws on null. A caller
        // that wants to clear a field must pass the placeholder instead.
        Intrinsics.checkNotNullParameter(pmCode, "<set-?>");
        this.pmCode = pmCode;
    }

    // Updates the consumer name.
    public final void setConsumerName(String consumerName) {
        Intrinsics.checkNotNullParameter(consumerName, "<set-?>");
        this.consumerName = consumerName;
    }

    // Updates the map number.
    public final void setMapNumber(String mapNumber) {
        Intrinsics.checkNotNullParameter(mapNumber, "<set-?>");
        this.mapNumber = mapNumber;
    }

    // Updates the meter number.
    public final void setMeterNumber(String meterNumber) {
        Intrinsics.checkNotNullParameter(meterNumber, "<set-?>");
        this.meterNumber = meterNumber;
    }

    // Updates the region.
    public final void setRegion(String region) {
        Intrinsics.checkNotNullParameter(region, "<set-?>");
        this.region = region;
    }

    // Updates the zone.
    public final void setZone(String zone) {
        Intrinsics.checkNotNullParameter(zone, "<set-?>");
        this.zone = zone;
    }
}
