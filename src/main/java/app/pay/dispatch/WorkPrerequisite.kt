/*
 * Pairs a nullable work id with a non-null prerequisite id, exposed as fields.
 */
package app.pay.dispatch

class WorkPrerequisite(
    @JvmField
    val workId: String?,
    @JvmField
    val prerequisiteId: String
)
