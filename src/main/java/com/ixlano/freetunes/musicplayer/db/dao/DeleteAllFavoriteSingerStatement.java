/*
 * Holds the SQL that clears every row of Favorite_Singer, as a statement Room can compile once and
 * share between calls on one database.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllFavoriteSingerStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM Favorite_Singer";
    }

    public DeleteAllFavoriteSingerStatement(RoomDatabase database) {
        super(database);
    }
}
