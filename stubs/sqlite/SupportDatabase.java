/* Stand-in for Room's wrapper of an open database, over android.database.sqlite. */
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class SupportDatabase implements SqlConnection {
    public final SQLiteDatabase database;

    public SupportDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public SqlStatement prepare(String sql) {
        return new SqlStatement(database, sql);
    }
}
