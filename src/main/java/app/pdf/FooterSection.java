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

    public final View createView() {
        View view;
        // Mini mode picks the compact footer layout; both branches return a view not yet attached
        // to any parent.
        if (miniMode) {
            view = inflater.inflate(R.layout.print_footer_layout_mini, null);
            Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R…footer_layout_mini, null)");
            return view;
        }
        view = inflater.inflate(R.layout.print_footer_layout, null);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R…rint_footer_layout, null)");
        return view;
    }
}
