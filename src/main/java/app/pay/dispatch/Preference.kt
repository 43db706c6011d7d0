/*
 * Data class pairing a string key with an optional long value, compared by value.
 */
package app.pay.dispatch

data class Preference(
    val key: String,
    val value: Long?
)
