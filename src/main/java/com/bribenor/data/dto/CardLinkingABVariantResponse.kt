/*
 * Wraps the assigned card-linking test variant, which may be null.
 */
package com.bribenor.data.dto

data class CardLinkingABVariantResponse(
    val variateName: CardLinkingABVariants?
) : SeatedBaseApiResponse()
