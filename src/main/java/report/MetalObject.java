package report;

/**
 * A report field type; no code names a constant yet.
 */
public enum MetalObject {
}
