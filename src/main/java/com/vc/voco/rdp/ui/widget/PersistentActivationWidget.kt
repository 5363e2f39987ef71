/*
 * Renders a card, rounded only at its top corners, that shows a restaurant's reward rate for today
 * (or a closed-today notice) next to a pill button that reports taps to the caller.
 * PersistentActivationWidget reads the restaurant's rate, activation type and booking provider. It
 * passes the activation type to TopSection and the booking provider to ActivationViewButton, and
 * each picks its labels and icons from those values. Optional content passed as
 * linkACardComposable sits above the gradient area, and whether it was supplied changes the card's
 * shadow. No state is remembered between recompositions: all data shown comes from the Restaurant
 * argument and from string, font, colour and dimension resources.
 */
package com.vc.voco.rdp.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bribenor.data.dto.Image as ImageDto
import com.bribenor.data.dto.DayRewardRate
import com.bribenor.data.dto.PrimaryBookingProvider
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.UserActivation
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sentinel default for linkACardComposable. The widget compares the argument to this exact
 * instance with ===, so only the default counts as no content; a caller passing its own empty
 * lambda still gets the zero-elevation card.
 */
private val NoLinkACardContent: @Composable () -> Unit = {}

/**
 * The caller owns click handling through onClick, which goes only to the button; the outer card
 * has no click handler, so taps elsewhere on the widget do nothing here.
 */
@Composable
fun PersistentActivationWidget(
    modifier: Modifier = Modifier,
    linkACardComposable: @Composable () -> Unit = NoLinkACardContent,
    restaurant: Restaurant,
    onClick: () -> Unit
) {
    // Null and zero are both treated as no reward today and lead to the closed branch below.
    val todayRate = restaurant.todayRate
    // The card casts a 12dp shadow only when the default sentinel is in place; any supplied
    // linkACardComposable, checked by reference identity, drops the shadow to 0dp.
    val elevation = if (linkACardComposable === NoLinkACardContent) 12.dp else 0.dp
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = elevation
        )
    ) {
        // Material3 Card lays its content out as a column, so this content is stacked above the
        // gradient box and shares the card's rounded top and elevation.
        linkACardComposable()
        // Gradient offsets are in pixels, not dp. Because of Clamp, the first colour fills
        // everything left of x = 100px and the second everything right of 1500px, with a linear
        // blend between. On a 1080px-wide card the right edge is (1080 - 100) / 1400 = 70% of the
        // way through the blend, so the far colour is not fully reached.
        Box(
            modifier = Modifier
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            Color(0xFFFDEAAE),
                            Color(0xFFFCDD3D)
                        ),
                        start = Offset(100f, 0f),
                        end = Offset(1500f, 0f),
                        tileMode = TileMode.Clamp
                    )
                )
        ) {
            // TopSection and the Column below are siblings in a Box, so they overlap: TopSection
            // sits at the top-start corner and the Column is drawn over it.
            TopSection(
                activationType = restaurant.userActivation?.activationType
            )

            Column {
                // Because the Column overlaps TopSection, this 36dp gap is what keeps the rate
                // text from starting at the same top edge as the badge.
                Spacer(Modifier.height(36.dp))
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(36.dp))
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Example: todayRate = 24 shows reward_percentage formatted with 24 above
                        // a rewards-today caption; null or 0 goes to the else branch and shows
                        // closed above today.
                        if (todayRate != null && todayRate != 0) {
                            val rewardText = stringResource(id = R.string.reward_percentage, todayRate)
                            val font = FontFamily(Font(R.font.lyontext_semibold))
                            // The lnum feature asks the font for lining numerals, and
                            // includeFontPadding = false drops Android's extra font padding, so
                            // the large figure sits tight against the caption below it.
                            Text(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                text = rewardText,
                                color = colorResource(id = R.color.lightTextBlack),
                                fontSize = dimensionResource(R.dimen._22ssp).value.sp,
                                lineHeight = dimensionResource(R.dimen._26ssp).value.sp,
                                style = LocalTextStyle.current.copy(
                                    fontFeatureSettings = "lnum",
                                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                                ),
                                fontFamily = font
                            )
                            // Kotlin's uppercase() is locale-invariant, so translated strings are
                            // capitalised by Unicode rules rather than the device locale; every
                            // label in this file is uppercased this way.
                            val rewardTodayString = stringResource(R.string.rewards_today).uppercase()
                            val todayFont = FontFamily(Font(R.font.circularstd_bold))
                            // dimensionResource returns a Dp, and .value.sp reuses only its number
                            // as an sp size, so a dimension of 8 becomes 8.sp and then also
                            // follows the user's font scale. Every resource-based font size in
                            // this file is converted this way.
                            Text(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                text = rewardTodayString,
                                color = colorResource(id = R.color.lightTextBlack),
                                fontSize = dimensionResource(R.dimen._8ssp).value.sp,
                                lineHeight = dimensionResource(R.dimen._10ssp).value.sp,
                                fontFamily = todayFont,
                                textAlign = TextAlign.Center,
                            )
                        } else {
                            // Closed branch: a larger closed label over a smaller today label,
                            // both in the bold font.
                            val closedText = stringResource(R.string.closed).uppercase()
                            val font = FontFamily(Font(R.font.circularstd_bold))
                            Text(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                text = closedText,
                                color = colorResource(id = R.color.lightTextBlack),
                                fontSize = dimensionResource(R.dimen._13ssp).value.sp,
                                lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
                                fontFamily = font
                            )
                            val todayString = stringResource(R.string.today).uppercase()
                            val todayFont = FontFamily(Font(R.font.circularstd_bold))
                            Text(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                text = todayString,
                                color = colorResource(id = R.color.lightTextBlack),
                                fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                                lineHeight = dimensionResource(R.dimen._12ssp).value.sp,
                                fontFamily = todayFont,
                                textAlign = TextAlign.Center,
                            )
                        }

                    }
                    // The weighted spacer takes all leftover width, pushing the button to the
                    // row's end with 16dp after it; the rate column keeps its natural width after
                    // the 36dp start gap.
                    Spacer(modifier = Modifier.weight(1f))
                    ActivationViewButton(
                        onClick = onClick,
                        bookingProvider = restaurant.primaryBookingProvider
                    )
                    Spacer(Modifier.width(16.dp))
                }
                Spacer(Modifier.height(30.dp))
            }
        }
    }
}

