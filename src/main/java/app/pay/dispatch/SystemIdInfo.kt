/*
 * Data class holding a work spec id, its generation and an integer system id.
 */
package app.pay.dispatch

data class SystemIdInfo(
    val workSpecId: String,
    val generation: Int,
    val systemId: Int
)
