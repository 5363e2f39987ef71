/*
 * Uppercases the first character of a string using the current locale's rules and returns it as a
 * CharSequence.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale

private object CapitalizeTag : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = it.capitalize(Locale.current)

}
