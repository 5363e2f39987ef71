/*
 * Two constants whose name() strings are exactly tag_recommendation and user_recommendation,
 * lowercase with underscores.
 */
package com.vc.voco.core.models

enum class SeeAllTypes {
    tag_recommendation,
    user_recommendation
}
