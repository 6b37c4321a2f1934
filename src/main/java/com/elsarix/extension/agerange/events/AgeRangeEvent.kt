/*
 * Builds the JSON text sent as event data: a success wraps its data object under "data" beside the
 * identifier, while an error puts an integer code and message there instead.
 */
package com.elsarix.extension.agerange.events

import org.json.JSONObject

class AgeRangeEvent {

    companion object {

        fun formatForEvent(identifier: String, data: JSONObject): String {
            return JSONObject().put("identifier", identifier).put("data", data).toString()
        }

        fun formatForErrorEvent(identifier: String, errorCode: Int, error: String): String {
            return JSONObject().put("identifier", identifier).put("errorCode", errorCode).put("error", error).toString()
        }

    }

}
