/* Stand-in for DivKit storage's DatabaseOpenHelper (DivKit is not served). */
package com.yandex.div.storage.database;

public interface DatabaseOpenHelper {

    /** An open database, as the storage's migrations see it. */
    interface Database {
        void execSQL(String sql);
    }
}
