/*
 * Abstracts analytics into identifying a user and tracking named events with optional properties.
 */
package analytics

interface AnalyticsApi {
    fun identifyUser(userId: String)
    fun track(event: String, properties: List<AnalyticsProperty>?)
}
