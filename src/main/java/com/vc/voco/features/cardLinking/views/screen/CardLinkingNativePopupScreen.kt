/*
 * Draws a card-linking prompt sheet in Jetpack Compose: a close control with a yellow reward
 * banner, a headline and subtitle, two overlapping illustrations, and a full-width add-card
 * button. The screen keeps no state of its own; the two taps it handles are forwarded to the
 * callbacks carried by CardLinkingNativePopUpSheetState, which the caller supplies. TopSection
 * receives the close callback and AddACardButton the add callback, while DontMissAReward only
 * displays. The preview makes sure a Koin context with cardsViewModelModule exists before it draws
 * the screen with empty callbacks.
 */
package com.vc.voco.features.cardLinking.views.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.vc.voco.R
import com.vc.voco.features.cardLinking.modules.cardsViewModelModule
import com.vc.voco.features.cardLinking.state.CardLinkingNativePopUpSheetState
import com.vc.voco.ui.extension.safeClickable

import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

@Composable
fun CardLinkingNativePopupScreen(
    modifier: Modifier = Modifier,
    state: CardLinkingNativePopUpSheetState,
) {
    // The caller's modifier is applied first. nestedScroll comes before verticalScroll so that the
    // column's scroll deltas can pass through the interop connection to a View-based
    // nested-scrolling parent. The rounded background comes after the scroll, so it is drawn
    // behind the scrolled content and moves with it.
    Column(
        modifier
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState())
            .background(
                colorResource(id = R.color.whiteShade),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.sheet_corner_radius)),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(dimensionResource(id = R.dimen._16sdp)))
        TopSection(state.onCrossClick)
        Spacer(Modifier.height(dimensionResource(id = R.dimen._18sdp)))
        // Each font size and line height takes the dimension resource's numeric dp value and
        // reuses it as sp. For example, a dimension of 25dp becomes 25.sp.
        Text(
            text = stringResource(id = R.string.link_a_card_to_earn_rewards_line_break),
            color = colorResource(id = R.color.lightTextBlack),
            fontSize = dimensionResource(id = R.dimen._25ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.lyondisplay_regular)),
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(id = R.dimen._34ssp).value.sp,
        )
        Spacer(Modifier.height(dimensionResource(id = R.dimen._2sdp)))
        Text(
            text = stringResource(id = R.string.add_an_eligible_credit_card_so_you_can_earn),
            color = colorResource(id = R.color.lightTextBlack),
            fontSize = dimensionResource(id = R.dimen._10ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_book)),
            letterSpacing = 0.5.sp,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(id = R.dimen._20ssp).value.sp,
        )

        // The two images overlap inside this Box. Offset moves where a child is drawn without
        // changing the Box's measured size, which comes from the larger child. The first image is
        // pushed left by _130sdp from the start edge, so part of it falls outside the row.
        Box(
            Modifier.fillMaxWidth(),
        ) {
            Image(
                painter = painterResource(id = R.drawable.bookings_cuisine_italian),
                contentDescription = "fork and knives animation",
                modifier =
                    Modifier
                        .offset(x = -dimensionResource(id = R.dimen._130sdp))
                        .align(Alignment.CenterStart)
                        .size(dimensionResource(id = R.dimen._232sdp)),
            )
            // rotate comes after size, so the image turns about the centre of its _204sdp square.
            // A negative angle turns it counterclockwise, and the rotation does not change its
            // layout bounds.
            Image(
                painter = painterResource(id = R.drawable.ic_visa_master_amex_cards),
                contentDescription = "fork and knives animation",
                modifier =
                    Modifier
                        .offset(x = dimensionResource(id = R.dimen._22sdp))
                        .align(Alignment.CenterEnd)
                        .size(dimensionResource(id = R.dimen._204sdp))
                        .rotate(-14.2f),
            )
        }

        Spacer(Modifier.height(dimensionResource(id = R.dimen._18sdp)))
        // Only a tap on the button's pill reaches onAddACardClick. The rest of the sheet has no
        // click handling.
        AddACardButton(onClick = state.onAddACardClick)
        Spacer(Modifier.height(dimensionResource(id = R.dimen._40sdp)))
    }
}

