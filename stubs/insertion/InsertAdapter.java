/* Stand-in for Room's EntityInsertAdapter. */
package insertion;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

public abstract class InsertAdapter {

    protected abstract String createQuery();

    protected abstract void bind(SqlStatement statement, Object entity);

    /** Inserts one row for entity; a null entity inserts nothing. */
    public final void insert(SqlConnection connection, Object entity) {
        if (entity == null) {
            return;
        }
        try (SqlStatement statement = connection.prepare(createQuery())) {
            bind(statement, entity);
            statement.step();
        }
    }
}
