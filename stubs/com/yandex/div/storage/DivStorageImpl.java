/* Stand-in for DivKit's card storage (DivKit is not served): only its schema step. */
package com.yandex.div.storage;

import com.yandex.div.storage.database.DatabaseOpenHelper;

public final class DivStorageImpl {

    private DivStorageImpl() {
    }

    /** Brings the storage's tables of cards and templates into the database. */
    public static void b(DatabaseOpenHelper.Database db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS div_cards (layout_id TEXT PRIMARY KEY, group_id TEXT, card_data BLOB, metadata BLOB)");
        db.execSQL("CREATE TABLE IF NOT EXISTS div_templates (template_hash TEXT PRIMARY KEY, template_data BLOB)");
    }
}
