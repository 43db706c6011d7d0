/* Stand-in for Room's RoomDatabase, over android.database.sqlite. */
package app.dispatch2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import com.moloco.sdk.internal.publisher.g0_2;

import sqlite.SqlStatement;
import sqlite.SupportDatabase;
import validation.SchemaCheckResult;

/**
 * Opens the database file on first use and runs the open delegate: createAllTables on a new file;
 * then a check of room_master_table's identity hash, or, for a file without that table, of the
 * whole schema; then onOpen, which hands the open database to handleOpen.
 */
public abstract class DatabaseHandle {
    private SQLiteOpenHelper helper;
    private SupportDatabase connection;

    protected abstract RoomOpenHelperBase createOpenDelegate();

    /** Names the database file; nothing is opened yet. */
    public void init(Context context, String name) {
        RoomOpenHelperBase delegate = createOpenDelegate();
        helper = new SQLiteOpenHelper(context, name, null, delegate.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                SupportDatabase s = new SupportDatabase(db);
                delegate.createAllTables(s);
                delegate.onCreate(s);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                SupportDatabase s = new SupportDatabase(db);
                checkIdentity(delegate, s);
                delegate.onOpen(s);
            }
        };
    }

    private static void checkIdentity(RoomOpenHelperBase delegate, SupportDatabase db) {
        boolean hasMasterTable;
        try (SqlStatement s = db.prepare("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            hasMasterTable = s.step();
        }
        if (hasMasterTable) {
            String hash = null;
            try (SqlStatement s = db.prepare("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
                if (s.step()) {
                    hash = s.getText(0);
                }
            }
            if (!delegate.identityHash.equals(hash) && !delegate.legacyIdentityHash.equals(hash)) {
                throw new IllegalStateException("The schema changed without a new version: expected identity hash "
                        + delegate.identityHash + ", found " + hash);
            }
            return;
        }
        SchemaCheckResult result = delegate.onValidateSchema(db);
        if (!result.valid) {
            throw new IllegalStateException("The database has an invalid schema: " + result.message);
        }
        delegate.onPostMigrate(db);
        g0_2.c0(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        try (SqlStatement s = db.prepare("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)")) {
            s.bindText(1, delegate.identityHash);
            s.step();
        }
    }

    /** Called by the delegate's onOpen: from then on, this open database serves every query. */
    public void handleOpen(SupportDatabase db) {
        connection = db;
    }

    /** Queries may block, so they are refused on the main thread. */
    public void assertNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access the database on the main thread.");
        }
    }

    public void beginTransaction() {
        connection().database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        connection().database.setTransactionSuccessful();
    }

    /** Commits a transaction marked successful, else rolls it back. */
    public void endTransaction() {
        connection().database.endTransaction();
    }

    /** The open database; the file is opened (and created if new) on the first call. */
    public synchronized SupportDatabase connection() {
        if (connection == null) {
            helper.getWritableDatabase();
        }
        return connection;
    }
}
