package datalink;

import java.util.ArrayList;

/**
 * A leak detector's JSON export, read by Gson: project details, the column names and one row of
 * values per reading.
 */
public class ExportPayload {

    private String projectId;

    private String deviceType;

    private String date;

    private String projectDate;

    private String projectTime;

    private ArrayList<String> columns;

    /**
     * Each inner list lines up with columns by index; Gson reads untyped numbers in it as Double.
     */
    private ArrayList<ArrayList<Object>> values;

    public ArrayList<String> getColumns() {
        return columns;
    }

    public ArrayList<ArrayList<Object>> getValues() {
        return values;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDate() {
        return date;
    }

    public String getProjectDate() {
        return projectDate;
    }

    public String getProjectTime() {
        return projectTime;
    }

    /**
     * projectId has no getter here; it can only be set.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
