/*
 * Reads every row of Favorite_Singer into a list of FavoriteSingerBean for the LiveData built by
 * FavoriteSingerDao_Impl.getAllFavoriteSinger. Each call runs the DAO's prepared query on its
 * database, maps each row by column name and closes the cursor. The query is kept until the
 * callable is garbage collected, because the LiveData may run it again whenever the table changes.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixlano.freetunes.musicplayer.bean.FavoriteSingerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AllFavoriteSingerQueryCallable implements Callable<List<FavoriteSingerBean>> {
    public final FavoriteSingerDao_Impl dao;
    public final RoomSQLiteQuery statement;

    /**
     * Returns the query to Room's pool on garbage collection; releasing it sooner could let the
     * pooled object be reused while this callable can still be called.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    public AllFavoriteSingerQueryCallable(FavoriteSingerDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final List<FavoriteSingerBean> call() throws Exception {
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false);
        try {
            // Indexes are looked up by name before the loop; a missing column throws instead of
            // shifting fields.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "total_plays");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "top_song");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            // Presized from the row count; no rows gives an empty list.
            List<FavoriteSingerBean> result = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String topSong = null;
                String name = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String thumbnail = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String totalPlays = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                if (!query.isNull(columnIndexOrThrow4)) {
                    topSong = query.getString(columnIndexOrThrow4);
                }
                // The four text fields keep SQL NULL as Java null, while uid is read as an int.
                result.add(new FavoriteSingerBean(name, thumbnail, totalPlays, topSong, query.getInt(columnIndexOrThrow5)));
            }
            return result;
        } finally {
            // Closed in finally so a failed read still frees the cursor.
            query.close();
        }
    }
}
