/*
 * Serializable holder of one non-null ResponsiveImages value; unlike its siblings, it is not a
 * data class.
 */
package com.vc.voco.core.models.erb.resy

import java.io.Serializable

class VenueVenue(
    val responsive_images: ResponsiveImages,
): Serializable
