/*
 * Renders a swipeable carousel of featured reviews, with a line-style page indicator and a see-all
 * button below it. RestaurantReviews owns the pager state and a single expanded flag. Each page
 * draws a Review card, which draws a RatingRow, and Indicator reads the same pager state to
 * highlight the current page. Page changes after the first are passed to onReviewsScroll, and
 * tapping the button calls onClick. Expanding or collapsing a card changes the shared flag, and
 * the column animates its size change over 500 ms.
 */
package com.vc.voco.rdp.ui.widget

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.bribenor.data.dto.FeaturedReview
import com.vc.voco.R
import com.vc.voco.rdp.ui.screen.seatedReviewsLabel
import com.vc.voco.ui.extension.safeClickable
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.runtime.snapshotFlow
import kotlin.math.max
import kotlin.math.roundToInt

@OptIn(ExperimentalPagerApi::class)
@Composable
fun RestaurantReviews(
    modifier: Modifier = Modifier,
    featuredReviews: List<FeaturedReview>,
    onClick: () -> Unit,
    onReviewsScroll: (Int) -> Unit
    ) {
    val state = rememberPagerState()

    // Plain remember, so the flag lasts only while this composable stays in composition and is not
    // restored like the saveable state below.
    val firstTimeTrigger = remember { mutableStateOf(true) }

    // The first emission is the initial page; only later page changes are reported.
    LaunchedEffect(state) {
        // distinctUntilChanged drops repeated reads of the same page, so each real page change
        // produces one emission; the index passed on is read from state when the value is
        // collected.
        snapshotFlow { state.currentPage }.distinctUntilChanged().collect {
            if (!firstTimeTrigger.value) {
                onReviewsScroll(state.currentPage)
            } else {
                firstTimeTrigger.value = false
            }
        }
    }

    // One flag for the whole pager, kept across configuration changes by rememberSaveable. Every
    // page reads it, so tapping any card expands or collapses all of them together.
    val expandedReviews = rememberSaveable { mutableStateOf(false) }
    Column(
        modifier = Modifier.then(modifier).animateContentSize(tween(500)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With an empty list the count is zero and no page is composed, so featuredReviews[page]
        // is only indexed within range.
        HorizontalPager(
            count = featuredReviews.size,
            state = state
        ) { page ->
            val review = featuredReviews[page]
            val expanded = expandedReviews.value
            Review(
                modifier = Modifier.padding(horizontal = 17.dp),
                review = review,
                expanded = expanded,
                onClick = { expandedReviews.value = !expandedReviews.value })
        }

        Spacer(modifier = Modifier.height(24.dp))

        Indicator(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp),
            state = state
        )

        Spacer(modifier = Modifier.height(17.dp))

        SeeAllButton(onClick)
    }
}

@Composable
private fun Review(
    modifier: Modifier = Modifier,
    review: FeaturedReview,
    expanded: Boolean = false,
    onClick: () -> Unit
) {
    // Set from each text layout. It stays false until the first layout reports, so a tap on a
    // collapsed card before then does nothing.
    val didTextOverflow = rememberSaveable{ mutableStateOf(false) }
    Card(
        // Clicks only toggle when the review is expanded or its text is cut off.
        modifier = Modifier.then(modifier).safeClickable {
            if (expanded) {
                onClick()
            } else if (didTextOverflow.value) {
                onClick()
            }
        },
        shape = MaterialTheme.shapes.small,
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(horizontal = 16.dp, vertical = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Collapsed text is limited to three lines and 70 dp. Once the card is expanded there
            // is no limit and hasVisualOverflow becomes false, so only the expanded branch of the
            // click handler still lets a tap collapse the card.
            Text(
                modifier = if (!expanded) Modifier.height(70.dp) else Modifier,
                text = review.body,
                style = MaterialTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (!expanded) 3 else Int.MAX_VALUE,
                onTextLayout = { textLayoutResult -> didTextOverflow.value = textLayoutResult.hasVisualOverflow }
            )

            Spacer(modifier = Modifier.height(24.dp))

            RatingRow(review = review)
        }
    }
}

@Composable
private fun RatingRow(
    modifier: Modifier = Modifier,
    review: FeaturedReview
) {
    Row(
        modifier = Modifier.then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Draws one filled star per rounded point, e.g. 4.5 rounds to 5 and 4.4 rounds to 4. A
        // rating that rounds to zero or below draws no stars, because repeat runs zero times.
        repeat(review.rating.roundToInt()) {
            Icon(
                modifier = Modifier.padding(end = 2.dp),
                painter = painterResource(id = R.drawable.icon_rating_star_filled),
                contentDescription = null
            )
        }

        Spacer(modifier = Modifier.width(9.dp))

        Text(review.firstName, style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp))
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun Indicator(
    modifier: Modifier = Modifier,
    state: PagerState
) {
    val density = LocalDensity.current
    // Starts at 0 dp and is only set after the first layout pass, so the indicator has zero width
    // until it has been positioned once.
    val width = remember {
        mutableStateOf(0.dp)
    }
    // With zero spacing and a 1 dp rectangular shape, the segments join into one thin line, and
    // the active segment marks the current page.
    HorizontalPagerIndicator(
        modifier = modifier.onGloballyPositioned {
            with(density) {
                // Splits the measured pixel width evenly across pages using integer division, e.g.
                // 343 px over 4 pages gives 85 px per segment. max keeps the divisor at least 1
                // when there are no pages, which avoids division by zero.
                width.value = (it.size.width / max(state.pageCount, 1)).toDp()
            }
        },
        pagerState = state,
        activeColor = MaterialTheme.colorScheme.onSurface,
        inactiveColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.23f),
        indicatorWidth = width.value,
        indicatorHeight = 1.dp,
        indicatorShape = RectangleShape,
        spacing = 0.dp
    )
}

@Composable
private fun SeeAllButton(onClick: () -> Unit) {
    OutlinedButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)),
        onClick = onClick,
        contentPadding = PaddingValues(vertical = 22.dp)
    ) {
        seatedReviewsLabel()
    }
}
