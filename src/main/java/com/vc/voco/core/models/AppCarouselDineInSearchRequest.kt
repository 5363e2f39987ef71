package com.vc.voco.core.models

import java.io.Serializable

/**
 * Body of the user event that the old API layer posts to /v1/user-events/{eventName} for a dine-in
 * search made from an app carousel. No caller fills it with properties, so it carries none.
 */
class AppCarouselDineInSearchRequest : Serializable
