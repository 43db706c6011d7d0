/* Stand-in for Room's RoomOpenDelegate: the generated steps that create, check and open a database. */
package app.dispatch2;

import sqlite.SupportDatabase;
import validation.SchemaCheckResult;

public abstract class RoomOpenHelperBase {
    public final int version;
    /** The hash of the schema, kept in room_master_table. */
    public final String identityHash;
    /** The hash an older Room wrote for the same schema; accepted too. */
    public final String legacyIdentityHash;

    public RoomOpenHelperBase(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public abstract void createAllTables(SupportDatabase db);

    public abstract void dropAllTables(SupportDatabase db);

    public abstract void onCreate(SupportDatabase db);

    public abstract void onOpen(SupportDatabase db);

    public abstract void onPreMigrate(SupportDatabase db);

    public abstract void onPostMigrate(SupportDatabase db);

    public abstract SchemaCheckResult onValidateSchema(SupportDatabase db);
}
