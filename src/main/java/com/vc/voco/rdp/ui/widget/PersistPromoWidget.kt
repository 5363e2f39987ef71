/*
 * Shows a full-width promo banner, built from a view-binding layout, that displays the persisted
 * promo's amount twice: once as a dollar value and once inside a sentence where the amount phrase
 * is bold. Both texts read the amount from state.persistPromo.data cast to ApplicablePromo, and
 * tapping the banner root forwards to state.onPersistPromoClick.
 */
package com.vc.voco.rdp.ui.widget

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.bribenor.data.dto.ApplicablePromo
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.LayoutPersistPromoBinding
import com.vc.voco.rdp.ui.screen.RestaurantDetailsScreenState

@Composable
fun PersistPromoWidget(
    modifier: Modifier = Modifier,
    state: RestaurantDetailsScreenState,
) {
    // The factory inflates the layout once, and the trailing block runs again when recomposed with
    // new state, so the texts follow the current promo.
    AndroidViewBinding(
        factory = LayoutPersistPromoBinding::inflate,
        modifier = modifier.fillMaxWidth(),
    ) {
        textViewPromoValue.text =
            root.context.getString(
                R.string.dollar_sign_with_value,
                (state.persistPromo.data as ApplicablePromo?)?.amount?.toInt(),
            )
        textViewPersistPromoText.text =
            SpannableStringBuilder()
                .apply {
                    append("You’ll get an")
                    // Captured after the first append, so the bold span covers only the amount
                    // phrase, including its leading and trailing spaces.
                    val startIndex = length
                    append(" additional \$${(state.persistPromo.data as ApplicablePromo?)?.amount?.toInt()} ")
                    // With INCLUSIVE_EXCLUSIVE, text appended at the span's end stays unstyled, so
                    // the closing sentence is not bold.
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                    append("with the next reward you earn.")
                }.let {
                    // Copies the builder into an immutable spanned text.
                    SpannedString(it)
                }

        root.setOnSafeClickListener {
            state.onPersistPromoClick()
        }
    }
}
