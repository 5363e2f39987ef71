/*
 * Three lowercase categories, referral, inVenue and glg, kept by the splash singleton.
 */
package com.vc.voco.core.models

enum class BrazeCMSType{
    referral,
    inVenue,
    glg
}
