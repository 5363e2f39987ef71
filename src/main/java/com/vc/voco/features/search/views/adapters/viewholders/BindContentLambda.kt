/*
 * Compose content for the activation area of a home wall restaurant card. BindContentLambda is a
 * composable function object that wraps BindInnerContent in SeatedTheme. BindInnerContent switches
 * between the activated section and a debounced activate button, depending on whether the
 * restaurant is active. Tapping the button reports the restaurant, the holder's current adapter
 * position and a HOME_WALL source to the callback.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import androidx.compose.runtime.Composable
import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.ui.theme.SeatedTheme
import com.vc.voco.ui.widget.AnimatedToggleContentWidget
import com.vc.voco.features.homeActivation.views.widget.MonthlyListActivateButton
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class BindContentLambda(
    private val business: Restaurant,
    private val onActivateClick: (restaurant: Restaurant, position: Int, activationSource: ActivationSource) -> Unit,
    private val result: ViewHolderHomeWallRestaurantResult
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SeatedTheme {
            BindInnerContent(
                business = business,
                onActivateClick = onActivateClick,
                result = result
            )
        }
    }
}

/**
 * The wall card's activation area: the activated section once the restaurant is activated, the
 * activate button before.
 */
@Composable
internal fun BindInnerContent(
    business: Restaurant,
    onActivateClick: (restaurant: Restaurant, position: Int, activationSource: ActivationSource) -> Unit,
    result: ViewHolderHomeWallRestaurantResult
) {
    // The shown state comes from business.isActive(), and only the off branch calls back. That
    // branch tags HOME_WALL, while BindActivateClickListener tags RECOMMENDATIONS for the same
    // callback shape.
    AnimatedToggleContentWidget(
        targetState = business.isActive(),
        onContent = activatedSectionContent,
        offContent = {
            MonthlyListActivateButton(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp), onActivateClick = {
                onActivateClick(
                    business,
                    result.bindingAdapterPosition,
                    ActivationSource.HOME_WALL
                )
            }, debounceTime = 1000L)
        })
}
