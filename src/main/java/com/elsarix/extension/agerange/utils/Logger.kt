/*
 * Passes debug messages straight to Android's log under the caller's tag.
 */
package com.elsarix.extension.agerange.utils

import android.util.Log

class Logger {

    companion object {

        fun d(tag: String, message: String) {
            Log.d(tag, message)
        }

    }

}
