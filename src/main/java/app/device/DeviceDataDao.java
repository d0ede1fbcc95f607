package app.device;

import java.util.List;

import s6.d_2;

public interface DeviceDataDao {
  public void insert(DeviceDataEntity... deviceData);

  /**
   * projectId is matched with SQL LIKE, so % and _ in it act as wildcards.
   */
  public d_2<List<DeviceDataEntity>> getByProjectId(String projectId);
}
