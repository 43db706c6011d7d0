/* Stand-in for androidx.sqlite's SQLiteConnection (Room's runtime is not served). */
package sqlite;

public interface SqlConnection {

    /** Compiles one SQL statement; nothing runs before its first step(). */
    SqlStatement prepare(String sql);
}