@Composable
fun TopSection(onCrossClick: () -> Unit) {
    Box(
        Modifier.fillMaxWidth(),
    ) {
        // The chain runs in this order. The up arrow is rotated 180 degrees so it points down.
        // Then it is sized to _34sdp and clipped to a circle, so the tap feedback stays round.
        // Padding is applied after safeClickable, so it shrinks only the drawn icon. With 34 and
        // 10, the icon is about 34 − 2×10 = 14 units while the whole 34-unit circle stays
        // tappable.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_up_strokes),
            contentDescription = "Cross",
            modifier =
                Modifier
                    .align(Alignment.TopStart)
                    .rotate(180f)
                    .size(dimensionResource(id = R.dimen._34sdp))
                    .clip(CircleShape)
                    .safeClickable(
                        onClick = {
                            onCrossClick()
                        },
                    )
                    .padding(dimensionResource(id = R.dimen._10sdp)),
        )
        // The banner is aligned to the bottom centre of a Box whose height is the larger of its
        // two children. Its top padding adds to its own height, which keeps it at least _8sdp
        // below the Box's top edge.
        DontMissAReward(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(top = dimensionResource(id = R.dimen._8sdp)),
        )
    }
}

@Composable
fun DontMissAReward(modifier: Modifier = Modifier) {
    // Background comes before padding, so the yellow pill fills the padded area around the icon
    // and text.
    Row(
        modifier =
            modifier
                .background(colorResource(R.color.bright_yellow), CircleShape)
                .padding(
                    horizontal = dimensionResource(id = R.dimen._15sdp),
                    vertical = dimensionResource(id = R.dimen._8sdp),
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_alert_strokes),
            contentDescription = "Cross",
            modifier =
                Modifier
                    .size(dimensionResource(id = R.dimen._18sdp)),
        )
        Spacer(Modifier.width(dimensionResource(id = R.dimen._9sdp)))

        // Kotlin's uppercase() is locale-invariant, so the banner's casing does not depend on the
        // device language.
        Text(
            text = stringResource(id = R.string.dont_miss_a_reward).uppercase(),
            color = colorResource(id = R.color.lightTextBlack),
            fontSize = dimensionResource(id = R.dimen._11ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 1.sp,
            lineHeight = dimensionResource(id = R.dimen._16ssp).value.sp,
        )
    }
}

@Composable
private fun AddACardButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Horizontal padding is applied before fillMaxWidth, so the pill spans the full width minus
    // _13sdp on each side. Background, clip and safeClickable all act on that same pill. The
    // vertical padding comes last, which puts it inside the tappable area.
    Row(
        modifier =
            modifier
                .padding(horizontal = dimensionResource(id = R.dimen._13sdp))
                .fillMaxWidth()
                .background(color = colorResource(R.color.colorAccent), shape = CircleShape)
                .clip(CircleShape)
                .safeClickable(
                    onClick = {
                        onClick()
                    },
                )
                .padding(vertical = dimensionResource(id = R.dimen._18sdp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_plus_white_round),
            contentDescription = "Add",
            modifier =
                Modifier
                    .size(dimensionResource(id = R.dimen._22sdp)),
        )
        // Arrangement.Center centres the icon, spacer, text and trailing spacer as one group. The
        // trailing _12sdp spacer therefore moves the visible icon and text left by half its width.
        Spacer(Modifier.width(dimensionResource(id = R.dimen._12sdp)))

        Text(
            text = stringResource(id = R.string.add_a_card).uppercase(),
            color = colorResource(id = R.color.whiteShade),
            fontSize = dimensionResource(id = R.dimen._11ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 1.sp,
            textAlign = TextAlign.Center,
            lineHeight = dimensionResource(id = R.dimen._16ssp).value.sp,
        )

        Spacer(Modifier.width(dimensionResource(id = R.dimen._12sdp)))
    }
}

@Preview
@Composable
private fun Preview() {
    // startKoin fails when a global Koin application is already running. In that case the module
    // is added to the existing context with loadKoinModules, so the preview works either way.
    if (GlobalContext.getOrNull() == null) {
        startKoin { modules(cardsViewModelModule) }
    } else {
        loadKoinModules(cardsViewModelModule)
    }
    // Both callbacks are empty lambdas, so taps in the preview do nothing.
    CardLinkingNativePopupScreen(
        state =
            CardLinkingNativePopUpSheetState(
                onCrossClick = {},
                onAddACardClick = {},
            ),
    )
}
