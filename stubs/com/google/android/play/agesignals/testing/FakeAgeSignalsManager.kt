// Stand-in for Google Play's Age Signals library: its manager for tests.
package com.google.android.play.agesignals.testing

import com.google.android.gms.tasks.Tasks
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult

class FakeAgeSignalsManager : AgeSignalsManager {
    private lateinit var next: AgeSignalsResult

    fun setNextAgeSignalsResult(result: AgeSignalsResult) {
        next = result
    }

    override fun checkAgeSignals(request: AgeSignalsRequest) = Tasks.forResult(next)
}
