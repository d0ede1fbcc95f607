package app.device;

/**
 * DAO registered for the caspi_mag_data table, which has no queries.
 */
public interface CaspiMagDao {
}
