package com.vc.voco.core.extensions

import android.net.Uri
import android.os.Build
import android.widget.EditText
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * Upper-cases the first character, e.g. "pizza" gives "Pizza".
 */
fun String.capitalize(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

@JvmName("capitalizeText")
fun capitalize(text: String): String = text.capitalize()

/**
 * True when the whole string is an integer, e.g. "42"; "4.2" and "" give false.
 */
fun String.isInteger(): Boolean = toIntOrNull() != null

/**
 * The text with surrounding and repeated inner whitespace removed (see getTrimmedText).
 */
val EditText.trimmedText: String
    get() = getTrimmedText()

/**
 * Copies every query parameter of this uri into map, e.g. "?cityId=2" puts "cityId" -> "2".
 */
fun Uri.toHash(map: HashMap<String, String>) {
    queryParameterNames.forEach { name ->
        getQueryParameter(name)?.let { map[name] = it }
    }
}

/**
 * On Android 15 windows draw edge to edge; the sheet's window is made to fit the system bars
 * again so its bottom is not hidden behind the navigation bar.
 */
fun DialogFragment.adjustHeightForAndroid15(fragment: DialogFragment = this) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        fragment.dialog?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) }
    }
}

/**
 * A configured percentage without a needless fraction: 5.0 gives "5", 2.5 gives "2.5".
 */
fun Double.formatConfigPercentage(): String =
    if (this % 1.0 == 0.0) toLong().toString() else toString()

/**
 * The object's fields as a map, through its JSON form.
 */
fun <T> T.serializeToMap(): Map<String, Any> {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), object : TypeToken<Map<String, Any>>() {}.type)
}
