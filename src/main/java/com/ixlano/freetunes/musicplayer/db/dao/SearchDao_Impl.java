/*
 * Stores and reads search history text in the Search_History table through a Room database.
 * Inserts go through SearchHisInsertionAdapter, the two deletes borrow shared statements built
 * once in the constructor, and each write runs in its own transaction. getAllSearchHis returns a
 * Flow whose anonymous callable maps at most ten rows per run and reruns whenever the table
 * changes.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlano.freetunes.musicplayer.bean.SearchHisBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class SearchDao_Impl implements SearchDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SearchHisBean> __insertionAdapterOfSearchHisBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteSearchHis;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHisBean = new SearchHisInsertionAdapter(__db);
    this.__preparedStmtOfDeleteAll = new DeleteAllStatement(__db);
    this.__preparedStmtOfDeleteSearchHis = new DeleteSearchHisStatement(__db);
  }

  @Override
  public void insert(final SearchHisBean his) {
    // Asserts first so that a call inside a suspending transaction fails at once; a throw from the
    // adapter leaves the transaction unmarked, so it rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHisBean.insert(his);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // There is no argument to bind, so the borrowed statement runs as is and clears every stored
    // search.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteSearchHis(final String search_history) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchHis.acquire();
    int _argIndex = 1;
    // A null text binds SQL NULL, which the equality test never matches, so no row is removed; a
    // matching text removes every row holding it, duplicates included.
    if (search_history == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, search_history);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handed back in finally so that later deletes can reuse the shared statement even after a
      // failure.
      __preparedStmtOfDeleteSearchHis.release(_stmt);
    }
  }

  @Override
  public Flow<List<SearchHisBean>> getAllSearchHis() {
    // Highest uid first, capped at ten: with 15 stored searches, only the rows with the 10 highest
    // uids are emitted.
    final String _sql = "select * from Search_History order by uid desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false marks the query as not run inside a transaction, and the Flow rereads whenever
    // Search_History is written.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Search_History"}, new Callable<List<SearchHisBean>>() {
      @Override
      public List<SearchHisBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfSearchHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "search_history");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final List<SearchHisBean> _result = new ArrayList<SearchHisBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHisBean _item;
            final String _tmpSearch_history;
            if (_cursor.isNull(_cursorIndexOfSearchHistory)) {
              _tmpSearch_history = null;
            } else {
              _tmpSearch_history = _cursor.getString(_cursorIndexOfSearchHistory);
            }
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item = new SearchHisBean(_tmpSearch_history,_tmpUid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
