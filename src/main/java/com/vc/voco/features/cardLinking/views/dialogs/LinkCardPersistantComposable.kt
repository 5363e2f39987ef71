/*
 * Draws a dismissible promotional banner that asks the user to link a card. The banner is a
 * gradient card holding a message, an activate button and a close icon. It keeps no state of its
 * own. Both taps go straight to the caller's callbacks, so the caller decides what activation does
 * and when the banner stops being shown.
 */
package com.vc.voco.features.cardLinking.views.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.vc.voco.R

/**
 * Stateless composable: clicking the close icon does not hide the banner by itself, so the caller
 * must stop composing it, for example from state changed in onCloseClick.
 */
@Composable
fun LinkACardPersistentComposable(onButtonClick: () -> Unit, onCloseClick: () -> Unit) {
    // The end colour is listed twice, so the three stops fall at 0, 0.5 and 1. The gradient
    // therefore blends only over its first half and is flat end colour from the midpoint on.
    val gradientColorList = listOf(
        colorResource(id = R.color.linkCardGradientStartColor),
        colorResource(id = R.color.linkCardGradientEndColor),
        colorResource(id = R.color.linkCardGradientEndColor)
    )

    // Horizontal padding on this outer box insets the whole card from the screen edges, while the
    // card's own vertical padding separates it from content above and below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen._9sdp))
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen._6sdp)),
            elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(R.dimen._4sdp)),
            shape = RoundedCornerShape(dimensionResource(R.dimen._4sdp))
        ) {
            // Background comes before padding in the modifier chain, so the gradient also fills
            // the vertical padding band instead of leaving card colour above and below the row.
            Box(
                modifier = Modifier
                    .background(
                        brush = Brush.linearGradient(colors = gradientColorList)
                    )
                    .padding(vertical = dimensionResource(R.dimen._6sdp))
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen._9sdp)))
                    // Weight 1f gives the message whatever width is left after the spacers, button
                    // and close icon are measured, so long text wraps instead of pushing the
                    // button off the card.
                    Text(
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.labelSmall.copy(
                            lineHeight = 18.sp
                        ),
                        color = colorResource(id = R.color.white),
                        text = stringResource(R.string.link_a_card_to_earn_off)
                    )
                    // The button only forwards the click; any linking flow lives with the caller.
                    Button(
                        onClick = { onButtonClick.invoke() },
                        shape = RoundedCornerShape(dimensionResource(R.dimen._17sdp)),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.whiteShade20Opacity)
                        )
                    ) {
                        Icon(
                            imageVector = Icons.Default.Link,
                            tint = Color.White,
                            contentDescription = "link-icon"
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen._6sdp)))
                        Text(text = "Activate")
                    }
                    // These small spacers around the close icon, with the leading one, keep the
                    // row's content off the rounded card edges.
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen._3sdp)))
                    IconButton(
                        onClick = { onCloseClick.invoke() }
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            tint = Color.White,
                            contentDescription = "close-icon"
                        )
                    }
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen._3sdp)))
                }
            }
        }
    }
}
