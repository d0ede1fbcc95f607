/*
 * Assembles a report page by appending section views to one root LinearLayout. Each add method
 * builds its section with the shared inflater, context and miniMode, adds the view at the end of
 * the root, and returns the builder so calls can be chained. The order of calls is therefore the
 * order of sections on the page. A null report is passed on to each section, which then shows its
 * fallbacks.
 */
package app.pdf;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ca.zennera.smartassistant.models.Report;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds each PDF section into a single page layout.
 */
public final class ReportPageBuilder implements PageBuilder {
    private final LinearLayout rootLayout;
    private final LayoutInflater inflater;
    private final String headerTitle;
    private final Report report;
    private final Context context;
    private final boolean miniMode;

    /**
     * Only the root layout, inflater and context are checked for null; the title and report may be
     * null.
     */
    public ReportPageBuilder(LinearLayout rootLayout,
                             LayoutInflater layoutInflater,
                             String headerTitle,
                             Report report,
                             Context context,
                             boolean miniMode) {
        Intrinsics.checkNotNullParameter(rootLayout, "rootLayout");
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(context, "context");
        this.rootLayout = rootLayout;
        this.inflater = layoutInflater;
        this.headerTitle = headerTitle;
        this.report = report;
        this.context = context;
        this.miniMode = miniMode;
    }

    @Override
    public PageBuilder addFooter() {
        FooterSection section = new FooterSection(inflater, miniMode);
        rootLayout.addView(section.createView());
        return this;
    }

    @Override
    public PageBuilder addHeader() {
        HeaderSection section = new HeaderSection(inflater, context, miniMode);
        // A null report passes a null date to the header.
        rootLayout.addView(section.createView(headerTitle, report == null ? null : report.getDateTimeUTC()));
        return this;
    }

    @Override
    public PageBuilder addComment() {
        CommentSection section = new CommentSection(inflater, miniMode);
        rootLayout.addView(section.createView(report == null ? null : report.getComment()));
        return this;
    }

    @Override
    public PageBuilder addDetection() {
        DetectionSection section = new DetectionSection(inflater, context, miniMode);
        rootLayout.addView(section.createView(report));
        return this;
    }

    @Override
    public PageBuilder addIdentity() {
        IdentitySection section = new IdentitySection(inflater, context, miniMode);
        rootLayout.addView(section.createView(report));
        return this;
    }

    @Override
    public PageBuilder addLocation() {
        LocationSection section = new LocationSection(inflater, miniMode);
        // The location block gets an empty string as its placeholder, so latitude, longitude and
        // postal code show as empty text when the report lacks them. The other blocks take their
        // placeholders from string resources instead.
        rootLayout.addView(section.createView(report, ""));
        return this;
    }

    /**
     * Returns the same layout passed to the constructor, now holding every section added so far.
     */
    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }
}
