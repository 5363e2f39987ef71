/*
 * Returns null for any argument, giving no key for any item.
 */
package com.vc.voco.features.homeActivation.views.screen

object FavouritesSectionDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
