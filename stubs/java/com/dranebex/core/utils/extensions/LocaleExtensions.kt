// Stand-in for the support-chat SDK's locale helper, which no registry serves: the language tag
// sent in Accept-Language, e.g. "en-US".
package com.dranebex.core.utils.extensions

import java.util.Locale

fun Locale.formattedLanguage(): String = toLanguageTag()
