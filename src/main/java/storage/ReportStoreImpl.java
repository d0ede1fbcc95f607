package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import ca.zennera.smartassistant.models.Report;
import reports.ReportType;
import syrodex.ReportHolder;

/**
 * Keeps the last report of one type on the device, as JSON in the "REPORTS" preferences under the
 * type's name, so an unfinished form can be continued after the app restarts.
 */
public final class ReportStoreImpl implements ReportHolder {
    private final SharedPreferences preferences;
    private final String key;

    public ReportStoreImpl(ReportType reportType, Context context) {
        this.preferences = context.getSharedPreferences("REPORTS", Context.MODE_PRIVATE);
        // One key per report type, so each type keeps only its latest report.
        this.key = reportType.name();
    }

    @Override
    public boolean hasReport() {
        // Checks the key only; get may still fall back to a new report when the stored text does
        // not convert.
        return preferences.contains(key);
    }

    /**
     * The stored report, or a new empty one when none is stored, so never null.
     */
    @Override
    public Report get() {
        Report report = Report.convertReportString(preferences.getString(key, null));
        return report == null ? new Report() : report;
    }

    @Override
    public void save(Report report) {
        // The whole report is rewritten on each save.
        preferences.edit().putString(key, new Gson().toJson(report)).apply();
    }

    @Override
    public void setReport(Report report) {
        // Same as save: setting the report stores it at once.
        save(report);
    }

    public void clearReport() {
        preferences.edit().remove(key).apply();
    }
}
