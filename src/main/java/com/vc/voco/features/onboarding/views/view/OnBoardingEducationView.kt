/*
 * Shows a three-page, full-screen onboarding carousel on a black background that fades in and out
 * with the view model's visibility flag. The pages are composables kept in a remembered list, and
 * a HorizontalPager draws them by index. A sliding indicator and two pill-shaped buttons sit over
 * the bottom of the pager. Each page change is reported to the view model, whose state decides
 * whether the back button is drawn; next moves forward one page, or on the last page asks the view
 * model to hide the view.
 */
package com.vc.voco.features.onboarding.views.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import com.vc.voco.features.onboarding.viewmodels.OnBoardingEducationViewModel
import com.vc.voco.ui.extension.safeOnClick
import com.vc.voco.ui.widget.SlidingPagerIndicator
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

/**
 * The view model defaults to Koin's getViewModel. Every other control reads uiState and calls the
 * view model; nothing here changes that state directly.
 */
@Composable
fun OnBoardingEducationView(viewModel: OnBoardingEducationViewModel = getViewModel()) {
    // The click handlers are not coroutines, but animateScrollToPage suspends, so they launch into
    // this scope. The scope is cancelled when the view leaves composition, which stops any running
    // scroll.
    val scope = rememberCoroutineScope()
    // collectAsState recomposes this function on every new uiState value, so visibility and the
    // back button follow the view model.
    val uiState by viewModel.uiState.collectAsState()
    // remember keeps one list across recompositions. List order is page order, and the pager's
    // page count comes from views.size, so adding an entry here adds a page.
    val views = remember {
        listOf<@Composable () -> Unit>(
            { WelcomeSection() },
            { EarnSection() },
            { RedeemSection() },
        )
    }
    // With the three entries above, pages run from 0 to 2.
    val pagerState = rememberPagerState { views.size }

    // The effect restarts each time currentPage changes, including the first composition on page
    // 0. This means the view model receives every page index the pager settles on, whether the
    // user swiped or tapped a button.
    LaunchedEffect(pagerState.currentPage) {
        viewModel.updateIsBackVisible(pagerState.currentPage)
    }

    // Both fades last 500 ms. After isViewVisible turns false, the content stays composed until
    // the fade-out finishes.
    AnimatedVisibility(
        visible = uiState.isViewVisible,
        enter = fadeIn(tween(500)),
        exit = fadeOut(tween(500)),
    ) {
        // Box draws its children in order, so the indicator and buttons are drawn over the pager
        // and receive touches where they overlap it. statusBarsPadding keeps all of it below the
        // status bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .statusBarsPadding()
        ) {
            // HorizontalPager only passes indices below the page count, so views[pageIndex] stays
            // in range.
            HorizontalPager(state = pagerState) { pageIndex -> views[pageIndex].invoke() }
            // The indicator's 56 dp bottom padding is smaller than the buttons' 78 dp bottom
            // margin, so the indicator lies below the buttons.
            SlidingPagerIndicator(
                pagerState,
                Modifier
                    .padding(start = 17.dp, end = 17.dp, bottom = 56.dp)
                    .height(dimensionResource(R.dimen._2sdp))
                    .align(Alignment.BottomCenter),
            )
            Button(
                modifier = Modifier.align(Alignment.BottomEnd),
                text = stringResource(R.string.next).uppercase(),
                color = Color.Black,
                backgroundColor = Color.White,
                onClick = safeOnClick(100L) {
                    scope.launch {
                        // Example with three pages: on page 2, pageTarget equals pageCount - 1 =
                        // 2, so the view is hidden and no scroll happens. On page 0, it animates
                        // to page 1 over 400 ms.
                        val pageTarget = pagerState.currentPage
                        // On the last page "next" closes the onboarding instead of scrolling
                        if (pageTarget == pagerState.pageCount - 1) {
                            viewModel.hideView()
                            // This return leaves only the launched coroutine, which skips the
                            // scroll below.
                            return@launch
                        }
                        pagerState.animateScrollToPage(
                            page = pageTarget + 1,
                            animationSpec = tween(400, easing = LinearOutSlowInEasing)
                        )
                    }
                },
            )
            if (uiState.isBackVisible) {
                Button(
                    modifier = Modifier.align(Alignment.BottomStart),
                    text = stringResource(R.string.back).uppercase(),
                    color = Color.White,
                    backgroundColor = Color.Black,
                    onClick = safeOnClick(100L) {
                        scope.launch {
                            // Example: from page 2 this animates to page 1 with the same 400 ms
                            // easing as next. The handler itself applies no lower bound.
                            val pageTarget = pagerState.currentPage
                            pagerState.animateScrollToPage(
                                page = pageTarget - 1,
                                animationSpec = tween(400, easing = LinearOutSlowInEasing)
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * Draws a pill-shaped text button. Modifier order matters here. The first padding acts as an outer
 * margin that is not clickable. Background, clip, border and clickable then cover the inner area,
 * and the last padding sets a 48 by 21 dp touch and text area inside the pill. The caller's
 * modifier, which is the alignment, comes before all of these.
 */
@Composable
private fun Button(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    // Font sizes take the number of a dp dimension resource and reuse it as sp. For example, a
    // dimen resolving to 10 dp gives 10.sp.
    Text(
        modifier = modifier
            .padding(start = 15.dp, end = 15.dp, bottom = 78.dp)
            .background(backgroundColor, RoundedCornerShape(99.dp))
            .clip(RoundedCornerShape(99.dp))
            .border(1.dp, colorResource(R.color.white).copy(alpha = .35f), RoundedCornerShape(99.dp))
            .clickable { onClick() }
            .padding(horizontal = 48.dp, vertical = 21.dp)
        ,
        text = text,
        color = color,
        fontSize = dimensionResource(R.dimen._10ssp).value.sp,
        fontFamily = FontFamily(Font(R.font.circularstd_bold)),
        letterSpacing = 1.sp,
        lineHeight = dimensionResource(R.dimen._16ssp).value.sp,
    )
}

/**
 * Page 0. The Box draws the full-size image first, so the column of text and the word image are
 * drawn on top of it.
 */
@Composable
internal fun WelcomeSection() {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // FillWidth scales the image to the page width. Any height beyond the page is cut off, and
        // any shortfall leaves black background showing.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter  = painterResource(R.drawable.onboarding_education_image_welcome_section),
            contentDescription = "welcome image",
            contentScale = ContentScale.FillWidth,
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The spacers set the fixed vertical rhythm between items, since the column uses Top
            // arrangement with no weights.
            Spacer(modifier = Modifier.height(38.dp))
            Text(
                modifier = Modifier.padding(horizontal = 32.dp),
                text = stringResource(R.string.welcome_to).uppercase(),
                color = colorResource(R.color.white),
                fontSize = dimensionResource(R.dimen._7ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 2.sp,
                lineHeight = dimensionResource(R.dimen._16ssp).value.sp,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Image(
                modifier = Modifier.padding(horizontal = 32.dp),
                painter = painterResource(R.drawable.seated_word),
                contentDescription = "seated image",
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                modifier = Modifier.padding(horizontal = 32.dp),
                text = stringResource(R.string.earn_rewards_dine_great_restaurants),
                color = colorResource(R.color.white),
                fontSize = dimensionResource(R.dimen._12ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.lyondisplay_regular)),
                lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
            )
        }
    }
}

/**
 * Page 1. It has no background image: a headline, body text, then an image stacked from the top on
 * the parent's black background.
 */
@Composable
internal fun EarnSection() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(31.dp))
        Text(
            modifier = Modifier.padding(horizontal = 32.dp),
            text = stringResource(R.string.earn_everytime_you_dine),
            color = colorResource(R.color.white),
            fontSize = dimensionResource(R.dimen._26ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.lyon_display_regular)),
            lineHeight = dimensionResource(R.dimen._34ssp).value.sp
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            modifier = Modifier.padding(horizontal = 32.dp),
            text = stringResource(R.string.earn_when_activate_favorites),
            color = colorResource(R.color.white),
            fontSize = dimensionResource(R.dimen._12ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.lyondisplay_regular)),
            lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
        )
        Spacer(modifier = Modifier.height(45.dp))
        Image(
            painter = painterResource(R.drawable.onboarding_education_image_earn_section),
            contentDescription = "earn image",
        )
    }
}

/**
 * Page 2, the last one, so next on this page hides the view instead of scrolling. Its layout
 * matches page 1 except for a larger gap before the image.
 */
@Composable
internal fun RedeemSection() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(31.dp))
        Text(
            modifier = Modifier.padding(horizontal = 32.dp),
            text = stringResource(R.string.redeem_rewards_at_brands),
            color = colorResource(R.color.white),
            fontSize = dimensionResource(R.dimen._26ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.lyon_display_regular)),
            lineHeight = dimensionResource(R.dimen._34ssp).value.sp
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            modifier = Modifier.padding(horizontal = 32.dp),
            text = stringResource(R.string.link_card_to_get_started),
            color = colorResource(R.color.white),
            fontSize = dimensionResource(R.dimen._12ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.lyondisplay_regular)),
            lineHeight = dimensionResource(R.dimen._20ssp).value.sp,
        )
        Spacer(modifier = Modifier.height(69.dp))
        Image(
            painter = painterResource(R.drawable.onboarding_education_image_redeem_section),
            contentDescription = "cards image",
        )
    }
}

/**
 * The preview relies on the default argument, so its view model comes from Koin's getViewModel.
 */
@Preview
@Composable
private fun PreviewEducationScreen() {
    OnBoardingEducationView()
}
