/*
 * Builds a Compose home-screen section for a monthly list of favourite restaurants, with a shared
 * header above one of three bodies. New users get a gradient panel with a carousel of
 * `carousalRestaurants` and a start button. Returning users with nothing activated get an
 * empty-state prompt. Everyone else gets a paged carousel of `restaurants`, a progress bar and
 * footer buttons. The only state held here is the pager state, which the carousel and the progress
 * bar share so both follow the same page; every click goes up through the callback parameters, and
 * the private helpers only draw and forward.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.annotation.StringRes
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items

import com.bribenor.data.dto.Image
import com.bribenor.data.dto.PrimaryCuisine
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.views.widget.HorizontalPagerAnimated
import com.vc.voco.ui.extension.safeClickable
import com.vc.voco.ui.widget.AnimatedToggleContentWidget
import com.vc.voco.ui.widget.PagerProgressBar

/**
 * Picks the body by checking `isNewUser` first, so a new user sees the promotional panel even when
 * `activatedCount` is above zero; only then does `activatedCount == 0` select the empty state.
 * Restaurant clicks from the carousel are tagged with the monthly-favourites homepage source
 * before being passed to `onRestaurantClick`, and `onViewAllClick` serves both the header count
 * and the footer button.
 */
@Composable
fun Top25ListSection(
    modifier: Modifier = Modifier,
    isNewUser: Boolean = true,
    activatedCount: Int = 2,
    totalCount: Int = 25,
    onRestaurantClick: (restaurant: Restaurant, source : CommonEventConstants.RDPSourceName) -> Unit,
    onViewAllClick: () -> Unit,
    onLastMonthTop25Click: () -> Unit,
    onSearchNewSpotsClick: () -> Unit,
    onStartActivatingClick: () -> Unit,
    onAddMoreRestaurantsClick: () -> Unit,
    onViewOnMapClick: () -> Unit,
    onImageSwipe: (Restaurant,Int) -> Unit,
    restaurants: List<Restaurant> = emptyList(),
    carousalRestaurants: Resource<List<Restaurant>>,
) {
    // The page count is read through the lambda rather than fixed at creation, so it follows the
    // current size of `restaurants`. The state is remembered and created in every branch, even
    // though only the carousel branch uses it.
    val pagerState: PagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { restaurants.size }
    Column(
        modifier = modifier
            .background(colorResource(R.color.whiteShade)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Top25TopSection(
            totalCount = totalCount,
            activatedCount = activatedCount,
            onCountClick = { onViewAllClick() }
        )

        // The spacer heights around each body differ per branch (12/24, 12/16/40, 10/16/16/24 dp),
        // so changing one branch's spacing does not affect the others.
        if (isNewUser) {
            Spacer(modifier = Modifier.height(12.dp))
            NewUserEmptySection(modifier = Modifier.padding(horizontal = 16.dp), restaurants = carousalRestaurants,onClick = onStartActivatingClick)
            Spacer(modifier = Modifier.height(24.dp))

        } else if (activatedCount == 0) {
            // Explanatory copy for a returning user with no activations, limited to 75% of the
            // width; the font size and line height take the numeric value of the dimension
            // resources and re-wrap it as sp.
            Text(
                text = stringResource(R.string.activates_your_favs_each_month_to_earn_higher),
                modifier = Modifier.fillMaxWidth(0.75f).padding(horizontal = 16.dp),
                color = Color.Black,
                fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                fontFamily = FontFamily(
                    Font(
                        R.font.circularstd_book
                    )
                ),
                lineHeight = dimensionResource(R.dimen._16ssp).value.sp
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Only forwards the two callbacks; the empty state's own layout and actions live in
            // `EmptyTop25Section`.
            EmptyTop25Section(modifier = Modifier.padding(horizontal = 16.dp), onLastMonthTop25Click = onLastMonthTop25Click, onSearchNewSpotsClick = onSearchNewSpotsClick)
            Spacer(modifier = Modifier.height(16.dp))
            // A 2dp divider inset 66dp from each side, which keeps it short and centred under the
            // empty state.
            HorizontalDivider(
                Modifier.padding(horizontal = 66.dp), 2.dp
            )
            Spacer(modifier = Modifier.height(40.dp))
        } else {
            // Activated restaurants carousel
            Spacer(modifier = Modifier.height(10.dp))
            // The page spacing is negative, so neighbouring cards overlap rather than leave gaps:
            // for a `_5sdp` resource of 10dp it gives -(10 × 0.9 × 2) = -18dp. `startItemSpacing`
            // comes from a separate resource, so the first page's inset can be tuned without
            // changing the overlap. Both carousel and `onImageSwipe` receive the same
            // `restaurants` list the pager counts.
            HorizontalPagerAnimated(
                pagerState = pagerState,
                pageSpacing = -dimensionResource(R.dimen._5sdp).value.times(0.9).times(2).dp,
                startItemSpacing = dimensionResource(R.dimen._13sdp).value.dp, // Base padding
                content = { restaurant ->
                    Top25RestaurantCard(restaurant = restaurant, onRestaurantClick = {
                        onRestaurantClick(restaurant, CommonEventConstants.RDPSourceName.monthlyFavoritesHomepage)
                    })
                },
                items = restaurants,
                onImageSwipe = onImageSwipe
            )

            // The progress bar below reads the same `pagerState` as the carousel, so its position
            // tracks swipes without extra wiring.
            Spacer(modifier = Modifier.height(16.dp))
            // Pager indicators
            PagerProgressBar(
                pagerState = pagerState,
                modifier = Modifier.padding(horizontal = 64.dp),
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Footer Actions
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // With `SpaceBetween`, this button sits at the start of the row and the toggled
                // button at the end.
                FooterButton(textResId = R.string.view_all, onClick = onViewAllClick)

                // The toggle's target is read from `MonthlyFavoritesUtility` while composing. When
                // it returns true the second button offers the map, otherwise it asks for more
                // restaurants, and the widget animates between the two.
                AnimatedToggleContentWidget(
                    targetState = MonthlyFavoritesUtility.isActivatedThresholdReached(),
                    onContent = {
                        FooterButton(textResId = R.string.view_on_map, onClick = onViewOnMapClick)
                    },
                    offContent = {
                        FooterButton(textResId = R.string.add_more_restaurants, onClick = onAddMoreRestaurantsClick)
                    }
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Promotional panel for new users, stacked top to bottom: a carousel of sample restaurants, a
 * how-it-works heading and explanation, and a pill button that calls `onClick`.
 */
@Composable
private fun NewUserEmptySection(
    modifier: Modifier = Modifier,restaurants: Resource<List<Restaurant>>, onClick: () -> Unit) {

    // The gradient runs straight down from y = 0 to y = 500 pixels (not dp); with the default
    // clamp tiling, any part of a taller panel below 500px is filled with the second colour. The
    // rounded shape is passed to `background`, so the fill is drawn with 14dp corners without
    // clipping the children.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.linearGradient(
                    colors = listOf(Color(0xFFF2EAD1), Color(0xFFFFE9A2)),
                    start = Offset(0f, 0f),
                    end = Offset(0f, 500f)
                ), RoundedCornerShape(14.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            Modifier.height(16.dp)
        )

        // `StateHandler` receives the whole resource; the lambda here only says how a loaded list
        // is drawn, as a lazily composed row with 8dp gaps and 16dp insets at both ends.
        StateHandler(uiState = restaurants) { list ->
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
                items(list) { NewUserRestaurantCard(restaurant = it) }
            }
        }

        Spacer(Modifier.height(31.dp))

        // The heading literal is uppercased at runtime rather than stored in capitals.
        Text(
            text = "How it works".uppercase(),
            color = colorResource(R.color.black),
            fontSize = dimensionResource(R.dimen._9ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 0.5.sp,
            lineHeight = dimensionResource(R.dimen._16ssp).value.sp
        )

        Spacer(
            Modifier.height(6.dp),
        )

        // Centred body copy held to 90% of the panel width so lines wrap before reaching the
        // rounded edges.
        Text(
            text = "Activate 25 of your favorite restaurants each month and earn up to 30% rewards when you dine. ",
            modifier = Modifier.fillMaxWidth(0.9f),
            color = colorResource(R.color.black),
            fontSize = dimensionResource(R.dimen._13ssp).value.sp,
            fontFamily = FontFamily(
                Font(
                    R.font.circularstd_book
                )
            ),
            letterSpacing = 0.2.sp,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(R.dimen._20ssp).value.sp
        )

        Spacer(
            Modifier.height(16.dp)
        )

        // Modifier order matters here. The background is painted before the clip, the clip then
        // bounds the click ripple to the pill, and because the padding comes after `safeClickable`
        // the padded area is part of the touch target. The start padding (54dp) is larger than the
        // end (32dp), so the label and arrow sit off-centre inside the pill.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .background(
                    colorResource(R.color.lightTextBlack),
                    RoundedCornerShape(99.dp)
                )
                .clip(RoundedCornerShape(99.dp))
                .safeClickable { onClick() }
                .padding(start = 54.dp, end = 32.dp)
                .padding(vertical = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Text(
                text = stringResource(R.string.start_activating).uppercase(),
                color = colorResource(R.color.whiteShade),
                fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                fontFamily = FontFamily(
                    Font(
                        R.font.circularstd_bold
                    )
                ),
                letterSpacing = 0.25.sp,
                lineHeight = dimensionResource(R.dimen._16ssp).value.sp
            )

            // An 18dp gap between the label and the arrow.
            Spacer(Modifier.width(9.dp * 2))

            // The arrow drawable points up and is rotated 90 degrees clockwise so it points right,
            // towards the end of the button.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_up_strokes),
                contentDescription = "start activating",
                modifier = Modifier
                    .size(dimensionResource(R.dimen._9sdp))
                    .rotate(90f),
                tint = colorResource(R.color.whiteShade)
            )
        }

        Spacer(
            Modifier.height(12.dp)
        )

    }

}

/**
 * A pill with a search icon and an uppercased browse label that calls `onBrowseClick` on tap. The
 * caller must supply the modifier, since it has no default.
 */
@Composable
fun BrowseWidget(modifier: Modifier, onBrowseClick: () -> Unit ) {

    // `RoundedCornerShape(99)` uses the integer overload, which is a percentage of the size, so
    // the corners are nearly fully rounded whatever the height. As in the start button, the clip
    // comes before the clickable, and the padding after it, so the ripple stays inside the pill
    // and the padding is tappable.
    Row (
        modifier = modifier
            .background(
                Color.Black.copy(alpha = 0.04F), RoundedCornerShape(99)
            )
            .clip(RoundedCornerShape(99))
            .safeClickable { onBrowseClick() }
            .padding(vertical = 6.dp).padding(start = 6.dp, end = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically

    ) {
        Icon(
            painter = painterResource(R.drawable.ic_search_unselected_black),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen._18sdp)),
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = stringResource(R.string.browse).uppercase(),
            color = Color.Black,
            fontSize = dimensionResource(R.dimen._9ssp).value.sp,
            fontFamily = FontFamily(
                Font(
                    R.font.circularstd_bold
                )
            ),
            letterSpacing = 0.5.sp,
            lineHeight = dimensionResource(R.dimen._13ssp).value.sp
        )

    }
}

/**
 * A small circular badge showing `rewardRate` followed by a percent sign. The `zIndex` of 99 draws
 * it above siblings in the same parent, so it can overlap neighbouring content.
 */
@Composable
private fun RewardPercentageIcon(modifier: Modifier = Modifier,rewardRate: Int) {
    // Arguments are positional, in the order modifier, shape, colours, elevation; the 99dp corner
    // radius is larger than the badge, so the card renders as a circle.
    Card(
        modifier.size(dimensionResource(R.dimen._26sdp)).zIndex(99F),
        RoundedCornerShape(99.dp),
        CardDefaults.elevatedCardColors(
            containerColor = colorResource(R.color.whiteShade),
        ),
        CardDefaults.cardElevation(6.dp)
    ) {
        // The box fills the card and centres the text, so one- and two-digit rates both sit in the
        // middle.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = "${rewardRate}%",
                color = colorResource(R.color.black),
                fontSize = dimensionResource(R.dimen._9ssp).value.sp,
                fontFamily = FontFamily(
                    Font(
                        R.font.circularstd_bold
                    )
                ),
                letterSpacing = 0.2.sp,
                lineHeight = dimensionResource(R.dimen._16ssp).value.sp
            )
        }
    }
}

