package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

/**
 * Represents meta data information and list of experiences.
 */
data class ExperiencesBody(
    /**
     * A collection of header information found such as metadata.
     */
    var metaData: MetaData = MetaData(),

    /**
     * List of experiences.
     */
    val experiences: List<Experience> = emptyList()
) : SeatedBaseApiResponse()
