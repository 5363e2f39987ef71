/*
 * Renders a full-width block in Compose made of a heading row, a subtitle, and then one list item
 * per entry in the given list, with fixed spacing between the parts. Each item's activate tap is
 * turned into a call with that entry's id, while card taps pass the whole entry through unchanged.
 * The single isActivationInProgress flag goes to every item, so all items show the same progress
 * state at once. A preview composes the section with three entries that set only an id.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bribenor.data.dto.MonthlySpecialList
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R

@Composable
fun MonthlySpecialsListSection(
    modifier: Modifier = Modifier,
    onActivateClick: (Long) -> Unit,
    isActivationInProgress: Boolean,
    onCardClick: (MonthlySpecialList) -> Unit,
    monthlySpecialsList: List<MonthlySpecialList>
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.whiteShade)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = stringResource(R.string.monthly_specials),
                color = colorResource(R.color.black),
                fontSize = dimensionResource(R.dimen._18ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.lyon_text_regular)),
                lineHeight = dimensionResource(R.dimen._26ssp).value.sp,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The month name is fetched again on every recomposition and drawn at 40% alpha, so it
            // appears as a faded suffix to the title.
            Text(
                text = SeatedDateTimeUtils.getCurrentMonthFullName(),
                color = colorResource(R.color.black).copy(alpha = 0.4f),
                fontSize = dimensionResource(R.dimen._18ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.lyon_text_regular)),
                lineHeight = dimensionResource(R.dimen._26ssp).value.sp
            )
        }

        Spacer(Modifier.height(4.dp))

        Text(
            text = stringResource(R.string.our_curated_lists),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(R.color.black),
            fontSize = dimensionResource(R.dimen._11ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_book)),
            lineHeight = dimensionResource(R.dimen._14ssp).value.sp,
        )

        Spacer(Modifier.height(22.dp))
        // The index is discarded, and the list is composed eagerly inside a Column, so every entry
        // is laid out even when it is off screen.
        monthlySpecialsList.forEachIndexed { _, specialsItem ->
            MonthlySpecialsListItem(
                onActivated = specialsItem.userActivated == true,
                onActivateClick = { onActivateClick(specialsItem.id) },
                isActivationInProgress = isActivationInProgress,
                onCardClick = onCardClick,
                specials = specialsItem
            )
            // Because a spacer follows every item, the last item is followed by 24dp plus the 40dp
            // below, giving 64dp of bottom space.
            Spacer(modifier = Modifier.height(24.dp))
        }

        Spacer(modifier = Modifier.height(40.dp))
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewMonthlySpecialListSection() {
    // These entries pass only ids, so all other fields rely on the constructor's defaults.
    val monthlySpecialsList = listOf(
        MonthlySpecialList(
            id = 1L,
        ),
        MonthlySpecialList(
            id = 2L,
        ),
        MonthlySpecialList(
            id = 3L,
        )
    )
    MonthlySpecialsListSection(
        onActivateClick = { },
        isActivationInProgress = false,
        onCardClick = { },
        monthlySpecialsList = monthlySpecialsList
    )
}
