// Stand-in for Google Play's Age Signals library: the status int-def.
package com.google.android.play.agesignals.model

annotation class AgeSignalsVerificationStatus {
    companion object {
        const val VERIFIED = 0
        const val SUPERVISED = 1
        const val SUPERVISED_APPROVAL_PENDING = 2
        const val SUPERVISED_APPROVAL_DENIED = 3
    }
}
