/*
 * A no-argument callback that does nothing, usable wherever a () -> Unit is required.
 */
package com.vc.voco.features.homeActivation.views.screen

private object NoOpAction : () -> Unit {
    override fun invoke(): Unit = Unit

}
