/* Stand-in for Room's TableInfo.read: a table's schema as SQLite reports it. */
package reader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.ColumnSchema;
import schema.IndexInfo;
import schema.TableSchema;
import sqlite.SqlStatement;
import sqlite.SupportDatabase;

public final class SchemaReader {

    private SchemaReader() {
    }

    /** Reads the columns, foreign keys and the indices made by CREATE INDEX of one table. */
    public static TableSchema read(SupportDatabase db, String table) {
        Map<String, ColumnSchema> columns = new HashMap<>();
        try (SqlStatement s = db.prepare("SELECT * FROM pragma_table_info(?)")) {
            s.bindText(1, table);
            while (s.step()) {
                String name = s.getText(1);
                columns.put(name, new ColumnSchema((int) s.getLong(5), name, s.getText(2), s.getText(4), s.getLong(3) != 0, 2));
            }
        }
        Set<List<String>> foreignKeys = new HashSet<>();
        try (SqlStatement s = db.prepare("SELECT * FROM pragma_foreign_key_list(?)")) {
            s.bindText(1, table);
            while (s.step()) {
                // Each row is kept as its own entry, so a key over several columns becomes several
                // entries, whereas Room groups rows with the same id into one foreign key.
                foreignKeys.add(Arrays.asList(s.getText(2), s.getText(3), s.getText(4), s.getText(5), s.getText(6)));
            }
        }
        List<String[]> listed = new ArrayList<>();
        try (SqlStatement s = db.prepare("SELECT * FROM pragma_index_list(?)")) {
            s.bindText(1, table);
            while (s.step()) {
                if ("c".equals(s.getText(3))) {
                    listed.add(new String[] {s.getText(1), s.getText(2)});
                }
            }
        }
        Set<IndexInfo> indices = new HashSet<>();
        for (String[] index : listed) {
            List<String> names = new ArrayList<>();
            List<String> orders = new ArrayList<>();
            try (SqlStatement s = db.prepare("SELECT * FROM pragma_index_xinfo(?)")) {
                s.bindText(1, index[0]);
                while (s.step()) {
                    if (s.getLong(5) != 0) {
                        names.add(s.getText(2));
                        orders.add(s.getLong(3) != 0 ? "DESC" : "ASC");
                    }
                }
            }
            indices.add(new IndexInfo(index[0], names, orders, "1".equals(index[1])));
        }
        return new TableSchema(table, columns, foreignKeys, indices);
    }
}
