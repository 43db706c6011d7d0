package app.bridge

import insertion.InsertAdapter
import sqlite.SqlStatement

/**
 * Inserts a TotalRecord into tmd_ad_data; a uid of 0 lets SQLite pick one, and the revenue
 * columns the record does not hold start at 0.
 */
class RecordInsertAdapter(
    @JvmField val owner: AdEventRelay,
    @JvmField val kind: Int
) : InsertAdapter() {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `tmd_ad_data` (`uid`,`place_Id`,`ad_type`,`last_revenue`,`total_revenue`,`total_5_revenue`) VALUES (nullif(?, 0),?,?,?,?,?)"

    override fun bind(statement: SqlStatement, entity: Any?) {
        val record = entity as TotalRecord
        statement.bindLong(1, record.uid)
        statement.bindText(2, record.key)
        statement.bindLong(3, record.type.toLong())
        statement.bindDouble(4, 0.0)
        statement.bindDouble(5, record.value)
        statement.bindDouble(6, 0.0)
    }
}
