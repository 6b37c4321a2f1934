/*
 * Asks the Play Age Signals API for the user's age range and reports the result as events
 * dispatched through the extension context. requestAgeRange returns a random id at once, and the
 * success or error event that follows carries the same id so callers can match them. If
 * setTestResult was called earlier, the request goes to a fake manager that returns the stored
 * result. This lasts until clearTestResult resets it.
 */
package com.elsarix.extension.agerange.controller

import android.content.Context
import com.elsarix.core.ActivityStateListener
import com.elsarix.core.utils.IActivityResultExtensionContext
import com.elsarix.extension.agerange.events.AgeRangeEvent
import com.elsarix.extension.agerange.utils.Errors
import com.elsarix.extension.agerange.utils.Logger
import com.google.android.gms.tasks.Task
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.model.AgeSignalsVerificationStatus
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import java.util.UUID

class AgeRangeController(private val _extContext: IActivityResultExtensionContext) : ActivityStateListener() {

    companion object {
        const val TAG = "AgeRangeController"
    }

    /**
     * Non-null only between setTestResult and clearTestResult, and while set it makes
     * requestAgeRange use the fake manager instead of the real API.
     */
    private var testResult: AgeSignalsResult? = null

    fun setTestResult(lower: Int, upper: Int, @AgeSignalsVerificationStatus status: Int) {
        Logger.d(TAG, "setTestResult() - lower: $lower, upper: $upper, status: $status")
        // The install id is a fixed literal, so every test result reports the same install id.
        testResult = AgeSignalsResult.builder()
                .setUserStatus(status)
                .setAgeLower(lower)
                .setAgeUpper(upper)
                .setInstallId("fake_install_id")
                .build()
    }

    fun clearTestResult() {
        Logger.d(TAG, "clearTestResult()")
        testResult = null
    }

    /**
     * Requests the user's age signals from the Play Age Signals API.
     * The outcome is dispatched as a success or error event tagged with
     * the returned identifier.
     */
    fun requestAgeRange(): String {
        Logger.d(TAG, "requestAgeRange()")
        // Created before the try block, so even a failure while setting up dispatches an error
        // event tagged with this id.
        val result = UUID.randomUUID().toString()

        try {
            val manager: AgeSignalsManager = if (testResult != null) {
                FakeAgeSignalsManager().apply {
                    setNextAgeSignalsResult(testResult!!)
                }
            } else {
                // The cast requires the activity to be a Context; if creation throws, the catch
                // below reports it as an error event.
                AgeSignalsManagerFactory.create(_extContext.getActivity() as Context)
            }
            val request = AgeSignalsRequest.builder().build()


            val ageSignalsTask: Task<AgeSignalsResult> = manager.checkAgeSignals(request)

            // The listeners fire later, after this method has returned the id, so callers must
            // wait for the event rather than the return value.
            ageSignalsTask.addOnSuccessListener { ageSignalsResult ->
                Logger.d(TAG, "requestAgeRange() - success")
                _extContext.dispatchEvent("requestagerange_success", AgeRangeEvent.formatForEvent(result, AgeSignalsUtils.ageSignalsResultToJson(ageSignalsResult)))

            }.addOnFailureListener { e ->
                Logger.d(TAG, "requestAgeRange() - error: ${e.message}")
                // Uses the same error code 1 as the setup failure below, so the two error paths
                // are told apart only by their message.
                _extContext.dispatchEvent("requestagerange_error", AgeRangeEvent.formatForErrorEvent(result, 1, e.message ?: "Unknown error"))
            }

        } catch (e: Exception) {
            Errors.handleException(e)
            _extContext.dispatchEvent("requestagerange_error", AgeRangeEvent.formatForErrorEvent(result, 1, e.message ?: "Could not initialize Age Signals SDK"))
        }

        return result
    }

    fun dispose() {
    }

    fun isSupported() : Boolean {
        return true
    }

}
