package app.tmd.database;

import android.content.Context;

import com.cydarex.room.TMDMahjongAppDatabase_Impl;

import app.dispatch2.DatabaseHandle;

/**
 * The app's database, made when the application starts; its file is opened on first use.
 */
public final class MahjongDatabase {
    /** The database of the running app; null until the application has started. */
    public static MahjongDatabase instance;

    public final DatabaseHandle appDatabase;

    public MahjongDatabase(Context context) {
        TMDMahjongAppDatabase_Impl database = new TMDMahjongAppDatabase_Impl();
        database.init(context, "tmd_mahjong.db");
        appDatabase = database;
    }
}
