package reports;

/**
 * The kinds of report the wizard fills in. Passed between screens by name() and read back with
 * valueOf, and stored in the report JSON by name.
 */
public enum ReportType {
    METER_TEST,
    LEAK_DETECTION,
    METAL_DETECTION,
    MARKER_DETECTION
}
