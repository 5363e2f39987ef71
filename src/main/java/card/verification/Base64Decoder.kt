/*
 * Turns a Base64 string, read with Android's default flags, into UTF-8 text.
 */
package card.verification

import android.util.Base64
import java.nio.charset.StandardCharsets

internal fun decode(string: String): String {
    val data = Base64.decode(string, Base64.DEFAULT)
    return String(data, StandardCharsets.UTF_8)
}
