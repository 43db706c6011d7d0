/*
 * Looks up the first tmd_ad_data row of one ad type and place id, using the SqlConnection passed
 * as the argument, and returns it as a TotalRecord, or null when no row matches.
 */
package app.bridge

import kotlin.jvm.functions.Function1
import sqlite.SqlConnection

/**
 * Reads the tmd_ad_data row of one ad type and place, or null when there is none.
 */
class TotalRecordQuery(
    @JvmField val type: Int,
    @JvmField val key: String?
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        (o as SqlConnection).prepare("SELECT `uid`, `ad_type`, `place_Id`, `total_revenue` FROM `tmd_ad_data` WHERE `ad_type` = ? AND `place_Id` = ? LIMIT 1").use { statement ->
            statement.bindLong(1, type.toLong())
            statement.bindText(2, key)
            if (!statement.step()) {
                return null
            }
            val record = TotalRecord()
            // Getter indexes follow the SELECT list: 0 is uid, 1 ad_type, 2 place_Id and 3
            // total_revenue.
            record.uid = statement.getLong(0)
            record.type = statement.getLong(1).toInt()
            record.key = statement.getText(2)
            record.value = statement.getDouble(3)
            return record
        }
    }
}
