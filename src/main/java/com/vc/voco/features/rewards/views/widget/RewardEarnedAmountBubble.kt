/*
 * Draws a fixed-size grey circle with an amount centred inside it, formatted through a string
 * resource that takes the value as an argument.
 */
package com.vc.voco.features.rewards.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.vc.voco.R

/**
 * A null amount shows as 0 rather than hiding the bubble, so null and 0 display the same text.
 */
@Composable
fun RewardEarnedAmountBubble(amount: Int?) {
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen._35sdp))
            .background(
                colorResource(R.color.rewardBubbleGrey),
                CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        val circular_std_bold = FontFamily(
            Font(resId = R.font.circularstd_bold)
        )
        // The Box has a fixed size, so the text is constrained to the circle. With maxLines of 2,
        // a longer formatted value can wrap to a second line instead of enlarging the bubble.
        Text(
            text = stringResource(
                R.string.dollar_sign_with_value,
                amount ?: 0
            ),
            color = colorResource(R.color.lightTextBlack),
            fontSize = dimensionResource(R.dimen._10ssp).value.sp,
            fontFamily = circular_std_bold,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(R.dimen._12ssp).value.sp,
            letterSpacing = 0.5.sp,
            maxLines = 2,
        )
    }
}
