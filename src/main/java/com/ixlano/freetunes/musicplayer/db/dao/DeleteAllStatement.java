/*
 * Holds the SQL that deletes every row of Search_History, as a Room shared statement reused across
 * calls.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllStatement extends SharedSQLiteStatement {
  DeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM Search_History";
    return _query;
  }
}
