/*
 * Defines the layout of three tables (ad data, settings and pay data) and checks an opened
 * database against it. createAllTables and dropAllTables pass fixed SQL to c0, and onOpen hands
 * the database to the owning database object's handleOpen. onValidateSchema rebuilds the expected
 * schema of each table and compares it with what SchemaReader reads, stopping at the first
 * mismatch. The CREATE statements and the expected schemas describe the same tables, so they must
 * change together or validation fails.
 */
package app.tmd.database;

import com.moloco.sdk.internal.publisher.g0_2;
import com.cydarex.room.TMDMahjongAppDatabase_Impl;

import app.dispatch2.RoomOpenHelperBase;
import reader.SchemaReader;
import schema.ColumnSchema;
import schema.IndexInfo;
import schema.TableSchema;
import sqlite.SupportDatabase;
import validation.SchemaCheckResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class MahjongDatabaseCallback
        extends RoomOpenHelperBase {
    public final TMDMahjongAppDatabase_Impl database;

    public MahjongDatabaseCallback(TMDMahjongAppDatabase_Impl database) {
        // The first string is the same value that createAllTables writes into room_master_table;
        // what 2 and the second string mean is up to RoomOpenHelperBase.
        super(2, "a2bdb6f7cff00a37df673e15edb484d0", "22e8311ca050fd5b01b19153f88323c0");
        this.database = database;
    }

    @Override
    public void createAllTables(SupportDatabase db) {
        // Every statement uses IF NOT EXISTS, so on a database that already has some of these
        // tables, those tables are left as they are and only the missing ones are added.
        g0_2.c0(db, "CREATE TABLE IF NOT EXISTS `tmd_ad_data` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `place_Id` TEXT, `ad_type` INTEGER NOT NULL, `last_revenue` REAL NOT NULL, `total_revenue` REAL NOT NULL, `total_5_revenue` REAL NOT NULL, `total_5_revenue_num` INTEGER NOT NULL DEFAULT 0, `impression_num` INTEGER NOT NULL DEFAULT 0, `video_complete_num` INTEGER NOT NULL DEFAULT 0, `click_num` INTEGER NOT NULL DEFAULT 0)");
        g0_2.c0(db, "CREATE INDEX IF NOT EXISTS `index_tmd_ad_data_ad_type_place_Id` ON `tmd_ad_data` (`ad_type`, `place_Id`)");
        g0_2.c0(db, "CREATE INDEX IF NOT EXISTS `index_tmd_ad_data_place_Id` ON `tmd_ad_data` (`place_Id`)");
        g0_2.c0(db, "CREATE TABLE IF NOT EXISTS `tmd_setting_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mKey` TEXT, `type` TEXT, `value_bool` INTEGER, `value_int` INTEGER, `value_string` TEXT, `value_double` REAL)");
        g0_2.c0(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_tmd_setting_data_mKey` ON `tmd_setting_data` (`mKey`)");
        g0_2.c0(db, "CREATE TABLE IF NOT EXISTS `tmd_pay_data` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `pay_id` TEXT, `product_id` TEXT)");
        g0_2.c0(db, "CREATE INDEX IF NOT EXISTS `index_tmd_pay_data_order_id` ON `tmd_pay_data` (`order_id`)");
        // The id 42 row is written with INSERT OR REPLACE, so repeated runs keep one row holding
        // the string also passed to the constructor.
        g0_2.c0(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        g0_2.c0(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2bdb6f7cff00a37df673e15edb484d0')");
    }

    @Override
    public void dropAllTables(SupportDatabase db) {
        // Only the three data tables are dropped, which in SQLite also removes their indices;
        // room_master_table stays in place.
        g0_2.c0(db, "DROP TABLE IF EXISTS `tmd_ad_data`");
        g0_2.c0(db, "DROP TABLE IF EXISTS `tmd_setting_data`");
        g0_2.c0(db, "DROP TABLE IF EXISTS `tmd_pay_data`");
    }

    @Override
    public void onCreate(SupportDatabase db) {
    }

    @Override
    public void onOpen(SupportDatabase db) {
        // Open handling is left entirely to the database object given to the constructor.
        database.handleOpen(db);
    }

    @Override
    public void onPreMigrate(SupportDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportDatabase db) {
        g0_2.a0(db);
    }

    @Override
    public SchemaCheckResult onValidateSchema(SupportDatabase db) {
        // Each map is sized to its table's column count (10, 7 and 4). A ColumnSchema's first
        // argument is 1 only for the AUTOINCREMENT primary key, and its boolean is true exactly
        // for NOT NULL columns. The fourth argument carries the DEFAULT text, so "0" here matches
        // DEFAULT 0 in the CREATE statement.
        HashMap adColumns = new HashMap(10);
        adColumns.put("uid", new ColumnSchema(1, "uid", "INTEGER", null, true, 1));
        adColumns.put("place_Id", new ColumnSchema(0, "place_Id", "TEXT", null, false, 1));
        adColumns.put("ad_type", new ColumnSchema(0, "ad_type", "INTEGER", null, true, 1));
        adColumns.put("last_revenue", new ColumnSchema(0, "last_revenue", "REAL", null, true, 1));
        adColumns.put("total_revenue", new ColumnSchema(0, "total_revenue", "REAL", null, true, 1));
        adColumns.put("total_5_revenue", new ColumnSchema(0, "total_5_revenue", "REAL", null, true, 1));
        adColumns.put("total_5_revenue_num", new ColumnSchema(0, "total_5_revenue_num", "INTEGER", "0", true, 1));
        adColumns.put("impression_num", new ColumnSchema(0, "impression_num", "INTEGER", "0", true, 1));
        adColumns.put("video_complete_num", new ColumnSchema(0, "video_complete_num", "INTEGER", "0", true, 1));
        adColumns.put("click_num", new ColumnSchema(0, "click_num", "INTEGER", "0", true, 1));
        HashSet adForeignKeys = new HashSet(0);
        HashSet adIndices = new HashSet(2);
        // Index names, column lists and ASC orders must match the CREATE INDEX statements; the
        // final flag is false here and true only for the UNIQUE index on mKey.
        adIndices.add(new IndexInfo("index_tmd_ad_data_ad_type_place_Id", Arrays.asList("ad_type", "place_Id"), Arrays.asList("ASC", "ASC"), false));
        adIndices.add(new IndexInfo("index_tmd_ad_data_place_Id", Arrays.asList("place_Id"), Arrays.asList("ASC"), false));
        TableSchema adExpected = new TableSchema("tmd_ad_data", adColumns, adForeignKeys, adIndices);
        TableSchema adFound = SchemaReader.read(db, "tmd_ad_data");
        // Tables are checked in the order ad, setting, pay. A mismatch returns at once with both
        // the expected and the found schema in the message, so later tables are never read.
        if (!adExpected.equals(adFound)) {
            return new SchemaCheckResult(false, "tmd_ad_data(com.cydarex.room.db.ad.TMDMahjongDBAdEntity).\n Expected:\n" + adExpected + "\n Found:\n" + adFound);
        } else {
            HashMap settingColumns = new HashMap(7);
            settingColumns.put("id", new ColumnSchema(1, "id", "INTEGER", null, true, 1));
            settingColumns.put("mKey", new ColumnSchema(0, "mKey", "TEXT", null, false, 1));
            settingColumns.put("type", new ColumnSchema(0, "type", "TEXT", null, false, 1));
            settingColumns.put("value_bool", new ColumnSchema(0, "value_bool", "INTEGER", null, false, 1));
            settingColumns.put("value_int", new ColumnSchema(0, "value_int", "INTEGER", null, false, 1));
            settingColumns.put("value_string", new ColumnSchema(0, "value_string", "TEXT", null, false, 1));
            settingColumns.put("value_double", new ColumnSchema(0, "value_double", "REAL", null, false, 1));
            HashSet settingForeignKeys = new HashSet(0);
            HashSet settingIndices = new HashSet(1);
            settingIndices.add(new IndexInfo("index_tmd_setting_data_mKey", Arrays.asList("mKey"), Arrays.asList("ASC"), true));
            TableSchema settingExpected = new TableSchema("tmd_setting_data", settingColumns, settingForeignKeys, settingIndices);
            TableSchema settingFound = SchemaReader.read(db, "tmd_setting_data");
            if (!settingExpected.equals(settingFound)) {
                return new SchemaCheckResult(false, "tmd_setting_data(com.cydarex.room.db.common.TMDMahjongDBSettingEntity).\n Expected:\n" + settingExpected + "\n Found:\n" + settingFound);
            } else {
                HashMap payColumns = new HashMap(4);
                payColumns.put("uid", new ColumnSchema(1, "uid", "INTEGER", null, true, 1));
                payColumns.put("order_id", new ColumnSchema(0, "order_id", "TEXT", null, false, 1));
                payColumns.put("pay_id", new ColumnSchema(0, "pay_id", "TEXT", null, false, 1));
                payColumns.put("product_id", new ColumnSchema(0, "product_id", "TEXT", null, false, 1));
                HashSet payForeignKeys = new HashSet(0);
                HashSet payIndices = new HashSet(1);
                payIndices.add(new IndexInfo("index_tmd_pay_data_order_id", Arrays.asList("order_id"), Arrays.asList("ASC"), false));
                TableSchema payExpected = new TableSchema("tmd_pay_data", payColumns, payForeignKeys, payIndices);
                TableSchema payFound = SchemaReader.read(db, "tmd_pay_data");
                // The result carries true and a null message only when all three tables compare
                // equal.
                return !payExpected.equals(payFound) ? new SchemaCheckResult(false, "tmd_pay_data(com.cydarex.room.db.pay.TMDMahjongDBPayEntity).\n Expected:\n" + payExpected + "\n Found:\n" + payFound) : new SchemaCheckResult(true, null);
            }
        }
    }
}
