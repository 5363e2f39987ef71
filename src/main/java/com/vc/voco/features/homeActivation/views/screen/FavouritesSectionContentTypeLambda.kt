/*
 * Maps a list index to the content type the wrapped function gives for the item there.
 */
package com.vc.voco.features.homeActivation.views.screen

class FavouritesSectionContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items.get(index))
    }
}
