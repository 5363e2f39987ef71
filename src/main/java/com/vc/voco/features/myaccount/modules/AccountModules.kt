/*
 * Declares two Koin dependency-injection modules for the account feature: one registers how each
 * screen's view model is built, the other registers balance use cases and the account repository.
 * Every get() call resolves a constructor argument by type from whatever modules are loaded into
 * the running Koin instance. Resolution happens lazily when an object is first requested, so a
 * missing definition fails only at that moment rather than at startup. Both modules therefore have
 * to be loaded together with the modules providing their dependencies before any of these screens
 * is opened.
 */
package com.vc.voco.features.myaccount.modules

import com.bribenor.data.repository.AccountRepo
import com.vc.voco.features.myaccount.useCase.GetUserBalanceUseCase
import com.vc.voco.features.myaccount.useCase.PersistUserBalanceUseCase
import com.vc.voco.features.myaccount.viewmodels.AddPromoViewModel
import com.vc.voco.features.myaccount.viewmodels.BalanceViewModel
import com.vc.voco.features.myaccount.viewmodels.BrandDetailViewModel
import com.vc.voco.features.myaccount.viewmodels.BrandRewardDetailViewModel
import com.vc.voco.features.myaccount.viewmodels.DeleteAccountViewModel
import com.vc.voco.features.myaccount.viewmodels.ExperienceDetailViewModel
import com.vc.voco.features.myaccount.viewmodels.GuideLinesViewModel
import com.vc.voco.features.myaccount.viewmodels.ManageAccountViewModel
import com.vc.voco.features.myaccount.viewmodels.MessageInviteGuestViewModel
import com.vc.voco.features.myaccount.viewmodels.MyAccountViewModel
import com.vc.voco.features.myaccount.viewmodels.NotificationConfigViewModel
import com.vc.voco.features.myaccount.viewmodels.PromoCodeViewModel
import com.vc.voco.features.myaccount.viewmodels.PromoViewModel
import com.vc.voco.features.myaccount.viewmodels.PurchaseViewModel
import com.vc.voco.features.myaccount.viewmodels.RecipientExperienceViewModel
import com.vc.voco.features.myaccount.viewmodels.ReferralPartnerRewardsViewModel
import com.vc.voco.features.myaccount.viewmodels.ReferralViewModel
import com.vc.voco.features.myaccount.viewmodels.ReferralsSectionViewModel
import com.vc.voco.features.myaccount.viewmodels.ReviewsViewModel
import com.vc.voco.features.myaccount.viewmodels.RewardAnnouncementBottomSheetVariantAViewModel
import com.vc.voco.features.myaccount.viewmodels.ShareableListDetailViewModel
import com.vc.voco.features.myaccount.viewmodels.ShareableListEditViewModel
import com.vc.voco.features.myaccount.viewmodels.ShareableListViewModel
import com.vc.voco.features.myaccount.viewmodels.SharedListViewModel
import com.vc.voco.features.search.viewmodels.AddToShareableViewModel
import com.vc.voco.features.search.viewmodels.CreateShareableListViewModel
import com.vc.voco.features.splash.viewmodels.LaunchScreenViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin's viewModel definitions hand creation to the Android ViewModelProvider, so one instance
 * lives per owner and survives configuration changes instead of being rebuilt on each injection.
 */
val accountViewModelModule = module {
    // The number of get() calls must equal the constructor's parameter count; each is matched by
    // type, so two parameters of the same type receive the same binding.
    viewModel { PurchaseViewModel(get()) }
    viewModel { BalanceViewModel(get(), get(), get(), get()) }

    viewModel { ReviewsViewModel(get(),get()) }
    viewModel { LaunchScreenViewModel(get()) }
    viewModel { ManageAccountViewModel(get()) }
    viewModel { DeleteAccountViewModel(get(),get()) }
    viewModel { PromoViewModel(get(),get()) }
    viewModel { AddPromoViewModel(get(),get()) }
    viewModel { ReferralViewModel(get(),get()) }
    viewModel { MyAccountViewModel(get(),get(),get()) }
    viewModel { BrandDetailViewModel(get()) }
    // These definitions take no dependencies and need nothing else registered.
    viewModel { ExperienceDetailViewModel() }
    viewModel { BrandRewardDetailViewModel() }
    viewModel { PromoCodeViewModel() }
    viewModel { ReferralsSectionViewModel(get(),get())}
    viewModel { ReferralPartnerRewardsViewModel(get(),get()) }
    viewModel { MessageInviteGuestViewModel(get()) }
    viewModel{ GuideLinesViewModel(get(),get())}
    viewModel { RewardAnnouncementBottomSheetVariantAViewModel(get(),get()) }
    viewModel { NotificationConfigViewModel(get(), get()) }
    viewModel { ShareableListViewModel(get(), get()) }
    viewModel { CreateShareableListViewModel(get(), get()) }
    viewModel { ShareableListDetailViewModel(get(), get()) }
    viewModel { ShareableListEditViewModel(get(), get()) }
    viewModel { SharedListViewModel(get(), get()) }
    viewModel { AddToShareableViewModel(get()) }
    viewModel { RecipientExperienceViewModel(get()) }
    // Written with its full package name because it is not imported; registration works exactly
    // like the others.
    viewModel { com.vc.voco.features.myaccount.viewmodels.ReceiptApprovalViewModel(get()) }
}

/**
 * Factory definitions build a fresh object on every resolution, so consumers share no instance or
 * state through this module.
 */
val accountRepoModule = module {
    factory { PersistUserBalanceUseCase(get()) }
    factory { GetUserBalanceUseCase(get()) }
    // androidApplication() throws unless Koin was started with an Android context supplied.
    factory { AccountRepo(get(),get(),androidApplication(),get()) }
}
