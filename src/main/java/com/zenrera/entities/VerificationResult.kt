package com.zenrera.entities

data class VerificationResult(
    @JvmField val cardId: String
)
