/*
 * Builds a restaurant details screen from one view model's UI state. The entry composable creates
 * the view model through Koin from the screen's inputs and callbacks, collects its uiState flow,
 * and passes that State to RestaurantDetailsBoxContent under a loading overlay. The other
 * composables are section builders: each reads a RestaurantDetailsScreenState and draws one part
 * of it, such as reward rates, promos, description and reviews, rating row, atmosphere, map,
 * opening hours or the bottom activation bar, and sends clicks back through callbacks stored on
 * that state. Most sections emit bare siblings with no container, so the caller must lay them out
 * in a column; OpenHoursSection requires a ColumnScope outright.
 */
package com.vc.voco.rdp.ui.screen

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bribenor.data.dto.CarouselProperties
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.enums.Top25ModalEventType
import com.vc.voco.core.extensions.formatDecimalSeparator
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.views.widget.ForkAndKnifeLoadingOverlay
import com.vc.voco.rdp.di.RestaurantDetailsViewModelParams
import com.vc.voco.rdp.ui.widget.ActivationYouAreEarningWidget
import com.vc.voco.rdp.ui.widget.AtmosphereGallery
import com.vc.voco.rdp.ui.widget.OpenHours
import com.vc.voco.rdp.ui.widget.PersistPromoWidget
import com.vc.voco.rdp.ui.widget.PersistentActivationWidget
import com.vc.voco.rdp.ui.widget.RatingChip
import com.vc.voco.rdp.ui.widget.RestaurantDescriptionSection
import com.vc.voco.rdp.ui.widget.RestaurantOnMap
import com.vc.voco.rdp.ui.widget.RestaurantReviews
import com.vc.voco.rdp.ui.widget.WeekDaysRewardRates
import com.vc.voco.rdp.ui.widget.descItems
import com.vc.voco.ui.extension.animatedShadow
import com.vc.voco.ui.extension.safeClickable
import com.vc.voco.ui.widget.ErrorBox
import com.vc.voco.ui.widget.button.OutlinedButton as VocoOutlinedButton
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.delay

/**
 * Entry point for the screen. Every input is only used to build the default view model; the
 * composable itself reads nothing but that view model's uiState, so the content shown comes
 * entirely from the state the view model publishes.
 */
@Composable
internal fun RestaurantDetailsScreen(
    modifier: Modifier = Modifier,
    restaurant: Restaurant,
    carouselProperties: CarouselProperties?,
    source: CommonEventConstants.RDPSourceName,
    sourceSuffix: String?,
    shareableListItem: ShareableListItem?,
    onUpdateCallback: (() -> Unit)?,
    onEvent: (RestaurantDetailsViewModel.Event) -> Unit,
    doOnError: (SeatedNetworkErrorModel, View.OnClickListener?) -> Unit,
    onModalEvent: (Top25ModalEventType) -> Unit,
    viewModel: RestaurantDetailsViewModel = koinViewModel {
        // All inputs and callbacks go into one RestaurantDetailsViewModelParams passed as a Koin
        // parameter. They are only consumed when Koin creates the view model for the current
        // owner, so a later call with different arguments does not reach a view model that already
        // exists.
        parametersOf(
            RestaurantDetailsViewModelParams(
                restaurant,
                carouselProperties,
                source,
                sourceSuffix,
                shareableListItem,
                onEvent,
                onModalEvent,
                onUpdateCallback,
                doOnError
            )
        )
    }
) {
    // Keeps the State wrapper instead of a snapshot value, so code that reads state.value later
    // recomposes when the flow emits.
    val state = viewModel.uiState.collectAsState()
    // The overlay is driven only by isLoading, so the Surface content stays composed beneath it
    // while loading.
    ForkAndKnifeLoadingOverlay(isLoading = state.value.isLoading) {
        Surface(modifier = modifier.fillMaxSize()) {
            // RestaurantDetailsBoxContent returns a composable function, which is invoked at once
            // inside this Surface.
            RestaurantDetailsBoxContent(state).invoke()
        }
    }
}

