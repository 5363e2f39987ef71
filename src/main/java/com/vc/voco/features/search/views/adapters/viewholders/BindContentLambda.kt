package com.vc.voco.features.search.views.adapters.viewholders

import androidx.compose.runtime.Composable
import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.ui.theme.SeatedTheme

/**
 * Wraps the inner content in SeatedTheme so BindInnerContent reads the app's theme values when
 * composed.
 */
private class BindContentLambda(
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
