/*
 * Turns the result of a pooled Play_History query into a list of PlayHisBean, one per row in
 * cursor order. PlayHistoryDao_Impl.getAllPlayHis hands it a bound query, and the LiveData calls
 * it on each refresh. The same query object is therefore run many times and is released only when
 * this callable is finalized.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixlano.freetunes.musicplayer.bean.PlayHistory.PlayHisBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class PlayHistoryQueryCallable implements Callable<List<PlayHisBean>> {
  /**
   * Bound query shared by every call; it must stay unreleased for as long as the LiveData may
   * rerun it.
   */
  private final RoomSQLiteQuery statement;
  final PlayHistoryDao_Impl dao;

  public PlayHistoryQueryCallable(final PlayHistoryDao_Impl dao,
      final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public List<PlayHisBean> call() throws Exception {
    // The cursor is closed in finally even when mapping a row throws.
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false);
    try {
      // Column positions are looked up by name once per run, and a missing column throws instead
      // of reading the wrong one, so select * does not depend on column order.
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfChanneltitle = CursorUtil.getColumnIndexOrThrow(_cursor, "channeltitle");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "view_count");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      // Presized to the row count, so a type with no rows gives an empty list, not null.
      final List<PlayHisBean> _result = new ArrayList<PlayHisBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayHisBean _item;
        final String _tmpVideo_id;
        // Nullable text columns are checked first so that a stored NULL becomes a null field; a
        // row whose title is NULL yields a bean with title null.
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideo_id = null;
        } else {
          _tmpVideo_id = _cursor.getString(_cursorIndexOfVideoId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpChanneltitle;
        if (_cursor.isNull(_cursorIndexOfChanneltitle)) {
          _tmpChanneltitle = null;
        } else {
          _tmpChanneltitle = _cursor.getString(_cursorIndexOfChanneltitle);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpView_count;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpView_count = null;
        } else {
          _tmpView_count = _cursor.getString(_cursorIndexOfViewCount);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item = new PlayHisBean(_tmpVideo_id,_tmpTitle,_tmpThumbnail,_tmpChanneltitle,_tmpDuration,_tmpView_count,_tmpType,_tmpUid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    statement.release();
  }
}
