/*
 * Draws a tappable sort control in Compose: one row with an uppercase title from a string
 * resource, followed by a down-arrow icon, and each tap on the row calls the caller's onClick.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import com.vc.voco.ui.extension.safeClickable

/**
 * Only the title changes between uses; colour, font, spacing and icon are fixed, and the caller's
 * modifier is applied before this row's own modifiers.
 */
@Composable
fun SortDropDownButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @StringRes titleRes: Int
) {
    // Clip comes before safeClickable so the click area follows the 6dp rounded shape, and padding
    // comes after it so the padded area is also inside the click area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .safeClickable(onClick = { onClick() })
            .padding(horizontal = 4.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The font size takes the number held by a dimension resource and reuses it as sp, so a
        // resource of 8 would give 8.sp.
        Text(
            text = stringResource(titleRes).uppercase(),
            color = colorResource(R.color.lightTextBlack),
            fontSize = dimensionResource(R.dimen._8ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 0.5.sp,
            lineHeight = dimensionResource(R.dimen._16ssp).value.sp
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The tint stays black whatever the text colour is.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down_rounded),
            contentDescription = "Sort Options",
            modifier = Modifier.size(dimensionResource(R.dimen._9sdp)),
            tint = Color.Black
        )
    }
}
