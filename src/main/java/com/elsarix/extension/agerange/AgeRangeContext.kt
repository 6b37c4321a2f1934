package com.elsarix.extension.agerange

import android.app.Activity
import com.elsarix.core.utils.IActivityResultExtensionContext
import com.elsarix.extension.agerange.controller.AgeRangeController

/**
 * Joins the controller to the host app: its activity, and a listener that takes each event.
 */
class AgeRangeContext(private val _activity: Activity?, private val _listener: (code: String, data: String) -> Unit) : IActivityResultExtensionContext {

    val controller = AgeRangeController(this)

    override fun getActivity(): Activity? = _activity

    override fun dispatchEvent(code: String, data: String) = _listener(code, data)

}
