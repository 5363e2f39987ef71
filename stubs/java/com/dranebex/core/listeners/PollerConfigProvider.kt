// Stand-in for the support-chat SDK's poller settings (com.dranebex.core.listeners), which no
// registry serves: it receives the chat polling interval the server announces.
package com.dranebex.core.listeners

interface PollerConfigProvider {
    fun updateRefreshInterval(interval: Long)
}
