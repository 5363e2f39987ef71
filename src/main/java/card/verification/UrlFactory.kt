/*
 * Builds a URL from a string; malformed input throws MalformedURLException from the URL
 * constructor.
 */
package card.verification

import java.net.URL

class UrlFactory {

    fun createUrl(urlString: String): URL {
        return URL(urlString)
    }
}
