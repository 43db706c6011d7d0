/* Stand-in for Room's RoomSQLiteQuery: one SQL query and its arguments, bound from index 1. */
package roomdb;

public final class Query {
    public final String sql;
    public final String[] arguments;

    private Query(String sql, int argumentCount) {
        this.sql = sql;
        this.arguments = new String[argumentCount];
    }

    public static Query acquire(int argumentCount, String sql) {
        return new Query(sql, argumentCount);
    }

    public void bindString(int index, String value) {
        arguments[index - 1] = value;
    }

    /** Room returns the query to its pool; this one is simply dropped. */
    public void release() {
    }
}
