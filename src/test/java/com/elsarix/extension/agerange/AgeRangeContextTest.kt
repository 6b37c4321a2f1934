/*
 * Checks under Robolectric that a set test result comes back as a success event, that clearing it
 * or giving no activity gives an error event, and how user status codes are named. Each request
 * idles the main looper before the asserts read the recorded events, and each event is checked
 * against the identifier that its own request returned.
 */
package com.elsarix.extension.agerange

import android.app.Activity
import android.os.Looper
import com.elsarix.extension.agerange.controller.AgeSignalsUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgeRangeContextTest {

    /**
     * Holds each dispatched event as its code and data joined by one space, in dispatch order.
     */
    private val events = mutableListOf<String>()

    private fun request(context: AgeRangeContext) = context.controller.requestAgeRange().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Only the start of an error event is matched, up to error code 1, so the message text that
     * follows is left unchecked.
     */
    private fun error(identifier: String) = """requestagerange_error {"identifier":"$identifier","errorCode":1,"""

    @Test
    fun testResultIsReportedUntilCleared() {
        val context = AgeRangeContext(Robolectric.buildActivity(Activity::class.java).get()) { code, data -> events.add("$code $data") }
        context.controller.setTestResult(18, 120, 0)
        val first = request(context)
        context.controller.clearTestResult()
        val second = request(context)
        // Status 0 comes out as "verified", the bounds 18 and 120 pass through unchanged, and the
        // install id is the fixed fake value.
        assertEquals("""requestagerange_success {"identifier":"$first","data":{"installId":"fake_install_id","userStatus":"verified","ageLower":18,"ageUpper":120}}""", events[0])
        assertTrue(events[1].startsWith(error(second)))
    }

    @Test
    fun requestWithoutActivityGivesErrorEvent() {
        val identifier = request(AgeRangeContext(null) { code, data -> events.add("$code $data") })
        assertTrue(events.single().startsWith(error(identifier)))
    }

    @Test
    fun userStatusNames() {
        // Codes 0 to 3 give the four named statuses, while 4 and null both give "unknown".
        assertEquals("verified supervised supervised_approval_pending supervised_approval_denied unknown unknown",
                listOf(0, 1, 2, 3, 4, null).joinToString(" ") { AgeSignalsUtils.userStatusToString(it) })
    }

}
