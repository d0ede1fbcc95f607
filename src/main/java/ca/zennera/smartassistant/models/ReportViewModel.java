/*
 * Keeps one Report in an Android ViewModel so it survives configuration changes; it starts as a
 * new Report, and the setter rejects null.
 */
package ca.zennera.smartassistant.models;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ReportViewModel extends ViewModel {
  private Report report = new Report();

  public final Report getReport() {
    return report;
  }

  public final void setReport(Report report) {
    Intrinsics.checkNotNullParameter(report, "<set-?>");
    this.report = report;
  }
}
