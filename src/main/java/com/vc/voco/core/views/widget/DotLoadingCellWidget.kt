/*
 * Shows the dot_animation drawable at full width, aligned to the top start of the box, and reports
 * once through onVisible when the composable first appears.
 */
package com.vc.voco.core.views.widget

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.vc.voco.R

@Composable
fun DotLoadingCellWidget(
    modifier: Modifier = Modifier,
    onVisible: () -> Unit
) {
    val context = LocalContext.current
    val drawable = AppCompatResources.getDrawable(context, R.drawable.dot_animation)
    // With a Unit key, onVisible runs once each time this composable enters composition and not on
    // recompositions. Leaving composition and coming back, as a list item may, runs it again.
    LaunchedEffect(key1 = Unit) {
        onVisible()
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = rememberDrawablePainter(drawable),
            contentDescription = "dot animation",
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}