/**
 * Bottom bar for the activated case. The shadow switches on 500 ms after the section first enters
 * composition. Only then can the card-linking content appear, provided showCardLinking is true,
 * and it slides up over another 500 ms, so it is fully in place about 1000 ms after entry.
 */
@Composable
fun BottomPersistentActivatedSection(state: RestaurantDetailsScreenState) {
    val animationDuration = 500
    // remember keeps the flag across recompositions. The destructured setter lets the effect below
    // flip it.
    val (isShadowVisible, setShadowVisible) = remember { mutableStateOf(false) }
    // Keyed on Unit, so the delay runs once per entry into composition. If the section leaves and
    // comes back, the flag starts at false again and the 500 ms wait repeats.
    LaunchedEffect(Unit) {
        delay(animationDuration.toLong())
        setShadowVisible(true)
    }

    PersistentActivationWidget(
        Modifier.animatedShadow(isShadowVisible, Color.Black, 0.25f, 18.dp, (-2).dp),
        {
            // initialOffsetY returns the full height, so the content starts exactly one own height
            // below its resting place and slides up into view.
            AnimatedVisibility(
                visible = state.showCardLinking && isShadowVisible,
                modifier = Modifier,
                enter = slideInVertically(
                    animationSpec = tween(animationDuration),
                    initialOffsetY = { fullHeight -> fullHeight }
                )
            ) {
                BottomPersistentActivatedSectionContent(state).invoke()
            }
        },
        state.restaurant,
        state.onPersistActivatedBottomClick
    )
}

/**
 * Same timing as BottomPersistentActivatedSection: a 500 ms shadow delay, then a 500 ms slide-up
 * of the card-linking content. It wraps the not-yet-activated widget, which also takes reward
 * amounts and the activation click.
 */
@Composable
fun BottomPersistentInActiveSection(state: RestaurantDetailsScreenState) {
    val animationDuration = 500
    val (isShadowVisible, setShadowVisible) = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        delay(animationDuration.toLong())
        setShadowVisible(true)
    }

    ActivationYouAreEarningWidget(
        modifier = Modifier
            .fillMaxWidth()
            .animatedShadow(isShadowVisible, Color.Black, 0.25f, 18.dp, (-2).dp),
        isFull = !state.canActivate,
        baseReward = state.restaurant.baseReward ?: 5,
        maxReward = state.restaurant.maxReward ?: 0,
        linkACardComposable = {
            AnimatedVisibility(
                visible = state.showCardLinking && isShadowVisible,
                modifier = Modifier,
                enter = slideInVertically(
                    animationSpec = tween(animationDuration),
                    initialOffsetY = { fullHeight -> fullHeight }
                )
            ) {
                BottomPersistentInActiveSectionContent(state).invoke()
            }
        },
        onClickActivate = state.onPersistBottomClick,
        isActivationInProgress = state.isActivationInProgress
    )
}

/**
 * Emits a thick divider, title, weekly rates, promo block and closing divider as siblings, so the
 * caller's column stacks them. The title depends only on whether activationType is null: any
 * non-null type shows dine_and_earn, and null shows activated_rewards.
 */
@Composable
fun RewardRatesSection(state: RestaurantDetailsScreenState) {
    HorizontalDivider(thickness = 4.dp, color = Color.Black.copy(alpha = 0.08f))

    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(
            if (state.activationState.activationType != null)
                R.string.dine_and_earn
            else R.string.activated_rewards
        ),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = MaterialTheme.typography.displaySmall.copy(fontSize = 18.sp)
    )

    Spacer(modifier = Modifier.height(12.dp))

    // Resets text style and content color to their defaults, so WeekDaysRewardRates does not
    // inherit the surrounding typography or color.
    CompositionLocalProvider(
        LocalTextStyle provides TextStyle.Default,
        LocalContentColor provides Color.Unspecified
    ) {
        WeekDaysRewardRates(
            modifier = Modifier.padding(horizontal = 16.dp),
            weekRates = state.weeklyRates,
            state = state
        )
    }

    // Persist section
    PromoSection(state)

    Spacer(modifier = Modifier.height(24.dp))
    HorizontalDivider(thickness = 4.dp, color = Color.Black.copy(alpha = 0.08f))
}

