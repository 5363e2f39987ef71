/*
 * Renders a card that shows a meal history title, one row for each recent transaction and a
 * centered link to the full history. The composable holds no state of its own. Each transaction
 * goes to one of two row composables, chosen by its isReservation flag, and each kind of row gets
 * only the click callbacks that fit it. All clicks go back to the caller through the lambdas
 * passed in.
 */
package com.vc.voco.features.rewards.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.bribenor.data.dto.UserTransactionDTO
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable

/**
 * The caller owns both the list and every handler. Reservation rows receive onReceiptClick, and
 * the other rows receive onLearnMoreClick and onViewRestaurantClick.
 */
@Composable
fun MealHistorySection(
    modifier: Modifier = Modifier,
    recentTransactions: List<UserTransactionDTO>,
    onViewRestaurantClick: (Int) -> Unit,
    onLearnMoreClick: () -> Unit,
    onViewHistoryClick: () -> Unit,
    onReceiptClick: (Long) -> Unit
) {
    // The caller's modifier applies only to the outer card. The inner content builds its own
    // padding modifiers.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 8.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.whiteShade)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Spacer(Modifier.height(dimensionResource(R.dimen._26sdp)))
            // The font size takes the dimension resource's numeric value and reuses it as sp, so
            // the text follows the same resource scale as the spacing.
            Text(
                text = stringResource(R.string.meal_history),
                fontSize = dimensionResource(R.dimen._16ssp).value.sp,
                letterSpacing = 0.5.sp,
                fontFamily = FontFamily(Font(R.font.lyondisplay_regular)),
                color = colorResource(R.color.lightTextBlack),
                modifier = Modifier.padding(horizontal = 24.dp),
                lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
                maxLines = 1,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen._4sdp)))

            // A divider is drawn before each row, not after it, so it also separates the title
            // from the first row. For example, three transactions draw three inset dividers. An
            // empty list draws none, while the title and footer still show.
            recentTransactions.forEachIndexed { _, dto ->
                HorizontalDivider(
                    color = DividerDefaults.color.copy(alpha = 0.5f),
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
                )

                // Comparing with true treats a null flag like false, so a row with no flag falls
                // to the transaction branch.
                if (dto.isReservation == true) {
                    ReservationHistoryItem(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        data = dto,
                        onClick = onReceiptClick
                    )
                } else {
                    TransactionHistoryItem(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        data = dto,
                        onLearnMoreClick = onLearnMoreClick,
                        onViewRestaurantClick = onViewRestaurantClick
                    )
                }
            }

            Spacer(Modifier.height(dimensionResource(R.dimen._13sdp)))

            // This divider has no padding, unlike the inset ones between rows, so it spans the
            // full card width above the link.
            HorizontalDivider(
                color = DividerDefaults.color.copy(alpha = 0.5f)
            )

            // The string is upper-cased after lookup, so the resource text can be stored in any
            // case. The remember call, keyed on onViewHistoryClick, keeps the same click lambda
            // across recompositions until the caller passes a different callback.
            Text(
                text = stringResource(id = R.string.view_full_history).uppercase(),
                modifier = Modifier
                    .safeClickable(onClick = remember(onViewHistoryClick) { { onViewHistoryClick.invoke() } })
                    .padding(vertical = 24.dp)
                    .fillMaxWidth(),
                fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                letterSpacing = 1.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                textAlign = TextAlign.Center,
                color = colorResource(R.color.lightTextBlack),
                lineHeight = dimensionResource(R.dimen._13ssp).value.sp,
                maxLines = 1,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The preview passes an empty list, so it shows only the title, the bottom divider and the
    // link, with no rows.
    MealHistorySection(
        modifier = Modifier.padding(16.dp),
        recentTransactions = emptyList(),
        onViewRestaurantClick = {},
        onLearnMoreClick = {},
        onViewHistoryClick = {},
        onReceiptClick = {}
    )
}
