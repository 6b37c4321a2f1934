// Stand-in for the maker's core library, which no registry serves.
package com.elsarix.core.utils

import android.app.Activity

interface IActivityResultExtensionContext {
    fun getActivity(): Activity?
    fun dispatchEvent(code: String, data: String)
}
