/*
 * Shows the card-linking block on the rewards tab when the widget state asks for it. A
 * never-miss-reward education card sits between two equal spacers in a padded column, and clicking
 * it runs the state's link-a-card callback.
 */
package com.vc.voco.features.rewards.views.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.vc.voco.R
import com.vc.voco.core.enums.EducationCardType
import com.vc.voco.features.homeActivation.state.CardLinkingWidgetState
import com.vc.voco.features.homeActivation.views.widget.EducationCard

@Composable
fun RewardsTabCardLinking(state: CardLinkingWidgetState) {
    if (state.showCardLinkingUI) {
        Column(
            Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(dimensionResource(id = R.dimen._13sdp)))
            EducationCard(
                cardType = EducationCardType.NeverMissReward,
                onEducationClick = state.onLinkACardClick
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen._13sdp)))
        }
    } else {
        // When the card is hidden, this one spacer keeps the same top gap.
        Spacer(Modifier.height(dimensionResource(id = R.dimen._13sdp)))
    }
}
