package com.vc.voco.core.extensions

import java.text.DecimalFormat

/**
 * Groups the digits by thousands with the default locale's separator: 1246 gives "1,246".
 */
fun formatDecimalSeparator(value: Int): String = DecimalFormat("#,###").format(value)
