/*
 * Gives one RoomDatabase access to the favorite radio table. Writes go through a shared insertion
 * adapter or a shared delete statement, each run inside a transaction. Reads return LiveData that
 * reruns a query callable whenever Favorite_Radio changes. The adapter and delete statement are
 * built once in the constructor and reused by every call, so the delete statement must be released
 * after each use. Reads hand their bound query to the callable, which keeps it for as long as the
 * LiveData lives.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlano.freetunes.musicplayer.bean.FavoriteRadioBean;

import java.util.List;

public final class FavoriteRadioDao_Impl implements FavoriteRadioDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<FavoriteRadioBean> __insertionAdapterOfFavoriteRadioBean;
    public final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteRadioByID;

    public FavoriteRadioDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfFavoriteRadioBean = new FavoriteRadioInsertionAdapter(roomDatabase);

        // The clear-all statement is created but not kept.
        new DeleteAllFavoriteRadioStatement(roomDatabase);

        this.__preparedStmtOfDeleteFavoriteRadioByID = new DeleteFavoriteRadioByIdStatement(roomDatabase);
    }

    @Override
    public final void insert(FavoriteRadioBean favoriteRadioBean) {
        // Room's check that this blocking call is not made from inside a coroutine-based
        // transaction it cannot join.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The insert uses OR REPLACE, so a row with the same uid is replaced. If the insert
            // throws, setTransactionSuccessful is skipped and the insert rolls back.
            this.__insertionAdapterOfFavoriteRadioBean.insert(favoriteRadioBean);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void deleteFavoriteRadioByID(String videoId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteFavoriteRadioByID.acquire();
        // A null id is bound as SQL NULL, and since video_id = NULL is never true in SQL, nothing
        // is deleted.
        if (videoId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, videoId);
        }
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends, even on failure, so the next delete can acquire
            // the shared statement again.
            this.__preparedStmtOfDeleteFavoriteRadioByID.release(statement);
        }
    }

    @Override
    public final LiveData<List<FavoriteRadioBean>> queryFavoriteRadioByID(String videoId) {
        // One placeholder, so the query is taken from Room's pool with one argument slot and bound
        // right away.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from Favorite_Radio where video_id = ?", 1);
        statement.bindString(1, videoId);
        // The LiveData watches Favorite_Radio and calls the callable again after each change to
        // that table while it is observed.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Favorite_Radio"}, new FavoriteRadioByIdQueryCallable(this, statement));
    }

    @Override
    public final LiveData<List<FavoriteRadioBean>> getAllFavoriteRadio() {
        // Newest first by uid, so rows with uid 7, 3 and 9 come back as 9, 7, 3.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from Favorite_Radio order by uid desc", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Favorite_Radio"}, new AllFavoriteRadioQueryCallable(this, statement));
    }
}
