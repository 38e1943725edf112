/*
 * Turns each run of a bound folder query into a list of FolderBean objects, one per result row.
 * FolderDao_Impl.queryfavFold builds the statement and hands this callable to Room's invalidation
 * tracker. The tracker calls call() to fill the LiveData and calls it again after writes to the
 * folder table. The callable reaches the database through dao.__db and owns the pooled statement:
 * each call reuses it, and only finalize returns it to Room's pool.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class FolderByNameQueryCallable implements Callable<List<FolderBean>> {
  public FolderByNameQueryCallable(FolderDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Used only to reach __db, so the callable shares the DAO's database rather than holding its
   * own.
   */
  public final FolderDao_Impl dao;
  /**
   * Pooled query with the name already bound at index 1, so every rerun filters on the same name.
   */
  public final RoomSQLiteQuery statement;

  @Override
  public List<FolderBean> call() throws Exception {
    // Each call opens a new cursor on the same statement, so a rerun after a write sees the
    // current rows.
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false);
    try {
      // Column positions are looked up once by name before the loop. If a column is missing,
      // getColumnIndexOrThrow throws and the call returns no list.
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "f_name");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "f_type");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfThumbnailType = CursorUtil.getColumnIndexOrThrow(_cursor, "t_type");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "t_path");
      final int _cursorIndexOfCountLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "count_local");
      final int _cursorIndexOfCountNet = CursorUtil.getColumnIndexOrThrow(_cursor, "count_net");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfMDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_id");
      final int _cursorIndexOfNetType = CursorUtil.getColumnIndexOrThrow(_cursor, "net_type");
      final int _cursorIndexOfNetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "net_type_id");
      final int _cursorIndexOfNetTypeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "net_type_category");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized to the row count. No matching rows give an empty list, never null.
      final List<FolderBean> _result = new ArrayList<FolderBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FolderBean _item;
        final String _tmpFolder_name;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolder_name = null;
        } else {
          _tmpFolder_name = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFolder_type;
        if (_cursor.isNull(_cursorIndexOfFolderType)) {
          _tmpFolder_type = null;
        } else {
          _tmpFolder_type = _cursor.getString(_cursorIndexOfFolderType);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        // Integer rather than int keeps a NULL t_type as null, where getInt would read it as 0.
        final Integer _tmpThumbnail_type;
        if (_cursor.isNull(_cursorIndexOfThumbnailType)) {
          _tmpThumbnail_type = null;
        } else {
          _tmpThumbnail_type = _cursor.getInt(_cursorIndexOfThumbnailType);
        }
        final String _tmpThumbnail_path;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnail_path = null;
        } else {
          _tmpThumbnail_path = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        final String _tmpCount_local;
        if (_cursor.isNull(_cursorIndexOfCountLocal)) {
          _tmpCount_local = null;
        } else {
          _tmpCount_local = _cursor.getString(_cursorIndexOfCountLocal);
        }
        final String _tmpCount_net;
        if (_cursor.isNull(_cursorIndexOfCountNet)) {
          _tmpCount_net = null;
        } else {
          _tmpCount_net = _cursor.getString(_cursorIndexOfCountNet);
        }
        final String _tmpViews;
        if (_cursor.isNull(_cursorIndexOfViews)) {
          _tmpViews = null;
        } else {
          _tmpViews = _cursor.getString(_cursorIndexOfViews);
        }
        final String _tmpMDate;
        if (_cursor.isNull(_cursorIndexOfMDate)) {
          _tmpMDate = null;
        } else {
          _tmpMDate = _cursor.getString(_cursorIndexOfMDate);
        }
        final String _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        final String _tmpNet_type;
        if (_cursor.isNull(_cursorIndexOfNetType)) {
          _tmpNet_type = null;
        } else {
          _tmpNet_type = _cursor.getString(_cursorIndexOfNetType);
        }
        final String _tmpNet_type_id;
        if (_cursor.isNull(_cursorIndexOfNetTypeId)) {
          _tmpNet_type_id = null;
        } else {
          _tmpNet_type_id = _cursor.getString(_cursorIndexOfNetTypeId);
        }
        final String _tmpNet_type_category;
        if (_cursor.isNull(_cursorIndexOfNetTypeCategory)) {
          _tmpNet_type_category = null;
        } else {
          _tmpNet_type_category = _cursor.getString(_cursorIndexOfNetTypeCategory);
        }
        // id is read as a primitive without a null check, unlike every other column.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The fourteen values are passed by position, so two String arguments swapped here would
        // still compile but fill the wrong fields.
        _item = new FolderBean(_tmpFolder_name,_tmpFolder_type,_tmpThumbnail,_tmpThumbnail_type,_tmpThumbnail_path,_tmpCount_local,_tmpCount_net,_tmpViews,_tmpMDate,_tmpPlaylistId,_tmpNet_type,_tmpNet_type_id,_tmpNet_type_category,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs only when the garbage collector finalizes this callable, so the pooled statement returns
   * to Room's pool then and not after each call.
   */
  @Override
  public void finalize() {
    statement.release();
  }
}
