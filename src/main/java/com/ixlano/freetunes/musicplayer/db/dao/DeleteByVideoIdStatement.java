/*
 * Holds the SQL that deletes the Play_History rows matching one bound video_id, as a Room shared
 * statement reused across deletes.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteByVideoIdStatement extends SharedSQLiteStatement {
  DeleteByVideoIdStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from Play_History where video_id = ?";
    return _query;
  }
}
