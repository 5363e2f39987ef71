package com.bribenor.data.api

// The body (or query) map of a request, e.g. the ERB slot requests of ERBNetworkService
typealias BodyParams = Map<String, Any>
