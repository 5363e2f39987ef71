package com.vc.voco.features.search.views.widgets

import android.view.MotionEvent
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Image
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.Tag
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.features.homeActivation.views.widget.GoogleRatingWithCountWidgetNew
import com.vc.voco.features.homeActivation.views.widget.RewardPercentageIcon
import com.vc.voco.features.search.views.adapters.RestaurantImageAdapter

@Composable
fun MapCarousalCard(
    modifier: Modifier = Modifier,
    restaurant: Restaurant,
    onActivateClick: () -> Unit,
    onClick: () -> Unit
) {
    val widthDp = LocalConfiguration.current.screenWidthDp.dp
    Column(
        modifier = modifier
            .width(widthDp)
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .padding(
                start = 0.dp, top = 0.dp, end = 0.dp,
                bottom = dimensionResource(id = R.dimen._8sdp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ActivationStateCarousalTag(
            monthName = SeatedDateTimeUtils.getCurrentMonthFullName(),
            type = restaurant.userActivation?.activationType
        )

        val cardColors = CardDefaults.cardColors(
            containerColor = Color.White
        )

        val cardElevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 6.dp
        )

        Card(
            onClick = onClick,
            shape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 8.dp,
                bottomStart = 4.dp,
                bottomEnd = 4.dp
            ),
            colors = cardColors,
            elevation = cardElevation
        ) {
            MapCarousalTopSection(restaurant = restaurant, onImageClick = onClick)
            MapCarousalBottomSection(restaurant = restaurant, onActivateClick = onActivateClick)
        }
    }
}

@Composable
private fun MapCarousalTopSection(
    restaurant: Restaurant,
    onImageClick: () -> Unit
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {

        RewardPercentageIcon(
            modifier = Modifier.zIndex(1f).padding(8.dp),
            rewardRate = restaurant.reward
        )
        RestaurantImagesView(restaurant = restaurant, onRestaurantClick = onImageClick, isLargerMapCarouselCard = true)
        Icon(
            painter = painterResource(id = R.drawable.multi),
            contentDescription = "Stack",
            modifier = Modifier
                .padding(11.dp)
                .align(Alignment.BottomEnd)
                .size(dimensionResource(id = R.dimen._21sdp)),
            tint = Color.White
        )
    }
}

@Composable
private fun MapCarousalBottomSection(
    restaurant: Restaurant,
    onActivateClick: () -> Unit
) {
    val rating = "$".repeat(restaurant.priceRating)
    val cuisineName =
        restaurant.primaryCuisine.name.ifEmpty {
            restaurant.tags.firstOrNull()?.name.orEmpty()
        }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.whiteShade))
            .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = restaurant.name,
                modifier = Modifier.fillMaxWidth(0.58F),
                color = colorResource(id = R.color.lightTextBlack),
                fontSize = dimensionResource(id = R.dimen._14ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.lyondisplay_regular)),
                letterSpacing = 0.5.sp,
                lineHeight = dimensionResource(id = R.dimen._16sdp).value.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            Text(
                text = "$rating | $cuisineName",
                color = Color.Black.copy(alpha = 0.4F),
                fontSize = dimensionResource(id = R.dimen._8ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 0.5.sp,
                lineHeight = dimensionResource(id = R.dimen._16sdp).value.sp,
            )

            GoogleRatingWithCountWidgetNew(
                rating = restaurant.placesRating,
                reviewsCount = restaurant.placesReviewCount
            )
        }

        Spacer(modifier = Modifier.weight(1F))

        ActivationStateButton(activationState = restaurant.userActivation, onClick = onActivateClick)
    }
}

@Composable
private fun RestaurantImagesView(
    modifier: Modifier = Modifier,
    restaurant: Restaurant,
    onRestaurantClick: () -> Unit,
    isLargerMapCarouselCard: Boolean
) {
    AndroidView(
        factory = {
            RecyclerView(it).apply {
                layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                adapter =
                    RestaurantImageAdapter(
                        restaurant.images,
                        restaurant.name,
                        isLargerMapCarouselCard,
                        onRestaurantClick
                    )
                // Keeps horizontal image swipes from being taken over by the parent
                val mScrollTouchListener = object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        if (e.action == MotionEvent.ACTION_MOVE) {
                            rv.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                }
                addOnItemTouchListener(mScrollTouchListener)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.lightGreyHalfOpacity))
            .height(dimensionResource(id = R.dimen._86sdp)),
        update = { view ->
            (view.adapter as? RestaurantImageAdapter)?.let { adapter ->
                adapter.updateList(restaurant.images)
                adapter.updateOnItemClickCallback(onRestaurantClick)
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    val restaurant = Restaurant(
        id = 1,
        name = "Gen Sushi",
        priceRating = 3,
        tags = listOf(Tag("Casual"), Tag("Japanese"), Tag("Asian")),
        placesRating = 4.3,
        placesReviewCount = 24,
        images = listOf(
            Image(
                url = "https://www.foodiesfeed.com/wp-content/uploads/2023/06/burger-with-melted-cheese.jpg"
            )
        )
    )
    MapCarousalCard(restaurant = restaurant, onActivateClick = {}, onClick = {})
}
