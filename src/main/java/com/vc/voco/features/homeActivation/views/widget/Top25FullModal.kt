/*
 * Renders a modal dialog with a fixed 25-of-25 count, a title, two body paragraphs and two
 * buttons, driven entirely by the Top25FullModalState passed in. The caller owns visibility: the
 * modal composes nothing while isVisible is false, and closing only works if onClose makes the
 * state hidden. Dismissing the dialog, tapping the cross icon and pressing the second button each
 * call onClose, while the first button calls onExplore. BodyTitle, BodyText and ModalButton hold
 * the shared text and button styling, and the preview hosts the modal with local visibility state.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.vc.voco.R
import com.vc.voco.core.enums.Top25ModalEventType
import com.vc.voco.features.homeActivation.viewModels.Top25FullModalState
import com.vc.voco.ui.extension.safeClickable
import com.vc.voco.ui.extension.safeOnClick

@Composable
fun Top25FullModal(
    modifier: Modifier = Modifier,
    state: Top25FullModalState,
) {
    // Returning early removes the Dialog from composition entirely, so the dialog window closes as
    // soon as the state reports it is not visible.
    if (!state.isVisible) return

    // onDismissRequest fires on back press or an outside tap. Turning off the platform default
    // width lets the Box below size itself against the whole window instead of the narrower
    // default dialog width.
    Dialog(
        onDismissRequest = { state.onClose() },
        DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Clipping and the background share the same 12dp shape, so content drawn near the edges
        // is cut to the same rounded corners as the fill.
        Box(
            modifier = modifier
                .fillMaxHeight(0.85f)
                .fillMaxWidth(0.9f)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    colorResource(id = R.color.yellowShade),
                    RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Modifier order sets the touch target. The outer 2dp padding and the 36sdp size come
            // before clip and safeClickable, so the whole circle reacts to taps. The 15dp padding
            // comes after, so it shrinks only the drawn glyph.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_cross_circle),
                contentDescription = "top 25 modal",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(2.dp)
                    .size(dimensionResource(R.dimen._36sdp))
                    .clip(CircleShape)
                    .safeClickable {
                        state.onClose()
                    }
                    .padding(15.dp)
            )

            // The column fills the width but not the height, so the CenterEnd alignment centres it
            // vertically inside the 85%-height box.
            Column(
                Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The counts are constants here rather than values read from the state.
                ActivatedGradientCount(
                    activatedCount = 25,
                    totalCount = 25
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._21sdp)))

                BodyTitle()

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._4sdp)))

                // This 85% width reaches BodyText before its own fillMaxWidth(), which then fills
                // only that constrained width, so the paragraph stays at 85%.
                BodyText(
                    modifier = Modifier.fillMaxWidth(0.85f),
                    text = stringResource(R.string.dine_and_earn_highest_rewards)
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._8sdp)))
                BodyText(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    text = stringResource(R.string.activate_new_restaurants_again)
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._22sdp)))

                // Only this button routes to onExplore. Whether the modal also hides afterwards
                // depends on how the caller handles that callback.
                ModalButton(
                    onClick = safeOnClick { state.onExplore() },
                    textRes = R.string.explore_my_monthly_favorites,
                    cardColorRes = R.color.white,
                    textColorRes = R.color.black
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._10sdp)))

                ModalButton(
                    onClick = safeOnClick { state.onClose() },
                    textRes = R.string.got_it_exclamation,
                    cardColorRes = R.color.dark_purple,
                    textColorRes = R.color.white
                )
            }
        }
    }
}

@Composable
private fun BodyTitle() {
    // "lnum" is the OpenType lining-figures feature. PlatformTextStyle(false) turns off Android's
    // extra font padding, so the 33ssp line height controls the spacing.
    Text(
        modifier = Modifier
            .fillMaxWidth(0.85f),
        text = stringResource(R.string.monthly_favorites_full),
        color = colorResource(R.color.lightTextBlack),
        fontSize = dimensionResource(R.dimen._25ssp).value.sp,
        textAlign = TextAlign.Center,
        fontFamily = FontFamily(Font(R.font.lyondisplay_regular)),
        letterSpacing = 0.5.sp,
        lineHeight = dimensionResource(R.dimen._33ssp).value.sp,
        style = LocalTextStyle.current.copy(
            fontFeatureSettings = "lnum",
            platformStyle = PlatformTextStyle(false)
        )
    )
}

@Composable
private fun BodyText(
    modifier: Modifier = Modifier,
    text: String
) {
    // The font size reads the Dp number out of a dimension resource and reuses it as sp. For
    // example, a resource resolving to 11dp gives 11.sp, which the user's font scale then
    // enlarges.
    Text(
        modifier = modifier
            .fillMaxWidth(),
        text = text,
        color = colorResource(R.color.lightTextBlack),
        fontSize = dimensionResource(R.dimen._11ssp).value.sp,
        textAlign = TextAlign.Center,
        fontFamily = FontFamily(Font(R.font.circularstd_book)),
        letterSpacing = 0.5.sp,
        lineHeight = dimensionResource(R.dimen._16ssp).value.sp
    )
}

/**
 * The Ints are resource ids, a string for the label and colours for the card and text, all
 * resolved during composition.
 */
@Composable
fun ModalButton(
    onClick: () -> Unit,
    textRes: Int,
    cardColorRes: Int,
    textColorRes: Int
) {
    // The horizontal padding sits in the card's own modifier, so the visible card is inset by
    // _33sdp on each side instead of spanning the full width.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen._33sdp)),
        shape = RoundedCornerShape(35.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = colorResource(id = cardColorRes)),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        // uppercase() changes the resolved string, so the label is always shown in capitals
        // whatever case the resource uses.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen._5sdp), vertical = 14.dp),
            color = colorResource(id = textColorRes),
            fontSize = dimensionResource(R.dimen._10ssp).value.sp,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 1.sp,
            lineHeight = dimensionResource(R.dimen._26ssp).value.sp,
            text = stringResource(textRes).uppercase()
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTop25Modal() {
    // Visibility lives in remembered local state, and the modal starts open in the preview.
    var isDialogVisible by remember { mutableStateOf(true) }
    fun handleDialogEvent(type: Top25ModalEventType) {
        when (type) {
            is Top25ModalEventType.Close -> isDialogVisible = false
            is Top25ModalEventType.Explore -> {}
        }
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The state is rebuilt on every recomposition from the current flag. The toggling lambda
        // flips the flag, so calling it while the dialog is open hides it on the next
        // recomposition.
        Top25FullModal(
            state = Top25FullModalState(
                isDialogVisible,
                { isDialogVisible = !isDialogVisible },
                {}
            )
        )
        // The dialog is its own window above this text, so the text can be tapped to reopen the
        // modal only after the modal has closed.
        Text(
            text = "click to open modal",
            modifier = Modifier
                .safeClickable { isDialogVisible = true }
                .padding(20.dp)
        )
    }
}
