/*
 * Builds the details block for an approved transaction as a Compose column with three parts. The
 * first is a single line whose bold label is followed by the amount, the card's last four digits,
 * the card network and the meal date. The second is a reward-rate line, followed by a smaller hint
 * when the reward was not activated. The third is a tappable "view restaurant" label. Every value
 * comes from the passed UserTransactionDTO. Navigation is left to the caller, which receives the
 * business id through onViewRestaurantClick.
 */
package com.vc.voco.features.rewards.views.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bribenor.data.dto.UserTransactionDTO
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable

import java.util.Locale

/**
 * Reads details directly and keeps no state of its own, so the block is redrawn from the DTO
 * whenever the caller passes a new one.
 */
@Composable
fun ApprovedDetailsSection(
    modifier: Modifier = Modifier,
    details: UserTransactionDTO,
    onViewRestaurantClick: (Int) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val amount = details.amount
        val cardLastFour = details.card?.lastFourDigits
        val cardBrand = details.card?.paymentNetwork?.getShortFormattedName()
        // Parses the meal timestamp, which has milliseconds and no zone, and reformats it as
        // month/day/year. The result is used only for display.
        val mealDate = SeatedDateTimeUtils.getFormattedDateString(
            date = details.mealDate,
            inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
            outputFormat = "MM/dd/yyyy",
        )

        // The first dollar sign is literal and the second starts the template. For example, amount
        // 12.5 and last four 1234 give "$12.5, x1234 " followed by the brand, a comma and the
        // date.
        val detailsString = "$${amount}, x${cardLastFour} ${cardBrand}, ${mealDate}"

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._6sdp)))
        Text(
            text = buildAnnotatedString {
                // Only the "Details: " label is bold; the appended values use the Text's own book
                // font.
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("Details: ")
                }

                append(detailsString)
            },
            color = colorResource(id = R.color.lightTextBlack),
            fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_book)),
            letterSpacing = 0.sp,
            lineHeight = dimensionResource(id = R.dimen._20ssp).value.sp,
            maxLines = 1
        )

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically,) {

            // A missing reward or rate becomes an empty string, so the formatted reward text still
            // renders with nothing where the rate would go.
            val rewardRate = details.mealReward?.rewardRate?.toString() ?: ""

            Text(
                text = stringResource(R.string.reward_rate_x, rewardRate),
                color = colorResource(id = R.color.lightTextBlack),
                fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 0.sp,
                lineHeight = dimensionResource(id = R.dimen._20ssp).value.sp,
                maxLines = 1
            )
            // Comparing with != true shows the hint when mealReward is null, when isActivated is
            // null, and when it is false.
            if (details.mealReward?.isActivated != true) {
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._2sdp)))
                Text(
                    text = stringResource(R.string.acitvate_next_time_for_higher_rewards),
                    color = colorResource(id = R.color.lightTextBlack50Opaque),
                    fontSize = dimensionResource(id = R.dimen._8ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.circularstd_book)),
                    letterSpacing = 0.sp,
                    lineHeight = dimensionResource(id = R.dimen._20ssp).value.sp,
                    maxLines = 1
                )
            }
        }



        // Uppercasing with Locale.ROOT keeps the label's case mapping independent of the device
        // language.
        val viewRestaurantText = stringResource(R.string.view_restaurant).uppercase(Locale.ROOT)
        Text(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .safeClickable {
                    // If business is null, the tap is ignored. Otherwise the business's id is
                    // passed to the caller.
                    details.business?.run {
                        onViewRestaurantClick(id)
                    }
                }
                .padding(1.dp),
            text = viewRestaurantText,
            color = colorResource(id = R.color.pinkPurple),
            fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 0.sp,
            lineHeight = dimensionResource(id = R.dimen._20ssp).value.sp,
            maxLines = 1
        )
    }
}
