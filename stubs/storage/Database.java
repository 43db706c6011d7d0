// Stand-in for Room's open database connection (androidx.sqlite is not served).
package storage;

public interface Database {
}
