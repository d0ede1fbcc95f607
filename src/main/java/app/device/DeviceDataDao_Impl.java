/*
 * Persists and reads device readings in the deviceData table through Room. The constructor builds
 * one insertion adapter whose bind() writes an entity's seventeen fields into the INSERT statement
 * in column order, and insert() runs that adapter over a whole batch inside one transaction.
 * getByProjectId() binds the project filter once and hands a Callable to RxRoom, which reruns it
 * whenever deviceData changes; each run walks a cursor and rebuilds entities through their
 * setters, turning SQL NULL back into null for every field except uid and isMarked. The column
 * list in createQuery(), the bind indices and the column names read back must stay in step.
 */
package app.device;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeviceDataDao_Impl implements DeviceDataDao {
  /**
   * Every transaction and query in this DAO goes through this one database.
   */
  private final RoomDatabase database;

  /**
   * Built once and reused by every insert() call; it compiles the text from createQuery() and
   * calls bind() once per entity.
   */
  private final EntityInsertionAdapter<DeviceDataEntity> insertionAdapter;

  public DeviceDataDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DeviceDataEntity>(database) {
      @Override
      public String createQuery() {
        // Placeholders follow the column list, so bind index n fills the nth column. nullif(?, 0)
        // stores NULL for a uid of 0 while uid 7 is written as 7, and OR REPLACE makes a row that
        // conflicts with a stored one overwrite it instead of failing.
        return "INSERT OR REPLACE INTO `deviceData` (`uid`,`project_id`,`device_type`,`date`,`time`,`temperature_celsius`,`humidity`,`is_marked`,`signal_min`,`signal_mean`,`sensitivity`,`filter`,`latitude`,`longitude`,`lat`,`lng`,`raw_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDataEntity value) {
        // uid is a primitive int, so it needs no null branch; a value of 0 becomes NULL through
        // nullif in the query.
        stmt.bindLong(1, value.getUid());
        // Absent strings are bound as SQL NULL because bindString rejects null.
        if (value.getProjectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectId());
        }

        if (value.getDeviceType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceType());
        }

        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }

        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }

        if (value.getTemperatureCelsius() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTemperatureCelsius());
        }

        if (value.getHumidity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHumidity());
        }

        // isMarked is a primitive int, so it is always written as a number and never as NULL.
        stmt.bindLong(8, value.getIsMarked());

        if (value.getSignalMin() == null) {
          stmt.bindNull(9);
        } else {
          // The Integer is unboxed only after the null check, so a missing signal value cannot
          // throw here.
          stmt.bindLong(9, value.getSignalMin());
        }

        if (value.getSignalMean() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSignalMean());
        }

        if (value.getSensitivity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSensitivity());
        }

        if (value.getFilter() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getFilter());
        }

        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          // latitude and longitude go in as text, separate from the numeric lat and lng columns
          // bound next.
          stmt.bindString(13, value.getLatitude());
        }

        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongitude());
        }

        if (value.getLat() == null) {
          stmt.bindNull(15);
        } else {
          // lat and lng are bound as REAL; a null Double stays NULL instead of becoming 0.0.
          stmt.bindDouble(15, value.getLat());
        }

        if (value.getLng() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getLng());
        }

        if (value.getRawData() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRawData());
        }
      }
    };
  }

  @Override
  public void insert(final DeviceDataEntity... deviceData) {
    // setTransactionSuccessful() is reached only if every row binds and runs. endTransaction() runs in finally
    // either way.
    database.assertNotSuspendingTransaction();
    // Every row of one call shares this transaction, so a failure on any row also undoes the rows
    // before it in the same batch.
    database.beginTransaction();
    try {
      insertionAdapter.insert(deviceData);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flowable<List<DeviceDataEntity>> getByProjectId(String projectId) {
    // LIKE rather than =, so % and _ in projectId act as wildcards and ASCII case is ignored:
    // 'site%' returns rows for site1 and SITE2. A null projectId binds NULL, and LIKE NULL matches
    // no row.
    final String sql = "SELECT * FROM deviceData where project_id LIKE  ?";
    // Pooled query with one argument slot, bound once here and reused by every rerun of call(),
    // then returned to the pool in finalize().
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, projectId);
    }
    // RxRoom watches the deviceData table and reruns call() on subscription and after each change
    // to it, emitting a new list each time.
    return RxRoom.createFlowable(database, new String[] {"deviceData"}, new Callable<List<DeviceDataEntity>>() {
      @Override
      public List<DeviceDataEntity> call() {
        // false skips copying the cursor into memory and null passes no cancellation signal.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
          // Column positions are resolved once per run, not per row; a missing column throws
          // before any row is read.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "project_id");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(cursor, "device_type");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(cursor, "time");
          final int _cursorIndexOfTemperatureCelsius = CursorUtil.getColumnIndexOrThrow(cursor, "temperature_celsius");
          final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(cursor, "humidity");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(cursor, "is_marked");
          final int _cursorIndexOfSignalMin = CursorUtil.getColumnIndexOrThrow(cursor, "signal_min");
          final int _cursorIndexOfSignalMean = CursorUtil.getColumnIndexOrThrow(cursor, "signal_mean");
          final int _cursorIndexOfSensitivity = CursorUtil.getColumnIndexOrThrow(cursor, "sensitivity");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(cursor, "filter");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
          final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(cursor, "raw_data");
          // Presized from the row count; zero matching rows give an empty list, not null.
          final List<DeviceDataEntity> _result = new ArrayList<DeviceDataEntity>(cursor.getCount());
          while(cursor.moveToNext()) {
            final DeviceDataEntity _item;
            _item = new DeviceDataEntity();
            final int _tmpUid;
            // uid and is_marked are read without an isNull check because their entity fields are
            // primitive ints.
            _tmpUid = cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpProjectId;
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
            // getInt is not defined to return null for NULL, so this check keeps a missing signal
            // value apart from a real 0.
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
            final Double _tmpLat;
            if (cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              // NULL stays null here and is never read as a coordinate.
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
          // Closed whether the loop ends normally or a getter throws, so each rerun frees its
          // cursor.
          cursor.close();
        }
      }

      // The pooled query is released only once this Callable is garbage collected, since the
      // Flowable may rerun it after any later change; releasing it earlier would let another query
      // take and rebind it.
      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  /**
   * Empty because every mapped field is a String, an int or a boxed number, none of which needs a
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
