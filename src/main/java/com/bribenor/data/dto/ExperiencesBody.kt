/*
 * Pairs a list of experiences with metadata in one response.
 */
package com.bribenor.data.dto

data class ExperiencesBody(
    var metaData: MetaData = MetaData(),
    val experiences: List<Experience> = listOf()
) : SeatedBaseApiResponse()
