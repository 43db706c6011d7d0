// Stand-in for Moloco's unset value.
package core

object Unset
