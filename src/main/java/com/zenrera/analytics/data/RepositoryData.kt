/*
 * Keys for analytics values; each constant's repositoryKey is the string that both stores use for
 * lookup.
 */
package com.zenrera.analytics.data

internal enum class RepositoryData(val repositoryKey: String) {
    METRICS_SERVICE_API_KEY("metricsServiceApiKey"),
    USER_ID("userId"),
    FIDEL_API_SDK_VERSION("sdkVersion"),
    FIDEL_API_SDK_NAME("sdkName"),
    FIDEL_API_MULTIPLATFORM_SDK_VERSION("multiplatformSdkVersion"),
    FIDEL_API_MULTIPLATFORM_SDK_NAME("multiplatformSdkName"),
    ;
}
