/*
 * Runs a schema callback and the app database on Robolectric's SQLite. The tests create the schema
 * through the callback, check its identity row and validation, and then drop it. They open
 * database files that lack the identity table, and insert and update the totals record through a
 * loader and statement actions. A separate storage migration is checked on a bare database. The
 * shared preferences field is cleared before each test so stored user data does not carry over.
 */
package app.tmd.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cydarex.room.TMDMahjongAppDatabase;
import com.cydarex.room.TMDMahjongAppDatabase_Impl;
import com.moloco.sdk.internal.publisher.g0_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge.SqlStatementAction;
import app.bridge.TotalRecord;
import app.bridge.TotalRecordQuery;
import app.device.DeviceUtil;
import app.divstorage.DivStorageMigration;
import sqlite.SupportDatabase;
import validation.SchemaCheckResult;

@RunWith(RobolectricTestRunner.class)
public class MahjongDatabaseTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the shared preferences field so no test sees the object a previous test used.
        DeviceUtil.preferences = null;
    }

    /**
     * Lists sorted names of one type, leaving out SQLite's internal entries and Android's metadata
     * table so only schema objects count.
     */
    private static List<String> names(SQLiteDatabase db, String type) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE 'sqlite%' AND name != 'android_metadata' ORDER BY name", new String[] {type})) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    @Test
    public void callbackCreatesValidatesAndDropsTheSchema() {
        MahjongDatabaseCallback callback = new MahjongDatabaseCallback(new TMDMahjongAppDatabase_Impl());
        // SQLiteDatabase.create(null) gives an in-memory database, so nothing persists between
        // tests.
        SupportDatabase db = new SupportDatabase(SQLiteDatabase.create(null));
        callback.createAllTables(db);

        // Creation makes the master table and three data tables, with four indices between them.
        assertEquals(List.of("room_master_table", "tmd_ad_data", "tmd_pay_data", "tmd_setting_data"), names(db.database, "table"));
        assertEquals(4, names(db.database, "index").size());
        // The master table holds row 42 with the callback's identity hash.
        try (Cursor c = db.database.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(callback.identityHash, c.getString(0));
        }
        SchemaCheckResult valid = callback.onValidateSchema(db);
        assertTrue(valid.valid);
        assertNull(valid.message);

        // After an index on the pay data is dropped and a column is added to the settings table,
        // validation fails.
        g0_2.c0(db, "DROP INDEX index_tmd_pay_data_order_id");
        g0_2.c0(db, "ALTER TABLE tmd_setting_data ADD COLUMN extra TEXT");
        SchemaCheckResult invalid = callback.onValidateSchema(db);
        assertFalse(invalid.valid);
        // The message begins with the settings table, its entity class and the expected schema.
        assertTrue(invalid.message, invalid.message.startsWith("tmd_setting_data(com.cydarex.room.db.common.TMDMahjongDBSettingEntity).\n Expected:"));

        callback.dropAllTables(db);
        // Dropping all tables keeps the master table.
        assertEquals(List.of("room_master_table"), names(db.database, "table"));
    }

    @Test
    public void openingChecksAFileWithoutIdentity() {
        MahjongDatabaseCallback callback = new MahjongDatabaseCallback(new TMDMahjongAppDatabase_Impl());
        // Builds two files with the full schema but no master table and version 2; the bad one
        // also loses an ad-data index.
        for (String name : new String[] {"good.db", "bad.db"}) {
            SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name), null);
            callback.createAllTables(new SupportDatabase(file));
            file.execSQL("DROP TABLE room_master_table");
            file.setVersion(2);
            if (name.equals("bad.db")) {
                file.execSQL("DROP INDEX index_tmd_ad_data_place_Id");
            }
            file.close();
        }
        TMDMahjongAppDatabase_Impl good = new TMDMahjongAppDatabase_Impl();
        good.init(app, "good.db");
        // Opening the good file leaves the master table in place again next to the three data
        // tables.
        assertEquals(List.of("room_master_table", "tmd_ad_data", "tmd_pay_data", "tmd_setting_data"), names(good.connection().database, "table"));

        TMDMahjongAppDatabase_Impl bad = new TMDMahjongAppDatabase_Impl();
        bad.init(app, "bad.db");
        // The bad file opens without error at init and fails only on its first connection, with a
        // message naming the ad-data table.
        IllegalStateException e = assertThrows(IllegalStateException.class, bad::connection);
        assertTrue(e.getMessage(), e.getMessage().contains("tmd_ad_data(com.cydarex.room.db.ad.TMDMahjongDBAdEntity)"));
    }

    @Test
    public void totalsRecordIsInsertedOnceThenUpdatedByUid() {
        // Seeds user data in preferences before the first load.
        DeviceUtil.getPreferences().edit().putString("tmd_user_data", "{\"coins\":5}").commit();
        // The first load for type 4 creates a record with key tmd_total and value 0.
        TotalRecord made = (TotalRecord) new TotalStatsLoader(MahjongDatabase.instance, 4).call();
        assertEquals(4, made.type);
        assertEquals("tmd_total", made.key);
        assertEquals(0.0, made.value, 0);

        TMDMahjongAppDatabase db = (TMDMahjongAppDatabase) MahjongDatabase.instance.appDatabase;
        // Reads the stored record back with a query object and writes value 2.5 through a
        // statement action.
        TotalRecord stored = (TotalRecord) g0_2.E0(db, true, false, new TotalRecordQuery(4, "tmd_total"));
        stored.value = 2.5;
        g0_2.E0(db, false, true, new SqlStatementAction(db.totalDao(), stored, 0));

        // A record with a uid that has no row, and then a null record, are passed the same way and
        // leave the stored row as it was.
        TotalRecord unknown = new TotalRecord();
        unknown.uid = stored.uid + 1;
        unknown.value = 9;
        g0_2.E0(db, false, true, new SqlStatementAction(db.totalDao(), unknown, 0));
        g0_2.E0(db, false, true, new SqlStatementAction(db.totalDao(), null, 0));

        // The second load finds the existing row instead of inserting a new one, with the same uid
        // and value 2.5.
        TotalRecord read = (TotalRecord) new TotalStatsLoader(MahjongDatabase.instance, 4).call();
        assertEquals(stored.uid, read.uid);
        assertEquals(2.5, read.value, 0);
        // Type 5 has no record, so the query yields null.
        assertNull(new TotalRecordQuery(5, "tmd_total").invoke(db.connection()));
    }

    @Test
    public void divStorageMigrationBringsItsTables() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        new DivStorageMigration().migrate(db::execSQL);
        assertEquals(List.of("div_cards", "div_templates"), names(db, "table"));
    }
}
