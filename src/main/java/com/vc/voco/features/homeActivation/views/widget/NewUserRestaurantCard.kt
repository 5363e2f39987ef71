/*
 * Draws a fixed-size restaurant tile for new users. The restaurant's first image fills a rounded,
 * elevated card, and a vertical gradient darkens the card's lower edge. The name sits bottom-left
 * in white over that shading, with a reward badge in the top-right corner. Nothing is rendered
 * when no restaurant is supplied. A private preview builds a sample restaurant with one image and
 * three tags to show the layout.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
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
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.Tag
import com.vc.voco.R

@Composable
fun NewUserRestaurantCard(
    modifier: Modifier = Modifier,
    restaurant: Restaurant?
) {
    // A null restaurant leaves the composable empty, so the caller gets no card and no space is
    // taken.
    restaurant?.let { item ->
        val colors = listOf(
            Color.Transparent,
            Color.Transparent,
            Color.Transparent,
            Color.Transparent,
            Color.Black.copy(alpha = 0.7f),
        )
        // An infinite end offset makes the gradient run to the bottom of the area it fills, giving
        // a top-to-bottom fade that follows the card's height.
        val blind = Brush.linearGradient(
            colors = colors,
            start = Offset(0f, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY),
        )

        // Height and width come from dimension resources, so the tile size is set by resource
        // configuration rather than here.
        val height = dimensionResource(R.dimen._72sdp)
        val width = dimensionResource(R.dimen._98sdp)
        Card(
            modifier = modifier.height(height).width(width),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.elevatedCardColors(
                containerColor = colorResource(R.color.whiteShade)
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 6.dp
            )
        ) {
            Box(
                Modifier
                    .fillMaxSize()
            ) {
                // The zIndex values lift the gradient and the name above the image, which is
                // declared later and would otherwise be drawn over them. The name's higher index
                // keeps it above the gradient.
                Box(
                    Modifier
                        .matchParentSize()
                        .background(blind)
                        .zIndex(98f)
                )
                Text(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 7.dp, top = 0.dp, end = 0.dp, bottom = 7.dp)
                        .zIndex(99f),
                    text = item.name,
                    color = colorResource(R.color.white),
                    fontSize = dimensionResource(R.dimen._8ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                    letterSpacing = 0.12.sp,
                    lineHeight = dimensionResource(R.dimen._7ssp).value.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // With no images the model is null and the fork-and-knife fallback shows. The same
                // drawable is the placeholder while a URL loads, and Crop fills the card without
                // empty bands.
                AsyncImage(
                    model = item.images.firstOrNull()?.url,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    placeholder = painterResource(R.drawable.ic_fork_knife),
                    fallback = painterResource(R.drawable.ic_fork_knife),
                    contentScale = ContentScale.Crop,
                )

                //Reward Discount
                PercentageIconWhite(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp),
                    rewardRate = item.reward
                )
            }
        }
    }
}

@CompactDevicePreview
@Composable
private fun Preview() {

    val images = listOf(
        Image(
            url = "https://www.foodiesfeed.com/wp-content/uploads/2023/06/burger-with-melted-cheese.jpg"
        )
    )
    val tags = listOf(
        Tag("Casual"),
        Tag("Japanese"),
        Tag("Asian"),
    )

    // The card reads only the name, the images and the reward from this object.
    val restaurant = Restaurant(
        1,
        "Gen Sushi",
        3,
        placesRating = 4.3,
        maxReward = 24,
        placesReviewCount = 1245,
        images = images,
        tags = tags
    )
    NewUserRestaurantCard(restaurant = restaurant)
}
