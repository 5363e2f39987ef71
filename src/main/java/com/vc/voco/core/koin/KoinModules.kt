/*
 * Gathers the Koin modules of the app into one list so they can be loaded into Koin together. The
 * entries cover shared services such as networking (retrofitModule, apiModule), preferences,
 * location, fraud prevention and the analytics and event utilities. They also cover the repository
 * and view-model modules of each feature: dashboard, search, bookings, store, account, onboarding,
 * receipts, rewards, card linking, restaurant details, reward education and activation. Koin
 * resolves a definition's get() calls when that instance is created, not when this list is built,
 * so a module may depend on one listed after it.
 */
package com.vc.voco.core.koin

import com.vc.voco.core.base.modules.baseRepoModule
import com.vc.voco.core.base.modules.baseViewModelModule
import com.vc.voco.core.location.locationModule
import com.vc.voco.core.manager.managerModule
import com.vc.voco.core.networkLayer.modules.apiModule
import com.vc.voco.core.networkLayer.modules.retrofitModule
import com.vc.voco.core.prefs.prefModule
import com.vc.voco.core.utils.amplitudeUtility.amplitudeUtilityModule
import com.vc.voco.core.utils.branchUtility.branchUtilityModule
import com.vc.voco.core.utils.brazeUtility.brazeUtilityModule
import com.vc.voco.core.utils.compoundUtility.commonEventServiceModule
import com.vc.voco.core.utils.compoundUtility.compoundUtilityModule
import com.vc.voco.core.utils.compoundUtility.compoundUtilityRepoModule
import com.vc.voco.core.utils.firebaseUtility.firebaseUtilityModule
import com.vc.voco.core.utils.fraudPrevention.fraudPreventUtilityModule
import com.vc.voco.core.utils.userEventsUtility.userEventUtilityRepoModule
import com.vc.voco.core.utils.userEventsUtility.userEventsUtilityModule
import com.vc.voco.features.cardLinking.modules.cardsRepoModule
import com.vc.voco.features.cardLinking.modules.cardsViewModelModule
import com.vc.voco.features.dashboard.modules.dashboardModule
import com.vc.voco.features.homeActivation.modules.activationModules
import com.vc.voco.features.manageTab.manageBookings.modules.bookingRepoModule
import com.vc.voco.features.manageTab.manageBookings.modules.bookingViewModelModule
import com.vc.voco.features.myaccount.modules.accountRepoModule
import com.vc.voco.features.myaccount.modules.accountViewModelModule
import com.vc.voco.features.onboarding.modules.onBoardingBrandViewModel
import com.vc.voco.features.onboarding.modules.onBoardingCityViewModelModule
import com.vc.voco.features.onboarding.modules.onBoardingCodeViewModelModule
import com.vc.voco.features.onboarding.modules.onBoardingCuisineViewModelModule
import com.vc.voco.features.onboarding.modules.onBoardingEducationViewModel
import com.vc.voco.features.onboarding.modules.onBoardingGetStartedViewModel
import com.vc.voco.features.onboarding.modules.onBoardingLoginViewModelModule
import com.vc.voco.features.onboarding.modules.onBoardingRepoModule
import com.vc.voco.features.onboarding.modules.onBoardingSignUpViewModelModule
import com.vc.voco.features.rewardEducation.modules.rewardEducationViewModelModule
import com.vc.voco.features.rewards.modules.rewardsModule
import com.vc.voco.features.search.modules.searchRepoModule
import com.vc.voco.features.search.modules.searchResultViewModelModule
import com.vc.voco.features.search.modules.searchViewModelModule
import com.vc.voco.features.store.modules.storeRepoModule
import com.vc.voco.features.store.modules.storeViewModelModule
import com.vc.voco.features.uploadreceipt.modules.receiptRepoModule
import com.vc.voco.features.uploadreceipt.modules.receiptViewModelModule
import com.vc.voco.rdp.di.restaurantDetailsModule

import org.koin.core.module.Module

/**
 * Each element is a top-level Module value imported from its feature's package, and
 * activationModules, despite its plural name, is one of them, as the declared List<Module> type
 * accepts nothing else. Adding a feature means importing its module and appending it here.
 * Omitting one leaves its definitions unresolvable wherever only this list is loaded.
 */
val listOfModules: List<Module> = listOf(
    dashboardModule,
    managerModule,
    branchUtilityModule,
    brazeUtilityModule,
    compoundUtilityModule,
    commonEventServiceModule,
    compoundUtilityRepoModule,
    amplitudeUtilityModule,
    userEventsUtilityModule,
    userEventUtilityRepoModule,
    firebaseUtilityModule,
    retrofitModule,
    apiModule,
    prefModule,
    locationModule,
    searchRepoModule,
    searchViewModelModule,
    searchResultViewModelModule,
    bookingRepoModule,
    bookingViewModelModule,
    storeRepoModule,
    storeViewModelModule,
    accountRepoModule,
    accountViewModelModule,
    onBoardingLoginViewModelModule,
    onBoardingSignUpViewModelModule,
    onBoardingCodeViewModelModule,
    onBoardingCityViewModelModule,
    onBoardingCuisineViewModelModule,
    onBoardingBrandViewModel,
    onBoardingRepoModule,
    onBoardingGetStartedViewModel,
    onBoardingEducationViewModel,
    receiptRepoModule,
    receiptViewModelModule,
    baseRepoModule,
    baseViewModelModule,
    fraudPreventUtilityModule,
    rewardsModule,
    cardsViewModelModule,
    cardsRepoModule,
    restaurantDetailsModule,
    rewardEducationViewModelModule,
    activationModules
)
