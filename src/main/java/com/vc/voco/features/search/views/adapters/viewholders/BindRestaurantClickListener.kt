/*
 * Click handler for a home wall restaurant card. It first passes the click to the restaurant
 * callback and then logs a view-content event. The event carries the same adapter position, the
 * carousel data and a click location.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.RDPOrigin
import com.vc.voco.core.enums.ActivationSource
import java.util.HashMap
import kotlin.jvm.internal.Ref

internal class BindRestaurantClickListener(
    private val onRestaurantClick: (
        position: Int,
        activationSource: ActivationSource,
        restaurantModel: Restaurant,
        needForceRefresh: Boolean,
        sectionPosition: Int,
        restaurantAdapterPosition: Int?,
        needMapsOpen: Boolean
    ) -> Unit,
    private val result: ViewHolderHomeWallRestaurantResult,
    private val isInsideDynamicCategory: Boolean,
    private val business: Restaurant,
    private val cardPosition: Int,
    private val carouselPosition: Int?,
    private val data: Ref.ObjectRef<HashMap<String, String>?>
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Inside a dynamic category, the source is RECOMMENDATIONS and needForceRefresh is true.
        // needMapsOpen is always false from this handler.
        onRestaurantClick(
            result.bindingAdapterPosition,
            if (isInsideDynamicCategory) ActivationSource.RECOMMENDATIONS else ActivationSource.HOME_WALL,
            business,
            isInsideDynamicCategory,
            cardPosition,
            carouselPosition,
            false
        )
        // data is a shared reference, so its element is read at click time and may be null. The
        // position is sent as a string.
        result.commonEventUtility.logViewContentEvent(
            business = business,
            origin = RDPOrigin.home,
            positionInResult = result.bindingAdapterPosition.toString(),
            carouselData = data.element,
            clickLocation = result.getClickLocation(isInsideDynamicCategory)
        )
    }
}
