/*
 * Holds the SQL that deletes the Play_History rows whose type equals one bound parameter, as a
 * reusable Room shared statement.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteByTypeStatement extends SharedSQLiteStatement {
  DeleteByTypeStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM Play_History where type=?";
    return _query;
  }
}
