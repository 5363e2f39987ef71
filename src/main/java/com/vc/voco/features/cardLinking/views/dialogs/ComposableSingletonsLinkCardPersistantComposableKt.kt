/*
 * Holds two composable lambdas as vals of a singleton object, so each is created once and the same
 * instance is reused wherever it is passed. One is a white "link now" label, and the other is a
 * white close icon.
 */
package com.vc.voco.features.cardLinking.views.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.vc.voco.R

// Shared composable lambdas for the link card persistent view: button label and close icon.
internal object ComposableSingletonsLinkCardPersistantComposableKt {

    /**
     * The RowScope receiver lets this lambda fill a button's content slot; the font size reuses
     * the numeric value of the _10ssp dimension as sp.
     */
    val linkNowLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.link_now),
            color = colorResource(R.color.white),
            style = MaterialTheme.typography.labelMedium.copy(
                fontSize = dimensionResource(R.dimen._10ssp).value.sp
            )
        )
    }

    /**
     * The icon is drawn at 16sdp square with a white tint, and its content description comes from
     * the close string for accessibility.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.close),
            modifier = Modifier.size(dimensionResource(R.dimen._16sdp)),
            tint = colorResource(R.color.white)
        )
    }
}
