/*
 * Exercises four unit converters built from an Android Context, each offering convert for a raw
 * double and format for the converted value followed by the target unit's label, plus getLabel for
 * flow rate. The expected values carry four decimals and are compared with a delta of 0, so the
 * converters' rounding is part of what is checked.
 */
package app.units;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import units.FlowRateUnit;
import units.LengthUnit;
import units.SmallLengthUnit;
import units.VolumeUnit;

@RunWith(RobolectricTestRunner.class)
public class UnitConvertersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void flowRate() {
        FlowRateConverter converter = new FlowRateConverter(context);
        // 60 L/min is 60 × 60 / 1000 = 3.6 m³ per hour, formatted with a space before the unit
        // label.
        assertEquals("3.6 m³/h", converter.format(60.0, FlowRateUnit.LITRE_PER_MIN, FlowRateUnit.CUBIC_METER_PER_HOUR));
        // One US gallon is 3.785411784 L, so an exact match with 3.7854 means convert rounds its
        // result to four places.
        assertEquals(3.7854, converter.convert(1.0, FlowRateUnit.US_GPM, FlowRateUnit.LITRE_PER_MIN), 0);
        assertEquals("m³/s", converter.getLabel(FlowRateUnit.CUBIC_METER_PER_SEC));
    }

    @Test
    public void volume() {
        VolumeConverter converter = new VolumeConverter(context);
        assertEquals("4.5461 L", converter.format(1.0, VolumeUnit.IMP_GALLON, VolumeUnit.LITRE));
        // One cubic metre is about 264.172 US gallons, again rounded to four places.
        assertEquals(264.1721, converter.convert(1.0, VolumeUnit.CUBIC_METER, VolumeUnit.US_GALLON), 0);
    }

    @Test
    public void length() {
        LengthConverter converter = new LengthConverter(context);
        assertEquals("30.48 cm", converter.format(1.0, LengthUnit.FOOT, LengthUnit.CENTIMETER));
        // 10 in × 25.4 mm = 254 mm.
        assertEquals(254.0, converter.convert(10.0, LengthUnit.INCH, LengthUnit.MILLIMETER), 0);
    }

    @Test
    public void smallLength() {
        SmallLengthConverter converter = new SmallLengthConverter(context);
        assertEquals("50.8 mm", converter.format(2.0, SmallLengthUnit.INCH, SmallLengthUnit.MILLIMETER));
        // 25.4 mm converts back to exactly 1 inch.
        assertEquals(1.0, converter.convert(25.4, SmallLengthUnit.MILLIMETER, SmallLengthUnit.INCH), 0);
    }
}
