/*
 * Declares a batch insert of device readings and a stream of readings for one project.
 */
package app.device;

import java.util.List;

import io.reactivex.Flowable;

public interface DeviceDataDao {
  public void insert(DeviceDataEntity... deviceData);

  public Flowable<List<DeviceDataEntity>> getByProjectId(String projectId);
}
