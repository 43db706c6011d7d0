// Stand-in for Moloco's empty value.
package base

object Empty
