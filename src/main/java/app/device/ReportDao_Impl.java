/*
 * Stores and reads report rows in the deviceProjects table through Room. The constructor prepares
 * three reusable statements: an insertion adapter that binds a ReportEntity's seven fields in
 * column order, an UPDATE that clears is_new for one uid, and a DELETE for one uid. Each write
 * method runs its statement inside its own transaction; the two single-statement methods acquire,
 * bind, execute and then release their shared statement. getAll() hands a Callable to RxRoom that
 * rereads the newest hundred rows whenever deviceProjects changes and turns is_new from a number
 * back into a boolean.
 */
package app.device;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReportDao_Impl implements ReportDao {
  private final RoomDatabase database;

  /**
   * Reused across insert() calls; createQuery() and bind() below must keep the same seven-column
   * order.
   */
  private final EntityInsertionAdapter<ReportEntity> insertionAdapter;

  /**
   * Shared compiled UPDATE: acquire() hands it out and release() returns it, so it is not rebuilt
   * on each clearNewFlag() call.
   */
  private final SharedSQLiteStatement clearNewFlagAdapter;

  /**
   * Shared compiled DELETE, handled with the same acquire and release pairing as
   * clearNewFlagAdapter.
   */
  private final SharedSQLiteStatement deleteByUidAdapter;

  public ReportDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ReportEntity>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL for an id of 0 while id 12 is written as 12; OR REPLACE lets a
        // conflicting row overwrite the stored one.
        return "INSERT OR REPLACE INTO `deviceProjects` (`id`,`uid`,`date`,`device_type`,`project_date`,`project_time`,`is_new`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportEntity value) {
        // id is a primitive int bound directly; the String fields below bind NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        if (value.getProjectDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProjectDate());
        }
        if (value.getProjectTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProjectTime());
        }
        final int _tmp;
        // SQLite has no boolean type, so isNew is stored as 1 or 0.
        _tmp = value.isNew ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.clearNewFlagAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Only rows whose uid equals the argument change; is_new=0 makes them read back with isNew
        // false in getAll().
        final String query = "UPDATE deviceProjects SET is_new=0 WHERE uid = ?";
        return query;
      }
    };
    this.deleteByUidAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every row whose uid equals the argument; a uid with no rows deletes nothing.
        final String query = "DELETE FROM deviceProjects WHERE uid = ?";
        return query;
      }
    };
  }

  @Override
  public void insert(final ReportEntity... projects) {
    // The whole batch shares one transaction, so a failure on any entity leaves none of the batch
    // stored.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(projects);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearNewFlag(String uid) {
    database.assertNotSuspendingTransaction();
    // The statement from acquire() is passed to release() in finally, after endTransaction(), whether or not executeUpdateDelete()
    // throws.
    final SupportSQLiteStatement stmt = clearNewFlagAdapter.acquire();
    // A null uid binds NULL, and uid = NULL is never true in SQL, so the update then touches no
    // row.
    int _argIndex = 1;
    if (uid == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, uid);
    }
    // Room checks for table changes when the outermost transaction ends, which is how getAll()
    // subscribers learn of this update.
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearNewFlagAdapter.release(stmt);
    }
  }

  @Override
  public void deleteByUid(String uid) {
    database.assertNotSuspendingTransaction();
    // Same sequence as clearNewFlag(): acquire, bind, execute inside a transaction, then release
    // after endTransaction().
    final SupportSQLiteStatement stmt = deleteByUidAdapter.acquire();
    int _argIndex = 1;
    // A null uid matches nothing, since uid = NULL never holds.
    if (uid == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, uid);
    }
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction() even if the delete throws, so the shared statement is free
      // for the next call.
      deleteByUidAdapter.release(stmt);
    }
  }

  @Override
  public Flowable<List<ReportEntity>> getAll() {
    // Newest ids first, capped at 100: with ids 1 to 250 stored, the list holds 250 down to 151.
    final String sql = "SELECT * FROM deviceProjects ORDER BY id DESC LIMIT 100";
    // No arguments, so nothing is bound; the query is released in finalize() below.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    // Reruns call() and emits a new list on subscription and whenever deviceProjects changes,
    // including after insert, clearNewFlag and deleteByUid.
    return RxRoom.createFlowable(database, new String[] {"deviceProjects"}, new Callable<List<ReportEntity>>() {
      @Override
      public List<ReportEntity> call() {
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(cursor, "device_type");
          final int _cursorIndexOfProjectDate = CursorUtil.getColumnIndexOrThrow(cursor, "project_date");
          final int _cursorIndexOfProjectTime = CursorUtil.getColumnIndexOrThrow(cursor, "project_time");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
          // Presized from the row count, which LIMIT keeps at 100 or fewer.
          final List<ReportEntity> _result = new ArrayList<ReportEntity>(cursor.getCount());
          while(cursor.moveToNext()) {
            final ReportEntity _item;
            _item = new ReportEntity();
            final int _tmpId;
            // id is read with no isNull check because the entity field is a primitive int.
            _tmpId = cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUid;
            if (cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = cursor.getString(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final String _tmpDate;
            if (cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpDeviceType;
            if (cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = cursor.getString(_cursorIndexOfDeviceType);
            }
            _item.setDeviceType(_tmpDeviceType);
            final String _tmpProjectDate;
            if (cursor.isNull(_cursorIndexOfProjectDate)) {
              _tmpProjectDate = null;
            } else {
              _tmpProjectDate = cursor.getString(_cursorIndexOfProjectDate);
            }
            _item.setProjectDate(_tmpProjectDate);
            final String _tmpProjectTime;
            if (cursor.isNull(_cursorIndexOfProjectTime)) {
              _tmpProjectTime = null;
            } else {
              _tmpProjectTime = cursor.getString(_cursorIndexOfProjectTime);
            }
            _item.setProjectTime(_tmpProjectTime);
            final boolean _tmpIsNew;
            final int _tmp;
            // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
            _tmp = cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            // isNew is a public field, so it is assigned directly instead of through a setter.
            _item.isNew = _tmpIsNew;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even if a getter throws, so each rerun frees its cursor.
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits for garbage collection because the Flowable may rerun the query after any
        // later change.
        statement.release();
      }
    });
  }

  /**
   * Empty: the entity holds only Strings, an int and a boolean, which Room maps without
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
