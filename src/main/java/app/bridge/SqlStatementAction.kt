/*
 * Runs one database write on the connection it is invoked with, using the adapters created by
 * AdEventRelay's database constructor. Kind 0 binds the payload to the delete/update statement,
 * steps it, then queries changes(). Any other kind inserts through the insert adapter. Returns
 * null in every case.
 */
package app.bridge

import kotlin.jvm.functions.Function1
import insertion.InsertAdapter
import sqlite.SqlConnection
import updating.DeleteOrUpdateAdapter

class SqlStatementAction(
    @JvmField val owner: AdEventRelay,
    @JvmField val payload: TotalRecord?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val connection = o as SqlConnection
                val adapter = owner.tertiary as DeleteOrUpdateAdapter
                // With a null payload, kind 0 prepares nothing, while the insert path passes the
                // payload through even when null.
                if (payload != null) {
                    connection.prepare(adapter.createQuery()).use { sqLiteStatement ->
                        adapter.bind(sqLiteStatement, payload)
                        sqLiteStatement.step()
                    }
                    // Reads the number of rows touched by the previous statement.
                    connection.prepare("SELECT changes()").use { changesStatement ->
                        changesStatement.step()
                        changesStatement.getLong(0)
                    }
                }
            }
            else -> {
                val connection = o as SqlConnection
                (owner.secondary as InsertAdapter).insert(connection, payload)
            }
        }
        return null
    }
}
