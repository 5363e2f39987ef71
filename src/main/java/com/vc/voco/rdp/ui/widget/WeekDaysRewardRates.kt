/*
 * Shows a week of reward percentages as a collapsible stack of cards. The top card shows the first
 * entry whose day SeatedDateTimeUtils.checkIfToday accepts, or a closed state if there is none.
 * Tapping that card flips a local expanded flag. The flag drives three things together: the
 * arrow's rotation, whether the "view all days" label is shown, and an animated section listing
 * every other named day. That section ends with a "How rewards work" link that forwards taps to
 * state.onHowRewardsWorkClick.
 */
package com.vc.voco.rdp.ui.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.bribenor.data.dto.DayRewardRate
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.rdp.ui.screen.RestaurantDetailsScreenState
import com.vc.voco.ui.extension.safeClickable

@Composable
fun WeekDaysRewardRates(
    modifier: Modifier = Modifier,
    weekRates: List<DayRewardRate> = emptyList(),
    state: RestaurantDetailsScreenState
) {
    // Starts collapsed. With plain remember the flag survives recomposition, but it returns to
    // false when this composable leaves composition or the activity is recreated.
    val expanded = remember { mutableStateOf(false) }
    // The arrow is unrotated while expanded and turned 180 degrees while collapsed, animating
    // between the two whenever expanded flips.
    val rotateAngle by animateFloatAsState(
        targetValue = if (expanded.value) 0f else 180f,
        label = ""
    )
    // Recomputed when weekRates changes; a change of day alone does not update this value. A null
    // day is passed as an empty string.
    val todayPercentage = remember(weekRates) {
        // Only the first matching entry is used. If no entry matches today, the result is null and
        // the top card renders as closed.
        weekRates.firstOrNull {
            SeatedDateTimeUtils.checkIfToday(it.day ?: "")
        }
    }

    Column(
        modifier = modifier
    ) {

        //Today
        Card(
            shape = RoundedCornerShape(dimensionResource(id = R.dimen._9sdp)),
        ) {
            // A zero reward is folded into null here, so the rest of the card treats zero and
            // missing the same way. For example, rewardPercentage 0 gives a grey background,
            // CLOSED and TODAY, while 15 gives cream, the formatted percentage and the
            // earning-today label.
            val percentage = todayPercentage?.rewardPercentage?.takeIf { reward ->
                reward != 0
            }

            // The start padding of _20sdp matches the horizontal padding of the day rows below, so
            // their first columns line up.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen._48sdp))
                    .background(
                        if (percentage != null)
                            colorResource(id = R.color.weekDaysCreamColor)
                        else colorResource(id = R.color.weekDaysGreyColor10Opaque)
                    )
                    .safeClickable {
                        // This is the only place expanded is written; every expanded-dependent
                        // part of the widget recomposes from it.
                        expanded.value = !expanded.value
                    }
                    .padding(
                        start = dimensionResource(id = R.dimen._20sdp),
                        end = dimensionResource(id = R.dimen._16sdp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fixed width so the label after it starts at the same x position as the day names
                // in the expanded rows, which use the same _50sdp width.
                Column(
                    modifier = Modifier.width(dimensionResource(id = R.dimen._50sdp))
                ) {
                    // Text returns Unit, so let yields a non-null value whenever percentage is
                    // set, and the elvis branch runs only when percentage is null.
                    percentage?.let {
                        // The string resource receives the raw Int; the percent formatting comes
                        // from the resource's format string. The lnum font feature below requests
                        // lining numerals so the digits sit at full height.
                        Text(
                            text = stringResource(R.string.reward_percentage, percentage),
                            color = colorResource(id = R.color.lightTextBlack),

                            fontSize = dimensionResource(id = R.dimen._14ssp).value.sp,
                            fontFamily = FontFamily(Font(R.font.lyontext_semibold)),
                            lineHeight = dimensionResource(id = R.dimen._15sdp).value.sp,
                            style = LocalTextStyle.current.copy(
                                fontFeatureSettings = "lnum"
                            )
                        )
                        // Sits directly under the percentage inside the same fixed-width column,
                        // in a much smaller size.
                        Text(
                            text = stringResource(R.string.rewards).uppercase(),
                            color = colorResource(id = R.color.lightTextBlack),

                            fontSize = dimensionResource(id = R.dimen._5ssp).value.sp,
                            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                        )
                    } ?: Text(
                        text = stringResource(R.string.closed).uppercase(),
                        color = colorResource(R.color.black),

                        modifier = Modifier
                            .alpha(0.4f),
                        fontSize = dimensionResource(id = R.dimen._8ssp).value.sp,
                        fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                        lineHeight = dimensionResource(id = R.dimen._16sdp).value.sp
                    )
                }
                // The wording depends only on whether today has a nonzero reward, not on the
                // expanded state.
                Text(
                    text = if (percentage != null) stringResource(R.string.earning_today)
                        .uppercase()
                    else stringResource(
                        R.string.today
                    ).uppercase(),
                    color = colorResource(id = R.color.lightTextBlack),

                    fontSize = dimensionResource(id = R.dimen._8ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                )
                // The weighted spacer takes all remaining width, pushing the optional label and
                // the arrow to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                // The "view all days" hint disappears once expanded, leaving only the rotated
                // arrow as the collapse cue.
                if (!expanded.value) {
                    Text(
                        text = stringResource(R.string.view_all_days).uppercase(),
                        color = colorResource(id = R.color.lightTextBlack),
                        fontSize = dimensionResource(id = R.dimen._8ssp).value.sp,
                        fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                    )
                    // Keeps a gap between the hint and the arrow; it is removed together with the
                    // hint.
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._10sdp)))
                }
                // Same icon in both states; only the rotation angle distinguishes them.
                Icon(
                    painterResource(R.drawable.ic_arrow_up_strokes),
                    "Expand/Collapse",
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen._8sdp))
                        .rotate(rotateAngle)
                )
            }
        }

        // Uses the default enter and exit animations, so the list expands and shrinks in place
        // below the today card.
        AnimatedVisibility(expanded.value) {
            Column {

                // Rows keep the order of weekRates; nothing here sorts them by weekday.
                weekRates.forEach {

                    val dayName = it.day

                    // Entries without a day name are dropped. Any entry recognised as today is
                    // also skipped, since today already appears in the top card.
                    if (dayName != null && !SeatedDateTimeUtils.checkIfToday(dayName)) {
                        // The spacer is emitted before each card, so there is also a gap between
                        // the today card and the first listed day.
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._6sdp)))

                        Card(
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen._9sdp)),
                        ) {
                            // Unlike the top card, zero is not mapped to null here; the
                            // null-or-zero test is repeated inline below.
                            val percentage = it.rewardPercentage

                            // These rows are shorter than the today row (_32sdp against _48sdp)
                            // and are not clickable.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(dimensionResource(id = R.dimen._32sdp))
                                    .background(
                                        if (percentage == null || percentage == 0)
                                            colorResource(
                                                id = R.color.weekDaysGreyColor10Opaque
                                            )
                                        else colorResource(id = R.color.weekDaysCreamColor)
                                    )
                                    .padding(horizontal = dimensionResource(id = R.dimen._20sdp)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Fixed width keeps every day name aligned regardless of the
                                // percentage text length.
                                Box(
                                    modifier = Modifier.width(
                                        dimensionResource(id = R.dimen._50sdp)
                                    )
                                ) {
                                    // This must stay consistent with the background test above, so
                                    // that a cream row always shows a percentage and a grey row
                                    // shows CLOSED.
                                    if (percentage != null && percentage != 0)
                                        Text(
                                            text = stringResource(
                                                R.string.reward_percentage, percentage
                                            ),
                                            color = colorResource(id = R.color.black),

                                            fontSize = dimensionResource(id = R.dimen._14ssp).value.sp,
                                            fontFamily = FontFamily(Font(R.font.lyontext_semibold)),
                                            lineHeight = dimensionResource(
                                                id = R.dimen._16ssp
                                            ).value.sp,
                                            textAlign = TextAlign.Center,
                                            style = LocalTextStyle.current.copy(
                                                fontFeatureSettings = "lnum"
                                            )
                                        )
                                    else Text(
                                        text = stringResource(R.string.closed).uppercase(),
                                        color = colorResource(R.color.black),
                                        modifier = Modifier.alpha(0.4f),
                                        fontSize = dimensionResource(id = R.dimen._8ssp).value.sp,
                                        fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                                        lineHeight = dimensionResource(
                                            id = R.dimen._16sdp
                                        ).value.sp,
                                    )
                                }

                                // dayName is smart-cast to a non-null String here, so toString
                                // returns it unchanged. Kotlin's uppercase uses a
                                // locale-independent mapping.
                                Text(
                                    text = dayName.toString().uppercase(),
                                    color = colorResource(R.color.black),
                                    fontSize = dimensionResource(id = R.dimen._8ssp).value.sp,
                                    fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                                    lineHeight = dimensionResource(id = R.dimen._16ssp).value.sp
                                )
                            }
                        }
                    }
                }

                // The link sits inside the animated section, so it is reachable only while the
                // list is expanded.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._8sdp)))
                // Only the callback is taken from the screen state; the widget reads nothing else
                // from it.
                HowRewardsWork(state.onHowRewardsWorkClick)
            }
        }
    }
}

/**
 * A centred "How rewards work" link under the expanded week rates; a tap calls onClick.
 */
@Composable
private fun HowRewardsWork(onClick: () -> Unit) {
    // safeClickable is applied before padding, so the tap area covers the full width including the
    // vertical padding, not just the glyphs.
    Text(
        text = stringResource(R.string.how_rewards_work).uppercase(),
        modifier = Modifier
            .fillMaxWidth()
            .safeClickable { onClick() }
            .padding(vertical = dimensionResource(id = R.dimen._8sdp)),
        color = colorResource(R.color.black),
        fontSize = dimensionResource(id = R.dimen._8ssp).value.sp,
        fontFamily = FontFamily(Font(R.font.circularstd_bold)),
        textAlign = TextAlign.Center,
    )
}
