package com.vc.voco.features.search.views.adapters.viewholders
