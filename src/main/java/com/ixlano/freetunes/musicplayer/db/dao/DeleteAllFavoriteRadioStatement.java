/*
 * Holds the SQL that clears every row of Favorite_Radio, as a statement Room can compile once and
 * share between calls on one database.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllFavoriteRadioStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM Favorite_Radio";
    }

    public DeleteAllFavoriteRadioStatement(RoomDatabase database) {
        super(database);
    }
}