/**
 * hasPromos is true when the promo code list is non-null and has at least one entry. remember
 * recomputes it only when the list reference changes.
 */
@Composable
fun PromoSection(state: RestaurantDetailsScreenState) {
    val promoData = state.persistPromo.data
    val hasPromos = remember(promoData?.promoCodeUseList) {
        promoData?.promoCodeUseList.isNullOrEmpty().not()
    }

    // The gap collapses to 0 dp when there are no promos, so the hidden widget leaves no empty
    // space above the following spacer.
    Spacer(modifier = Modifier.height(if (hasPromos) 16.dp else 0.dp))

    // The fade runs 600 ms and the slide 400 ms, so the widget reaches its position before it is
    // fully opaque.
    AnimatedVisibility(
        visible = hasPromos,
        enter = fadeIn(animationSpec = tween(durationMillis = 600)) +
                slideInVertically(
                    animationSpec = tween(durationMillis = 400),
                    initialOffsetY = { full -> full }),
    ) {
        PersistPromoWidget(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            state = state
        )
    }
}

/**
 * Four cases. With no description and no reviews, only the Seated reviews button shows. With a
 * description but no reviews, it shows the description, 20 dp space, a faint divider, the button,
 * then a 12 dp divider. With reviews but no description, only the 12 dp divider shows. With both,
 * it shows the description, the space and the 12 dp divider.
 */
@Composable
internal fun DescSection(state: RestaurantDetailsScreenState) {
    val descItems = state.restaurant.descItems
    if (descItems.isNotEmpty()) {
        RestaurantDescriptionSection(
            modifier = Modifier.padding(horizontal = 15.dp),
            restaurant = state.restaurant
        )

        Spacer(modifier = Modifier.height(20.dp))
    }

    // The Seated reviews button replaces the business reviews section. It appears only when there
    // are no business reviews to show.
    if (state.restaurant.businessReviews.isEmpty()) {
        if (descItems.isNotEmpty()) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 15.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
            )
        }

        SeatedReviewsButton(
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp),
            onClick = state.onReviewsClick
        )
    }

    if (descItems.isNotEmpty() || state.restaurant.businessReviews.isNotEmpty()) {
        HorizontalDivider(
            modifier = Modifier.height(12.dp),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.05f)
        )
    }
}

/**
 * The rating chip and the review count appear only when placesRating is above 0. The weighted
 * inner row takes the leftover width even when empty, which keeps the menu text and icon at the
 * end.
 */
@Composable
internal fun RatingRow(state: RestaurantDetailsScreenState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 7.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Rating chip on the left - NO padding
        if (state.restaurant.placesRating > 0) {
            RatingChip(
                rating = state.restaurant.placesRating,
                onClick = state.onGooglePlacesRatingClick
            )

            Spacer(modifier = Modifier.width(8.dp))
        }

        // Review count in the remaining space
        Row(
            modifier = Modifier
                .weight(1f),
            verticalAlignment = Alignment.Top
        ) {
            if (state.restaurant.placesRating > 0) {
                // The count is formatted by formatDecimalSeparator and followed by a fixed English
                // suffix. Tapping it fires the same callback as the rating chip.
                Text(
                    text = formatDecimalSeparator(state.restaurant.placesReviewCount) + " Reviews",
                    modifier = Modifier.safeClickable { state.onGooglePlacesRatingClick() },
                    color = LocalContentColor.current.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontWeight = FontWeight(450)
                    ),
                )
            }
        }

        // View Menu clickable text on the right - NO padding
        Text(
            text = "View Menu".uppercase(),
            modifier = Modifier.safeClickable { state.onMenuClick() },
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = 10.sp,
                letterSpacing = 1.sp
            )
        )


        // Menu Icon
        Icon(
            painter = painterResource(R.drawable.icon_menu),
            contentDescription = "Menu",
            modifier = Modifier.safeClickable { state.onMenuClick() },
        )
    }
}

