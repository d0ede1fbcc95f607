package app.device;

import android.database.Cursor;

import androidx.room.o0_2;
import androidx.room.o_2;
import androidx.room.p_2;
import androidx.room.r0_2;
import androidx.room.s0_2;

import g1.b_2;
import g1.c_2;

import sqlite.k_2;

import s6.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps DeviceDataEntity to the deviceData table. The column order in the SQL must match bind
 * indexes 1 to 17.
 */
public final class DeviceDataDao_Impl implements DeviceDataDao {
  private final o0_2 database;

  private final p_2<DeviceDataEntity> insertionAdapter;

  public DeviceDataDao_Impl(o0_2 database) {
    this.database = database;
    this.insertionAdapter = new p_2<DeviceDataEntity>(database) {
      @Override
      public String d() {
        // nullif(?, 0) stores a uid of 0 as NULL. OR REPLACE replaces the conflicting row instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `deviceData` (`uid`,`project_id`,`device_type`,`date`,`time`,`temperature_celsius`,`humidity`,`is_marked`,`signal_min`,`signal_mean`,`sensitivity`,`filter`,`latitude`,`longitude`,`lat`,`lng`,`raw_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(k_2 stmt, DeviceDataEntity value) {
        // Bind indexes are 1-based and follow the column list. uid and isMarked are primitives, so
        // they are bound without a null check.
        stmt.p0(1, value.getUid());
        if (value.getProjectId() == null) {
          stmt.B0(2);
        } else {
          stmt.d0(2, value.getProjectId());
        }

        if (value.getDeviceType() == null) {
          stmt.B0(3);
        } else {
          stmt.d0(3, value.getDeviceType());
        }

        if (value.getDate() == null) {
          stmt.B0(4);
        } else {
          stmt.d0(4, value.getDate());
        }

        if (value.getTime() == null) {
          stmt.B0(5);
        } else {
          stmt.d0(5, value.getTime());
        }

        if (value.getTemperatureCelsius() == null) {
          stmt.B0(6);
        } else {
          stmt.d0(6, value.getTemperatureCelsius());
        }

        if (value.getHumidity() == null) {
          stmt.B0(7);
        } else {
          stmt.d0(7, value.getHumidity());
        }

        stmt.p0(8, value.getIsMarked());

        // The null check keeps a null Integer from being unboxed, which would throw
        // NullPointerException.
        if (value.getSignalMin() == null) {
          stmt.B0(9);
        } else {
          stmt.p0(9, value.getSignalMin());
        }

        if (value.getSignalMean() == null) {
          stmt.B0(10);
        } else {
          stmt.p0(10, value.getSignalMean());
        }

        if (value.getSensitivity() == null) {
          stmt.B0(11);
        } else {
          stmt.p0(11, value.getSensitivity());
        }

        if (value.getFilter() == null) {
          stmt.B0(12);
        } else {
          stmt.p0(12, value.getFilter());
        }

        if (value.getLatitude() == null) {
          stmt.B0(13);
        } else {
          stmt.d0(13, value.getLatitude());
        }

        if (value.getLongitude() == null) {
          stmt.B0(14);
        } else {
          stmt.d0(14, value.getLongitude());
        }

        // lat and lng are Double and use a different binder from latitude and longitude, which are
        // Strings. Both pairs are written to their own columns.
        if (value.getLat() == null) {
          stmt.B0(15);
        } else {
          stmt.o(15, value.getLat());
        }

        if (value.getLng() == null) {
          stmt.B0(16);
        } else {
          stmt.o(16, value.getLng());
        }

        if (value.getRawData() == null) {
          stmt.B0(17);
        } else {
          stmt.d0(17, value.getRawData());
        }
      }
    };
    // Deletion and update adapters; created but not used by any method here.
    new o_2<DeviceDataEntity>(database) {
      @Override
      public String d() {
        return "DELETE FROM `deviceData` WHERE `uid` = ?";
      }
    };
    new o_2<DeviceDataEntity>(database) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `deviceData` SET `uid` = ?,`project_id` = ?,`device_type` = ?,`date` = ?,`time` = ?,`temperature_celsius` = ?,`humidity` = ?,`is_marked` = ?,`signal_min` = ?,`signal_mean` = ?,`sensitivity` = ?,`filter` = ?,`latitude` = ?,`longitude` = ?,`lat` = ?,`lng` = ?,`raw_data` = ? WHERE `uid` = ?";
      }
    };
  }

  @Override
  public void insert(final DeviceDataEntity... deviceData) {
    // database.C() is reached only if every row binds and runs. database.i() runs in finally
    // either way.
    database.d();
    database.e();
    try {
      insertionAdapter.h(deviceData);
      database.C();
    } finally {
      database.i();
    }
  }

  @Override
  public d_2<List<DeviceDataEntity>> getByProjectId(String projectId) {
    // No wildcards are added here. SQLite LIKE also ignores ASCII case by default, so this is not
    // an exact match.
    final String sql = "SELECT * FROM deviceData where project_id LIKE  ?";
    final r0_2 statement = r0_2.e(sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      statement.B0(_argIndex);
    } else {
      statement.d0(_argIndex, projectId);
    }
    // The query runs inside the Callable. The statement is bound once here and reused on every
    // call.
    return s0_2.a(database, false, new String[] {"deviceData"}, new Callable<List<DeviceDataEntity>>() {
      @Override
      public List<DeviceDataEntity> call() {
        final Cursor cursor = c_2.b(database, statement, false, null);
        try {
          // Column positions are looked up by name, so the column order of SELECT * does not
          // matter.
          final int _cursorIndexOfUid = b_2.e(cursor, "uid");
          final int _cursorIndexOfProjectId = b_2.e(cursor, "project_id");
          final int _cursorIndexOfDeviceType = b_2.e(cursor, "device_type");
          final int _cursorIndexOfDate = b_2.e(cursor, "date");
          final int _cursorIndexOfTime = b_2.e(cursor, "time");
          final int _cursorIndexOfTemperatureCelsius = b_2.e(cursor, "temperature_celsius");
          final int _cursorIndexOfHumidity = b_2.e(cursor, "humidity");
          final int _cursorIndexOfIsMarked = b_2.e(cursor, "is_marked");
          final int _cursorIndexOfSignalMin = b_2.e(cursor, "signal_min");
          final int _cursorIndexOfSignalMean = b_2.e(cursor, "signal_mean");
          final int _cursorIndexOfSensitivity = b_2.e(cursor, "sensitivity");
          final int _cursorIndexOfFilter = b_2.e(cursor, "filter");
          final int _cursorIndexOfLatitude = b_2.e(cursor, "latitude");
          final int _cursorIndexOfLongitude = b_2.e(cursor, "longitude");
          final int _cursorIndexOfLat = b_2.e(cursor, "lat");
          final int _cursorIndexOfLng = b_2.e(cursor, "lng");
          final int _cursorIndexOfRawData = b_2.e(cursor, "raw_data");
          // The list is pre-sized to the row count.
          final List<DeviceDataEntity> _result = new ArrayList<DeviceDataEntity>(cursor.getCount());
          while(cursor.moveToNext()) {
            final DeviceDataEntity _item;
            _item = new DeviceDataEntity();
            final int _tmpUid;
            // Primitive fields (uid, is_marked) are read without an isNull check.
            _tmpUid = cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpProjectId;
            // String and boxed columns keep NULL as null instead of a default value.
            if (cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpDeviceType;
            if (cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = cursor.getString(_cursorIndexOfDeviceType);
            }
            _item.setDeviceType(_tmpDeviceType);
            final String _tmpDate;
            if (cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpTime;
            if (cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = cursor.getString(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final String _tmpTemperatureCelsius;
            if (cursor.isNull(_cursorIndexOfTemperatureCelsius)) {
              _tmpTemperatureCelsius = null;
            } else {
              _tmpTemperatureCelsius = cursor.getString(_cursorIndexOfTemperatureCelsius);
            }
            _item.setTemperatureCelsius(_tmpTemperatureCelsius);
            final String _tmpHumidity;
            if (cursor.isNull(_cursorIndexOfHumidity)) {
              _tmpHumidity = null;
            } else {
              _tmpHumidity = cursor.getString(_cursorIndexOfHumidity);
            }
            _item.setHumidity(_tmpHumidity);
            final int _tmpIsMarked;
            _tmpIsMarked = cursor.getInt(_cursorIndexOfIsMarked);
            _item.setIsMarked(_tmpIsMarked);
            final Integer _tmpSignalMin;
            if (cursor.isNull(_cursorIndexOfSignalMin)) {
              _tmpSignalMin = null;
            } else {
              _tmpSignalMin = cursor.getInt(_cursorIndexOfSignalMin);
            }
            _item.setSignalMin(_tmpSignalMin);
            final Integer _tmpSignalMean;
            if (cursor.isNull(_cursorIndexOfSignalMean)) {
              _tmpSignalMean = null;
            } else {
              _tmpSignalMean = cursor.getInt(_cursorIndexOfSignalMean);
            }
            _item.setSignalMean(_tmpSignalMean);
            final Integer _tmpSensitivity;
            if (cursor.isNull(_cursorIndexOfSensitivity)) {
              _tmpSensitivity = null;
            } else {
              _tmpSensitivity = cursor.getInt(_cursorIndexOfSensitivity);
            }
            _item.setSensitivity(_tmpSensitivity);
            final Integer _tmpFilter;
            if (cursor.isNull(_cursorIndexOfFilter)) {
              _tmpFilter = null;
            } else {
              _tmpFilter = cursor.getInt(_cursorIndexOfFilter);
            }
            _item.setFilter(_tmpFilter);
            final String _tmpLatitude;
            if (cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = cursor.getString(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            if (cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = cursor.getString(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            // lat and lng are read as doubles. latitude and longitude were read as strings.
            final Double _tmpLat;
            if (cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = cursor.getDouble(_cursorIndexOfLat);
            }
            _item.setLat(_tmpLat);
            final Double _tmpLng;
            if (cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = cursor.getDouble(_cursorIndexOfLng);
            }
            _item.setLng(_tmpLng);
            final String _tmpRawData;
            if (cursor.isNull(_cursorIndexOfRawData)) {
              _tmpRawData = null;
            } else {
              _tmpRawData = cursor.getString(_cursorIndexOfRawData);
            }
            _item.setRawData(_tmpRawData);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if building an item throws.
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.z();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
