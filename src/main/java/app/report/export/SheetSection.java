package app.report.export;

import x9.y_2;
import x9.z_2;

public abstract class SheetSection {

    private final z_2 sheet;
    private final String blank = "";

    public abstract void fill();

    public SheetSection(z_2 sheet) {
        this.sheet = sheet;
    }

    /**
     * Merges the region on the sheet; the border is drawn only when applyBorder is true.
     */
    protected static void applyRegion(SheetSection section, y9.c_2 region, boolean applyBorder) {
        section.frame(region, applyBorder);
    }

    // Merges the region and, by default, draws a medium border around it.
    protected static void applyRegion(SheetSection section, y9.c_2 region) {
        applyRegion(section, region, true);
    }

    public final void frame(y9.c_2 region, boolean applyBorder) {
        // The merge runs before the borders, so the four border calls outline the whole merged
        // region.
        sheet.k0(region);
        if (applyBorder) {
            x9.a_2 style = x9.a_2.MEDIUM;
            y9.k_2.b(style, region, sheet);
            y9.k_2.d(style, region, sheet);
            y9.k_2.c(style, region, sheet);
            y9.k_2.a(style, region, sheet);
        }
    }

    public final void writeText(y_2 row, int columnIndex, String value, x9.e_2 style) {
        x9.c_2 cell = row.O(columnIndex);
        cell.l(value);
        cell.c(style);
    }

    public final z_2 getSheet() {
        return sheet;
    }

    public final String getBlank() {
        return blank;
    }
}
