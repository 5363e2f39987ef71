/*
 * Shows a state's images either as one full-width rounded image or as a horizontally scrolling
 * row. AtmosphereGallery chooses the layout from the image count, and ImagesList builds the row.
 * Both draw each picture through SingleImage, which loads the URL asynchronously and passes the
 * tapped image's index to the state's onImageClick callback.
 */
package com.vc.voco.rdp.ui.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable

@Composable
public fun AtmosphereGallery(
    modifier: Modifier = Modifier,
    state: AtmosphereGalleryState
) {
    // Only exactly one image gets the full-width layout. Every other count, including zero, uses
    // the row, so an empty list yields just the two 16dp edge spacers.
    when {
        state.images.size == 1 ->
            SingleImage(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                model = state.images.first().url,
                shape = RoundedCornerShape(8.dp),
                onClick = { state.onImageClick(0) },
            )

        else ->
            ImagesList(
                modifier = modifier.fillMaxWidth(),
                state = state,
            )
    }
}

@Composable
private fun ImagesList(
    modifier: Modifier = Modifier,
    state: AtmosphereGalleryState
) {
    LazyRow(
        modifier = modifier,
    ) {
        // Leading edge spacing before the first image
        item {
            Spacer(
                Modifier.width(16.dp)
            )
        }
        // Each image takes 80% of the row's width, leaving part of the next one in view. Only the
        // first image rounds its left corners and only the last rounds its right ones. For
        // example, with three images, index 0 rounds topStart and bottomStart, index 2 rounds
        // topEnd and bottomEnd, and index 1 stays square.
        items(state.images.size) {
            SingleImage(
                modifier = Modifier.fillParentMaxWidth(0.8f),
                model = state.images[it].url,
                shape = RoundedCornerShape(
                    topStart = if (it == 0) 8.dp else 0.dp,
                    topEnd = if (it == state.images.lastIndex) 8.dp else 0.dp,
                    bottomEnd = if (it == state.images.lastIndex) 8.dp else 0.dp,
                    bottomStart = if (it == 0) 8.dp else 0.dp,
                ),
                onClick = { state.onImageClick(it) },
            )
            if (it < state.images.size) {
                Spacer(
                    Modifier.width(4.dp)
                )
            }
        }
        // Trailing edge spacing after the last image
        item {
            Spacer(
                Modifier.width(16.dp)
            )
        }
    }
}

@Composable
private fun SingleImage(
    modifier: Modifier = Modifier,
    model: String,
    shape: RoundedCornerShape,
    onClick: () -> Unit
) {
    // The height is fixed at 260dp and Crop fills it. The fork-and-knife drawable serves as
    // placeholder and fallback. remember keeps one click lambda per onClick instance across
    // recompositions.
    AsyncImage(
        model = model,
        contentDescription = null,
        modifier = modifier
            .height(260.dp)
            .safeClickable(onClick = remember(onClick) { { onClick() } })
            .clip(shape),
        fallback = painterResource(id = R.drawable.ic_fork_knife),
        placeholder = painterResource(id = R.drawable.ic_fork_knife),
        contentScale = ContentScale.Crop,
    )
}
