/*
 * Implements a div-storage Migration whose migrate step only hands the database to
 * DivStorageImpl.b.
 */
package app.divstorage;

import com.yandex.div.storage.DivStorageImpl;
import com.yandex.div.storage.database.DatabaseOpenHelper;
import com.yandex.div.storage.database.Migration;

public final class DivStorageMigration implements Migration {
    @Override
    public void migrate(DatabaseOpenHelper.Database db) {
        DivStorageImpl.b(db);
    }
}
