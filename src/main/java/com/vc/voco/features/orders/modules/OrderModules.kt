/*
 * Registers Koin definitions that build the order screens' view models from repositories, and
 * build OrderRepo from the API and preference managers. Both modules must be loaded, with
 * BookingRepo, SeatedAPIManger and SeatedPrefManager also registered, or get() fails when
 * resolving.
 */
package com.vc.voco.features.orders.modules

import com.vc.voco.core.models.BookingRepo
import com.vc.voco.core.networkLayer.apis.SeatedAPIManger
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.features.orders.models.OrderRepo
import com.vc.voco.features.orders.viewmodels.ActiveOrderViewModel
import com.vc.voco.features.orders.viewmodels.OrderReceiptViewModel
import com.vc.voco.features.orders.viewmodels.OrderViewModel
import com.vc.voco.features.orders.viewmodels.PastOrderViewModel
import com.vc.voco.features.orders.viewmodels.SearchRestaurantViewModel
import com.vc.voco.features.orders.viewmodels.SelectBookingViewModel
import com.vc.voco.features.orders.viewmodels.SelectReceiptTypeViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val orderViewModelModule = module {
    viewModel { OrderViewModel(get<OrderRepo>()) }
    viewModel { ActiveOrderViewModel(get<OrderRepo>()) }
    viewModel { PastOrderViewModel(get<OrderRepo>()) }
    viewModel { SelectReceiptTypeViewModel(get<BookingRepo>()) }
    viewModel { SearchRestaurantViewModel(get<OrderRepo>()) }
    viewModel { SelectBookingViewModel(get<BookingRepo>()) }

    // Unlike the entries above, single keeps one OrderReceiptViewModel shared by every caller for
    // the container's lifetime.
    single {  OrderReceiptViewModel(get<OrderRepo>()) }

}

val orderRepoModule = module {
    // factory builds a new OrderRepo on each get, so each view model gets its own repository
    // instance.
    factory { OrderRepo(get<SeatedAPIManger>(), get<SeatedPrefManager>()) }
}
