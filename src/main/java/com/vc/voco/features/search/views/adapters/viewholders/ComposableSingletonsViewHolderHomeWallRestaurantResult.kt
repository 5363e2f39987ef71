package com.vc.voco.features.search.views.adapters.viewholders

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vc.voco.features.homeActivation.views.widget.MonthlySpecialsListItemActivatedSection

// Activated monthly specials section with 16dp padding on every side.
internal val activatedSectionContent: @Composable () -> Unit = {
    MonthlySpecialsListItemActivatedSection(modifier = Modifier.padding(
        horizontal = 16.dp,
        vertical = 16.dp
    ),
        clearBackground = true
    )
}
