/*
 * Holds the SQL that deletes the Search_History rows whose search_history text equals one bound
 * parameter, reused as a Room shared statement.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteSearchHisStatement extends SharedSQLiteStatement {
  DeleteSearchHisStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from Search_History where search_history = ?";
    return _query;
  }
}
