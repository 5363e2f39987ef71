/*
 * Capitalizes the first character of a string using the current locale, returning a CharSequence.
 */
package com.vc.voco.rdp.ui.screen

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale

internal object TagsTextCapitalizer : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence {
        return it.capitalize(Locale.current);
    }
}
