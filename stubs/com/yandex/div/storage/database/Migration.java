/* Stand-in for DivKit storage's Migration (DivKit is not served). */
package com.yandex.div.storage.database;

public interface Migration {
    void migrate(DatabaseOpenHelper.Database db);
}
