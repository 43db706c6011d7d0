/*
 * Supplies the database's open callback and lazily creates the single AdEventRelay it shares.
 */
package com.cydarex.room;

import app.bridge.AdEventRelay;
import app.dispatch2.RoomOpenHelperBase;
import app.tmd.database.MahjongDatabaseCallback;

/**
 * The generated side of TMDMahjongAppDatabase: its open callback and its DAO.
 */
public final class TMDMahjongAppDatabase_Impl extends TMDMahjongAppDatabase {
    private AdEventRelay totalDao;

    @Override
    protected RoomOpenHelperBase createOpenDelegate() {
        return new MahjongDatabaseCallback(this);
    }

    @Override
    public synchronized AdEventRelay totalDao() {
        if (totalDao == null) {
            totalDao = new AdEventRelay(this);
        }
        return totalDao;
    }
}
