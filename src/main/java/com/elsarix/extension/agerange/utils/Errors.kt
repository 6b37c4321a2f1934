/*
 * Logs a caught exception with its stack trace at error level, without rethrowing it.
 */
package com.elsarix.extension.agerange.utils

import android.util.Log

class Errors {

    companion object {
        const val TAG = "Errors"

        fun handleException(e: Exception) {
            Log.e(TAG, "handleException()", e)
        }

    }

}
