// Stand-in for the support-chat SDK's facade (com.dranebex.ui.Dranebex), which no registry serves:
// only the members the app calls. It keeps the logged-in state and the push token in memory; the
// chat screens themselves are not part of it, so open() shows nothing.
package com.dranebex.ui

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes

class Dranebex private constructor() {

    var loggedInToken: String? = null
        private set
    var deviceToken: String? = null
        private set
    var customerAttributes: KusCustomerDescribeAttributes? = null
        private set
    var openCount: Int = 0
        private set

    fun logIn(jwtToken: String, listener: (KusResult<String>) -> Unit) {
        loggedInToken = jwtToken
        listener(KusResult.Success(jwtToken))
    }

    fun logOut() {
        loggedInToken = null
        customerAttributes = null
    }

    fun open() {
        openCount++
    }

    fun registerDeviceToken(token: String) {
        deviceToken = token
    }

    fun deregisterDeviceForPushNotifications() {
        deviceToken = null
    }

    fun describeCustomer(attributes: KusCustomerDescribeAttributes): KusResult<KusCustomerDescribeAttributes> {
        customerAttributes = attributes
        return KusResult.Success(attributes)
    }

    companion object {
        val instance: Dranebex = Dranebex()

        @JvmName("instanceOf")
        fun getInstance(): Dranebex = instance
    }
}