/**
 * Badge strip in the widget's top-start corner: translucent white, rounded only at its bottom-end
 * corner. LIST_ACTIVATION shows the current month initials in a black chip with the
 * monthly_specials label; any other value, including null, shows a check image and the
 * monthly_favorites label.
 */
@Composable
private fun TopSection(modifier: Modifier = Modifier, activationType: ActivationType?) {
    // Height comes from a dimension resource, while the width wraps the content plus 16dp start
    // and 20dp end padding, so the strip grows with the length of the translated label.
    Box(
        modifier =
        modifier
            .height(dimensionResource(id = R.dimen._21sdp))
            .background(
                Color.White.copy(alpha = 0.5f),
                shape = RoundedCornerShape(bottomEnd = 19.dp)
            )
            .padding(start = 16.dp, end = 20.dp)
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (activationType == ActivationType.LIST_ACTIVATION) {
                // Computed during composition and not remembered, so the initials are read again
                // each time this composable recomposes.
                val monthInitials = SeatedDateTimeUtils.getCurrentMonthInitials()
                val font = FontFamily(Font(R.font.circularstd_bold))
                Text(
                    modifier =
                    Modifier
                        .background(Color.Black, RoundedCornerShape(4.dp))
                        .padding(horizontal = 7.dp, vertical = 3.dp),
                    text = monthInitials.uppercase(),
                    color = colorResource(id = R.color.whiteShade),
                    fontSize = dimensionResource(R.dimen._8ssp).value.sp,
                    lineHeight = dimensionResource(R.dimen._10ssp).value.sp,
                    fontFamily = font
                )
            } else {
                val ellipseSize = dimensionResource(id = R.dimen._14sdp)
                // The square size plus a 99-percent corner shape gives the check drawable a round
                // white backing.
                Image(
                    painter = painterResource(id = R.drawable.ic_check_black_bg),
                    modifier = Modifier
                        .size(ellipseSize)
                        .background(
                            Color.White,
                            shape = RoundedCornerShape(percent = 99)
                        ),
                    contentDescription = "Tick icon",
                )
            }
            Spacer(Modifier.width(8.dp))
            // Uses the same condition as the badge above, so the badge and its label always switch
            // together.
            val activation =
                stringResource(if (activationType == ActivationType.LIST_ACTIVATION) R.string.monthly_specials else R.string.monthly_favorites)
                    .uppercase()
            val font = FontFamily(Font(R.font.circularstd_bold))
            Text(
                text = activation,
                color = colorResource(id = R.color.lightTextBlack),
                fontSize = dimensionResource(R.dimen._8ssp).value.sp,
                lineHeight = dimensionResource(R.dimen._10ssp).value.sp,
                fontFamily = font
            )
        }
    }
}

/**
 * Pill-shaped clickable card with a label and an arrow. A null bookingProvider shows directions
 * and any non-null provider shows reservations; the provider's contents are never inspected.
 */
@Composable
private fun ActivationViewButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    bookingProvider: PrimaryBookingProvider?
) {
    // The Card itself takes the click, while the modifier parameter is applied to the inner Row. A
    // caller's modifier is therefore chained before the row's white background and vertical
    // padding, not applied to the card.
    Card(
        onClick = onClick,
        shape = RoundedCornerShape(CornerSize(50.dp))
    ) {
        Row(
            modifier = modifier
                .background(colorResource(id = R.color.white))
                .padding(vertical = dimensionResource(id = R.dimen._14sdp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(20.dp))
            val text =
                stringResource(if (bookingProvider == null) R.string.directions else R.string.reservations)
                    .uppercase()
            val font = FontFamily(Font(R.font.circularstd_bold))
            Text(
                text = text,
                color = Color.Black,
                fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                lineHeight = 14.sp,
                fontFamily = font,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.width(12.dp))
            // The drawable points left; rotating it by 180 degrees makes it point right, toward
            // the action.
            Icon(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen._10sdp))
                    .rotate(180f),
                painter = painterResource(id = R.drawable.ic_arrowhead_left_color_292929_v2),
                contentDescription = "",
                tint = colorResource(id = R.color.lightTextBlack)
            )
            Spacer(Modifier.width(16.dp))
        }
    }
}

/**
 * Design-time preview only; widthDp = 350 fixes the canvas width.
 */
@Preview(showBackground = false, widthDp = 350)
@Composable
private fun Preview() {
    // No linkACardComposable is passed, so the default sentinel applies and the card gets its 12dp
    // shadow.
    PersistentActivationWidget(
        modifier = Modifier.fillMaxWidth(),
        restaurant = Restaurant(
            id = 1,
            name = "Demo Kitchen",
            images = listOf(
                ImageDto(
                    url = "https://www.foodiesfeed.com/wp-content/uploads/2023/06/burger-with-melted-cheese.jpg"
                )
            ),
            weeklyRewards = listOf(DayRewardRate(day = SimpleDateFormat("EEEE", Locale.getDefault()).format(Date()), rewardPercentage = 24)),
            userActivation = UserActivation(
                activationType = ActivationType.TOP_ACTIVATION
            )
        ),
        onClick = {}
    )
}
