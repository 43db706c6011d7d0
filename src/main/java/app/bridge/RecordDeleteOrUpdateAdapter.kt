/*
 * Writes a TotalRecord's place, type and total revenue over the tmd_ad_data row with the same uid;
 * last_revenue and total_5_revenue keep their values.
 */
package app.bridge

import sqlite.SqlStatement
import updating.DeleteOrUpdateAdapter

/**
 * Updates the tmd_ad_data row of a TotalRecord, found by its uid.
 */
class RecordDeleteOrUpdateAdapter(
    @JvmField val owner: AdEventRelay,
    @JvmField val kind: Int
) : DeleteOrUpdateAdapter() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `tmd_ad_data` SET `place_Id` = ?,`ad_type` = ?,`total_revenue` = ? WHERE `uid` = ?"

    override fun bind(statement: SqlStatement, entity: Any?) {
        val record = entity as TotalRecord
        // Bind order follows the placeholders: the SET values take 1 to 3, and the WHERE uid takes
        // 4.
        statement.bindText(1, record.key)
        statement.bindLong(2, record.type.toLong())
        statement.bindDouble(3, record.value)
        statement.bindLong(4, record.uid)
    }
}
