package com.vc.voco.features.homeActivation.views.screen

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.R
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.homeActivation.modules.LastMonthTop25ViewModelParams
import com.vc.voco.features.homeActivation.viewModels.LastMonthTop25State
import com.vc.voco.features.homeActivation.viewModels.LastMonthTop25ViewModel
import com.vc.voco.features.homeActivation.views.widget.ActivatedCountWidget
import com.vc.voco.features.homeActivation.views.widget.LazyItemsStateHandler
import com.vc.voco.ui.extension.safeClickable
import com.vc.voco.ui.extension.safeOnClick
import com.vc.voco.ui.widget.AnimatedToggleContentWidget
import com.vc.voco.ui.widget.SwipeButtonWithGradientTrail
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.context.startKoin

@Composable
fun LastMonthTop25Sheet(
    modifier: Modifier = Modifier,
    isCardLinked: Boolean,
    source: CommonEventConstants.PriorMonthPageViewSource,
    restaurants: List<Restaurant>? = null,
    onEvent: (LastMonthTop25ViewModel.Event) -> Unit,
    doOnError: (SeatedNetworkErrorModel, View.OnClickListener) -> Unit,
    updateCallback: (() -> Unit)?,
    viewModel: LastMonthTop25ViewModel = getViewModel(
        parameters = {
            parametersOf(
                LastMonthTop25ViewModelParams(
                    isCardLinked,
                    restaurants,
                    onEvent,
                    updateCallback,
                    doOnError,
                    source
                )
            )
        }
    ),
) {
    val state by viewModel.uiState.collectAsState()

    Box {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(colorResource(R.color.whiteShade))
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderSection(
                onClick = state.onCrossClick,
                activatedCount = state.activatedCount,
                totalCount = state.totalCount
            )

            HorizontalDivider(
                thickness = 2.dp,
                color = colorResource(R.color.lightTextBlack).copy(alpha = 0.08f)
            )

            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.whiteShade))
                    .nestedScroll(rememberNestedScrollInteropConnection()),
                state = rememberLazyGridState(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Spacer(modifier = Modifier.height(16.dp))
                }

                LazyItemsStateHandler<Restaurant>(
                    loadingSpan = { GridItemSpan(maxLineSpan) },
                    keySelector = { it.id },
                    uiState = state.monthlyFavorites,
                    contentSpan = { GridItemSpan(1) }
                ) { restaurant, itemModifier ->
                    MonthlyFavouritesRestaurantItem(
                        modifier = itemModifier,
                        restaurant = restaurant,
                        isActive = false,
                        onClick = { _, _ -> })
                }

                item(span = { GridItemSpan(maxLineSpan) }) {
                    if (!state.monthlyFavorites.data.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(120.dp))
                    }
                }
            }
        }

        if (!state.monthlyFavorites.data.isNullOrEmpty()) {
            SwipeButtonSection(
                modifier = Modifier.align(Alignment.BottomCenter),
                state = state
            )
        }
    }
}

@Composable
fun SwipeButtonSection(modifier: Modifier, state: LastMonthTop25State) {
    AnimatedToggleContentWidget(
        modifier = modifier,
        targetState = state.showActivated,
        onContent = {
            ActivatedButton()
        },
        offContent = {
            SwipeButtonWithGradientTrail(
                textComponent = {
                    Text(
                        text = "Swipe to Activate".uppercase(),
                        fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                        fontSize = dimensionResource(R.dimen._11ssp).value.sp,
                        fontWeight = FontWeight.ExtraBold,
                        lineHeight = 16.sp,
                        letterSpacing = 0.75.sp,
                    )
                },
                isLoading = state.isSwipeLoading,
                onSwipe = state.onActivateClick,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen._13sdp))
                    .padding(bottom = dimensionResource(R.dimen._30sdp)),
                size = dimensionResource(R.dimen._42sdp),
                gradientStartColor = colorResource(R.color.whiteShade),
                gradientEndColor = colorResource(R.color.bright_yellow),
                buttonColor = colorResource(R.color.lightTextBlack)
            )
        }
    )
}

@Composable
private fun HeaderSection(
    onClick: () -> Unit,
    activatedCount: Int,
    totalCount: Int,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.whiteShade))
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_cross_circle),
            contentDescription = "cross icon",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 50.dp)
                .size(dimensionResource(R.dimen._35sdp))
                .clip(RoundedCornerShape(99.dp))
                .safeClickable {
                    onClick()
                }
                .padding(dimensionResource(R.dimen._12sdp))
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(57.dp))

            Text(
                text = stringResource(R.string.monthly_favorites),
                modifier = Modifier.fillMaxWidth(0.75f),
                color = colorResource(R.color.black),
                fontSize = dimensionResource(R.dimen._20ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.lyon_text_regular)),
                lineHeight = dimensionResource(R.dimen._26ssp).value.sp,
            )

            Text(
                text = stringResource(R.string.choose_from_last_month_top_25),
                modifier = Modifier.fillMaxWidth(0.8f),
                color = colorResource(R.color.black),
                fontSize = dimensionResource(R.dimen._11ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_book)),
                lineHeight = dimensionResource(R.dimen._16ssp).value.sp,
                letterSpacing = 0.2.sp,
            )

            Spacer(Modifier.height(11.dp))

            ActivatedCountWidget(activatedCount = activatedCount, totalCount = totalCount)

            Spacer(Modifier.height(18.dp))
        }
    }
}

