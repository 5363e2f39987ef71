package com.vc.voco.features.manageTab.manageBookings.modules

import com.bribenor.data.api.ApiInterface
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.repository.BookingRepo
import com.bribenor.data.repository.AuthRepo
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.manageTab.ManageViewModel
import com.vc.voco.features.manageTab.manageBookings.ManageBookingListGenerator
import com.vc.voco.features.manageTab.manageBookings.viewmodels.AddContactsViewModel
import com.vc.voco.features.manageTab.manageBookings.viewmodels.DetailBookingViewModel
import com.vc.voco.features.manageTab.manageBookings.viewmodels.InviteGuestViewModel
import com.vc.voco.features.manageTab.manageBookings.viewmodels.ManageBookingsViewModel
import com.vc.voco.features.manageTab.manageBookings.viewmodels.RewardMethodViewModel
import com.vc.voco.features.manageTab.manageBookings.viewmodels.SelectBookingViewModel
import com.vc.voco.features.manageTab.manageBookings.viewmodels.UpdateGuestListViewModel
import com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * Each injection creates a fresh view model; BookingRepo and AuthRepo must be declared in a loaded
 * module.
 */
val bookingViewModelModule = module {
    factory { DetailBookingViewModel(get<BookingRepo>(), get<AuthRepo>()) }
    factory { AddContactsViewModel(get<BookingRepo>(), get<AuthRepo>()) }
    factory { RewardSplitViewModel(get<BookingRepo>(), get<AuthRepo>()) }
    factory { UpdateGuestListViewModel(get<BookingRepo>()) }
    factory { SelectBookingViewModel() }
    factory { InviteGuestViewModel(get<BookingRepo>()) }
    factory { ManageBookingsViewModel(get<BookingRepo>(), ManageBookingListGenerator(), get<CommonEventUtility>(), get<AuthRepo>()) }
    factory { RewardMethodViewModel(get<BookingRepo>()) }
    factory { ManageViewModel() }
}

val bookingRepoModule = module {
    // Each resolution builds a new BookingRepo; androidApplication() fails unless startKoin
    // registered an Android context.
    factory {
        BookingRepo(
            get<SeatedPrefManager>(),
            get<ApiInterface>(),
            androidApplication()
        )
    }
}
