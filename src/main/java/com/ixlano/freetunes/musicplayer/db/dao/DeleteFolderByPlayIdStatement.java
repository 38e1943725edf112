package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class FolderDao_Impl$2 extends SharedSQLiteStatement {
  public FolderDao_Impl$2(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // The statement is reused across calls, and its single placeholder is rebound each time.
    final String _query = "delete from folder where play_list_id=?";
    return _query;
  }
}
