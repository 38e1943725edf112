/*
 * Holds the reusable SQL that deletes every folder row whose play_list_id equals the single bound
 * argument.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * FolderDao_Impl builds one instance and pairs each acquire with a release, so concurrent callers
 * do not share a bound statement.
 */
class DeleteFolderByPlayIdStatement extends SharedSQLiteStatement {
  public DeleteFolderByPlayIdStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from folder where play_list_id=?";
    return _query;
  }
}
