/*
 * Stores and reads rows of the FOLDER_ITEM table through the RoomDatabase passed to the
 * constructor, where each row is a FolderItemBean linked to a folder by folder_id and to a video
 * by mVideoId. Writes go through the insertion adapter or the shared delete statements. Each write
 * runs in its own transaction that is marked successful only after the statement runs, so an
 * exception thrown during the write leaves it rolled back. Reads bind their ids, look up cursor
 * columns by name and map them onto the sixteen-argument bean constructor, always closing the
 * cursor in a finally block. getMusicListById instead returns LiveData, which reruns its query
 * whenever FOLDER_ITEM changes.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlano.freetunes.musicplayer.bean.folder.FolderItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements FolderItemDao. Every method except getMusicListById calls
 * assertNotSuspendingTransaction before using the database, so those methods must not be called
 * from inside a suspending transaction.
 */
public final class FolderItemDao_Impl implements FolderItemDao {
  /**
   * The single database behind every statement and query here. It supplies the transactions, runs
   * the cursors and provides the invalidation tracker behind the LiveData.
   */
  public final RoomDatabase __db;

  /**
   * Turns one FolderItemBean into one INSERT OR REPLACE execution; only addToFolder uses it.
   */
  public final EntityInsertionAdapter<FolderItemBean> __insertionAdapterOfFolderItemBean;

