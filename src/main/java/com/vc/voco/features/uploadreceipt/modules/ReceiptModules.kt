/*
 * Registers receipt dependencies with Koin. ReceiptViewModel is a single shared instance built
 * from the ReceiptRepo and AuthRepo in the graph. ReceiptRepo is a factory, so each request builds
 * a new one over ApiInterface.
 */
package com.vc.voco.features.uploadreceipt.modules

import com.bribenor.data.api.ApiInterface
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.repository.ReceiptRepo
import com.vc.voco.features.uploadreceipt.viewmodles.ReceiptViewModel
import org.koin.dsl.module

//Koin Module for this feature
val receiptViewModelModule = module {
    single {
        ReceiptViewModel(
            get<ReceiptRepo>(),
            get<AuthRepo>()
        )

    }
}
val receiptRepoModule = module {
    factory {
        ReceiptRepo(get<ApiInterface>())
    }
}
