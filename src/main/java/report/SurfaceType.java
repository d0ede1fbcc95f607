package report;

/**
 * The ground surface above the pipe.
 */
public enum SurfaceType {
    ASPHALT,
    CEMENT,
    LAWN,
    PAVEMENT,
    SOIL,
    OTHER
}
