/*
 * Pairs integer cell type codes with the layout resources those cells inflate, grouped into nested
 * objects by list. An adapter that uses a group returns the integer as the cell's type and
 * inflates the paired layout when that type comes back, so both steps must read the same constant.
 * Codes are unique only inside a group. The value 101, for example, is used in ten groups. A
 * single adapter should therefore take its codes from one group, or first check that every code it
 * mixes is distinct.
 */
package com.vc.voco.core.recyclerView

import com.vc.voco.R

/**
 * Top-level codes run from 1 to 9 and then 11. Code 10 is not used at this level, though
 * ReviewCellTypes uses it.
 */
object CellTypes {
    const val ERROR_ITEM_CLASS_TYPE = 1
    /**
     * Declaring a layout ID as const val only compiles while the R.layout fields are compile-time
     * constants. If they stop being constants, every layout declaration here stops compiling.
     */
    const val ERROR_ITEM_CLASS_LAYOUT = R.layout.item_error

    const val LOADING_ITEM_CLASS_TYPE = 2
    const val LOADING_ITEM_CLASS_LAYOUT = R.layout.item_loading

    const val SEPARATOR_CLASS_TYPE = 3
    const val SEPARATOR_CLASS_LAYOUT = R.layout.item_separator

    const val RECENT_SEARCH_ITEM_CLASS_TYPE = 4
    const val RECENT_SEARCH_ITEM_CLASS_LAYOUT = R.layout.item_recent_search

    const val CUISINE_SEARCH_ITEM_CLASS_TYPE = 5
    const val CUISINE_SEARCH_ITEM_CLASS_LAYOUT = R.layout.item_cuisine

    const val RESTAURANT_SEARCH_ITEM_CLASS_TYPE = 6
    const val RESTAURANT_SEARCH_ITEM_CLASS_LAYOUT = R.layout.item_restaurant

    const val POPULAR_CUISINE_SEARCH_ITEM_CLASS_TYPE = 7
    const val POPULAR_CUISINE_SEARCH_ITEM_CLASS_LAYOUT = R.layout.item_popular_cuisine

    const val MOOD_SEARCH_ITEM_CLASS_TYPE = 8
    /**
     * Mood cells reuse the cuisine layout, so the two types inflate the same view and differ only
     * in their code.
     */
    const val MOOD_SEARCH_ITEM_CLASS_LAYOUT = R.layout.item_cuisine

    const val SEARCH_SEE_ALL_RESULTS_TYPE = 9
    const val SEARCH_SEE_ALL_RESULTS_LAYOUT = R.layout.item_see_all_results

    const val POPULAR_SEARCH_ITEM_CLASS_TYPE = 11
    const val POPULAR_SEARCH_ITEM_CLASS_LAYOUT = R.layout.item_popular_search

    /**
     * Codes 3 to 6 match the top-level separator, recent search, cuisine search and restaurant
     * search codes. These cells cannot share an adapter with those top-level ones.
     */
    object AddContactsCellTypes {
        const val CONTACT_VIEW_ITEM_CLASS_TYPE = 3
        const val CONTACT_VIEW_ITEM_CLASS_LAYOUT = R.layout.item_contact_view

        const val SELECTED_CONTACT_VIEW_ITEM_CLASS_TYPE = 4
        const val SELECTED_CONTACT_VIEW_ITEM_CLASS_LAYOUT = R.layout.item_selected_contact_view

        const val CONTACTS_INITIAL_LETTER_HEADING_CLASS_TYPE = 5
        const val CONTACTS_INITIAL_LETTER_HEADING_CLASS_LAYOUT =
            R.layout.item_contacts_initial_letter_heading

        const val SEARCH_BAR_CLASS_TYPE = 6
        const val SEARCH_BAR_CLASS_LAYOUT = R.layout.item_search_bar
    }

    object RewardCellTypes {
        /**
         * There is no paired layout. Code 7 is also used by CityCellTypes, by RestaurantTypes'
         * dynamic category and by the top-level popular cuisine cell.
         */
        const val REWARD_ITEM_CLASS_TYPE = 7
    }

