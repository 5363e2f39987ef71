/*
 * Carries the search screen's navigation argument childKey, which defaults to "1", and converts it
 * to and from a Bundle or a SavedStateHandle.
 */
package com.vc.voco.features.search.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
    val childKey: String = "1"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // Lets the bundle resolve classes with this class's loader before any value is read.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val __childKey : String?
            if (bundle.containsKey("childKey")) {
                __childKey = bundle.getString("childKey")
                if (__childKey == null) {
                    throw IllegalArgumentException("Argument \"childKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                __childKey = "1"
            }
            return SearchFragmentArgs(__childKey)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
            val __childKey : String?
            if (savedStateHandle.contains("childKey")) {
                __childKey = savedStateHandle["childKey"]
                if (__childKey == null) {
                    throw IllegalArgumentException("Argument \"childKey\" is marked as non-null but was passed a null value")
                }
            } else {
                __childKey = "1"
            }
            return SearchFragmentArgs(__childKey)
        }
    }
    /**
     * Always writes childKey, so calling fromBundle on the result gives back an equal instance.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("childKey", this.childKey)
        return __result
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("childKey", this.childKey)
        return __result
    }
}