  /**
   * Reusable delete for deleteMusic. Each acquire must be paired with a release so the next call
   * can reuse the compiled statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteMusic;

  /**
   * Holds SQL with the same effect as the deleteMusic statement, but is kept as a separate shared
   * statement for deleteFavoriteMusic.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteMusic;

  /**
   * Builds the insertion adapter and the shared delete statements up front; none of them executes
   * SQL until a DAO method uses it.
   */
  public FolderItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderItemBean = new EntityInsertionAdapter<FolderItemBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row with the same folder_id and mVideoId replace the stored one. The
        // column order here fixes the placeholder numbers used in bind below.
        return "INSERT OR REPLACE INTO `FOLDER_ITEM` (`title`,`thumbnail`,`mData`,`type`,`type_id`,`type_category`,`mViewCount`,`mChannelTitle`,`playlistId`,`folder_id`,`mVideoId`,`duration`,`mLastPlayTime`,`mCurrentRanks`,`mPreviousRanks`,`mPeriodsOnChart`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each bean field to the placeholder at the same position in createQuery. String
      // fields that are null are bound with bindNull, so they are stored as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, FolderItemBean value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThumbnail());
        }
        if (value.getMData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMData());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getType_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType_id());
        }
        if (value.getType_category() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType_category());
        }
        if (value.getMViewCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMViewCount());
        }
        if (value.getMChannelTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMChannelTitle());
        }
        if (value.getPlaylistId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlaylistId());
        }
        // folder_id is bound as a number with no null branch, as are duration and the two rank
        // fields further down.
        stmt.bindLong(10, value.getFolder_id());
        if (value.getMVideoId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMVideoId());
        }
        stmt.bindLong(12, value.getDuration());
        if (value.getMLastPlayTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMLastPlayTime());
        }
        stmt.bindLong(14, value.getMCurrentRanks());
        stmt.bindLong(15, value.getMPreviousRanks());
        if (value.getMPeriodsOnChart() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMPeriodsOnChart());
        }
      }
    };
    // Deletes the folder entry that matches both ids. The placeholders take the video id first and
    // the folder id second, which is the reverse of the method's parameter order.
    this.__preparedStmtOfDeleteMusic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from FOLDER_ITEM  WHERE mVideoId=? and folder_id=?";
        return _query;
      }
    };
    // Statement for deleting a video from every folder; created but not kept
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from FOLDER_ITEM where mVideoId=?";
        return _query;
      }
    };
    // A separate SharedSQLiteStatement, so deleteFavoriteMusic reuses its own compiled statement
    // and not the one held for deleteMusic.
    this.__preparedStmtOfDeleteFavoriteMusic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from FOLDER_ITEM where mVideoId=? AND folder_id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one bean and returns its rowid. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
   */
  @Override
  public long addToFolder(final FolderItemBean folderItemBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the stored row.
      final long _result = __insertionAdapterOfFolderItemBean.insertAndReturnId(folderItemBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one video from one folder. A missing row is not an error: executeUpdateDelete simply
   * affects zero rows.
   */
  @Override
  public void deleteMusic(final int folder_id, final String mVideoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMusic.acquire();
    // A null mVideoId is bound as NULL. Because mVideoId=NULL is never true in SQL, the delete
    // then removes nothing.
    if (mVideoId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, mVideoId);
    }
    _stmt.bindLong(2, folder_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release sits after endTransaction in the same finally block, so the shared statement is
      // handed back even when the delete throws.
      __preparedStmtOfDeleteMusic.release(_stmt);
    }
  }

  /**
   * Same effect as deleteMusic, using its own shared statement.
   */
  @Override
  public void deleteFavoriteMusic(final int folder_id, final String mVideoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteMusic.acquire();
    // There is no null branch here, unlike deleteMusic, so callers must pass a non-null mVideoId.
    _stmt.bindString(1, mVideoId);
    _stmt.bindLong(2, folder_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavoriteMusic.release(_stmt);
    }
  }

  /**
   * Returns an observable list of one folder's items. The query object is bound once and reused on
   * every rerun, which is why it is released in finalize and not after the first read.
   */
  @Override
  public LiveData<List<FolderItemBean>> getMusicListById(final int mfolderId) {
    // Rows are ordered by mData descending, not by insertion order. mData is written with
    // bindString, so the ordering follows the stored values.
    final String _sql = "SELECT * FROM FOLDER_ITEM WHERE FOLDER_ID = ? order by mData desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mfolderId);
    // Watching the FOLDER_ITEM table name means any insert, replace or delete on that table,
    // including those made by this class, runs call again and emits a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FOLDER_ITEM"}, new Callable<List<FolderItemBean>>() {
      @Override
      public List<FolderItemBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name on each run, so the mapping does not depend on
          // the table's column order, and a missing column throws.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfMData = CursorUtil.getColumnIndexOrThrow(_cursor, "mData");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfTypeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "type_category");
          final int _cursorIndexOfMViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mViewCount");
          final int _cursorIndexOfMChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mChannelTitle");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfMVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "mVideoId");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfMLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mLastPlayTime");
          final int _cursorIndexOfMCurrentRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "mCurrentRanks");
          final int _cursorIndexOfMPreviousRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "mPreviousRanks");
          final int _cursorIndexOfMPeriodsOnChart = CursorUtil.getColumnIndexOrThrow(_cursor, "mPeriodsOnChart");
          // The list is presized to the cursor's row count. An empty folder yields an empty list,
          // never null.
          final List<FolderItemBean> _result = new ArrayList<FolderItemBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FolderItemBean _item;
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
            final String _tmpMData;
            if (_cursor.isNull(_cursorIndexOfMData)) {
              _tmpMData = null;
            } else {
              _tmpMData = _cursor.getString(_cursorIndexOfMData);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpType_id;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpType_id = null;
            } else {
              _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
            }
            final String _tmpType_category;
            if (_cursor.isNull(_cursorIndexOfTypeCategory)) {
              _tmpType_category = null;
            } else {
              _tmpType_category = _cursor.getString(_cursorIndexOfTypeCategory);
            }
            final String _tmpMViewCount;
            if (_cursor.isNull(_cursorIndexOfMViewCount)) {
              _tmpMViewCount = null;
            } else {
              _tmpMViewCount = _cursor.getString(_cursorIndexOfMViewCount);
            }
            final String _tmpMChannelTitle;
            if (_cursor.isNull(_cursorIndexOfMChannelTitle)) {
              _tmpMChannelTitle = null;
            } else {
              _tmpMChannelTitle = _cursor.getString(_cursorIndexOfMChannelTitle);
            }
            final String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
              _tmpPlaylistId = null;
            } else {
              _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }
            // Numeric columns are read with getInt and have no isNull check, unlike the String
            // columns.
            final int _tmpFolder_id;
            _tmpFolder_id = _cursor.getInt(_cursorIndexOfFolderId);
            final String _tmpMVideoId;
            if (_cursor.isNull(_cursorIndexOfMVideoId)) {
              _tmpMVideoId = null;
            } else {
              _tmpMVideoId = _cursor.getString(_cursorIndexOfMVideoId);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpMLastPlayTime;
            if (_cursor.isNull(_cursorIndexOfMLastPlayTime)) {
              _tmpMLastPlayTime = null;
            } else {
              _tmpMLastPlayTime = _cursor.getString(_cursorIndexOfMLastPlayTime);
            }
            final int _tmpMCurrentRanks;
            _tmpMCurrentRanks = _cursor.getInt(_cursorIndexOfMCurrentRanks);
            final int _tmpMPreviousRanks;
            _tmpMPreviousRanks = _cursor.getInt(_cursorIndexOfMPreviousRanks);
            final String _tmpMPeriodsOnChart;
            if (_cursor.isNull(_cursorIndexOfMPeriodsOnChart)) {
              _tmpMPeriodsOnChart = null;
            } else {
              _tmpMPeriodsOnChart = _cursor.getString(_cursorIndexOfMPeriodsOnChart);
            }
            // The arguments follow the constructor's order, which matches the column order of the
            // insert statement.
            _item = new FolderItemBean(_tmpTitle,_tmpThumbnail,_tmpMData,_tmpType,_tmpType_id,_tmpType_category,_tmpMViewCount,_tmpMChannelTitle,_tmpPlaylistId,_tmpFolder_id,_tmpMVideoId,_tmpDuration,_tmpMLastPlayTime,_tmpMCurrentRanks,_tmpMPreviousRanks,_tmpMPeriodsOnChart);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays alive because later reruns bind
          // and run it again.
          _cursor.close();
        }
      }

      // Releases the pooled query when the garbage collector reclaims this callable.
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts the rows for this folder and video; a result above zero means the video is already in
   * the folder. For example, with no earlier row, after addToFolder stores non-null video v in
   * folder 3, isRepeat(3, v) returns 1.
   */
  @Override
  public int isRepeat(final int folderId, final String mVideoId) {
    final String _sql = "SELECT COUNT(*) FROM FOLDER_ITEM WHERE FOLDER_ID=? AND mVideoId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    if (mVideoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mVideoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the zero fallback only covers an unexpectedly empty
      // cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the single read, since nothing reruns it.
      _statement.release();
    }
  }

  /**
   * Fetches one matching row for the video and folder, or null when none matches, which includes
   * every call with a null mVideoId.
   */
  @Override
  public FolderItemBean queryFavVideoByID(final int folder_id, final String mVideoId) {
    // The placeholders take the video id first and the folder id second, the reverse of the
    // parameter order, and the binding below follows the SQL.
    final String _sql = "SELECT * FROM FOLDER_ITEM WHERE mVideoId=? AND folder_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mVideoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mVideoId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, folder_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfMData = CursorUtil.getColumnIndexOrThrow(_cursor, "mData");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfTypeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "type_category");
      final int _cursorIndexOfMViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mViewCount");
      final int _cursorIndexOfMChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mChannelTitle");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
      final int _cursorIndexOfMVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "mVideoId");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfMLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mLastPlayTime");
      final int _cursorIndexOfMCurrentRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "mCurrentRanks");
      final int _cursorIndexOfMPreviousRanks = CursorUtil.getColumnIndexOrThrow(_cursor, "mPreviousRanks");
      final int _cursorIndexOfMPeriodsOnChart = CursorUtil.getColumnIndexOrThrow(_cursor, "mPeriodsOnChart");
      final FolderItemBean _result;
      // Only the first row is mapped; if several rows match, the others are ignored.
      if(_cursor.moveToFirst()) {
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
        final String _tmpMData;
        if (_cursor.isNull(_cursorIndexOfMData)) {
          _tmpMData = null;
        } else {
          _tmpMData = _cursor.getString(_cursorIndexOfMData);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpType_id;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpType_id = null;
        } else {
          _tmpType_id = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpType_category;
        if (_cursor.isNull(_cursorIndexOfTypeCategory)) {
          _tmpType_category = null;
        } else {
          _tmpType_category = _cursor.getString(_cursorIndexOfTypeCategory);
        }
        final String _tmpMViewCount;
        if (_cursor.isNull(_cursorIndexOfMViewCount)) {
          _tmpMViewCount = null;
        } else {
          _tmpMViewCount = _cursor.getString(_cursorIndexOfMViewCount);
        }
        final String _tmpMChannelTitle;
        if (_cursor.isNull(_cursorIndexOfMChannelTitle)) {
          _tmpMChannelTitle = null;
        } else {
          _tmpMChannelTitle = _cursor.getString(_cursorIndexOfMChannelTitle);
        }
        final String _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        final int _tmpFolder_id;
        _tmpFolder_id = _cursor.getInt(_cursorIndexOfFolderId);
        final String _tmpMVideoId;
        if (_cursor.isNull(_cursorIndexOfMVideoId)) {
          _tmpMVideoId = null;
        } else {
          _tmpMVideoId = _cursor.getString(_cursorIndexOfMVideoId);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpMLastPlayTime;
        if (_cursor.isNull(_cursorIndexOfMLastPlayTime)) {
          _tmpMLastPlayTime = null;
        } else {
          _tmpMLastPlayTime = _cursor.getString(_cursorIndexOfMLastPlayTime);
        }
        final int _tmpMCurrentRanks;
        _tmpMCurrentRanks = _cursor.getInt(_cursorIndexOfMCurrentRanks);
        final int _tmpMPreviousRanks;
        _tmpMPreviousRanks = _cursor.getInt(_cursorIndexOfMPreviousRanks);
        final String _tmpMPeriodsOnChart;
        if (_cursor.isNull(_cursorIndexOfMPeriodsOnChart)) {
          _tmpMPeriodsOnChart = null;
        } else {
          _tmpMPeriodsOnChart = _cursor.getString(_cursorIndexOfMPeriodsOnChart);
        }
        _result = new FolderItemBean(_tmpTitle,_tmpThumbnail,_tmpMData,_tmpType,_tmpType_id,_tmpType_category,_tmpMViewCount,_tmpMChannelTitle,_tmpPlaylistId,_tmpFolder_id,_tmpMVideoId,_tmpDuration,_tmpMLastPlayTime,_tmpMCurrentRanks,_tmpMPreviousRanks,_tmpMPeriodsOnChart);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