    /**
     * Uses 101 to 105 like StoreCellTypes, but the same names map to different numbers.
     * BRAND_ITEM_TYPE is 105 here and 102 in StoreCellTypes, so always read a code from the group
     * whose adapter handles it.
     */
    object PurchaseCellTypes {
        const val MY_BALANCE_TYPE = 101
        const val MY_BALANCE_LAYOUT = R.layout.purchase_balance_view

        const val NO_PURCHASE_TYPE = 102
        const val NO_PURCHASE_LAYOUT = R.layout.purchase_no_purchase_view

        const val HEADER_ITEM_TYPE = 103
        const val HEADER_ITEM_TYPE_LAYOUT = R.layout.booking_list_header_view

        const val EXPERIENCE_ITEM_TYPE = 104
        const val EXPERIENCE_ITEM_TYPE_LAYOUT = R.layout.item_purchases_experience_view

        const val BRAND_ITEM_TYPE = 105
        const val BRAND_ITEM_TYPE_LAYOUT = R.layout.item_purchases_brand_view
    }

    object StoreCellTypes {

        //Balance
        const val MY_BALANCE_ITEM_TYPE = 101
        const val MY_BALANCE_ITEM_TYPE_LAYOUT = R.layout.item_store_balance

        //BRAND Item
        const val BRAND_ITEM_TYPE = 102
        const val BRAND_ITEM_TYPE_LAYOUT = R.layout.item_brand_view

        //Experience Item
        const val EXPERIENCE_ITEM_TYPE = 103
        const val EXPERIENCE_ITEM_TYPE_LAYOUT = R.layout.experience_list_item_view

        //FEATURE Item
        const val FEATURE_ITEM_TYPE = 104
        const val FEATURE_ITEM_TYPE_LAYOUT = R.layout.feature_list_item_view

        //FEATURE BRAND Item
        const val FEATURE_BRAND_ITEM_TYPE = 105
        const val FEATURE_BRAND_ITEM_TYPE_LAYOUT = R.layout.feature_brand_list_item_view

        //HEADER ITEM
        const val HEADER_ITEM_TYPE = 106
        const val HEADER_TYPE_LAYOUT = R.layout.header_list_item_view
    }

    object RewardSplittingUser {
        const val USER_SPLIT_SECTION = 101
        const val USER_SPLIT_SECTION_LAYOUT = R.layout.item_user_split_section

        const val ADD_RECIPIENT_SECTION = 102
        const val ADD_RECIPIENT_SECTION_LAYOUT = R.layout.item_add_recipient_section

        const val RECIPIENT_STATUS_SECTION = 103
        const val RECIPIENT_STATUS_SECTION_LAYOUT = R.layout.item_reward_recipient_status
    }

    object BrandDetailCellTypes {
        /**
         * Inflates the same brand layout as PurchaseCellTypes.BRAND_ITEM_TYPE, but under code 101
         * rather than 105.
         */
        const val BRAND_ITEM_TYPE = 101
        const val BRAND_ITEM_TYPE_LAYOUT = R.layout.item_purchases_brand_view

        const val REWARD_ITEM_TYPE = 102
        const val REWARD_ITEM_TYPE_LAYOUT = R.layout.item_brand_reward_view

        const val BRAND_GIFT_CARD_ITEM_TYPE = 103
        const val BRAND_GIFT_CARD_ITEM_LAYOUT = R.layout.item_gift_card_specification
    }

    object ExperienceDetailCellTypes {
        /**
         * Shares the purchases experience layout with PurchaseCellTypes, where the same layout is
         * paired with code 104.
         */
        const val EXPERIENCE_ITEM_TYPE = 101
        const val EXPERIENCE_ITEM_TYPE_LAYOUT = R.layout.item_purchases_experience_view

        const val EXPERIENCE_CONTENT_HEADER_TYPE = 102
        const val EXPERIENCE_CONTENT_HEADER_TYPE_LAYOUT = R.layout.item_experience_detail_header

        const val EXPERIENCE_CONTENT_TYPE = 103
        const val EXPERIENCE_CONTENT_TYPE_LAYOUT = R.layout.experience_detail_item_view
    }

    object CityCellTypes {
        const val CITY_ITEM_CLASS_TYPE = 7
    }

