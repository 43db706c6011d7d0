// Stand-in for the list of base-URL candidates: a plain list.
package na

typealias CandidateList = List<*>
