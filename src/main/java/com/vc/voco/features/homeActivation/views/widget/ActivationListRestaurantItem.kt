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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.bribenor.data.dto.Image
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.Tag
import com.vc.voco.R
import com.vc.voco.ui.extension.safeOnClick
import com.vc.voco.ui.widget.AnimatedToggleContentWidget

@Composable
fun ActivationListRestaurantItem(
    modifier: Modifier = Modifier,
    onActivateClick: ((Restaurant) -> Unit)? = null,
    onClick: ((Restaurant) -> Unit),
    restaurant: Restaurant,
) {

    Card(
        onClick = safeOnClick {
            onClick(restaurant)
        },
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen._106sdp)),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.whiteShade))
        ) {

            RewardPercentageIcon(
                modifier = Modifier.zIndex(1f).padding(4.dp),
                rewardRate = restaurant.reward
            )

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ){
                AsyncImage(
                    model = restaurant.images.firstOrNull()?.url,
                    contentDescription = null,
                    modifier = Modifier
                        .background(colorResource(id = R.color.lightGreyHalfOpacity))
                        .width(dimensionResource(id = R.dimen._112sdp))
                        .height(dimensionResource(id = R.dimen._106sdp)),
                    placeholder = painterResource(id = R.drawable.ic_fork_knife),
                    fallback = painterResource(id = R.drawable.ic_fork_knife),
                    contentScale = ContentScale.Crop
                )
                val padding = dimensionResource(R.dimen._13sdp)
                Column(
                    modifier = Modifier.padding(start = padding, top = padding, end = padding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = restaurant.name,
                        color = colorResource(R.color.lightTextBlack),
                        fontSize = dimensionResource(R.dimen._13ssp).value.sp,
                        fontFamily = FontFamily(Font(R.font.lyondisplay_regular)),
                        letterSpacing = 0.5.sp,
                        lineHeight = dimensionResource(R.dimen._16sdp).value.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTextStyle.current.copy(
                            fontFeatureSettings = "lnum",
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        ),
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen._6sdp)))
                    GoogleRatingWithCountWidget(
                        textSize = dimensionResource(R.dimen._8ssp).value.sp,
                        rating = restaurant.placesRating,
                        reviewsCount = restaurant.placesReviewCount
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen._6sdp)))
                    val priceText = StringBuilder().apply {
                        repeat(restaurant.priceRating) { append('$') }
                    }.toString()
                    val value = "$priceText | ${restaurant.tags.map { it.name }
                        .joinToString { 
                            it.capitalize(Locale.current)
                        }}"

                    Text(
                        text = value,
                        color =  Color.Black.copy(alpha = 0.4f),
                        fontSize = dimensionResource(R.dimen._7ssp).value.sp,
                        fontFamily = FontFamily(Font(R.font.circularstd_book)),
                        letterSpacing = 0.5.sp,
                        lineHeight = dimensionResource(R.dimen._13sdp).value.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(Modifier.weight(1.0f))

                    onActivateClick?.let { onActivateClick ->
                        ActivateButtonSection(
                            modifier = Modifier
                                .scale(0.95f)
                                .padding(vertical = dimensionResource(id = R.dimen._6sdp)),
                            isActivated = restaurant.isActive(),
                            onActivateClick = {
                                onActivateClick(
                                    restaurant
                                )
                            }
                        )
                    }

                }
            }
        }

    }
}

@Composable
private fun ActivateButtonSection(
    modifier: Modifier,
    isActivated: Boolean,
    onActivateClick: () -> Unit,
) {
    AnimatedToggleContentWidget(
        targetState = isActivated,
        onContent = {
            MonthlySpecialsListItemActivatedSection(modifier, true)
        },
        offContent = {
            MonthlyListActivateButton(
                modifier = modifier,
                onActivateClick = { onActivateClick() },
                debounceTime = 1000L
            )
        }
    )
}

@Preview(device = "spec:width=1080px,height=2340px,dpi=440}", showBackground = true)
@Preview
@Composable
private fun Preview() {
    ActivationListRestaurantItem(
        onActivateClick = {

        },
        onClick = {

        },
        restaurant = Restaurant(
            name = "Gen Sushi",
            priceRating = 3,
            images = listOf(
                Image(
                    url = "https://www.foodiesfeed.com/wp-content/uploads/2023/06/burger-with-melted-cheese.jpg",
                )
            ),
            tags = listOf(
                Tag("Casual"),
                Tag("Japanese"),
                Tag("Asian"),
            ),
            placesRating = 4.3,
            placesReviewCount = 24,
            maxReward = 1245
        )
    )
}
