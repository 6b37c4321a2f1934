// Stand-in for the maker's core library, which no registry serves.
package com.elsarix.core

open class ActivityStateListener
