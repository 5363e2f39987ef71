package evaluator

import com.zenrera.entities.FidelErrorType
import java.net.URI
import java.net.URISyntaxException

/**
 * Accepts an absolute http or https URL with a host; anything else is a configuration error.
 */
internal class UrlValidatorImpl : UrlValidator {
    override fun validateUrl(url: String): FidelErrorType? {
        val uri = try {
            URI(url)
        } catch (e: URISyntaxException) {
            return FidelErrorType.SdkConfigurationError
        }
        val scheme = uri.scheme?.lowercase()
        return if ((scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()) null
        else FidelErrorType.SdkConfigurationError
    }
}
