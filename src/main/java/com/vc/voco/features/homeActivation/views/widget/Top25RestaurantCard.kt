/*
 * Draws one restaurant tile as a fixed-height card. A cropped photo from Coil fills the card, with
 * a gradient over it that darkens toward the bottom edge. A row pinned to the bottom holds the
 * name and a price-and-cuisine line on the left, and the private RewardView badge on the right.
 * The badge appears only when the restaurant's todayRate is non-null and non-zero. A tap anywhere
 * on the card's content box calls onRestaurantClick with no arguments, so the caller must capture
 * which restaurant was tapped.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.bribenor.data.dto.Restaurant
import com.vc.voco.R
import com.vc.voco.ui.extension.drawColoredShadow
import com.vc.voco.ui.extension.safeClickable

@Composable
fun Top25RestaurantCard(modifier: Modifier = Modifier, restaurant: Restaurant,onRestaurantClick:()->Unit) {
    // Read once here so the badge check at the end of the row uses the same value; null and 0 both
    // hide the badge.
    val todayReward = restaurant.todayRate
    // The four colours are spaced evenly, so the top two-thirds stay clear and only the last third
    // fades to semi-transparent black, where the white text sits; an infinite endY makes the
    // gradient end at the bottom of the drawn area.
    val gradientBrush = Brush.verticalGradient(
        colors = listOf(
            Color.Transparent,
            Color.Transparent,
            Color.Transparent,
            Color(0xB3000000)
        ),
        startY = 0f,
        endY = Float.POSITIVE_INFINITY
    )
    Card(
        modifier = modifier
            .drawColoredShadow(
                color = Color.Black,
                alpha = 0.2f,
                shadowRadius = 8.dp,
                offsetY = 3.25.dp
            )
            .fillMaxWidth()
            .height(dimensionResource(R.dimen._282sdp)),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        )
    ) {
        // The white background is painted beneath the image, and the click handler wraps the
        // image, overlay and text together.
        Box(modifier = Modifier
            .background(Color.White)
            .safeClickable {
                onRestaurantClick()
            }) {
            val placeholderImage = painterResource(id = R.drawable.ic_fork_knife)
            // restaurant.images may be empty, in which case firstOrNull() gives a null model.
            // The fork-and-knife painter shows while loading and when the URL is null.
            AsyncImage(
                model = restaurant.images.firstOrNull()?.url, // Use remote URL
                contentDescription = "Image",
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholderImage,
                fallback = placeholderImage,
                contentScale = ContentScale.Crop
            )
            // Declared after the image so it draws on top of it; matchParentSize takes the Box's
            // size without changing how the Box is measured.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(gradientBrush)
            )
            Row(
                Modifier
                    .padding(
                        vertical = 16.dp, horizontal = 20.dp
                    )
                    .align(Alignment.BottomCenter), horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val lyonDisplayMedium = FontFamily(
                    Font(R.font.lyondisplay_regular)
                )
                val circularStdBook = FontFamily(
                    Font(R.font.circularstd_book)
                )
                Column(
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    // Each line is limited to 70% of the width the Column is offered, which leaves
                    // room for the badge; long names are cut to one line with an ellipsis.
                    Text(
                        text = restaurant.name,
                        Modifier.fillMaxWidth(0.7f),
                        color = Color.White,
                        fontSize = dimensionResource(R.dimen._18ssp).value.sp,
                        fontFamily = lyonDisplayMedium,
                        letterSpacing = 0.5.sp,
                        textDecoration = TextDecoration.Underline,
                        lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The dollar signs repeat priceRating times, so a rating of 3 with cuisine
                    // "Italian" reads "$$$ | Italian"; a rating of 0 or less adds no signs and
                    // gives " | Italian".
                    Text(
                        text = "${
                            buildString {
                                repeat(restaurant.priceRating) {
                                    append('$')
                                }
                            }
                        } | ${restaurant.primaryCuisine.name}",
                        Modifier.fillMaxWidth(0.7f),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                        fontFamily = circularStdBook,
                        letterSpacing = 0.5.sp,
                        lineHeight = dimensionResource(R.dimen._16ssp).value.sp,
                        maxLines = 1
                    )
                }
                // Takes all space left in the row, which pushes the badge against the right
                // padding.
                Spacer(modifier = Modifier.weight(1f))
                // With todayRate 15 the badge renders; with 0 or null the row holds only the text
                // column and the spacer.
                if (todayReward != null && todayReward != 0) {
                    RewardView(todayReward)
                }
            }
        }
    }
}

/**
 * A fixed-size yellow badge that stacks the reward percentage above a small uppercase label; the
 * 99 percent corner size rounds the square into a circle.
 */
@Composable
private fun RewardView(reward: Int) {
    Column(
        modifier = Modifier
            .size(dimensionResource(R.dimen._52sdp))
            .background(
                color = colorResource(R.color.bright_yellow),
                shape = RoundedCornerShape(99)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one after the label split the free height 2:1, so the text pair sits
        // slightly below the badge's centre.
        Spacer(modifier = Modifier.weight(1f))
        // The reward is formatted into a string resource; "lnum" asks the font for lining figures,
        // and turning off font padding stops Android adding extra space above and below the
        // digits.
        Text(
            text = stringResource(R.string.reward_percentage, reward),
            color = Color.Black,
            fontSize = dimensionResource(R.dimen._20ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.lyontext_semibold)),
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
            style = LocalTextStyle.current.copy(
                fontFeatureSettings = "lnum", platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        // The label is uppercased in code, so each translation shows in capitals whatever case the
        // resource uses.
        Text(
            text = stringResource(R.string.rewards_today).uppercase(),
            color = Color.Black.copy(alpha = 0.5f),
            fontSize = dimensionResource(R.dimen._5ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(R.dimen._6ssp).value.sp,
        )
        Spacer(modifier = Modifier.weight(0.5f))
    }
}
