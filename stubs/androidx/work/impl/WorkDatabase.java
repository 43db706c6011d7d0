/* Stand-in for WorkManager's WorkDatabase (WorkManager is not served): only its Preference table. */
package androidx.work.impl;

import com.moloco.sdk.internal.publisher.g0_2;

import app.dispatch2.DatabaseHandle;
import app.dispatch2.RoomOpenHelperBase;
import sqlite.SupportDatabase;
import validation.SchemaCheckResult;

public class WorkDatabase extends DatabaseHandle {
    private static final String IDENTITY = "work-preference-1";

    @Override
    protected RoomOpenHelperBase createOpenDelegate() {
        return new RoomOpenHelperBase(1, IDENTITY, IDENTITY) {
            @Override
            public void createAllTables(SupportDatabase db) {
                g0_2.c0(db, "CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                g0_2.c0(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                g0_2.c0(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY + "')");
            }

            @Override
            public void dropAllTables(SupportDatabase db) {
                g0_2.c0(db, "DROP TABLE IF EXISTS `Preference`");
            }

            @Override
            public void onCreate(SupportDatabase db) {
            }

            @Override
            public void onOpen(SupportDatabase db) {
                handleOpen(db);
            }

            @Override
            public void onPreMigrate(SupportDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportDatabase db) {
            }

            // Always reports an invalid schema, so a file without room_master_table fails to open;
            // Room's generated check compares the actual tables and accepts a matching schema.
            @Override
            public SchemaCheckResult onValidateSchema(SupportDatabase db) {
                return new SchemaCheckResult(false, "Expected the Preference table of " + IDENTITY);
            }
        };
    }
}
