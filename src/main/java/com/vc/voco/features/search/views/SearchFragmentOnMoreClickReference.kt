package com.vc.voco.features.search.views

import com.bribenor.data.dto.ActivationFilter
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SearchFragment::onMoreClick.
internal class SearchFragmentOnMoreClickReference(receiver: Any) : FunctionReferenceImpl(1, receiver, SearchFragment::class.java, "onMoreClick", "onMoreClick(Lcom/bribenor/data/dto/ActivationFilter;)V", 0), Function1<ActivationFilter, Unit> {
    /**
     * Casts the bound receiver back to SearchFragment; any other receiver type throws
     * ClassCastException here.
     */
    override fun invoke(activationFilter: ActivationFilter) {
        (receiver as SearchFragment).onMoreClick(activationFilter)
    }
}
