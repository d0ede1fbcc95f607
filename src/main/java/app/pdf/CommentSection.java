/*
 * Inflates the comment block of an exported report page, using the compact layout when miniMode is
 * set, and writes the report's comment into its text view. A null or blank comment leaves whatever
 * text the layout already defines.
 */
package app.pdf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import common.ViewIds;
import ca.zennera.smartassistant.leakDetector.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Renders the comment block inside PDF exports.
 */
public final class CommentSection {
    private final LayoutInflater inflater;
    private final boolean miniMode;

    public CommentSection(LayoutInflater inflater, boolean miniMode) {
        Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
        this.inflater = inflater;
        this.miniMode = miniMode;
    }

    /**
     * Inflates with a null parent, so the caller must add the returned view to its own container.
     */
    public final View createView(String comment) {
        View view;
        if (miniMode) {
            view = inflater.inflate(R.layout.print_comment_layout_mini, null);
        } else {
            view = inflater.inflate(R.layout.print_comment_layout, null);
        }
        if (!(comment == null || StringsKt.isBlank(comment))) {
            ((TextView) view.findViewById(ViewIds.commentText)).setText(comment);
        }
        return view;
    }
}
