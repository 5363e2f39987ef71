/*
 * Mutable login payload: build is given at construction, while address and credentials are set
 * afterwards and the other fields keep defaults.
 */
package com.bribenor.data.dto

import java.util.Locale

class LoginRequest(var build: Int?) {
  var ipAddress: String? = null
  var password: String? = null
  var phoneNumber: String? = null
  var phoneNumberCountryCode: String = "1"
  var os: String = "android"
  var uniqueId: String = "TEST_DEVICE_ID_SAMPLE"
  /**
   * Locale.ROOT keeps the lowercased value "phone" independent of the device locale.
   */
  var userAccountLoginType: String? = "Phone".lowercase(Locale.ROOT)
}
