/*
 * Implements AppDatabase on Room. It creates, drops and validates four tables (report, deviceData,
 * deviceProjects and caspi_mag_data), registers them for Room's invalidation tracking, and hands
 * out lazily built DAOs. createOpenHelper packs the table callbacks into a RoomOpenHelper at
 * schema version 29, which SQLite drives when the file is created, upgraded or opened. onOpen
 * turns on the foreign-key enforcement that the deviceData-to-deviceProjects cascade needs, and
 * clearAllTables turns it off for its deletes and back on afterwards.
 */
package ca.zennera.smartassistant.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.device.CaspiMagDao;
import app.device.CaspiMagDao_Impl;
import app.device.DeviceDataDao;
import app.device.DeviceDataDao_Impl;
import app.device.DeviceProjectDao;
import app.device.DeviceProjectDao_Impl;
import app.device.ReportDao;
import app.device.ReportDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked read in deviceDataDao sees a fully built instance once another
  // thread has published it.
  private volatile DeviceDataDao _deviceDataDao;

  // Volatile for the same unlocked read in reportDao.
  private volatile ReportDao _reportDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 29 is the version handed to SQLite, which compares it with the version stored in the file to
    // choose between create, upgrade and plain open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running against a file where some tables already
        // exist does not fail. In report, has_files is the only non-key column declared NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `report_data` TEXT, `report_type` TEXT, `user_id` TEXT, `data_synced` INTEGER, `sync_state` TEXT, `image_files_synced` INTEGER, `report_id` TEXT, `has_files` INTEGER NOT NULL)");
        // Deleting a deviceProjects row also deletes the deviceData rows whose project_id equals
        // its uid, but only while foreign keys are on, as onOpen sets them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deviceData` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `project_id` TEXT, `device_type` TEXT, `date` TEXT, `time` TEXT, `temperature_celsius` TEXT, `humidity` TEXT, `is_marked` INTEGER NOT NULL, `signal_min` INTEGER, `signal_mean` INTEGER, `sensitivity` INTEGER, `filter` INTEGER, `latitude` TEXT, `longitude` TEXT, `lat` REAL, `lng` REAL, `raw_data` TEXT, FOREIGN KEY(`project_id`) REFERENCES `deviceProjects`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child column of that foreign key, so cascades and queries filtering on
        // project_id avoid a full table scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_deviceData_project_id` ON `deviceData` (`project_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deviceProjects` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `date` TEXT, `device_type` TEXT, `project_date` TEXT, `project_time` TEXT, `is_new` INTEGER NOT NULL)");
        // The unique index rejects a second deviceProjects row with the same uid, and it also
        // gives the foreign key the unique parent column that SQLite requires.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_deviceProjects_uid` ON `deviceProjects` (`uid`)");
        // Every column except uid is NOT NULL with no default, so an insert must supply each of
        // those values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `caspi_mag_data` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `utc_date` INTEGER NOT NULL, `signal_strength` INTEGER NOT NULL, `sensitivity` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash, which must equal the first hash passed to RoomOpenHelper
        // below. On open, Room refuses a file whose stored value matches neither hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bfd36be209a4b265bceef6dd8026b06a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when the destructive fallback drops the schema. deviceData is dropped before the
        // deviceProjects table it references, and callbacks hear of the drop only after all four
        // tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `report`");
        _db.execSQL("DROP TABLE IF EXISTS `deviceData`");
        _db.execSQL("DROP TABLE IF EXISTS `deviceProjects`");
        _db.execSQL("DROP TABLE IF EXISTS `caspi_mag_data`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, right after createAllTables on a new file, forwarding to each registered
        // callback in registration order.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        AppDatabase_Impl.this.mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking Room uses to tell observers when any of the four tracked tables
        // changes.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers through DBUtil before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsReport = new HashMap<String, TableInfo.Column>(9);
        // The arguments are name, type, not-null flag, primary-key position (1 for the key, 0
        // otherwise), default value and a created-from marker. They must mirror the CREATE
        // statement exactly, so has_files NOT NULL appears here as true.
        _columnsReport.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsReport.put("report_data", new TableInfo.Column("report_data", "TEXT", false, 0, null, 1));
        _columnsReport.put("report_type", new TableInfo.Column("report_type", "TEXT", false, 0, null, 1));
        _columnsReport.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsReport.put("data_synced", new TableInfo.Column("data_synced", "INTEGER", false, 0, null, 1));
        _columnsReport.put("sync_state", new TableInfo.Column("sync_state", "TEXT", false, 0, null, 1));
        _columnsReport.put("image_files_synced", new TableInfo.Column("image_files_synced", "INTEGER", false, 0, null, 1));
        _columnsReport.put("report_id", new TableInfo.Column("report_id", "TEXT", false, 0, null, 1));
        _columnsReport.put("has_files", new TableInfo.Column("has_files", "INTEGER", true, 0, null, 1));
        // The empty sets record that report has neither foreign keys nor indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReport = new TableInfo("report", _columnsReport, _foreignKeysReport, _indicesReport);
        final TableInfo _existingReport = TableInfo.read(_db, "report");
        if (! _infoReport.equals(_existingReport)) {
          return new RoomOpenHelper.ValidationResult(false, "report(ca.zennera.smartassistant.database.ReportEntity).\n"
                  + " Expected:\n" + _infoReport + "\n"
                  + " Found:\n" + _existingReport);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceData = new HashMap<String, TableInfo.Column>(17);
        _columnsDeviceData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsDeviceData.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("device_type", new TableInfo.Column("device_type", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("temperature_celsius", new TableInfo.Column("temperature_celsius", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("humidity", new TableInfo.Column("humidity", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("is_marked", new TableInfo.Column("is_marked", "INTEGER", true, 0, null, 1));
        _columnsDeviceData.put("signal_min", new TableInfo.Column("signal_min", "INTEGER", false, 0, null, 1));
        _columnsDeviceData.put("signal_mean", new TableInfo.Column("signal_mean", "INTEGER", false, 0, null, 1));
        _columnsDeviceData.put("sensitivity", new TableInfo.Column("sensitivity", "INTEGER", false, 0, null, 1));
        _columnsDeviceData.put("filter", new TableInfo.Column("filter", "INTEGER", false, 0, null, 1));
        _columnsDeviceData.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsDeviceData.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
        _columnsDeviceData.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, 1));
        _columnsDeviceData.put("raw_data", new TableInfo.Column("raw_data", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceData = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // child columns and the parent columns, matching the FOREIGN KEY clause in
        // createAllTables.
        _foreignKeysDeviceData.add(new TableInfo.ForeignKey("deviceProjects", "CASCADE", "NO ACTION", Arrays.asList("project_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesDeviceData = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique, as its plain CREATE INDEX statement declares.
        _indicesDeviceData.add(new TableInfo.Index("index_deviceData_project_id", false, Arrays.asList("project_id")));
        final TableInfo _infoDeviceData = new TableInfo("deviceData", _columnsDeviceData, _foreignKeysDeviceData, _indicesDeviceData);
        final TableInfo _existingDeviceData = TableInfo.read(_db, "deviceData");
        if (! _infoDeviceData.equals(_existingDeviceData)) {
          return new RoomOpenHelper.ValidationResult(false, "deviceData(ca.zennera.smartassistant.database.DeviceDataEntity).\n"
                  + " Expected:\n" + _infoDeviceData + "\n"
                  + " Found:\n" + _existingDeviceData);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceProjects = new HashMap<String, TableInfo.Column>(7);
        _columnsDeviceProjects.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDeviceProjects.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
        _columnsDeviceProjects.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsDeviceProjects.put("device_type", new TableInfo.Column("device_type", "TEXT", false, 0, null, 1));
        _columnsDeviceProjects.put("project_date", new TableInfo.Column("project_date", "TEXT", false, 0, null, 1));
        _columnsDeviceProjects.put("project_time", new TableInfo.Column("project_time", "TEXT", false, 0, null, 1));
        _columnsDeviceProjects.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceProjects = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceProjects = new HashSet<TableInfo.Index>(1);
        // true marks this index as unique, matching CREATE UNIQUE INDEX.
        _indicesDeviceProjects.add(new TableInfo.Index("index_deviceProjects_uid", true, Arrays.asList("uid")));
        final TableInfo _infoDeviceProjects = new TableInfo("deviceProjects", _columnsDeviceProjects, _foreignKeysDeviceProjects, _indicesDeviceProjects);
        final TableInfo _existingDeviceProjects = TableInfo.read(_db, "deviceProjects");
        if (! _infoDeviceProjects.equals(_existingDeviceProjects)) {
          return new RoomOpenHelper.ValidationResult(false, "deviceProjects(ca.zennera.smartassistant.database.DeviceProjectEntity).\n"
                  + " Expected:\n" + _infoDeviceProjects + "\n"
                  + " Found:\n" + _existingDeviceProjects);
        }
        final HashMap<String, TableInfo.Column> _columnsCaspiMagData = new HashMap<String, TableInfo.Column>(6);
        // uid is validated with notNull false because its CREATE statement has no NOT NULL, unlike
        // the key columns of the other tables.
        _columnsCaspiMagData.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, null, 1));
        _columnsCaspiMagData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsCaspiMagData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsCaspiMagData.put("utc_date", new TableInfo.Column("utc_date", "INTEGER", true, 0, null, 1));
        _columnsCaspiMagData.put("signal_strength", new TableInfo.Column("signal_strength", "INTEGER", true, 0, null, 1));
        _columnsCaspiMagData.put("sensitivity", new TableInfo.Column("sensitivity", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCaspiMagData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCaspiMagData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCaspiMagData = new TableInfo("caspi_mag_data", _columnsCaspiMagData, _foreignKeysCaspiMagData, _indicesCaspiMagData);
        final TableInfo _existingCaspiMagData = TableInfo.read(_db, "caspi_mag_data");
        if (! _infoCaspiMagData.equals(_existingCaspiMagData)) {
          return new RoomOpenHelper.ValidationResult(false, "caspi_mag_data(ca.zennera.smartassistant.database.CaspiMagEntity).\n"
                  + " Expected:\n" + _infoCaspiMagData + "\n"
                  + " Found:\n" + _existingCaspiMagData);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bfd36be209a4b265bceef6dd8026b06a", "1468aed0a66a7420f80277c660a3e384");
    // Opens the file under the configured name with the RoomOpenHelper as its callback, so
    // SQLite's create, upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete SQLite helper comes from the factory held in the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only the four named tables
    // are tracked. Writes to a table left out of this list would not notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "report","deviceData","deviceProjects","caspi_mag_data");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed, which AppDatabase enables.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Switched off outside the transaction, where SQLite honours the pragma.
      _db.execSQL("PRAGMA foreign_keys = FALSE");
      // The transaction begins after foreign keys are disabled, so the four deletes run with
      // neither constraint checks nor cascades.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `report`");
      _db.execSQL("DELETE FROM `deviceData`");
      _db.execSQL("DELETE FROM `deviceProjects`");
      _db.execSQL("DELETE FROM `caspi_mag_data`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran and otherwise rolls back.
      // Enforcement is switched back on either way, so later writes are checked again.
      super.endTransaction();
      _db.execSQL("PRAGMA foreign_keys = ON");
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the type converters its implementation needs, so Room can check that
    // they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CaspiMagDao.class, CaspiMagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDataDao.class, DeviceDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportDao.class, ReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceProjectDao.class, DeviceProjectDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no automatic migration specs are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no automatic migrations, so a version change depends on migrations given to the
    // builder or, failing those, on the destructive fallback set in AppDatabase.
    return Arrays.asList();
  }

  // Double-checked locking: the fast path returns an existing DAO without locking. Otherwise the
  // lock on this database is taken and the field is checked again, so two racing callers still
  // share one instance.
  @Override
  public DeviceDataDao deviceDataDao() {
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

  // Same pattern as deviceDataDao, using the same lock on this database.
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
