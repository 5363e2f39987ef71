/*
 * Turns an index into the wrapped key function's result for the item at that index.
 */
package com.vc.voco.features.homeActivation.views.screen

class FavouritesSectionKeyLambda(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items.get(index))
    }
}
