package ca.zennera.smartassistant.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import f1.a_2;

import g1.c_2;
import g1.f_2;

import sqlite.g_2;
import sqlite.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import q1.CaspiMagDao;
import q1.CaspiMagDao_Impl;
import q1.DeviceDataDao;
import q1.DeviceDataDao_Impl;
import q1.DeviceProjectDao;
import q1.DeviceProjectDao_Impl;
import q1.ReportDao;
import q1.ReportDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile DeviceDataDao _deviceDataDao;

  private volatile ReportDao _reportDao;

  @Override
  protected h_2 createOpenHelper(DatabaseConfiguration configuration) {
    // 29 is the schema version; the hash strings passed below let Room detect a schema that
    // differs from the one this code expects.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
      @Override
      public void a(g_2 _db) {
        _db.k("CREATE TABLE IF NOT EXISTS `report` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `report_data` TEXT, `report_type` TEXT, `user_id` TEXT, `data_synced` INTEGER, `sync_state` TEXT, `image_files_synced` INTEGER, `report_id` TEXT, `has_files` INTEGER NOT NULL)");
        // deviceData rows are removed when their deviceProjects row is deleted, and project_id
        // must match a deviceProjects uid while foreign keys are on.
        _db.k("CREATE TABLE IF NOT EXISTS `deviceData` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `project_id` TEXT, `device_type` TEXT, `date` TEXT, `time` TEXT, `temperature_celsius` TEXT, `humidity` TEXT, `is_marked` INTEGER NOT NULL, `signal_min` INTEGER, `signal_mean` INTEGER, `sensitivity` INTEGER, `filter` INTEGER, `latitude` TEXT, `longitude` TEXT, `lat` REAL, `lng` REAL, `raw_data` TEXT, FOREIGN KEY(`project_id`) REFERENCES `deviceProjects`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.k("CREATE INDEX IF NOT EXISTS `index_deviceData_project_id` ON `deviceData` (`project_id`)");
        _db.k("CREATE TABLE IF NOT EXISTS `deviceProjects` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `date` TEXT, `device_type` TEXT, `project_date` TEXT, `project_time` TEXT, `is_new` INTEGER NOT NULL)");
        // The unique index means a second deviceProjects row with the same uid fails on plain
        // insert.
        _db.k("CREATE UNIQUE INDEX IF NOT EXISTS `index_deviceProjects_uid` ON `deviceProjects` (`uid`)");
        _db.k("CREATE TABLE IF NOT EXISTS `caspi_mag_data` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `utc_date` INTEGER NOT NULL, `signal_strength` INTEGER NOT NULL, `sensitivity` INTEGER NOT NULL)");
        _db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that is checked on later opens against the expected one.
        _db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bfd36be209a4b265bceef6dd8026b06a')");
      }

      @Override
      public void b(g_2 _db) {
        // Drops every table; callbacks run afterwards, so they see the database already emptied.
        _db.k("DROP TABLE IF EXISTS `report`");
        _db.k("DROP TABLE IF EXISTS `deviceData`");
        _db.k("DROP TABLE IF EXISTS `deviceProjects`");
        _db.k("DROP TABLE IF EXISTS `caspi_mag_data`");
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(g_2 _db) {
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        AppDatabase_Impl.this.a = _db;
        // Foreign keys are off by default in SQLite per connection, so the cascade on deviceData
        // works only because this runs on each open.
        _db.k("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.v(_db);
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        // Runs before the tables are validated.
        c_2.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(g_2 _db) {
        final HashMap<String, f_2.a_2> _columnsReport = new HashMap<String, f_2.a_2>(9);
        // Arguments are name, type, not-null, primary-key position, default and created-from;
        // validation needs all of them to match the live table.
        _columnsReport.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsReport.put("report_data", new f_2.a_2("report_data", "TEXT", false, 0, null, 1));
        _columnsReport.put("report_type", new f_2.a_2("report_type", "TEXT", false, 0, null, 1));
        _columnsReport.put("user_id", new f_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsReport.put("data_synced", new f_2.a_2("data_synced", "INTEGER", false, 0, null, 1));
        _columnsReport.put("sync_state", new f_2.a_2("sync_state", "TEXT", false, 0, null, 1));
        _columnsReport.put("image_files_synced", new f_2.a_2("image_files_synced", "INTEGER", false, 0, null, 1));
        _columnsReport.put("report_id", new f_2.a_2("report_id", "TEXT", false, 0, null, 1));
        _columnsReport.put("has_files", new f_2.a_2("has_files", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysReport = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesReport = new HashSet<f_2.d_2>(0);
        final f_2 _infoReport = new f_2("report", _columnsReport, _foreignKeysReport, _indicesReport);
        final f_2 _existingReport = f_2.a(_db, "report");
        // A mismatch returns a failed result carrying both schemas in its message, and the tables
        // after it are not checked.
        if (! _infoReport.equals(_existingReport)) {
          return new RoomOpenHelper.ValidationResult(false, "report(ca.zennera.smartassistant.database.ReportEntity).\n"
                  + " Expected:\n" + _infoReport + "\n"
                  + " Found:\n" + _existingReport);
        }
        final HashMap<String, f_2.a_2> _columnsDeviceData = new HashMap<String, f_2.a_2>(17);
        _columnsDeviceData.put("uid", new f_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsDeviceData.put("project_id", new f_2.a_2("project_id", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("device_type", new f_2.a_2("device_type", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("date", new f_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("time", new f_2.a_2("time", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("temperature_celsius", new f_2.a_2("temperature_celsius", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("humidity", new f_2.a_2("humidity", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("is_marked", new f_2.a_2("is_marked", "INTEGER", true, 0, null, 1));
        _columnsDeviceData.put("signal_min", new f_2.a_2("signal_min", "INTEGER", false, 0, null, 1));
        _columnsDeviceData.put("signal_mean", new f_2.a_2("signal_mean", "INTEGER", false, 0, null, 1));
        _columnsDeviceData.put("sensitivity", new f_2.a_2("sensitivity", "INTEGER", false, 0, null, 1));
        _columnsDeviceData.put("filter", new f_2.a_2("filter", "INTEGER", false, 0, null, 1));
        _columnsDeviceData.put("latitude", new f_2.a_2("latitude", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("longitude", new f_2.a_2("longitude", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("lat", new f_2.a_2("lat", "REAL", false, 0, null, 1));
        _columnsDeviceData.put("lng", new f_2.a_2("lng", "REAL", false, 0, null, 1));
        _columnsDeviceData.put("raw_data", new f_2.a_2("raw_data", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysDeviceData = new HashSet<f_2.b_2>(1);
        // The expected ON DELETE CASCADE and ON UPDATE NO ACTION must match the CREATE statement,
        // or validation of an unchanged database fails.
        _foreignKeysDeviceData.add(new f_2.b_2("deviceProjects", "CASCADE", "NO ACTION", Arrays.asList("project_id"), Arrays.asList("uid")));
        final HashSet<f_2.d_2> _indicesDeviceData = new HashSet<f_2.d_2>(1);
        _indicesDeviceData.add(new f_2.d_2("index_deviceData_project_id", false, Arrays.asList("project_id")));
        final f_2 _infoDeviceData = new f_2("deviceData", _columnsDeviceData, _foreignKeysDeviceData, _indicesDeviceData);
        final f_2 _existingDeviceData = f_2.a(_db, "deviceData");
        if (! _infoDeviceData.equals(_existingDeviceData)) {
          return new RoomOpenHelper.ValidationResult(false, "deviceData(ca.zennera.smartassistant.database.DeviceDataEntity).\n"
                  + " Expected:\n" + _infoDeviceData + "\n"
                  + " Found:\n" + _existingDeviceData);
        }
        final HashMap<String, f_2.a_2> _columnsDeviceProjects = new HashMap<String, f_2.a_2>(7);
        _columnsDeviceProjects.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDeviceProjects.put("uid", new f_2.a_2("uid", "TEXT", true, 0, null, 1));
        _columnsDeviceProjects.put("date", new f_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsDeviceProjects.put("device_type", new f_2.a_2("device_type", "TEXT", false, 0, null, 1));
        _columnsDeviceProjects.put("project_date", new f_2.a_2("project_date", "TEXT", false, 0, null, 1));
        _columnsDeviceProjects.put("project_time", new f_2.a_2("project_time", "TEXT", false, 0, null, 1));
        _columnsDeviceProjects.put("is_new", new f_2.a_2("is_new", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysDeviceProjects = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesDeviceProjects = new HashSet<f_2.d_2>(1);
        _indicesDeviceProjects.add(new f_2.d_2("index_deviceProjects_uid", true, Arrays.asList("uid")));
        final f_2 _infoDeviceProjects = new f_2("deviceProjects", _columnsDeviceProjects, _foreignKeysDeviceProjects, _indicesDeviceProjects);
        final f_2 _existingDeviceProjects = f_2.a(_db, "deviceProjects");
        if (! _infoDeviceProjects.equals(_existingDeviceProjects)) {
          return new RoomOpenHelper.ValidationResult(false, "deviceProjects(ca.zennera.smartassistant.database.DeviceProjectEntity).\n"
                  + " Expected:\n" + _infoDeviceProjects + "\n"
                  + " Found:\n" + _existingDeviceProjects);
        }
        final HashMap<String, f_2.a_2> _columnsCaspiMagData = new HashMap<String, f_2.a_2>(6);
        // Unlike the other tables, uid here has no NOT NULL, so the expected not-null flag is
        // false to match the CREATE statement.
        _columnsCaspiMagData.put("uid", new f_2.a_2("uid", "INTEGER", false, 1, null, 1));
        _columnsCaspiMagData.put("latitude", new f_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsCaspiMagData.put("longitude", new f_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsCaspiMagData.put("utc_date", new f_2.a_2("utc_date", "INTEGER", true, 0, null, 1));
        _columnsCaspiMagData.put("signal_strength", new f_2.a_2("signal_strength", "INTEGER", true, 0, null, 1));
        _columnsCaspiMagData.put("sensitivity", new f_2.a_2("sensitivity", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysCaspiMagData = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesCaspiMagData = new HashSet<f_2.d_2>(0);
        final f_2 _infoCaspiMagData = new f_2("caspi_mag_data", _columnsCaspiMagData, _foreignKeysCaspiMagData, _indicesCaspiMagData);
        final f_2 _existingCaspiMagData = f_2.a(_db, "caspi_mag_data");
        if (! _infoCaspiMagData.equals(_existingCaspiMagData)) {
          return new RoomOpenHelper.ValidationResult(false, "caspi_mag_data(ca.zennera.smartassistant.database.CaspiMagEntity).\n"
                  + " Expected:\n" + _infoCaspiMagData + "\n"
                  + " Found:\n" + _existingCaspiMagData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bfd36be209a4b265bceef6dd8026b06a", "1468aed0a66a7420f80277c660a3e384");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final h_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists all four tables so that observers are notified of writes to any of them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "report","deviceData","deviceProjects","caspi_mag_data");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CaspiMagDao.class, CaspiMagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDataDao.class, DeviceDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportDao.class, ReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceProjectDao.class, DeviceProjectDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends a_2>> o() {
    final HashSet<Class<? extends a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<f1.b_2> getAutoMigrations(
      final Map<Class<? extends a_2>, a_2> autoMigrationSpecs) {
    // No auto migrations are declared, so version changes depend on the builder options set in
    // AppDatabase.
    return Arrays.asList();
  }

  @Override
  public DeviceDataDao deviceDataDao() {
    // Double-checked locking on a volatile field ensures the DAO is created once even under
    // concurrent first calls.
    if (_deviceDataDao != null) {
      return _deviceDataDao;
    } else {
      synchronized(this) {
        if(_deviceDataDao == null) {
          _deviceDataDao = new DeviceDataDao_Impl(this);
        }
        return _deviceDataDao;
      }
    }
  }

  @Override
  public ReportDao reportDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
        return _reportDao;
      }
    }
  }
}
