package app.device;

import android.database.Cursor;

import androidx.room.o0_2;
import androidx.room.o_2;
import androidx.room.p_2;
import androidx.room.r0_2;
import androidx.room.s0_2;
import androidx.room.v0_2;

import g1.b_2;
import g1.c_2;

import sqlite.k_2;

import s6.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReportDao_Impl implements ReportDao {
  private final o0_2 database;

  private final p_2<ReportEntity> insertionAdapter;

  private final v0_2 clearNewFlagAdapter;

  private final v0_2 deleteByUidAdapter;

  public ReportDao_Impl(o0_2 database) {
    this.database = database;
    this.insertionAdapter = new p_2<ReportEntity>(database) {
      @Override
      public String d() {
        // nullif(?, 0) stores an id of 0 as NULL. OR REPLACE replaces the conflicting row instead
        // of failing.
        return "INSERT OR REPLACE INTO `deviceProjects` (`id`,`uid`,`date`,`device_type`,`project_date`,`project_time`,`is_new`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void g(k_2 stmt, ReportEntity value) {
        stmt.p0(1, value.getId());
        if (value.getUid() == null) {
          stmt.B0(2);
        } else {
          stmt.d0(2, value.getUid());
        }
        if (value.getDate() == null) {
          stmt.B0(3);
        } else {
          stmt.d0(3, value.getDate());
        }
        if (value.getDeviceType() == null) {
          stmt.B0(4);
        } else {
          stmt.d0(4, value.getDeviceType());
        }
        if (value.getProjectDate() == null) {
          stmt.B0(5);
        } else {
          stmt.d0(5, value.getProjectDate());
        }
        if (value.getProjectTime() == null) {
          stmt.B0(6);
        } else {
          stmt.d0(6, value.getProjectTime());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0.
        _tmp = value.isNew ? 1 : 0;
        stmt.p0(7, _tmp);
      }
    };
    // Deletion adapter; created but not used by any method here.
    new o_2<ReportEntity>(database) {
      @Override
      public String d() {
        return "DELETE FROM `deviceProjects` WHERE `id` = ?";
      }
    };
    this.clearNewFlagAdapter = new v0_2(database) {
      @Override
      public String d() {
        // Clears is_new on every row with this uid, not a single row by id.
        final String query = "UPDATE deviceProjects SET is_new=0 WHERE uid = ?";
        return query;
      }
    };
    this.deleteByUidAdapter = new v0_2(database) {
      @Override
      public String d() {
        // Removes all rows sharing the uid.
        final String query = "DELETE FROM deviceProjects WHERE uid = ?";
        return query;
      }
    };
  }

  @Override
  public void insert(final ReportEntity... projects) {
    database.d();
    database.e();
    try {
      insertionAdapter.h(projects);
      database.C();
    } finally {
      database.i();
    }
  }

  @Override
  public void clearNewFlag(String uid) {
    database.d();
    // The statement from a() is passed to f() in finally, after database.i(), whether or not m()
    // throws.
    final k_2 stmt = clearNewFlagAdapter.a();
    int _argIndex = 1;
    if (uid == null) {
      stmt.B0(_argIndex);
    } else {
      stmt.d0(_argIndex, uid);
    }
    database.e();
    try {
      stmt.m();
      database.C();
    } finally {
      database.i();
      clearNewFlagAdapter.f(stmt);
    }
  }

  @Override
  public void deleteByUid(String uid) {
    database.d();
    final k_2 stmt = deleteByUidAdapter.a();
    int _argIndex = 1;
    if (uid == null) {
      stmt.B0(_argIndex);
    } else {
      stmt.d0(_argIndex, uid);
    }
    database.e();
    try {
      stmt.m();
      database.C();
    } finally {
      database.i();
      deleteByUidAdapter.f(stmt);
    }
  }

  @Override
  public d_2<List<ReportEntity>> getAll() {
    // Returns at most 100 rows, highest id first.
    final String sql = "SELECT * FROM deviceProjects ORDER BY id DESC LIMIT 100";
    final r0_2 statement = r0_2.e(sql, 0);
    return s0_2.a(database, false, new String[] {"deviceProjects"}, new Callable<List<ReportEntity>>() {
      @Override
      public List<ReportEntity> call() {
        final Cursor cursor = c_2.b(database, statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(cursor, "id");
          final int _cursorIndexOfUid = b_2.e(cursor, "uid");
          final int _cursorIndexOfDate = b_2.e(cursor, "date");
          final int _cursorIndexOfDeviceType = b_2.e(cursor, "device_type");
          final int _cursorIndexOfProjectDate = b_2.e(cursor, "project_date");
          final int _cursorIndexOfProjectTime = b_2.e(cursor, "project_time");
          final int _cursorIndexOfIsNew = b_2.e(cursor, "is_new");
          final List<ReportEntity> _result = new ArrayList<ReportEntity>(cursor.getCount());
          while(cursor.moveToNext()) {
            final ReportEntity _item;
            _item = new ReportEntity();
            final int _tmpId;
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
            _tmp = cursor.getInt(_cursorIndexOfIsNew);
            // Any nonzero is_new reads as true.
            _tmpIsNew = _tmp != 0;
            _item.isNew = _tmpIsNew;
            _result.add(_item);
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same as getByProjectId: the reused statement is handled only when the Callable is
        // collected.
        statement.z();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
