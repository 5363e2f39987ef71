package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.bribenor.data.dto.Image
import com.bribenor.data.dto.PrimaryCuisine
import com.bribenor.data.dto.Restaurant
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable
import com.vc.voco.ui.widget.AnimatedToggleContentWidget

@Composable
fun ActivationListExploreCardItem(
    restaurant: Restaurant,
    modifier: Modifier = Modifier,
    onActivateClick: () -> Unit,
    isActivationInProgress: Boolean,
    onRestaurantClick: (Restaurant) -> Unit
) {
    val cornerRadius = 4.dp
    Box(
        modifier = modifier
            .safeClickable { onRestaurantClick(restaurant) }
            .fillMaxWidth()
            .background(colorResource(R.color.whiteShade)),
        contentAlignment = Alignment.TopStart
    )
    {
        RewardPercentageIcon(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .zIndex(1f)
                .padding(top = 13.dp, end = 8.dp),
            rewardRate = restaurant.reward
        )
        Column {
            AsyncImage(
                modifier = Modifier
                    .height(dimensionResource(R.dimen._152sdp))
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = cornerRadius,
                            topEnd = cornerRadius
                        )
                    )
                    .background(colorResource(R.color.lightGreyHalfOpacity))
                    .zIndex(10f),
                // A restaurant without images falls back to the placeholder icon
                model = restaurant.images.firstOrNull()?.url,
                contentDescription = "Explore Card Image",
                placeholder = painterResource(R.drawable.ic_fork_knife_scaled),
                fallback = painterResource(R.drawable.ic_fork_knife_scaled),
                contentScale = ContentScale.Crop
            )

            Card(
                shape = RoundedCornerShape(
                    bottomEnd = cornerRadius,
                    bottomStart = cornerRadius
                ),
                colors = CardDefaults.elevatedCardColors(
                    containerColor = colorResource(R.color.whiteShade)
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = cornerRadius
                ),
            ) {
                Column(
                    modifier = Modifier
                        .background(colorResource(R.color.whiteShade))
                )
                {
                    Spacer(modifier = Modifier.height(12.dp))
                    ExploreCardBottomSection(
                        restaurant = restaurant,
                        onActivateClick = onActivateClick,
                        isActivationInProgress = isActivationInProgress
                    )
                }
            }
        }

    }
}

@Composable
private fun ExploreCardActivateButton(
    modifier: Modifier = Modifier,
    isActivated: Boolean,
    isActivationInProgress: Boolean,
    onActivateClick: () -> Unit,
) {
    AnimatedToggleContentWidget(
        targetState = isActivated,
        onContent = {
            MonthlySpecialsListItemActivatedSection(
                modifier = modifier.height(dimensionResource(R.dimen._29sdp))
            )
        }, offContent = {
            MonthlyListActivateButton(
                modifier = modifier.height(dimensionResource(R.dimen._29sdp)), // Give the button height
                onActivateClick = { onActivateClick() },
                enabled = !isActivationInProgress
            )
        })
}

@Composable
fun ExploreCardBottomSection(
    restaurant: Restaurant, onActivateClick: () -> Unit, isActivationInProgress: Boolean
) {

    val itemPadding = 16.dp

    val priceRating = buildString {
        repeat(restaurant.priceRating) {
            append('$')
        }
    }
    val cuisineName =
        if (restaurant.primaryCuisine.name.isNotBlank()) " |  ${restaurant.primaryCuisine.name}" else ""

    Row(
        modifier = Modifier.padding(
            start = itemPadding,
            end = itemPadding + 2.dp,
            bottom = 19.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        Column(modifier = Modifier.fillMaxWidth(0.6f)) {
            Text(
                text = restaurant.name,
                color = colorResource(id = R.color.lightTextBlack),
                fontSize = dimensionResource(R.dimen._15ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.lyon_display_regular)),
                letterSpacing = 0.5.sp,
                lineHeight = dimensionResource(R.dimen._16ssp).value.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            Text(
                text = "$priceRating$cuisineName",
                color = colorResource(id = R.color.lightTextBlack).copy(alpha = 0.5f),
                fontSize = dimensionResource(R.dimen._8ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                lineHeight = dimensionResource(R.dimen._16ssp).value.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            GoogleRatingWithCountWidgetNew(
                rating = restaurant.placesRating,
                reviewsCount = restaurant.placesReviewCount
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        ExploreCardActivateButton(
            isActivated = restaurant.isActive(),
            onActivateClick = onActivateClick,
            isActivationInProgress = isActivationInProgress
        )

    }


}

@VocoPreview
@Composable
fun PreviewExploreCard() {
    ActivationListExploreCardItem(
        restaurant = Restaurant(
            name = "Harbor Kitchen",
            priceRating = 3,
            images = listOf(Image(url = "https://www.foodiesfeed.com/wp-content/uploads/2023/06/burger-with-melted-cheese.jpg")),
            primaryCuisine = PrimaryCuisine(name = "Italian"),
            placesRating = 4.3,
        ),
        onActivateClick = {}, isActivationInProgress = false, onRestaurantClick = {}
    )
}
