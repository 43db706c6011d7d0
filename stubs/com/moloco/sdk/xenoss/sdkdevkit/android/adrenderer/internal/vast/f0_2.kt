// Stand-in for the ad SDK's merged comparator; kind 8 orders base-URL candidates by priority, then name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import ki.Candidate

class f0_2(private val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = compareValuesBy(a as Candidate, b as Candidate, { it.priority }, { it.name })
}
