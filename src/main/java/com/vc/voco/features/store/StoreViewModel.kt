package com.vc.voco.features.store

import androidx.lifecycle.ViewModel

/**
 * ViewModel for the store feature.
 */
class StoreViewModel : ViewModel()
