/*
 * Names Braze events and their property keys, as string constants and as enums whose rawValue is
 * the key actually sent. BrazeUtility writes some of these event names as literals, so each
 * constant and its matching literal must stay equal.
 */
package com.vc.voco.core.utils.brazeUtility

object BrazeConstants {

    const val APP_SESSION_START = "app_session_start"
    const val LOGIN = "login"
    const val INSIDE_BUSINESS_CLICK = "inside_business_click"
    const val FORCED_CHANGEUSER_CALL = "forced_changeUser_call"
    const val LOGOUT = "logout"
    const val CUISINE_FILTER_QUIZ_OPT_IN = "cuisine_filter_quiz_opt_in"

    enum class BrazeEventCondition {
        Log, LogWithoutParams, DoNotLog
    }

    /**
     * Enum entry names are camelCase, while rawValue holds the snake_case text. Only rawValue
     * belongs in a property map.
     */
    enum class AppSessionStartAttributes(val rawValue: String) {
        branchChannel(rawValue = "branch_channel"),
        branchFeature(rawValue = "branch_feature"),
        branchCampaign(rawValue = "branch_campaign")
    }

    enum class LoginAttributes(val rawValue: String) {
        loginType("loginType")
    }

    /**
     * logBrazeEventSahOrderClick also reuses the businessId and businessName keys from this enum.
     */
    enum class InsideBusinessClickAttributes(val rawValue: String) {
        businessCuisine("business_cuisine"),
        businessCuisineId("business_cuisine_id"),
        cuisineIdBranchLink("cuisine_id_branch_link"),
        businessNeighborhood("business_neighborhood"),
        businessNeighborhoodId("business_neighborhood_id"),
        businessPriceRating("business_price_rating"),
        businessId("business_id"),
        businessName("business_name"),
        businessIdBranchLink("business_id_branch_link"),
        neighborhoodIdBranchLink("neighborhood_id_branch_link"),
        source("source"),
        rewardPercentage("reward_percentage")
    }
}
