package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlano.freetunes.musicplayer.bean.FavoriteSingerBean;

import java.util.List;

/**
 * Room DAO for the Favorite_Singer table. Writes run in a transaction, and reads are LiveData
 * re-run on any change to Favorite_Singer.
 */
public final class FavoriteSingerDao_Impl implements FavoriteSingerDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<FavoriteSingerBean> __insertionAdapterOfFavoriteSingerBean;
    public final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteSingerByName;

    public FavoriteSingerDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfFavoriteSingerBean = new FavoriteSingerInsertionAdapter(roomDatabase);

        // The clear-all statement is created but not kept.
        new DeleteAllFavoriteSingerStatement(roomDatabase);

        this.__preparedStmtOfDeleteFavoriteSingerByName = new DeleteFavoriteSingerByNameStatement(roomDatabase);
    }

    @Override
    public final long insert(FavoriteSingerBean favoriteSingerBean) {
        // Throws if a suspending transaction is open, because this blocking call cannot join it.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the rowid of the new row. Under OR REPLACE a row with the same uid is
            // replaced.
            long insertAndReturnId = this.__insertionAdapterOfFavoriteSingerBean.insertAndReturnId(favoriteSingerBean);
            this.__db.setTransactionSuccessful();
            // Returning inside try still runs finally, which ends the transaction after it was
            // marked successful.
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final int deleteFavoriteSingerByName(String str) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement must be released in finally so later calls can reuse it.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteFavoriteSingerByName.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteFavoriteSingerByName.release(acquire);
        }
    }

    @Override
    public final LiveData<List<FavoriteSingerBean>> queryFavoriteSingerByName(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from Favorite_Singer where name = ?", 1);
        acquire.bindString(1, str);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Favorite_Singer"}, new FavoriteSingerByNameQueryCallable(this, acquire));
    }

    @Override
    public final LiveData<List<FavoriteSingerBean>> getAllFavoriteSinger() {
        // Sorted by name, not by insertion order.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from Favorite_Singer order by name", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Favorite_Singer"}, new AllFavoriteSingerQueryCallable(this, acquire));
    }
}