/**
 * The header and the review list share the surfaceVariant background, so they draw as one
 * continuous band.
 */
@Composable
fun ReviewsSection(state: RestaurantDetailsScreenState) {
    Text(
        text = "Reviews",
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(start = 16.dp, top = 9.dp),
        style = MaterialTheme.typography.displaySmall
    )

    RestaurantReviews(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(top = 20.dp, bottom = 16.dp),
        featuredReviews = state.restaurant.businessReviews,
        onClick = state.onReviewsClick,
        onReviewsScroll = state.onReviewsScroll
    )
}

/**
 * The gallery gets its own atmosphereGalleryState instead of the whole screen state.
 */
@Composable
fun AtmosphereSection(state: RestaurantDetailsScreenState) {
    Text(
        text = "Atmosphere",
        modifier = Modifier.padding(start = 16.dp),
        style = MaterialTheme.typography.displaySmall.copy(fontSize = 18.sp)
    )

    Spacer(modifier = Modifier.height(14.dp))

    AtmosphereGallery(
        Modifier, state = state.atmosphereGalleryState
    )
}

/**
 * A tap anywhere on the map calls onMapClick. The directions button below uses a separate
 * callback, onDirectionsClick.
 */
@Composable
fun MapSection(state: RestaurantDetailsScreenState) {
    RestaurantOnMap(
        modifier = Modifier
            .fillMaxWidth()
            .safeClickable { state.onMapClick() },
        latitude = state.restaurant.latitude,
        longitude = state.restaurant.longitude,
        address = state.restaurant.address,
    )

    Spacer(modifier = Modifier.height(20.dp))

    VocoOutlinedButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        onClick = state.onDirectionsClick,
        content = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The tint is fixed white and does not follow the theme's content color.
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(R.drawable.ic_directions),
                    contentDescription = "Directions",
                    tint = Color.White
                )

                Spacer(modifier = Modifier.width(8.dp))
                getDirectionsLabel()
            }
        }
    )
}

/**
 * The ColumnScope receiver is needed for Modifier.align, which centers the loading spinner.
 */
@Composable
internal fun ColumnScope.OpenHoursSection(state: RestaurantDetailsScreenState) {
    Text(
        text = "Open Hours",
        modifier = Modifier.padding(start = 16.dp),
        style = MaterialTheme.typography.displaySmall
    )

    Spacer(modifier = Modifier.height(16.dp))

    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(1.dp),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
    )

    Spacer(modifier = Modifier.height(20.dp))

    // Loading shows a spinner and Success shows the hours. Failure shows the throwable's message,
    // or an empty string when the message is null. Any other Resource state draws nothing.
    when (val openingHours = state.openingHours) {
        is Resource.Loading -> {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }

        is Resource.Failure -> {
            ErrorBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = openingHours.throwable.message.orEmpty()
            )
        }

        is Resource.Success -> {
            OpenHours(
                modifier = Modifier.padding(horizontal = 16.dp),
                openingHours = openingHours.data
            )
        }

        else -> Unit
    }

    // This trailing space is emitted in every branch, even when nothing above it was drawn.
    Spacer(modifier = Modifier.height(66.dp))
}

/**
 * Used only by DescSection. It fills the width and has a faint outline at 10% alpha with 22 dp
 * vertical padding. Its label comes from seatedReviewsLabel.
 */
@Composable
private fun SeatedReviewsButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = MaterialTheme.colorScheme.onSurface
        ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)),
        contentPadding = PaddingValues(vertical = 22.dp),
        content = { seatedReviewsLabel() }
    )
}
