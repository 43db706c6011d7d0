package app.bridge

/**
 * One row of tmd_ad_data: the total [value] (total_revenue) of ad type [type] under place [key].
 */
class TotalRecord {
    @JvmField
    var uid: Long = 0
    @JvmField
    var type: Int = 0
    @JvmField
    var key: String? = null
    @JvmField
    var value: Double = 0.0
}
