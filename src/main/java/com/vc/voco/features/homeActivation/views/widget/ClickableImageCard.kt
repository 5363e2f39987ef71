/*
 * Draws a full-width, rounded, elevated card that acts as one click target. The
 * ClickableImageCardType supplies the background image, title string and icon resources, and
 * IconSourceType only decides how far the arrow icon is rotated. Taps go through safeOnClick,
 * which wraps a remembered copy of the caller's callback. The preview function renders one sample
 * card for the IDE.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vc.voco.R
import com.vc.voco.core.enums.ClickableImageCardType
import com.vc.voco.ui.extension.safeOnClick

@Composable
fun ClickableImageCard(
    modifier: Modifier = Modifier,
    cardType: ClickableImageCardType,
    onClick: () -> Unit,
    iconSource: IconSourceType
) {

    // This `when` must cover every IconSourceType value, so adding a new source means adding a
    // branch here. The detail screen leaves the icon as drawn, and the home screen turns it a
    // quarter turn counterclockwise.
    val iconRotation = when (iconSource) {
        IconSourceType.TOP25_DETAIL_SCREEN -> 0f
        IconSourceType.TOP25_HOME_SCREEN -> -90f
    }

    // remember(onClick) keeps the same wrapper lambda until the caller passes a different onClick,
    // so safeOnClick gets a stable argument across recompositions.
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(15.dp),
        onClick = safeOnClick(onClick = remember(onClick) { { onClick() } }),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.whiteShade)),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 8.dp)
    ) {
        // Children stack in order: the background image draws first and the title and icon draw
        // over it. The full-width Fit image sets the Box's height.
        Box(contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(id = cardType.bgAssetResId),
                contentDescription = "card background",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
            // The title is limited to the left half of the card. Its dimension resource values are
            // reused as sp numbers, so font scaling also applies.
            Text(
                text = stringResource(id = cardType.titleTextResId),
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.5f)
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                fontSize = dimensionResource(id = R.dimen._13ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 0.2.sp,
                lineHeight = dimensionResource(id = R.dimen._18ssp).value.sp
            )
            // Modifier order matters here. The outer padding comes first, then a fixed size
            // clipped to a circle and filled with the card's color. The inner padding is
            // subtracted from that circle on each side, which shrinks the glyph. The icon is then
            // placed at the vertical center of the right edge and rotated.
            Icon(
                imageVector = ImageVector.vectorResource(id = cardType.iconAssetResId),
                contentDescription = "clickable arrow",
                modifier = Modifier
                    .padding(16.dp)
                    .size(dimensionResource(id = R.dimen._40ssp))
                    .clip(shape = CircleShape)
                    .background(color = colorResource(R.color.whiteShade))
                    .padding(dimensionResource(id = R.dimen._17ssp))
                    .align(alignment = Alignment.CenterEnd)
                    .rotate(iconRotation)
            )
        }
    }
}

@Composable
@Preview
fun PreviewClickableImageCard() {
    // Uses the home-screen source, so the preview shows the rotated arrow.
    ClickableImageCard(
        cardType = ClickableImageCardType.ChooseLastMonth,
        onClick = {},
        iconSource = IconSourceType.TOP25_HOME_SCREEN
    )
}
