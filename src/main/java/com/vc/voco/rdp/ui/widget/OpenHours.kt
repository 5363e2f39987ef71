/*
 * Lays out a business's weekly opening hours as a vertical list, one row per day from Sunday
 * through Saturday in that fixed order. OpenHours decides which days appear and passes each day's
 * short label and its list of hour strings to OpenHourItem. OpenHourItem draws the label in a
 * fixed-width column with the hour strings stacked beside it.
 */
package com.vc.voco.rdp.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bribenor.data.dto.BusinessOpeningHoursResponse

@Composable
fun OpenHours(modifier: Modifier = Modifier, openingHours: BusinessOpeningHoursResponse) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A day with an empty list gets no row at all rather than a closed label, so if all seven
        // lists are empty the column draws nothing. Each shown row, the last included, carries
        // 13dp of bottom padding.
        if (openingHours.sunday.isNotEmpty()) OpenHourItem(
            modifier = Modifier.padding(bottom = 13.dp),
            day = "Sun",
            hours = openingHours.sunday
        )
        if (openingHours.monday.isNotEmpty()) OpenHourItem(
            modifier = Modifier.padding(bottom = 13.dp),
            day = "Mon",
            hours = openingHours.monday
        )
        if (openingHours.tuesday.isNotEmpty()) OpenHourItem(
            modifier = Modifier.padding(bottom = 13.dp),
            day = "Tue",
            hours = openingHours.tuesday
        )
        if (openingHours.wednesday.isNotEmpty()) OpenHourItem(
            modifier = Modifier.padding(bottom = 13.dp),
            day = "Wed",
            hours = openingHours.wednesday
        )
        if (openingHours.thursday.isNotEmpty()) OpenHourItem(
            modifier = Modifier.padding(bottom = 13.dp),
            day = "Thu",
            hours = openingHours.thursday
        )
        if (openingHours.friday.isNotEmpty()) OpenHourItem(
            modifier = Modifier.padding(bottom = 13.dp),
            day = "Fri",
            hours = openingHours.friday
        )
        if (openingHours.saturday.isNotEmpty()) OpenHourItem(
            modifier = Modifier.padding(bottom = 13.dp),
            day = "Sat",
            hours = openingHours.saturday
        )
    }
}

@Composable
private fun OpenHourItem(
    modifier: Modifier = Modifier,
    day: String,
    hours: List<String>
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = day,
            modifier = Modifier.fillMaxWidth(0.25f),
            style = MaterialTheme.typography.headlineSmall
        )
        Column {
            // Each string becomes its own line, in list order, so several ranges for one day stack
            // under each other beside that day's label.
            hours.forEach {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
