// Stand-in for Google Play's Age Signals library, not on Maven Central. No Play Store app is here: checks fail.
package com.google.android.play.agesignals

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface AgeSignalsManager {
    fun checkAgeSignals(request: AgeSignalsRequest): Task<AgeSignalsResult>
}

object AgeSignalsManagerFactory {
    /**
     * The context argument is ignored in this stub, while the real factory uses it to reach the
     * Play Store app.
     */
    fun create(context: Context): AgeSignalsManager = object : AgeSignalsManager {
        override fun checkAgeSignals(request: AgeSignalsRequest): Task<AgeSignalsResult> =
            Tasks.forException(IllegalStateException("The Play Store app is not installed"))
    }
}

class AgeSignalsRequest {
    class Builder {
        fun build() = AgeSignalsRequest()
    }

    companion object {
        fun builder() = Builder()
    }
}

class AgeSignalsResult {
    private var installId: String? = null
    private var userStatus: Int? = null
    private var ageLower: Int? = null
    private var ageUpper: Int? = null
    fun installId() = installId
    fun userStatus() = userStatus
    fun ageLower() = ageLower
    fun ageUpper() = ageUpper

    class Builder {
        private val result = AgeSignalsResult()
        fun setInstallId(value: String) = apply { result.installId = value }
        fun setUserStatus(value: Int) = apply { result.userStatus = value }
        fun setAgeLower(value: Int) = apply { result.ageLower = value }
        fun setAgeUpper(value: Int) = apply { result.ageUpper = value }
        fun build() = result
    }

    companion object {
        fun builder() = Builder()
    }
}
