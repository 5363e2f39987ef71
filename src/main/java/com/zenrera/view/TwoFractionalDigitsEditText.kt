/*
 * Input field that treats the typed digits as hundredths. On each edit it strips dots, commas and
 * spaces, reads the remaining digits as a number, and shows it divided by 100 with two decimals.
 * Input that is not a number or exceeds 99999 is rejected by restoring the last accepted text, and
 * the cursor is kept at the end.
 */
package com.zenrera.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import app.ui.BaseEditText
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

internal class TwoFractionalDigitsEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseEditText(context, attrs) {
    private val decimalFormat = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US))
    private var lastFormattedText: String
    private var cleanDoubleValue: Double = 0.0

	init {
        lastFormattedText = decimalFormat.format(0.0)
		setText(lastFormattedText)
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
                // The listener is removed while the text is rewritten, so setText does not trigger
                // it again; it is added back afterwards.
                removeTextChangedListener(this)
                val noComas = s.toString().replace("[,.]".toRegex(), "")
                val cleanString = noComas.replace("\\s+".toRegex(), "")
                val cleanDouble = (cleanString.toDoubleOrNull())
                // Example: typing 5 after "0.00" gives "0.005", then "0005", then 5, which is
                // shown as "0.05". The 99999 limit caps the display at 999.99.
                if (cleanDouble != null && cleanDouble <= 99999) {
                    cleanDoubleValue = cleanDouble
                    lastFormattedText = decimalFormat.format(cleanDouble/100)
                }

                setText(lastFormattedText)

                addTextChangedListener(this)
            }
        })
	}

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // To ensure the cursor stays in the end of the field
        if (selStart != text!!.length || selEnd != text!!.length) {
            setSelection(text!!.length, text!!.length)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    fun getCleanDoubleValue(): Double {
        // Values are already clean (e.g.: "5005.95")
        return text.toString().trim { it <= ' ' }.replace(",".toRegex(), "").toDouble()
    }
}
