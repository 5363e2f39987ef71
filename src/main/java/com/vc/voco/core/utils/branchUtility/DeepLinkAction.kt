/*
 * Defines the strings for deep-link actions: two key names, a nested set of destination keys, and
 * eventList, which gathers most of those destinations into one list. The string values, not the
 * constant names, are what any lookup compares against. Membership checks on eventList use exact,
 * case-sensitive equality.
 */
package com.vc.voco.core.utils.branchUtility

object DeepLinkAction {
    /**
     * These two keys sit outside NavigationKeys and are not in eventList.
     */
    const val CHILD_KEY = "childKey"
    const val VALUE = "actionValue"

    /**
     * Values mix styles: the first three are PascalCase and the rest are snake_case. A caller must
     * pass exactly this spelling to match one.
     */
    object NavigationKeys {
        const val SEATED_STORE = "SeatedStore"
        const val REFERRAL = "Referral"
        const val LIST_BUSINESSES = "ListBusinesses"
        const val NAVIGATE_TO_HOME_TAB = "navigate_to_home"
        const val NAVIGATE_TO_REWARDS_TAB = "navigate_to_rewards_tab"
        const val NAVIGATE_TO_BROWSE_TAB = "navigate_to_browse"
        const val NAVIGATE_TO_PURCHASES = "navigate_to_purchases"
        const val NAVIGATE_TO_EXPLORE_BUSINESSES = "navigate_to_explore_businesses"
        const val NAVIGATE_TO_SMOOCH = "navigate_to_smooch"
        const val NAVIGATE_TO_ALL_RESTAURANTS = "navigate_to_all_restaurants"
        const val NAVIGATE_TO_STORE = "navigate_to_store"
        const val NAVIGATE_TO_MY_PROMOS_SCREEN = "navigate_to_my_promos_screen"
        /**
         * The constant's value says enter_promo_code, which differs from its name, so the value is
         * what must match.
         */
        const val NAVIGATE_TO_ENTER_PROMOS_SCREEN = "navigate_to_enter_promo_code_screen"
        const val NAVIGATE_TO_REFERRAL_POPOUT = "navigate_to_referral_popout"
        /**
         * This key, NAVIGATE_TO_TOP_ACTIVATION_FILTER, CMS_SPLASH and
         * NAVIGATE_TO_SHAREABLE_LIST_FILTER are declared here but absent from eventList. A
         * contains check against eventList returns false for them.
         */
        const val NAVIGATE_TO_LIST_ACTIVATION_FILTER = "navigate_to_list_activation_filter"
        const val NAVIGATE_TO_TOP_ACTIVATION_FILTER = "navigate_to_top_activation_filter"
        const val NAVIGATE_TO_EXPERIENCE_ID = "navigate_to_experience_id"
        const val NAVIGATE_TO_BUSINESS_ID = "navigate_to_business_id"
        const val NAVIGATE_TO_BRAND_ID = "navigate_to_brand_id"
        const val NAVIGATE_TO_SEARCH_FILTERS_LIST_VIEW = "navigate_to_search_filters_list_view"
        const val NAVIGATE_TO_MAP = "navigate_to_map"
        const val NAVIGATE_TO_CHAT = "navigate_to_chat"
        const val NAVIGATE_TO_DINE_IN_FILTER_ID = "navigate_to_dinein_filter_id"
        const val NAVIGATE_TO_DINE_IN_NEIGHBORHOOD_ID = "navigate_to_dinein_neighborhood_id"
        const val NAVIGATE_TO_SMS_REFERRALS = "navigate_to_sms_referrals"
        const val NAVIGATE_TO_RECEIPT_APPROVAL_SCREEN = "navigate_to_receipt_approval_screen"
        const val CMS_GLG_EXISTING_USER = "cms_glg_existing_user"
        const val NAVIGATE_TO_GUIDELINES_DINE_IN = "navigate_to_guidelines_dine_in"
        const val NAVIGATE_TO_GENERIC_SMS = "navigate_to_generic_sms"
        const val CMS_SPLASH = "cms_splash"
        const val SHOW_REWARD_SPLIT_RECIPIENT_SHEET = "show_reward_split_recipient_sheet"
        const val NAVIGATE_TO_REWARDS_SHEET_V2_SPLIT_CTA = "navigate_to_rewards_sheet_v2_split_cta"
        const val NAVIGATE_TO_REWARDS_SHEET_V2_NO_SPLIT_CTA = "navigate_to_rewards_sheet_v2_no_split_cta"
        const val NAVIGATE_TO_REWARDS_EDUCATION_CAROUSEL = "navigate_to_rewards_education_carousel"
        const val NAVIGATE_TO_NOTIFICATIONS_PAGE = "navigate_to_notifications_page"
        const val NAVIGATE_TO_SHAREABLE_LIST = "navigate_to_shareable_list"
        const val NAVIGATE_TO_SHAREABLE_LIST_FILTER = "navigate_to_shareable_list_filter"
        const val NAVIGATE_TO_LINKED_CARDS = "navigate_to_linked_cards"
        const val NAVIGATE_TO_CARD_ENTRY = "navigate_to_card_entry"
        const val NAVIGATE_TO_MONTHLY_FAVORITES_DETAIL = "navigate_to_monthly_favorites_detail"
        const val NAVIGATE_TO_MONTHLY_SPECIALS_DETAIL = "navigate_to_monthly_specials_detail"
    }

