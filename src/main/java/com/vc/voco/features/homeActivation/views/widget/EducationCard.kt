/*
 * Renders a fixed-height tappable card whose background image, three texts and text colors all
 * come from one EducationCardType value. A Box stacks a cropped remote image under a Column
 * holding a title, a subtitle and a pill-shaped button label. A weighted spacer in the Column
 * pushes the label to the bottom. When isDarkBackground is true, the title and subtitle use
 * whiteShade; otherwise they use lightTextBlack.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.vc.voco.R
import com.vc.voco.core.enums.EducationCardType
import com.vc.voco.ui.extension.safeOnClick

/**
 * The caller's modifier comes first in the chain, and the fixed resource height is appended after
 * it.
 */
@Composable
fun EducationCard(
    modifier: Modifier = Modifier,
    cardType: EducationCardType,
    onEducationClick: () -> Unit,
) {
    // The whole card is the only click target, so the bottom label only looks like a button. A tap
    // anywhere on the card reaches onEducationClick through safeOnClick. The gray container shows
    // wherever the image has not drawn.
    Card(
        onClick = safeOnClick { onEducationClick() },
        modifier = modifier
            .height(dimensionResource(R.dimen._290sdp)),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Gray),
        elevation = CardDefaults.elevatedCardElevation(6.dp),
    ) {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // This is declared first, so it draws beneath the Column. matchParentSize fills the
            // Box without taking part in measuring it, and Crop fills that area, trimming any
            // overflow.
            AsyncImage(
                modifier = Modifier.matchParentSize().background(
                    Color.Gray,
                ).align(Alignment.Center),
                model = cardType.bgUrl,
                contentDescription = "Image",
                contentScale = ContentScale.Crop
            )

            // The top inset is 28dp, while the other three sides use 16dp.
            Column(
                Modifier.matchParentSize().padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top =28.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The same color as the subtitle is applied at 0.5 alpha, so the title reads
                // dimmer. Each ssp dimension's value is turned into sp.
                Text(
                    text = stringResource(cardType.titleTextResId),
                    color = colorResource(if (cardType.isDarkBackground) R.color.whiteShade else R.color.lightTextBlack)
                        .copy(alpha = 0.5f),
                    fontSize = dimensionResource(R.dimen._11ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                    letterSpacing = .5.sp,
                    lineHeight = dimensionResource(R.dimen._16ssp).value.sp,
                )

                Spacer(Modifier.height(dimensionResource(R.dimen._8sdp)))

                // The subtitle wraps within 70% of the padded column width.
                Text(
                    modifier=Modifier.fillMaxWidth(.7f),
                    text = stringResource(cardType.subtitleTextResId),
                    color = colorResource(if (cardType.isDarkBackground) R.color.whiteShade else R.color.lightTextBlack),
                    fontSize = dimensionResource(R.dimen._28ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.lyondisplay_regular)),
                    letterSpacing = .5.sp,
                    lineHeight = dimensionResource(R.dimen._30ssp).value.sp,
                )

                // This spacer takes all leftover height and keeps the label at the bottom inset.
                // If the texts fill the card, it gets no height.
                Spacer(Modifier.weight(1f))

                // The padding comes after the background, so the pill covers the padded area. The
                // label is always lightTextBlack on whiteShade, whatever isDarkBackground is. It
                // is uppercased here, regardless of how the resource string is cased.
                Text(
                    modifier = Modifier.background(
                        colorResource(R.color.whiteShade),
                        shape = CircleShape
                    )
                        .padding(
                            horizontal = dimensionResource(R.dimen._20sdp),
                            vertical = dimensionResource(R.dimen._11sdp)
                        ),
                    text = stringResource(cardType.btnTextResId).uppercase(),
                    color = colorResource(R.color.lightTextBlack),
                    fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                    letterSpacing = 1.sp,
                    lineHeight = dimensionResource(R.dimen._16ssp).value.sp,
                )
            }

        }
    }
}

@Composable
@Preview
private fun Preview() {
    // No modifier is passed, so only the fixed height constrains the card.
    EducationCard(
        cardType = EducationCardType.HowRewardsWork,
        onEducationClick = {}
    )
}
