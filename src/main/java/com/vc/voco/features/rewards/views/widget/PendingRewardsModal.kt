/*
 * Shows a pending-rewards explanation dialog driven entirely by a PendingRewardsModalState. Its
 * isVisible flag decides whether anything is composed, and its onClose callback is the only way
 * out. PendingRewardsModal builds the rounded card with a close icon in the top corner and a
 * centered column of subtitle, title, two paragraphs and a confirm button. The three helper
 * composables only style text. All three dismissal routes (the dialog's own dismiss request, the
 * icon and the button) just call onClose, so the caller must set isVisible to false for the dialog
 * to go away.
 */
package com.vc.voco.features.rewards.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.vc.voco.R
import com.vc.voco.features.homeActivation.views.widget.ModalButton
import com.vc.voco.features.rewards.state.PendingRewardsModalState
import com.vc.voco.ui.extension.safeClickable
import com.vc.voco.ui.extension.safeOnClick
import java.util.Locale

@Composable
fun PendingRewardsModal(
    modifier: Modifier = Modifier,
    state: PendingRewardsModalState,
) {
    // This early return is what actually removes the Dialog from composition; onClose has no
    // effect here unless the caller flips isVisible.
    if (!state.isVisible) return
    // usePlatformDefaultWidth = false lifts the platform's default dialog width limit, so the
    // Box's fractions are measured against the whole window.
    Dialog(
        onDismissRequest = { state.onClose() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The card takes 80% of the window height and 90% of its width. The clip and the
        // background use the same 12dp shape so the corners match.
        Box(
            modifier = modifier
                .fillMaxHeight(0.80f)
                .fillMaxWidth(0.90f)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    colorResource(R.color.weekDaysCreamColor),
                    RoundedCornerShape(12.dp)
                )
        ) {
            val topActionSize = dimensionResource(R.dimen._32sdp)
            // Modifier order matters here. The outer 6sdp padding offsets the icon from the
            // corner, and size plus clip give a 32sdp circular click area. The trailing 14dp
            // padding comes after safeClickable, so it only shrinks the drawn glyph and leaves the
            // full circle clickable.
            Icon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(dimensionResource(R.dimen._6sdp))
                    .size(topActionSize)
                    .clip(CircleShape)
                    .safeClickable(onClick = { state.onClose() })
                    .padding(14.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_cross_circle),
                contentDescription = "top 25 modal",
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This spacer and the one at the end split the leftover height 0.26 to 0.12, which
                // pushes the content above center. For example, 380dp of free space gives 260dp
                // above and 120dp below.
                Spacer(modifier = Modifier.weight(0.26f))
                BodySubTitle()
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen._10sdp)))
                BodyTitle()
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen._20sdp)))
                // Because BodyText chains its own fillMaxWidth after this modifier, the caller's
                // 78% fraction is the one that sets the paragraph width.
                BodyText(Modifier.fillMaxWidth(0.78f), stringResource(R.string.restaurants_sometimes_takes_a_few_days_to_process))
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen._20sdp)))
                BodyText(Modifier.fillMaxWidth(0.78f), stringResource(R.string.typically_rewards_are_issued_4_to_7_days))
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen._40sdp)))
                ModalButton(
                    onClick = safeOnClick { state.onClose() },
                    textRes = R.string.got_it_exclamation,
                    cardColorRes = R.color.dark_purple,
                    textColorRes = R.color.white,
                )
                Spacer(modifier = Modifier.weight(0.12f))
            }
        }
    }
}

/**
 * Locale.ROOT keeps the uppercasing the same whatever the device locale is.
 */
@Composable
fun BodySubTitle() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen._5sdp)),
        text = stringResource(id = R.string.what_to_know_about).uppercase(Locale.ROOT),
        color = colorResource(id = R.color.lightTextBlack),
        fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
        fontFamily = FontFamily(Font(R.font.circularstd_bold)),
        letterSpacing = 1.0.sp,
        textAlign = TextAlign.Center,
        lineHeight = dimensionResource(id = R.dimen._20ssp).value.sp,
    )
}

/**
 * Rendered at 85% width with a line height larger than the font size, so long translations wrap
 * centered.
 */
@Composable
private fun BodyTitle() {
    Text(
        modifier = Modifier.fillMaxWidth(0.85f),
        text = stringResource(id = R.string.pending_rewards),
        color = colorResource(id = R.color.lightTextBlack),
        fontSize = dimensionResource(id = R.dimen._28ssp).value.sp,
        fontFamily = FontFamily(Font(R.font.lyondisplay_regular)),
        letterSpacing = 0.5.sp,
        textAlign = TextAlign.Center,
        lineHeight = dimensionResource(id = R.dimen._34ssp).value.sp,
    )
}

/**
 * Shared style for both paragraphs. The width comes from the passed modifier.
 */
@Composable
private fun BodyText(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        modifier = modifier.fillMaxWidth(),
        text = text,
        color = colorResource(id = R.color.lightTextBlack),
        fontSize = dimensionResource(id = R.dimen._11ssp).value.sp,
        fontFamily = FontFamily(Font(R.font.circularstd_book)),
        letterSpacing = 0.5.sp,
        textAlign = TextAlign.Center,
        lineHeight = dimensionResource(id = R.dimen._16ssp).value.sp,
    )
}

/**
 * isVisible must be true here, or the early return leaves the preview empty.
 */
@Preview
@Composable
private fun Preview() {
    PendingRewardsModal(
        state = PendingRewardsModalState(
            isVisible = true,
            onClose = { },
        )
    )
}