    /**
     * These are codes only, with no layouts. They span 110 to 117, with 110 declared after 111 and
     * 112. Code 110 also appears in RewardEducationCellTypes.
     */
    object FilterTypes {
        const val CUISINE_FILTER_VIEW_TYPE = 111
        const val VIBE_FILTER_VIEW_TYPE = 112
        const val REGULAR_FILTER_CATEGORY_VIEW_TYPE = 110
        const val FILTER_CATEGORY_EMPTY_HORIZONTAL_SPACE_VIEW_TYPE = 113
        const val REWARD_VS_RATING_TOGGLE_VIEW_TYPE = 114
        const val SPECIAL_FILTER_CATEGORY_VIEW_TYPE = 115
        const val SPECIAL_FILTER_VIEW_TYPE = 116
        const val SHAREABLE_LISTS_FILTER_VIEW_TYPE = 117
    }

    /**
     * Codes are declared out of numeric order (8, 7, 9, 14, 16, 15). Only the empty search result
     * has a layout in this group.
     */
    object RestaurantTypes {
        const val HOME_WALL_RESTAURANT_ITEM_CLASS_TYPE = 8
        const val HOME_WALL_RESTAURANT_ITEM_CLASS_LAYOUT = R.layout.item_home_wall_restaurant

        const val HOME_WALL_DYNAMIC_CATEGORY_ITEM_CLASS_TYPE = 7
        const val HOME_WALL_DYNAMIC_CATEGORY_ITEM_CLASS_LAYOUT = R.layout.item_home_wall_dynamic_category

        const val SEARCHED_RESULT_RESTAURANT_ITEM_CLASS_TYPE = 9
        const val SEARCHED_RESULT_RESTAURANT_EMPTY_ITEM_CLASS_TYPE = 14
        const val SEARCHED_RESULT_RESTAURANT_EMPTY_ITEM_CLASS_LAYOUT = R.layout.item_view_search_empty
        /**
         * Code 16 is also ShareableListTypes.ADD_SHAREABLE_TYPE, so this header cannot sit in one
         * adapter with the add-shareable cell.
         */
        const val SEARCHED_RESULT_RESTAURANT_HEADER_ITEM_CLASS_TYPE = 16

        const val LARGER_MAP_RESTAURANT_CARD_ITEM_CLASS_TYPE = 15

    }

    object RewardEducationCellTypes {
        /**
         * Codes 108 to 110 do not overlap CardLinkingCellTypes' card codes 105 to 107, so the two
         * groups can feed one list. They do share 110 with FilterTypes.
         */
        const val HOW_REWARDS_WORK_TYPE = 108
        const val HOW_REWARDS_WORK_LAYOUT = R.layout.item_how_rewards_work

        const val EARN_REWARDS_TYPE = 109
        const val EARN_REWARDS_LAYOUT = R.layout.item_earn_rewards_card

        const val CHOOSE_FROM_BRANDS_TYPE = 110
        const val CHOOSE_FROM_BRANDS_LAYOUT = R.layout.item_choose_from_dozens_of_brands
    }

    object ShareableListTypes {
        const val ADD_SHAREABLE_TYPE = 16
        const val ADD_SHAREABLE_LAYOUT = R.layout.item_add_shareable_list

        const val CREATE_SHAREABLE_TYPE = 17
        const val CREATE_SHAREABLE_LAYOUT = R.layout.item_create_shareable_list

        const val SHAREABLE_LIST_ITEM_TYPE = 18
        const val SHAREABLE_LIST_ITEM_LAYOUT = R.layout.item_shareable_list

        const val SHAREABLE_LIST_RESTAURANT_TYPE = 19
        const val SHAREABLE_LIST_RESTAURANT_LAYOUT = R.layout.item_shareable_list_restaurant
    }

    object CardLinkingCellTypes {
        /**
         * Code 18 has no layout here and equals ShareableListTypes.SHAREABLE_LIST_ITEM_TYPE. The
         * card codes below start at 105 and have layouts.
         */
        const val CARD_LINKING_ITEM_TYPE = 18

        const val LINK_AN_ELIGIBLE_CARD_TYPE = 105
        const val LINK_AN_ELIGIBLE_CARD_LAYOUT = R.layout.item_link_an_eligible_card

        const val PAY_WITH_LINKED_CARD_TYPE = 106
        const val PAY_WITH_LINKED_CARD_LAYOUT = R.layout.item_pay_with_linked_card

