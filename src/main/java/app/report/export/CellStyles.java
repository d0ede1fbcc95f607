package app.report.export;

import ba.n0_2;
import ba.q_2;

import x9.n_2;
import x9.u_2;
import x9.v_2;

/**
 * Creates the three styles once per workbook so every section reuses them instead of adding a new
 * style per cell.
 */
public final class CellStyles {
    private final n0_2 workbook;
    private final x9.e_2 labelStyle;
    private final x9.e_2 valueStyle;
    private final x9.e_2 centeredStyle;

    public CellStyles(n0_2 workbook) {
        b8.h_2.e(workbook, "workbook");
        this.workbook = workbook;
        // Each style gets its own bold black font object rather than sharing one; changing one
        // font leaves the other styles unchanged.
        q_2 boldFont = workbook.l1();
        boldFont.b(true);
        boldFont.a(v_2.BLACK.getIndex());

        ba.f_2 labelCell = workbook.q0();
        b8.h_2.d(labelCell, "workbook.createCellStyle()");
        this.labelStyle = labelCell;
        applyBorders(this.labelStyle);
        ((ba.f_2) this.labelStyle).j(v_2.WHITE.index);
        this.labelStyle.l(n_2.SOLID_FOREGROUND);
        this.labelStyle.y(boldFont);

        ba.f_2 valueCell = workbook.q0();
        b8.h_2.d(valueCell, "workbook.createCellStyle()");
        this.valueStyle = valueCell;
        applyBorders(this.valueStyle);
        ((ba.f_2) this.valueStyle).j(v_2.WHITE.index);
        this.valueStyle.C(u_2.CENTER);
        this.valueStyle.l(n_2.SOLID_FOREGROUND);

        q_2 boldFont1 = workbook.l1();
        boldFont1.b(true);
        boldFont1.a(v_2.BLACK.getIndex());
        this.valueStyle.y(boldFont1);

        ba.f_2 centeredCell = workbook.q0();
        b8.h_2.d(centeredCell, "workbook.createCellStyle()");
        this.centeredStyle = centeredCell;
        // Unlike the other two styles, this one sets no fill colour or fill pattern.
        this.centeredStyle.C(u_2.CENTER);
        applyBorders(this.centeredStyle);

        q_2 boldFont2 = workbook.l1();
        boldFont2.b(true);
        boldFont2.a(v_2.BLACK.getIndex());
        this.centeredStyle.y(boldFont2);
    }

    /**
     * Gives all four edges a medium black border so merged label and value blocks read as a grid.
     */
    private final void applyBorders(x9.e_2 style) {
        x9.a_2 medium = x9.a_2.MEDIUM;
        style.s(medium);
        style.f(medium);
        style.k(medium);
        style.c(medium);
        v_2 black = v_2.BLACK;
        style.t(black.index);
        style.B(black.index);
        style.r(black.index);
        style.E(black.index);
    }

    public final x9.e_2 getValueStyle() {
        return valueStyle;
    }

    public final x9.e_2 getCenteredStyle() {
        return centeredStyle;
    }

    public final x9.e_2 getLabelStyle() {
        return labelStyle;
    }
}
