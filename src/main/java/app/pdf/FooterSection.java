/*
 * Inflates the static footer for an exported page, using the compact layout when miniMode is set;
 * no report data is written into it.
 */
package app.pdf;

import android.view.LayoutInflater;
import android.view.View;

import ca.zennera.smartassistant.leakDetector.R;

import kotlin.jvm.internal.Intrinsics;

// Draws the footer section for PDF exports.
public final class FooterSection {
    private final LayoutInflater inflater;
    private final boolean miniMode;

    public FooterSection(LayoutInflater inflater, boolean miniMode) {
        Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
        this.inflater = inflater;
        this.miniMode = miniMode;
    }

    /**
     * Returns a parentless view that the caller must attach.
     */
    public final View createView() {
        if (miniMode) {
            return inflater.inflate(R.layout.print_footer_layout_mini, null);
        }
        return inflater.inflate(R.layout.print_footer_layout, null);
    }
}
