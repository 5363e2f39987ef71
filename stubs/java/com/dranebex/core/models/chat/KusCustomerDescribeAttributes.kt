// Stand-in for the support-chat SDK's customer models (com.dranebex.core.models.chat), which no
// registry serves: the attributes the app describes its user with.
package com.dranebex.core.models.chat

data class KusEmail(val email: String)

data class KusPhone(val phone: String)

data class KusCustomerDescribeAttributes(
    val emails: List<KusEmail> = emptyList(),
    val phones: List<KusPhone> = emptyList(),
    val customAttributes: Map<String, Any> = emptyMap()
)
