/*
 * Shows a square, swipeable gallery of the state's image URLs with overlay buttons for back,
 * share, favorite and "multiple images", sending every user action to callbacks on RdpImagesState.
 * RdpImages listens for page changes and forwards them, but ignores the first page value seen.
 * ActionMenu lays out a row of round buttons. The favorite button plays a heart frame animation
 * from a classic ImageView and calls its callback after a short delay, so rapid taps collapse into
 * one call.
 */
package com.vc.voco.rdp.ui.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun RdpImages(
    modifier: Modifier = Modifier,
    state: RdpImagesState
) {
    val pagerState = rememberPagerState()
    // Cleared by the first page value the collector sees, so the starting page is never reported
    // as a scroll.
    var firstTimeTrigger by remember { mutableStateOf(true) }

    // snapshotFlow emits the current page as soon as collection starts. For example, starting on
    // page 0 emits 0, which only clears the flag. A later swipe to page 1 emits 1 and calls
    // onImageScroll(1). distinctUntilChanged drops repeats of the same page.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect {
                if (!firstTimeTrigger) {
                    state.onImageScroll(pagerState.currentPage)
                } else {
                    firstTimeTrigger = false
                }
            }
    }

    // Box children stack in order: the pager is at the bottom, the action row sits over its top
    // edge, and the multiple-images button sits over its bottom-end corner.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f),
    ) {
        // The page count is read from images.size on each recomposition. With an empty list, no
        // page or AsyncImage is built, but the overlay buttons still show.
        HorizontalPager(
            count = state.images.size,
            state = pagerState
        ) { index ->
            AsyncImage(
                model = state.images[index].url,
                contentDescription = "Restaurant Image",
                contentScale = ContentScale.Crop,
                placeholder = painterResource(id = R.drawable.ic_fork_knife),
                fallback = painterResource(id = R.drawable.ic_fork_knife),
                modifier = Modifier
                    .fillMaxSize()
                    .safeClickable {
                        // Passes the pager page index, which matches the position in state.images.
                        state.onImageClick(index)
                    }
            )
        }
        ActionMenu(
            state = state,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth()
        )
        // The 10dp padding acts as an outer margin before the circle clip, and the 6dp padding
        // sits inside the clipped circle around the icon. The click handler is attached to this
        // padded, clipped area.
        Box(
            modifier = Modifier
                .padding(10.dp)
                .clip(CircleShape)
                .padding(6.dp)
                .align(Alignment.BottomEnd)
                .safeClickable { state.onMultipleImagesClick() },
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_multiple_images),
                contentDescription = "Multiple Images",
            )
        }
    }
}

@Composable
private fun ActionMenu(
    modifier: Modifier = Modifier,
    state: RdpImagesState
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ActionButton(
            painter = painterResource(id = R.drawable.icon_arrow_down),
            contentDescription = "Back",
            onClick = state.onBackClick,
        )
        // The weighted spacer takes all leftover width, keeping Back at the start and pushing
        // Share and Favorite to the end.
        Spacer(modifier = Modifier.weight(1f))
        ActionButton(
            painter = painterResource(id = R.drawable.icon_share),
            contentDescription = "Share",
            onClick = state.onShareClick,
            isLoading = state.isShareLoading,
        )
        FavoriteActionButton(
            onClick = state.onFavoriteClick,
        )
    }
}

@Composable
private fun ActionButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier,
        shape = CircleShape,
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 4.dp)
    ) {
        // While isLoading is true, the button is disabled and the disabled container color matches
        // surface, so the background stays the same. Only the content swaps.
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(32.dp),
            enabled = !isLoading,
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.surface,
                disabledContainerColor = MaterialTheme.colorScheme.surface,
            )
        ) {
            // The two AnimatedVisibility blocks use opposite conditions, so the spinner and the
            // icon replace each other as isLoading flips.
            AnimatedVisibility(
                visible = isLoading,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp
                )
            }
            AnimatedVisibility(
                visible = !isLoading,
            ) {
                Image(
                    painter = painter,
                    contentDescription = contentDescription
                )
            }
        }
    }
}

@Composable
private fun FavoriteActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Holds the drawable handed back by the ImageView factory. It stays null until that view is
    // created.
    val animationDrawable = remember { mutableStateOf<AnimationDrawable?>(null) }
    val scope = rememberCoroutineScope()
    // The delayed callback still waiting to run, if any. A new tap cancels it before starting
    // another.
    val pendingClick = remember { mutableStateOf<Job?>(null) }
    Card(
        modifier = modifier,
        shape = CircleShape,
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 4.dp)
    ) {
        // Both keys stay the same across recompositions unless onClick changes, because
        // animationDrawable is the remembered state holder and not its value.
        val onClickAction = remember(animationDrawable, onClick) {
            {
                // setVisible(true, true) resets the animation to its first frame, so each tap
                // replays the heart from the start.
                animationDrawable.value?.setVisible(true, true)
                animationDrawable.value?.start()
                // Cancelling the earlier job means taps less than 500 ms apart end in one onClick
                // call, 500 ms after the last tap.
                pendingClick.value?.cancel()
                pendingClick.value = scope.launch {
                    withContext(Dispatchers.IO) {
                        delay(500)
                    }
                    // onClick runs on the main dispatcher after the delay. If this composable
                    // leaves the composition first, the scope is cancelled and onClick is not
                    // called.
                    withContext(Dispatchers.Main) {
                        onClick()
                    }
                }
            }
        }

        val addToListLabel = stringResource(R.string.add_to_list)
        IconButton(
            onClick = { onClickAction() },
            modifier = Modifier.size(32.dp).semantics { contentDescription = addToListLabel },
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = MaterialTheme.colorScheme.surface,
            )
        ) {
            // Stores whatever drawable the view reports into the shared state that the click
            // action reads.
            val onAnimationDrawable = remember(animationDrawable) {
                { drawable: AnimationDrawable? ->
                    animationDrawable.value = drawable
                }
            }
            LegacyHeartAnimationImageView(
                animationDrawable = onAnimationDrawable,
            )
        }
    }
}

/**
 * Composable [ImageView] holding the heart animation.
 */
@Composable
internal fun LegacyHeartAnimationImageView(
    modifier: Modifier = Modifier,
    animationDrawable: (AnimationDrawable?) -> Unit,
) {
    // AndroidView calls the factory once, when it creates the ImageView, so the callback reports
    // the drawable once per view instance.
    val factory = remember(animationDrawable) { { context: Context ->
        ImageView(context).apply {
            // The view is drawn at 1.5 times its size in both directions, so the heart can extend
            // past its measured bounds inside the 32dp button.
            scaleX = 1.5f
            scaleY = 1.5f
            setBackgroundResource(R.drawable.heart_animation)
            // Reports null if the background resource is not an AnimationDrawable. In that case
            // the click action skips the animation but still schedules onClick.
            animationDrawable((background as? AnimationDrawable))
        }
    } }

    AndroidView(modifier = modifier, factory = factory)
}
