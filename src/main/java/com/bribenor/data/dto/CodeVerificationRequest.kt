package com.bribenor.data.dto

/**
 * Request object for sending a verification code.
 * */
data class CodeVerificationRequest(
   var verificationCode: String = "",
    var verificationType: String = ""
)