    /**
     * Holds 37 of the 41 NavigationKeys values, in an order unrelated to their declaration order.
     * It is a var holding a mutable ArrayList on a singleton object, so any code can reassign it
     * or add to it, and every reader sees the change. A newly added key is missing from the list
     * until it is also appended here.
     */
    var eventList: ArrayList<String> = arrayListOf(
        NavigationKeys.SEATED_STORE,
        NavigationKeys.NAVIGATE_TO_PURCHASES,
        NavigationKeys.LIST_BUSINESSES,
        NavigationKeys.NAVIGATE_TO_STORE,
        NavigationKeys.NAVIGATE_TO_BROWSE_TAB,
        NavigationKeys.NAVIGATE_TO_HOME_TAB,
        NavigationKeys.NAVIGATE_TO_EXPLORE_BUSINESSES,
        NavigationKeys.NAVIGATE_TO_SMOOCH,
        NavigationKeys.NAVIGATE_TO_ALL_RESTAURANTS,
        NavigationKeys.NAVIGATE_TO_CHAT,
        NavigationKeys.NAVIGATE_TO_MY_PROMOS_SCREEN,
        NavigationKeys.NAVIGATE_TO_ENTER_PROMOS_SCREEN,
        NavigationKeys.REFERRAL,
        NavigationKeys.NAVIGATE_TO_REFERRAL_POPOUT,
        NavigationKeys.NAVIGATE_TO_EXPERIENCE_ID,
        NavigationKeys.NAVIGATE_TO_BUSINESS_ID,
        NavigationKeys.NAVIGATE_TO_BRAND_ID,
        NavigationKeys.NAVIGATE_TO_SEARCH_FILTERS_LIST_VIEW,
        NavigationKeys.NAVIGATE_TO_MAP,
        NavigationKeys.NAVIGATE_TO_DINE_IN_NEIGHBORHOOD_ID,
        NavigationKeys.NAVIGATE_TO_DINE_IN_FILTER_ID,
        NavigationKeys.NAVIGATE_TO_SMS_REFERRALS,
        NavigationKeys.NAVIGATE_TO_RECEIPT_APPROVAL_SCREEN,
        NavigationKeys.CMS_GLG_EXISTING_USER,
        NavigationKeys.NAVIGATE_TO_GUIDELINES_DINE_IN,
        NavigationKeys.NAVIGATE_TO_GENERIC_SMS,
        NavigationKeys.SHOW_REWARD_SPLIT_RECIPIENT_SHEET,
        NavigationKeys.NAVIGATE_TO_REWARDS_SHEET_V2_SPLIT_CTA,
        NavigationKeys.NAVIGATE_TO_REWARDS_SHEET_V2_NO_SPLIT_CTA,
        NavigationKeys.NAVIGATE_TO_REWARDS_EDUCATION_CAROUSEL,
        NavigationKeys.NAVIGATE_TO_NOTIFICATIONS_PAGE,
        NavigationKeys.NAVIGATE_TO_REWARDS_TAB,
        NavigationKeys.NAVIGATE_TO_SHAREABLE_LIST,
        NavigationKeys.NAVIGATE_TO_LINKED_CARDS,
        NavigationKeys.NAVIGATE_TO_CARD_ENTRY,
        NavigationKeys.NAVIGATE_TO_MONTHLY_FAVORITES_DETAIL,
        NavigationKeys.NAVIGATE_TO_MONTHLY_SPECIALS_DETAIL,
    )
}