        const val SPEND_REWARDS_TYPE = 107
        const val SPEND_REWARDS_LAYOUT = R.layout.item_spend_rewards_in_seated
    }

    object ReviewCellTypes {
        /**
         * Codes 8 to 10 overlap the top-level 8 and 9 and RestaurantTypes' 8 and 9. Review lists
         * must keep these out of adapters that use those groups.
         */
        const val REVIEW_ITEM_CLASS_TYPE = 8
        const val REVIEW_ITEM_CLASS_LAYOUT = R.layout.item_review

        const val BUSINESS_REVIEW_ITEM_CLASS_TYPE = 9
        const val BUSINESS_REVIEW_ITEM_CLASS_LAYOUT = R.layout.item_business_review

        const val BUSINESS_REVIEW_HEADER_ITEM_CLASS_TYPE = 10
        const val BUSINESS_REVIEW_HEADER_ITEM_CLASS_LAYOUT = R.layout.item_business_review_header
    }

    object ReferralCellTypes {
        const val REFERRAL_STATUS_TYPE = 101
        const val REFERRAL_STATUS_LAYOUT = R.layout.item_referral_status

        const val REFERRAL_PARTNER_REWARD_TYPE = 102
        const val REFERRAL_PARTNER_REWARD_LAYOUT = R.layout.item_referral_partner_reward
    }

    object NotificationsCellTypes {
        /**
         * The group uses 201 to 203, a range no other group here uses. NOTIFICATION_TYPE is
         * declared first even though it is the highest.
         */
        const val NOTIFICATION_TYPE = 203
        const val NOTIFICATION_LAYOUT = R.layout.item_notification

        const val MAIN_TITLE_TYPE = 201
        const val MAIN_TITLE_LAYOUT = R.layout.item_main_title

        const val SUB_TITLE_TYPE = 202
        const val SUB_TITLE_LAYOUT = R.layout.item_sub_title
    }

    object BalanceCellTypes {
        const val MY_BALANCE_TYPE = 101
        const val MY_BALANCE_LAYOUT = R.layout.item_balance_detail_row_view
    }

    object PromoCellTypes {
        const val PROMO_TYPE = 101
        const val PROMO_LAYOUT = R.layout.item_promo_list_view
    }

    object CMSOnboardingCellTypes {
        /**
         * CMSOnboardingCellTypes and GuideLinesCellTypes both use 101 for screen images but
         * inflate different layouts.
         */
        const val SCREEN_IMAGE_TYPE = 101
        const val SCREEN_IMAGE_LAYOUT = R.layout.item_view_cms_onboarding_screen_image
    }

    object GuideLinesCellTypes {
        const val SCREEN_IMAGE_TYPE = 101
        const val SCREEN_IMAGE_LAYOUT = R.layout.item_view_guideline_screen_image
    }

    object RestaurantImage {
        /**
         * One code maps to two layouts. IMAGE alone cannot tell the regular layout from the thin
         * one, so the layout choice must come from something other than the cell type.
         */
        const val IMAGE = 1008
        const val IMAGE_LAYOUT = R.layout.item_view_restaurant_image
        const val IMAGE_LAYOUT_THIN = R.layout.item_view_restaurant_image_thin
    }

    object HeroWallTemplate {
        /**
         * Template codes are 2220 plus the template number, e.g. TEMPLATE_3 = 2220 + 3 = 2223.
         * Each code pairs with the hero layout carrying the same number, so a new template should
         * follow both patterns.
         */
        const val TEMPLATE_1 = 2221
        const val TEMPLATE_1_LAYOUT = R.layout.layout_customs_hero_1

        const val TEMPLATE_2 = 2222
        const val TEMPLATE_2_LAYOUT = R.layout.layout_customs_hero_2

        const val TEMPLATE_3 = 2223
        const val TEMPLATE_3_LAYOUT = R.layout.layout_customs_hero_3

        const val TEMPLATE_4 = 2224
        const val TEMPLATE_4_LAYOUT = R.layout.layout_customs_hero_4

        const val TEMPLATE_5 = 2225
        const val TEMPLATE_5_LAYOUT = R.layout.layout_customs_hero_5

        const val TEMPLATE_6 = 2226
        const val TEMPLATE_6_LAYOUT = R.layout.layout_customs_hero_6
    }
}