/**
 * The text itself is the button: a faint circular background, a clip so the ripple stays inside,
 * and padding after the clickable so the whole padded area responds to taps.
 */
@Composable
private fun FooterButton(modifier: Modifier = Modifier, @StringRes textResId: Int, onClick: () -> Unit) {
    Text(
        text = stringResource(textResId).uppercase(),
        color = colorResource(R.color.lightTextBlack),
        fontSize = dimensionResource(R.dimen._9ssp).value.sp,
        fontFamily = FontFamily(
            Font(
                R.font.circularstd_bold
            )
        ),
        letterSpacing = 1.sp,
        lineHeight = dimensionResource(R.dimen._13ssp).value.sp,
        textAlign = TextAlign.Center,
        modifier = modifier
            .background(
                Color.Black.copy(alpha = 0.04F), CircleShape
            )
            .clip(CircleShape)
            .safeClickable { onClick() }
            .padding(horizontal = 12.dp, vertical =7.dp )
    )
}

/**
 * Preview with ten identical sample restaurants passed both as `restaurants` and as a successful
 * `carousalRestaurants`. Because `isNewUser` keeps its default of true, this renders the new-user
 * panel, and the paged carousel branch is not shown.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true)
private fun Preview() {
    val restaurants = mutableListOf<Restaurant>().apply {
        repeat(10){
            val images = listOf(Image(url = "https://images.pexels.com/photos/1410235/pexels-photo-1410235.jpeg"))
            val primaryCuisine = PrimaryCuisine(0, "Italian")

            // Each sample sets a 30 maximum reward and a 3.0 rating; the other `Restaurant` fields
            // keep their defaults.
            this.add(Restaurant(name = "Trattoria", placesRating = 3.0, images = images, maxReward = 30, primaryCuisine = primaryCuisine))
        }
    }

    Top25ListSection(restaurants = restaurants,
        onRestaurantClick = { _, _ -> },
        carousalRestaurants = Resource.Success(restaurants),
        onViewAllClick = {},
        onLastMonthTop25Click = {},
        onSearchNewSpotsClick = {},
        onStartActivatingClick = {},
        onAddMoreRestaurantsClick = {},
        onViewOnMapClick = {},
        onImageSwipe = {_,_->},
        )
}
