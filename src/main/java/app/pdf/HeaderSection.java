/*
 * Builds the page header by inflating the compact or full layout, writing the title and formatted
 * date when they are not blank, then filling four label views with company details from
 * EnvironmentLabels and setting the saved header image. Company details fall back to a
 * header-specific placeholder string, separate from the one the data blocks use.
 */
package app.pdf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.export.DateFormatter;
import app.export.ExportFileHelper;
import common.ViewIds;
import ca.zennera.smartassistant.leakDetector.R;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Builds the header section for PDF exports.
public final class HeaderSection {
    private final LayoutInflater inflater;
    private final Context context;
    private final boolean miniMode;

    public HeaderSection(LayoutInflater inflater, Context context, boolean miniMode) {
        Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(context, "context");
        this.inflater = inflater;
        this.context = context;
        this.miniMode = miniMode;
    }

    public View createView(String title, Date date) {
        View view;
        if (miniMode) {
            view = inflater.inflate(R.layout.print_header_layout_mini, null);
        } else {
            view = inflater.inflate(R.layout.print_header_layout, null);
        }

        // A null or blank title keeps whatever text the layout defines.
        if (!(title == null || StringsKt.isBlank(title))) {
            ((TextView) view.findViewById(ViewIds.titleText)).setText(title);
        }

        // The date is handed to DateFormatter as given, including null when the report has none;
        // only a non-blank result replaces the layout's date text.
        String formattedDate = new DateFormatter().format(date);
        if (!StringsKt.isBlank(formattedDate)) {
            ((TextView) view.findViewById(ViewIds.dateText)).setText(formattedDate);
        }

        String emptyPlaceholder = context.getString(R.string.pdf_empty_header_placeholder);
        // Company settings are read again every time a header is built.
        EnvironmentLabels environmentLabels = new EnvironmentLabels(context, emptyPlaceholder);

        ((TextView) view.findViewById(ViewIds.primaryLabelText)).setText(environmentLabels.getCompanyName());
        ((TextView) view.findViewById(ViewIds.secondaryLabelText)).setText(environmentLabels.getCompanyPhoneNumber());
        ((TextView) view.findViewById(ViewIds.tertiaryLabelText)).setText(environmentLabels.getCompanyEmail());
        ((TextView) view.findViewById(ViewIds.addressText)).setText(environmentLabels.getCompanyAddress());

        ImageView iconView = view.findViewById(ViewIds.headerImage);
        // The header image is the drawable that ExportFileHelper has saved for this context.
        iconView.setImageDrawable(new ExportFileHelper(context).getSavedDrawable());

        return view;
    }
}
