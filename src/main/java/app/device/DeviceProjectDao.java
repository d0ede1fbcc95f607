package app.device;

/**
 * DAO of the deviceProjects table as the database registers it; its queries are in ReportDao.
 */
public interface DeviceProjectDao {
}
