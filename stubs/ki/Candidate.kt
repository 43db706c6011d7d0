// Stand-in for a streaming base URL: its service location name, priority (lower goes first) and weight.
package ki

class Candidate(val name: String, val priority: Int, val weight: Int)
