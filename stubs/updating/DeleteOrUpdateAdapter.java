/* Stand-in for Room's EntityDeleteOrUpdateAdapter: the statement and its bindings for one row. */
package updating;

import sqlite.SqlStatement;

public abstract class DeleteOrUpdateAdapter {

    public abstract String createQuery();

    public abstract void bind(SqlStatement statement, Object entity);
}
