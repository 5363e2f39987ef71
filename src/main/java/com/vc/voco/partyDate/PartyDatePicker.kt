/*
 * Hosts the view-based SeatedPartyDateTimePickerView inside a rounded, elevated Material 3 card so
 * Compose screens can show it. The caller's modifier goes on the card, so it decides the size and
 * placement.
 */
package com.vc.voco.partyDate

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.vc.voco.features.search.views.SeatedPartyDateTimePickerView

@Composable
fun PartyDatePicker(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(25.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // Use XML view inside card
        AndroidView(
            factory = { context ->
                SeatedPartyDateTimePickerView(context, null)
            },
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface),
            update = {}
        )
    }
}