@Composable
private fun MonthlyFavouritesRestaurantItem(
    modifier: Modifier = Modifier,
    restaurant: Restaurant,
    isActive: Boolean,
    onClick: (Restaurant, Boolean) -> Unit,
) {
    val priceRatingText = StringBuilder().apply {
        repeat(restaurant.priceRating) { append('$') }
    }.toString()
    val tagsText = restaurant.tags.map { it.name }.joinToString { it }
    Card(
        modifier = modifier.width(dimensionResource(R.dimen._130sdp)),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = colorResource(R.color.whiteShade)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
        onClick = safeOnClick { onClick.invoke(restaurant, !isActive) }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(R.color.whiteShade))
        ) {

            RewardPercentageIcon(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .zIndex(1f)
                    .padding(
                        start = 8.dp,
                        top = 8.dp
                    ),
                rewardRate = restaurant.reward
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(R.color.whiteShade)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AsyncImage(
                    model = restaurant.images.firstOrNull()?.url,
                    contentDescription = null,
                    modifier = modifier
                        .height(dimensionResource(R.dimen._96sdp))
                        .background(colorResource(R.color.lightGreyHalfOpacity)),
                    placeholder = painterResource(R.drawable.ic_fork_knife),
                    fallback = painterResource(R.drawable.ic_fork_knife),
                    contentScale = ContentScale.Crop,
                )

                Spacer(modifier = Modifier.height(6.dp))

                // Title
                Text(
                    text = restaurant.name,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(horizontal = 10.dp),
                    color = Color.Black,
                    fontSize = dimensionResource(R.dimen._11ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                    letterSpacing = 0.5.sp,
                    lineHeight = dimensionResource(R.dimen._16ssp).value.sp,
                )

                // Metadata
                Text(
                    text = "$priceRatingText | $tagsText",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .fillMaxWidth(0.9f)
                        .padding(horizontal = 10.dp),
                    color = Color.Black.copy(alpha = 0.4f),
                    fontSize = dimensionResource(R.dimen._8ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.circularstd_book)),
                    letterSpacing = 0.5.sp,
                    lineHeight = dimensionResource(R.dimen._13ssp).value.sp,
                )

                Spacer(modifier = Modifier.height(6.dp))


                AnimatedToggleContentWidget(
                    targetState = isActive,
                    onContent = {
                        ActivatedButton()
                    },
                    offContent = {
                        NonActivatedButton()
                    }
                )

                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Preview
@Composable
internal fun NonActivatedButton() {
    Row(
        modifier =
            Modifier
                .height(dimensionResource(R.dimen._29sdp))
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen._18sdp))
                .background(
                    color = colorResource(R.color.whiteShade)
                )
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.lightTextBlack).copy(alpha = 0.2f),
                    shape = RoundedCornerShape(99.dp)
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.weight(0.8f))

        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_circle_check_unselected),
            modifier = Modifier.size(dimensionResource(R.dimen._13sdp)),
            contentDescription = "active symbol"
        )

        Spacer(Modifier.width(dimensionResource(R.dimen._9sdp)))

        Text(
            text = stringResource(R.string.activate).uppercase(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = colorResource(R.color.black),
            fontSize = dimensionResource(R.dimen._8ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 1.sp,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(R.dimen._13ssp).value.sp
        )
        Spacer(Modifier.weight(1f))
    }
}


@Preview
@Composable
internal fun ActivatedButton() {
    Row(
        modifier =
            Modifier
                .height(dimensionResource(R.dimen._29sdp))
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen._18sdp))
                .background(
                    color = colorResource(R.color.bright_yellow),
                    shape = RoundedCornerShape(99.dp)
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.weight(0.8f))

        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_check_black_bg),
            modifier = Modifier.size(dimensionResource(R.dimen._13sdp)),
            contentDescription = "active symbol"
        )

        Spacer(Modifier.width(dimensionResource(R.dimen._12sdp)))

        Text(
            text = stringResource(R.string.active).uppercase(),
            maxLines = 1,
            color = colorResource(R.color.black),
            fontSize = dimensionResource(R.dimen._8ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 1.sp,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(R.dimen._13ssp).value.sp
        )

        Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun RewardPercentageIcon(modifier: Modifier = Modifier, rewardRate: Int) {
    Box(
        modifier = modifier
            .size(dimensionResource(R.dimen._26sdp))
            .background(
                color = colorResource(R.color.bright_yellow),
                shape = RoundedCornerShape(99.dp)
            )
            .zIndex(99f),
        contentAlignment = Alignment.Center
    ) {
        Text(
            "$rewardRate" + "%",
            color = colorResource(R.color.black),
            fontSize = dimensionResource(R.dimen._9ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 0.21.sp,
            lineHeight = dimensionResource(R.dimen._13ssp).value.sp,
        )
    }
}

@Preview
@Composable
fun PreviewLastMonthTop25Sheet() {
    startKoin { }
    LastMonthTop25Sheet(
        isCardLinked = false,
        source = CommonEventConstants.PriorMonthPageViewSource.homepage,
        onEvent = {},
        doOnError = { _, _ -> },
        updateCallback = {},
    )
}
