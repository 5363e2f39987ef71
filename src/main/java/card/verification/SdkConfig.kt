package card.verification

/**
 * The SDK configuration the server returns: the key of the analytics service.
 */
data class SdkConfig(val apiKey: String)
