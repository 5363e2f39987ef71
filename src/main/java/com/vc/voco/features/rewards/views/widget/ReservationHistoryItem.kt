/*
 * Renders one row of a reward history list from a UserTransactionDTO and picks a layout from its
 * reservationStatus. Rejected receipts get an orange rejection label and an alert icon. Earned and
 * pending rewards share a clickable row whose subtitle, trailing badge and end icon change with
 * the status and with whether a card is attached. Any other status renders nothing. The row and
 * its receipt icon both report the transaction id through the same onClick, and the shared title
 * and icon helpers keep text style and icon size consistent across both layouts.
 */
package com.vc.voco.features.rewards.views.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.bribenor.data.dto.BookingStatus
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.UserTransactionDTO
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable

@Composable
fun ReservationHistoryItem(
    modifier: Modifier = Modifier,
    data: UserTransactionDTO,
    onClick: (id: Long) -> Unit
) {
    // Statuses outside the three reward states reach the empty branch, so no UI is emitted for
    // them.
    when (data.reservationStatus) {
        // The rejected layout takes no callback, so onClick is never called for rejected rows.
        BookingStatus.rewards_rejected -> ReservationRewardRejectedSection(modifier, data)
        BookingStatus.rewards_earned,
        BookingStatus.rewards_pending -> ReservationRewardApprovedAndPendingSection(
            modifier,
            data,
            onClick
        )
        else -> {}
    }
}

@Composable
private fun ReservationRewardApprovedAndPendingSection(
    modifier: Modifier,
    data: UserTransactionDTO,
    onClick: (id: Long) -> Unit
) {
    Row(
        modifier = modifier.safeClickable {
            // Tapping the row and tapping the receipt icon both pass the same id, so the caller
            // cannot tell which one was tapped.
            onClick(data.id)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            TitleText(data.business?.name ?: "")
            Text(
                text = if (data.reservationStatus == BookingStatus.rewards_earned) {
                    getApprovedRewardText(data)
                } else {
                    stringResource(id = R.string.reward_pending)
                },
                color = colorResource(R.color.lightTextBlack50Opaque),
                fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_book)),
                letterSpacing = 0.5.sp,
                lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
                maxLines = 1
            )
        }
        // The weighted spacer takes the leftover width, which keeps the badge and end icon pinned
        // to the row's right edge.
        Spacer(modifier = Modifier.weight(1f))
        when (data.reservationStatus) {
            BookingStatus.rewards_earned -> RewardEarnedAmountBubble(data.mealReward?.rewardAmount)
            BookingStatus.rewards_pending -> PendingApprovalIcon()
            else -> {}
        }
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen._6sdp)))
        // Without a linked card a tappable receipt icon is shown; with a card a static card icon
        // is shown, and only the row itself responds to taps.
        if (data.card == null) {
            ClickableReceiptIcon {
                onClick(data.id)
            }
        } else {
            LinkedCardIcon()
        }
    }
}

@Composable
private fun getApprovedRewardText(data: UserTransactionDTO) : String {
    // reviewedAt is read as a timestamp with milliseconds and no zone, then reduced to month/day
    // for display.
    val formattedDateString = SeatedDateTimeUtils.getFormattedDateString(
        date = data.reviewedAt,
        inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
        outputFormat = "MM/dd"
    )
    // With no card this is the approval-date text. With a card the text names the network's short
    // name and the last four digits, and either value falls back to an empty string when null.
    return if (data.card == null) {
        stringResource(id = R.string.approved_on_x, formattedDateString)
    } else {
        stringResource(
            R.string.card_digits_on_date,
            data.card?.paymentNetwork?.getShortFormattedName() ?: "",
            data.card?.lastFourDigits ?: "",
            formattedDateString
        )
    }
}

@Composable
private fun ReservationRewardRejectedSection(
    modifier: Modifier,
    data: UserTransactionDTO
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            TitleText(data.business?.name ?: "")
            Text(
                text = stringResource(id = R.string.receipt_rejected),
                color = colorResource(R.color.orange),
                fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 0.5.sp,
                lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // The weight spacer pushes the icon to the end, and the fixed 6sdp gap matches the spacing
        // in the approved layout.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen._6sdp)))
        // Padding is applied before size, which gives a 12sdp inset around a 16sdp image. This
        // matches the receipt and card icons, so the end icons line up across row types.
        Image(
            painter = painterResource(R.drawable.ic_rejected_alert),
            contentDescription = null,
            modifier = Modifier
                .padding(dimensionResource(R.dimen._12sdp))
                .size(dimensionResource(R.dimen._16sdp))
        )
    }
}

@Composable
private fun TitleText(text: String) {
    // The title takes 65% of the incoming maximum width and is cut to one line with an ellipsis,
    // so long names cannot crowd out the trailing icons.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(0.65f),
        color = colorResource(R.color.lightTextBlack),
        fontSize = dimensionResource(R.dimen._12ssp).value.sp,
        fontFamily = FontFamily(Font(R.font.circularstd_bold)),
        letterSpacing = 0.5.sp,
        lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun PendingApprovalIcon() {
    Image(
        painter = painterResource(R.drawable.ic_reward_pending),
        contentDescription = null,
        modifier = Modifier
            .clip(CircleShape)
            .size(dimensionResource(R.dimen._35sdp))
    )
}

@Composable
private fun ClickableReceiptIcon(
    onClick: () -> Unit
) {
    Image(
        painter = painterResource(R.drawable.ic_receipt_strokes),
        contentDescription = null,
        modifier = Modifier
            .clip(CircleShape)
            .safeClickable {
                onClick()
            }
            .padding(dimensionResource(R.dimen._12sdp))
            .size(dimensionResource(R.dimen._16sdp))
    )
}

@Composable
private fun LinkedCardIcon() {
    Image(
        painter = painterResource(R.drawable.ic_card),
        contentDescription = null,
        modifier = Modifier
            .padding(dimensionResource(R.dimen._12sdp))
            .size(dimensionResource(R.dimen._16sdp))
    )
}

@Preview
@Composable
private fun PreviewReservationHistoryItem() {
    // Only id, business name and an earned status are set, which exercises the approved layout.
    ReservationHistoryItem(
        data = UserTransactionDTO(
            id = 9,
            business = Restaurant(
                name = "Sample Bistro",
            ),
            reservationStatus = BookingStatus.rewards_earned
        ),
        onClick = {}
    )
}
