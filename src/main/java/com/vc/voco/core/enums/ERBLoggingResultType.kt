/*
 * The two outcomes, success and failure, that an ERB logging call can record.
 */
package com.vc.voco.core.enums

enum class ERBLoggingResultType {
    success, failure
}
