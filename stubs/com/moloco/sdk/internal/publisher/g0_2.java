/* Stand-in for an R8 bag of outlined library helpers: Room's SQLite helpers and Moloco's error wrap. */
package com.moloco.sdk.internal.publisher;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.dispatch2.DatabaseHandle;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2;
import kotlin.jvm.functions.Function1;
import roomdb.Query;
import sqlite.SqlStatement;
import sqlite.SupportDatabase;

public final class g0_2 {

    private g0_2() {
    }

    /** Runs one statement that returns no rows. */
    public static void c0(SupportDatabase db, String sql) {
        try (SqlStatement statement = db.prepare(sql)) {
            statement.step();
        }
    }

    /** Drops the triggers Room made to keep FTS tables in step with their content tables. */
    public static void a0(SupportDatabase db) {
        List<String> triggers = new ArrayList<>();
        try (SqlStatement statement = db.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
            while (statement.step()) {
                triggers.add(statement.getText(0));
            }
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                c0(db, "DROP TRIGGER IF EXISTS `" + trigger + "`");
            }
        }
    }

    /** Room's DBUtil.query: a cursor over the rows of query, with its bound arguments. */
    public static Cursor I0(DatabaseHandle database, Query query) {
        return database.connection().database.rawQuery(query.sql, query.arguments);
    }

    /**
     * Room's performBlocking: runs block with the database's connection, inside a transaction when
     * inTransaction is set. One connection serves reads and writes, so readOnly changes nothing.
     */
    public static Object E0(DatabaseHandle database, boolean readOnly, boolean inTransaction, Function1<Object, Object> block) {
        SupportDatabase connection = database.connection();
        if (!inTransaction) {
            return block.invoke(connection);
        }
        connection.database.beginTransaction();
        try {
            Object result = block.invoke(connection);
            connection.database.setTransactionSuccessful();
            return result;
        } finally {
            connection.database.endTransaction();
        }
    }

    /** The internal error a renderer error is reported as. */
    public static c_2 o(d_2 error) {
        return new c_2(error);
    }
}
