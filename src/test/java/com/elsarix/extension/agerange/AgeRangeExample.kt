/*
 * Drives the controller as a host app would: prints whether it is supported, then the identifier
 * and event of three requests (before any test result, with one set, after clearing it), then
 * disposes it.
 */
package com.elsarix.extension.agerange

import android.app.Activity
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The start (README.md): plays the host app's part.
@RunWith(RobolectricTestRunner::class)
class AgeRangeExample {

    @Test
    fun run() {
        val controller = AgeRangeContext(Robolectric.buildActivity(Activity::class.java).get()) { code, data -> println("$code $data") }.controller
        fun request() {
            println(controller.requestAgeRange())
            shadowOf(Looper.getMainLooper()).idle()
        }
        println(controller.isSupported())
        request()
        // Bounds and status come from JVM system properties and default to 13, 17 and 1, which is
        // supervised.
        controller.setTestResult(Integer.getInteger("lower", 13), Integer.getInteger("upper", 17), Integer.getInteger("status", 1))
        request()
        controller.clearTestResult()
        request()
        controller.dispose()
    }

}
