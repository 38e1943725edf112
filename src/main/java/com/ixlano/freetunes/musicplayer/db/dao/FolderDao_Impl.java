/*
 * Implements FolderDao's operations on the folder table: insert or replace a folder, delete by a
 * list of ids or by play_list_id, and read folders once or as LiveData. Each write begins a
 * transaction, marks it successful and ends it in finally, so a write that throws is rolled back.
 * The constructor builds the insertion adapter and the delete statement, and every call on this
 * instance shares them. Each read acquires its own pooled RoomSQLiteQuery. LiveData reads hand
 * that query to a separate callable class, which keeps a reference to this DAO to reach __db.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean;

import java.util.List;

public final class FolderDao_Impl implements FolderDao {
  /**
   * Every statement and query in this DAO and its callables runs against this database.
   */
  public final RoomDatabase __db;

  /**
   * Built once. Its insert acquires, binds and releases the statement for each bean.
   */
  public final EntityInsertionAdapter<FolderBean> __insertionAdapterOfFolderBean;

  /**
   * Shared compiled delete. Each acquire must be matched by a release so the next call can reuse
   * it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteFolderByPlayID;

  public FolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderBean = new FolderInsertionAdapter(__db);
    this.__preparedStmtOfDeleteFolderByPlayID = new DeleteFolderByPlayIdStatement(__db);
  }

  @Override
  public void createFolder(final FolderBean folderBean) {
    // Room throws here if the calling thread is inside a suspending transaction, where this
    // blocking call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter uses INSERT OR REPLACE. A row with an existing id replaces the stored one.
      __insertionAdapterOfFolderBean.insert(folderBean);
      __db.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was not reached, ending the transaction rolls the insert back,
      // so an exception leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFolder(final List<Integer> id) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM FOLDER WHERE ID IN (");
    final int _inputSize = id.size();
    // One placeholder per list entry: for ids [3, 7] the SQL becomes DELETE FROM FOLDER WHERE ID
    // IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled for this exact placeholder count, so it is built on each call
    // rather than shared.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : id) {
      // A null entry binds NULL, which no ID equals. That entry deletes nothing while the other
      // entries still apply.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      // Indices start at 1: for [3, 7], 3 is bound to index 1 and 7 to index 2.
      _argIndex ++;
    }
    // The delete is committed only if executeUpdateDelete returns without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFolderByPlayID(final String play_list_id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. The finally block hands it back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolderByPlayID.acquire();
    int _argIndex = 1;
    // A null play_list_id binds NULL, and play_list_id=NULL is never true in SQL, so nothing is
    // deleted.
    if (play_list_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, play_list_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFolderByPlayID.release(_stmt);
    }
  }

  @Override
  public FolderBean getFavFolder() {
    // Reads at most one folder, the one whose name equals the fixed literal bound below.
    final String _sql = "select * from folder where f_name=?";
    // Pooled query for one argument. It is released in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, "Favorites ♥");
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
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
      final FolderBean _result;
      // Only the first matching row is mapped. Any further rows with the same name are ignored.
      if(_cursor.moveToFirst()) {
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
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new FolderBean(_tmpFolder_name,_tmpFolder_type,_tmpThumbnail,_tmpThumbnail_type,_tmpThumbnail_path,_tmpCount_local,_tmpCount_net,_tmpViews,_tmpMDate,_tmpPlaylistId,_tmpNet_type,_tmpNet_type_id,_tmpNet_type_category,_tmpId);
      } else {
        // When no folder has that name the method returns null, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FolderBean>> getFolderList(final String type) {
    // For each folder whose f_type differs from type, the first subquery picks the thumbnail of
    // its folder_item with the largest mData, and the second counts its folder_item rows as
    // count_local. Folders with a NULL f_type are also left out, because NULL != type is not true.
    final String _sql = "select f.*,(select thumbnail from folder_item where folder_id=f.id order by mData desc limit 1) thumbnail,(select count(*) from folder_item where folder_id=f.id ) count_local from folder f where f_type!=? order by date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    // Room reruns the callable whenever folder_item or folder changes, since the query reads both.
    // The callable takes over the statement and releases it later.
    return __db.getInvalidationTracker().createLiveData(new String[]{"folder_item","folder"}, new FolderListByTypeQueryCallable(this, _statement));
  }

  @Override
  public LiveData<List<FolderBean>> queryfavFold(final String f_name) {
    final String _sql = "select * from folder where f_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which f_name=? never matches, so the LiveData delivers an empty
    // list.
    if (f_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, f_name);
    }
    // Only folder is watched, because this query reads no other table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"folder"}, new FolderByNameQueryCallable(this, _statement));
  }

  @Override
  public LiveData<List<FolderBean>> getFolderList() {
    // Same projection and ordering as getFolderList(String), but it excludes two fixed f_type
    // values. Rows whose f_type is NULL are again dropped.
    final String _sql = "select f.*,(select thumbnail from folder_item where folder_id=f.id order by mData desc limit 1) thumbnail,(select count(*) from folder_item where folder_id=f.id ) count_local from folder f where f_type!=? and f_type!=? order by date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, "net");
    _argIndex = 2;
    _statement.bindString(_argIndex, "pro");
    // Both watched tables appear in the query, so adding an item to a folder refreshes its
    // thumbnail and count.
    return __db.getInvalidationTracker().createLiveData(new String[]{"folder_item","folder"}, new FolderListQueryCallable(this, _statement));
  }
}
