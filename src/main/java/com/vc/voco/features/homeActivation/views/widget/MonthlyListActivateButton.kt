/*
 * Draws a full-width, pill-shaped activate button with a plus icon, a gap and an uppercased label
 * centred in one row. The background colour is picked on each composition from
 * MonthlyFavoritesUtility.isActivatedThresholdReached() and the given activation type. The click
 * is handed to safeClickable together with the caller's enabled flag and debounce time.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bribenor.data.enums.ActivationType
import com.vc.voco.R
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.ui.extension.safeClickable

@Composable
fun MonthlyListActivateButton(
    modifier: Modifier = Modifier,
    onActivateClick: () -> Unit,
    enabled: Boolean = true,
    activationType: ActivationType = ActivationType.TOP_ACTIVATION,
    debounceTime: Long = 500
) {
    // Grey is chosen only when both conditions hold: the threshold check returns true and the type
    // is TOP_ACTIVATION. Any other ActivationType always shows yellow, whatever the threshold
    // says.
    val isActivated = MonthlyFavoritesUtility.isActivatedThresholdReached() && activationType == ActivationType.TOP_ACTIVATION
    val backgroundColor = if (isActivated) colorResource(id = R.color.lightGreyShade) else colorResource(R.color.bright_yellow)

    // clip is applied before background so the fill is cut to the 100dp rounded pill; swapping
    // them would paint a plain rectangle behind the clipped content. isActivated changes only the
    // colour, so whether a click gets through depends solely on enabled.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen._38sdp))
            .clip(RoundedCornerShape(100.dp))
            .background(backgroundColor)
            .safeClickable(
                enabled = enabled,
                debounceTime = debounceTime,
                onClick = { onActivateClick() }
            ),

        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The content description is a fixed string, while the visible label below comes from a
        // string resource.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_plus_thin_strokes),
            contentDescription = "Activate",
            modifier = Modifier
                .size(dimensionResource(R.dimen._16sdp))
                .padding(2.dp)
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen._8sdp)))
        // Font size and line height take the raw number of a dimension resource and reuse it as
        // sp. For example, a resource resolving to 10dp becomes 10sp.
        Text(
            text = stringResource(id = R.string.activate).uppercase(),
            color = colorResource(R.color.lightTextBlack),
            fontSize = dimensionResource(R.dimen._10ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 0.5.sp,
            lineHeight = dimensionResource(R.dimen._13ssp).value.sp
        )
    }
}
