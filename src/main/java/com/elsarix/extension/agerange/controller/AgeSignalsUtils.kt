/*
 * Converts an AgeSignalsResult into a JSONObject with the keys installId, userStatus, ageLower and
 * ageUpper. The numeric verification status becomes a lowercase string.
 */
package com.elsarix.extension.agerange.controller

import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.model.AgeSignalsVerificationStatus
import org.json.JSONObject

class AgeSignalsUtils {

    companion object {

        fun ageSignalsResultToJson(result: AgeSignalsResult): JSONObject {
            val data = JSONObject()
            try {
                // putOpt skips null values, so a field the result lacks is left out of the object
                // instead of being stored as null.
                data.putOpt("installId", result.installId())
                data.putOpt("userStatus", userStatusToString(result.userStatus()))
                data.putOpt("ageLower", result.ageLower())
                data.putOpt("ageUpper", result.ageUpper())
            } catch (e: Exception) {
                // Ignore, we will return a partially populated JSONObject
            }
            return data
        }

        /**
         * A null status, or any code other than the four listed, yields "unknown".
         */
        fun userStatusToString(userStatus: Int?): String {
            when (userStatus) {
                AgeSignalsVerificationStatus.VERIFIED -> return "verified"
                AgeSignalsVerificationStatus.SUPERVISED -> return "supervised"
                AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING -> return "supervised_approval_pending"
                AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_DENIED -> return "supervised_approval_denied"
                else -> return "unknown"
            }
        }

    }

}
