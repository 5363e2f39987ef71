/*
 * Renders a pill-shaped control that shows whether a user activation exists, treating it as
 * activated only when activationState has a non-null activationType. ActivationStateButton passes
 * that flag to AnimatedToggleContentWidget, which switches between an "activate" pill and an
 * outlined activated badge. The activate pill greys out when MonthlyFavoritesUtility reports its
 * threshold reached. The badge's label depends on activationType and the marketing list name.
 */
package com.vc.voco.features.search.views.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bribenor.data.dto.UserActivation
import com.bribenor.data.enums.ActivationType
import com.vc.voco.R
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.ui.extension.safeClickable
import com.vc.voco.ui.widget.AnimatedToggleContentWidget

@Composable
fun ActivationStateButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    activationState: UserActivation?
) {
    // A null activationState and an activation whose activationType is null both count as not
    // activated. For example, a UserActivation that has only marketingList set still shows the
    // activate pill.
    val isActivated = (activationState?.activationType != null)
    // The widget receives the inverse of isActivated, and onContent holds the unactivated button.
    AnimatedToggleContentWidget(targetState = !isActivated, onContent = {
        UnactivatedButton(modifier, onClick)
    }, offContent = {
        ActivatedButton(
            modifier,
            monthlySpecialsTag = activationState?.marketingList?.name,
            activationType = activationState?.activationType,
            onClick = onClick
        )
    })
}

@Composable
private fun UnactivatedButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // This is checked on each composition and only picks the background colour. The click handler
    // below is attached whether or not the limit is reached.
    val isLimitReached = MonthlyFavoritesUtility.isActivatedThresholdReached()
    val backgroundColor = if (isLimitReached) {
        colorResource(R.color.lightGreyShade)
    } else {
        colorResource(R.color.bright_yellow)
    }
    // RoundedCornerShape(99) is a percent of the size, which caps at half the height and gives a
    // full pill. The background is drawn with the same shape before the clip, so the clip only
    // trims what is drawn later.
    val unActivatedButtonModifier =
        modifier
            .background(backgroundColor, RoundedCornerShape(99))
            .clip(RoundedCornerShape(99))
    // safeClickable comes before the padding modifiers, so the padded area is part of the touch
    // target. debounceTime 1000L is handed to safeClickable.
    Row(
        modifier = unActivatedButtonModifier
            .safeClickable(debounceTime = 1000L, onClick = { onClick() })
            .padding(vertical = dimensionResource(R.dimen._10sdp))
            .padding(
                start = dimensionResource(R.dimen._13sdp),
                end = dimensionResource(R.dimen._19sdp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_plus_strokes_rounded),
            "Add",
            modifier = Modifier.size(dimensionResource(R.dimen._12sdp)),
            tint = Color.Black
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen._6sdp)))
        Text(
            text = stringResource(R.string.activate).uppercase(),
            color = Color.Black,
            fontSize = dimensionResource(R.dimen._10ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 0.2.sp,
            lineHeight = dimensionResource(R.dimen._12ssp).value.sp
        )
    }
}

/**
 * Draws an outlined pill with a tick and a label. Its modifier chain has no click handling.
 */
@Composable
fun ActivatedButton(
    modifier: Modifier,
    monthlySpecialsTag: String? = null,
    activationType: ActivationType? = null,
    onClick: () -> Unit
) {
    // This applies a border only, with no background or clip, so whatever sits behind the badge
    // shows through.
    val activatedButtonModifier =
        modifier.border(1.dp, Color.Black.copy(alpha = 0.2f), RoundedCornerShape(99))
    Row(
        modifier = activatedButtonModifier
            .padding(vertical = dimensionResource(R.dimen._6sdp))
            .padding(start = dimensionResource(R.dimen._8sdp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(R.drawable.ic_check_black_bg),
            "Tick icon",
            modifier = Modifier.size(dimensionResource(R.dimen._20sdp))
        )
        // Only TOP_ACTIVATION takes this branch; every other type, and null, shows the marketing
        // tag instead.
        if (activationType == ActivationType.TOP_ACTIVATION) {
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen._8sdp)))
            Text(
                text = stringResource(R.string.monthly_favorites).uppercase(),//note not the same as the marketing list tag
                color = Color.Black,
                fontSize = dimensionResource(R.dimen._8ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 0.2.sp,
                lineHeight = dimensionResource(R.dimen._11ssp).value.sp
            )
            // With only start padding on the row, this trailing spacer acts as the end padding.
            // Both branches use the same 26sdp.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen._26sdp)))
        } else {
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen._8sdp)))
            Text(
                text = (monthlySpecialsTag ?: stringResource(R.string.monthly_specials)).uppercase(),
                color = Color.Black,
                fontSize = dimensionResource(R.dimen._6ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                letterSpacing = 0.5.sp,
                lineHeight = dimensionResource(R.dimen._8ssp).value.sp
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen._26sdp)))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The branch shown depends on the default activationType of UserActivation().
    val activation = UserActivation()
    ActivationStateButton(activationState = activation, onClick = {})
}
