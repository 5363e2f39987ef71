/*
 * Renders one row of a rewards transaction history list that expands and collapses when tapped.
 * TransactionHistoryItem owns the expanded flag and an animated rotation derived from it. It
 * passes the rotation to DetailsSection, which draws the always-visible summary row and turns the
 * arrow icon. While expanded, it shows either the approved or the pending detail section, chosen
 * by the transaction's isCleared flag.
 */
package com.vc.voco.features.rewards.views.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.UserTransactionDTO
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable
import java.util.Locale

/**
 * Wraps the summary and detail sections in a column whose tap toggles between collapsed and
 * expanded.
 */
@Composable
fun TransactionHistoryItem(
    modifier: Modifier = Modifier,
    data: UserTransactionDTO,
    onLearnMoreClick: () -> Unit,
    onViewRestaurantClick: (Int) -> Unit,
) {
    // Starts collapsed, and is kept only while this item stays in composition, so an item that
    // scrolls out and is recomposed opens collapsed again.
    var expanded by remember { mutableStateOf(false) }
    // Collapsed targets 180 and expanded targets 0, so a tap on a collapsed item animates the
    // arrow from 180 down to 0 degrees.
    val rotation by animateFloatAsState(targetValue = if (expanded) 0f else 180f, label = "")

    Column(
        modifier = modifier.safeClickable(showRipple = false, onClick = { expanded = !expanded }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DetailsSection(transaction = data, arrowRotation = rotation)

        AnimatedVisibility(visible = expanded) {
            // Cleared transactions get the approved details with the restaurant callback; all
            // others get the pending text and the learn-more callback.
            if (data.isCleared) ApprovedDetailsSection(details = data, onViewRestaurantClick = onViewRestaurantClick)
            else PendingDetailsSection(
                infoText = "This reward will appear in your wallet once the restaurant has processed the payment fully in their systems, typically within 4-7 business days.",
                onLearnMoreClick = onLearnMoreClick,
            )
        }
    }
}

/**
 * Lays out the name and status on the left, then the reward or pending badge, then the rotating
 * arrow.
 */
@Composable
fun DetailsSection(
    modifier: Modifier = Modifier,
    arrowRotation: Float,
    transaction: UserTransactionDTO
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A missing business yields an empty name, and the text is capped at one line within
            // 65 percent of the width, ending in an ellipsis.
            Text(
                text = transaction.business?.name ?: "",
                color = colorResource(R.color.lightTextBlack),
                fontSize = dimensionResource(R.dimen._12ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 0.5.sp,
                lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth(0.65f),
            )

            // Cleared rows show the approval timestamp reformatted to month/day; other rows show
            // the pending label uppercased with Locale.ROOT, so the result does not depend on the
            // device language.
            if (transaction.isCleared) Text(
                text = stringResource(
                    R.string.approved_on_x,
                    SeatedDateTimeUtils.getFormattedDateString(
                        date = transaction.approvedOn,
                        inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                        outputFormat = "MM/dd"
                    )
                ),
                color = colorResource(R.color.lightTextBlack50Opaque),
                fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_book)),
                letterSpacing = 0.5.sp,
                lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
                maxLines = 1
            ) else Text(
                text = stringResource(R.string.pending).uppercase(Locale.ROOT),
                color = colorResource(R.color.pendingPurple50Opacity),
                fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 0.sp,
                lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
                maxLines = 1
            )
        }

        // The weighted spacer takes all leftover width, which pushes the badge and arrow to the
        // trailing edge.
        Spacer(modifier = Modifier.weight(1f))

        // The reward amount may be null when mealReward is missing, and it is passed through to
        // the bubble as is.
        if (transaction.isCleared) RewardEarnedAmountBubble(amount = transaction.mealReward?.rewardAmount)
        else Image(
            modifier = Modifier
                .clip(CircleShape)
                .size(dimensionResource(R.dimen._35sdp)),
            painter = painterResource(R.drawable.ic_reward_pending),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen._6sdp)))

        // Only the arrow's rotation changes with state. Its padding and size stay fixed, so the
        // row does not shift while it animates.
        Icon(
            modifier = Modifier
                .padding(dimensionResource(R.dimen._14sdp))
                .size(dimensionResource(R.dimen._10sdp))
                .rotate(arrowRotation),
            painter = painterResource(R.drawable.ic_arrow_up_strokes),
            contentDescription = "Expand/Collapse"
        )
    }
}

/**
 * Builds a transaction with only an id and a business name, so every other field takes its
 * constructor default.
 */
@Preview
@Composable
private fun Preview() {
    TransactionHistoryItem(
        data = UserTransactionDTO(
            id = 9L,
           business = Restaurant(name = "Restaurant Name"),
        ),
        onLearnMoreClick = {  },
        onViewRestaurantClick = {}
    )
}
