/*
 * Holds the single required "childKey" navigation argument and converts it to and from a Bundle or
 * SavedStateHandle. Each reader throws IllegalArgumentException when the key is missing or its
 * value is null, so a built instance always has a non-null childKey.
 */
package com.vc.voco.features.myaccount.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyAccountFragmentArgs(
  val childKey: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Uses the same "childKey" key that fromBundle reads, so a round trip keeps the value.
    result.putString("childKey", this.childKey)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("childKey", this.childKey)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyAccountFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = MyAccountFragmentArgs::class.java.classLoader
      val __childKey : String?
      if (bundle.containsKey("childKey")) {
        // A key that is present but maps to null counts as bad input, just like a missing key.
        __childKey = bundle.getString("childKey")
        if (__childKey == null) {
          throw IllegalArgumentException("Argument \"childKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"childKey\" is missing and does not have an android:defaultValue")
      }
      return MyAccountFragmentArgs(__childKey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyAccountFragmentArgs {
      val __childKey : String?
      if (savedStateHandle.contains("childKey")) {
        // Reading a value of a type other than String here would throw a ClassCastException rather
        // than give null.
        __childKey = savedStateHandle["childKey"]
        if (__childKey == null) {
          throw IllegalArgumentException("Argument \"childKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"childKey\" is missing and does not have an android:defaultValue")
      }
      return MyAccountFragmentArgs(__childKey)
    }
  }
}
