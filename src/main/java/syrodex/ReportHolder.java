/*
 * Holds a current report that can be set, checked, read and saved.
 */
package syrodex;

import ca.zennera.smartassistant.models.Report;

public interface ReportHolder {

    void setReport(Report report);

    boolean hasReport();

    Report get();

    void save(Report report);

}
