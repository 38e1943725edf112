/*
 * Gives one RoomDatabase access to the favorite singer table. Inserts go through a shared
 * insertion adapter, and deletes by name go through a shared statement, each inside a transaction.
 * Both report a result: the new rowid, or the count of deleted rows. Reads return LiveData that
 * reruns a query callable whenever Favorite_Singer changes, and the callable keeps the bound query
 * for as long as it lives. The shared delete statement must be released after each use so later
 * calls can reuse it.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlano.freetunes.musicplayer.bean.FavoriteSingerBean;

import java.util.List;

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
        // Room's check that this blocking call is not made from inside a coroutine-based
        // transaction it cannot join.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the rowid of the new row. Under OR REPLACE a row with the same uid is
            // replaced.
            long rowId = this.__insertionAdapterOfFavoriteSingerBean.insertAndReturnId(favoriteSingerBean);
            this.__db.setTransactionSuccessful();
            // Returned inside try, but the finally block still ends the transaction, which commits
            // because it was marked successful first.
            return rowId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final int deleteFavoriteSingerByName(String name) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteFavoriteSingerByName.acquire();
        // A null name is bound as SQL NULL, and name = NULL never matches in SQL, so the result is
        // 0.
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        this.__db.beginTransaction();
        try {
            // The number of rows removed: 0 when no singer has that name, and more than 1 if
            // several rows share it.
            int deleted = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return deleted;
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends, even on failure, so the shared statement can be
            // acquired again.
            this.__preparedStmtOfDeleteFavoriteSingerByName.release(statement);
        }
    }

    @Override
    public final LiveData<List<FavoriteSingerBean>> queryFavoriteSingerByName(String name) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from Favorite_Singer where name = ?", 1);
        statement.bindString(1, name);
        // The LiveData reruns the callable after each change to Favorite_Singer while it is
        // observed.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Favorite_Singer"}, new FavoriteSingerByNameQueryCallable(this, statement));
    }

    @Override
    public final LiveData<List<FavoriteSingerBean>> getAllFavoriteSinger() {
        // Sorted by name, so the list does not follow insertion order.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from Favorite_Singer order by name", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Favorite_Singer"}, new AllFavoriteSingerQueryCallable(this, statement));
    }
}
