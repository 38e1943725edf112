/*
 * Reads every row of Favorite_Radio into a list of FavoriteRadioBean for the LiveData built by
 * FavoriteRadioDao_Impl.getAllFavoriteRadio. The DAO passes in itself and an already prepared
 * query. Each call runs that query on the DAO's database, maps each cursor row by column name, and
 * closes the cursor. The query object is kept for the callable's whole lifetime because the
 * LiveData may call it again each time the table changes.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixlano.freetunes.musicplayer.bean.FavoriteRadioBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AllFavoriteRadioQueryCallable implements Callable<List<FavoriteRadioBean>> {
    public final FavoriteRadioDao_Impl dao;
    public final RoomSQLiteQuery statement;

    /**
     * Returns the query to Room's shared pool only when the callable is garbage collected;
     * releasing it earlier would let the pooled object be rebound for another query while this
     * callable can still run.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    public AllFavoriteRadioQueryCallable(FavoriteRadioDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final List<FavoriteRadioBean> call() throws Exception {
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false);
        try {
            // Column indexes are looked up by name once, before the loop; a column missing from
            // the result throws IllegalArgumentException rather than reading the wrong field.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "thumbnail");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "channeltitle");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "view_count");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "uid");
            // Sized from the row count, so an empty table gives an empty list, never null.
            List<FavoriteRadioBean> result = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String viewCount = null;
                String videoId = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String title = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String thumbnail = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String channelTitle = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String duration = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                if (!query.isNull(columnIndexOrThrow6)) {
                    viewCount = query.getString(columnIndexOrThrow6);
                }
                // Text columns keep SQL NULL as Java null, while uid is read as a plain int.
                result.add(new FavoriteRadioBean(videoId, title, thumbnail, channelTitle, duration, viewCount, query.getInt(columnIndexOrThrow7)));
            }
            return result;
        } finally {
            // Closed in finally so the cursor is freed even when a column lookup or a row read
            // throws.
            query.close();
        }
    }
}
