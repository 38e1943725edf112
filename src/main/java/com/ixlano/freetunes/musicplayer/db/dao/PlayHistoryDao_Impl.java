/*
 * Reads and writes play history rows of the Play_History table through a Room database. Inserts go
 * through the insertion adapter, and deletes by video id go through a shared statement lent out
 * for each call; each of these writes runs in its own transaction. Listing by type returns
 * LiveData backed by PlayHistoryQueryCallable, which reruns the query when the table changes,
 * while isRepeated counts rows synchronously.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlano.freetunes.musicplayer.bean.PlayHistory.PlayHisBean;

import java.util.List;

@SuppressWarnings("unchecked")
public final class PlayHistoryDao_Impl implements PlayHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PlayHisBean> __insertionAdapterOfPlayHisBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteVideoById;

  public PlayHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayHisBean = new PlayHistoryInsertionAdapter(__db);
    new DeleteByTypeStatement(__db);
    this.__preparedStmtOfDeleteVideoById = new DeleteByVideoIdStatement(__db);
  }

  @Override
  public void insert(final PlayHisBean his) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayHisBean.insert(his);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVideoById(final String video_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoById.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and video_id = NULL matches no row, so nothing is deleted.
    if (video_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, video_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVideoById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PlayHisBean>> getAllPlayHis(final int type) {
    final String _sql = "select * from Play_History where type=? order by uid desc";
    // The pooled query is not released here because the LiveData reruns it on every table change,
    // and the callable releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Play_History"}, false, new PlayHistoryQueryCallable(this, _statement));
  }

  @Override
  public int isRepeated(final String video_id) {
    // Lowercase play_history is the same table because SQLite table names ignore case; any count
    // above zero means the video is already stored.
    final String _sql = "select count(*) from play_history where video_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, video_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
