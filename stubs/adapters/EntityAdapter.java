/* Stand-in for WorkManager's generated insert adapter of Preference (WorkManager is not served). */
package adapters;

import androidx.work.impl.WorkDatabase;

import app.pay.dispatch.Preference;
import insertion.InsertAdapter;
import sqlite.SqlStatement;

/** Inserts into the database it was made for; a row with the same key is replaced. */
public final class EntityAdapter extends InsertAdapter {
    private final WorkDatabase database;

    /** Kind 3 is the Preference adapter of the DAO owner; no other kind is made here. */
    public EntityAdapter(Object owner, WorkDatabase database, int kind) {
        this.database = database;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SqlStatement statement, Object entity) {
        Preference preference = (Preference) entity;
        statement.bindText(1, preference.getKey());
        if (preference.getValue() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, preference.getValue());
        }
    }

    public void insert(Object entity) {
        insert(database.connection(), entity);
    }
}
