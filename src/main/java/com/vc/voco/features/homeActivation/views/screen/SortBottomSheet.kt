/*
 * Renders a modal bottom sheet for picking one sort option, laid over whatever screen content the
 * caller passes in. SortByBottomSheetLayout draws the sheet's frame (drag handle, rounded shape,
 * elevation and dimmed scrim) and passes the current selection and the callback down to
 * SheetContent. SheetContent draws one row per SortFilterType entry. The caller owns the state: it
 * must feed the new value back as selectedOption after onOptionSelected fires, and its sheetState
 * decides when the sheet shows or hides. The preview draws only the list and keeps the selection
 * in local state.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vc.voco.R
import com.vc.voco.core.enums.SortFilterType
import com.vc.voco.ui.extension.safeClickable
import kotlinx.coroutines.launch

/**
 * dimOpacity replaces only the alpha of the default scrim colour, so the default 0.2 gives a light
 * dim over the content behind the sheet.
 */
@Composable
fun SortByBottomSheetLayout(
    sheetState: ModalBottomSheetState,
    selectedOption: SortFilterType,
    dimOpacity: Float = 0.2f,
    onOptionSelected: (SortFilterType) -> Unit,
    content: @Composable () -> Unit
) {
    // This is the Material 2 layout, so sheetState must be the androidx.compose.material
    // ModalBottomSheetState. The sheet background is transparent so the Column's whiteShade fill
    // shows inside the 16dp rounded shape.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.whiteShade)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This is the drag handle. Padding comes before width and height, so the 14dp
                // surrounds the bar. Layout space is 60 by 32 dp, but only the 32 by 4 dp pill is
                // clipped and coloured.
                Box(
                    modifier = Modifier
                        .padding(14.dp)
                        .width(32.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(colorResource(R.color.greyMoreMedium))
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The selection passes straight through, and picking an option does not close the
                // sheet here; hiding it is left to the caller's sheetState.
                SheetContent(selectedOption, onOptionSelected)
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(16.dp),
        sheetElevation = 12.dp,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = BottomSheetDefaults.ScrimColor.copy(alpha = dimOpacity),
        content = content
    )
}

@Composable
private fun SheetContent(
    selectedOption: SortFilterType,
    onOptionSelected: (SortFilterType) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {

        // The heading is uppercased at runtime, so the string resource's own casing does not
        // matter. Font sizes take the numeric value of a dimension resource and reuse it as sp.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.sort_by).uppercase(),
            color = Color.Black,
            fontSize = dimensionResource(R.dimen._9ssp).value.sp,
            fontFamily = FontFamily(Font(R.font.circularstd_bold)),
            letterSpacing = 0.5.sp,
            lineHeight = dimensionResource(R.dimen._13ssp).value.sp
        )
        Spacer(modifier = Modifier.height(20.dp))

        // There is one row per enum constant, in declaration order, so a new SortFilterType
        // constant adds a row by itself and needs a valid titleRes.
        SortFilterType.entries.forEachIndexed { index, option ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .safeClickable { onOptionSelected(option) }
                    .padding(horizontal = 26.dp, vertical = 14.dp)
            ) {
                // Only the selected icon has a content description; unselected icons are treated
                // as decorative.
                Icon(
                    painter = painterResource(
                        id =
                            if (option == selectedOption)
                                R.drawable.ic_circle_check_selected
                            else R.drawable.ic_circle_check_unselected,
                    ),
                    contentDescription = if (option == selectedOption) "Selected" else null,
                    tint = Color.Black
                )
                Spacer(modifier = Modifier.width(15.dp))

                Text(
                    text = stringResource(option.titleRes),
                    color = Color.Black,
                    fontSize = dimensionResource(R.dimen._11ssp).value.sp,
                    fontFamily = FontFamily(Font(R.font.circularstd_bold)),
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = dimensionResource(R.dimen._13ssp).value.sp
                )
            }
            // Dividers go only between rows. With three entries, rows 0 and 1 get a divider below
            // them and the last row does not.
            if (index < SortFilterType.entries.size - 1) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 26.dp)
                )
            }
        }
        Spacer(modifier = Modifier.height(36.dp))
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview calls SheetContent directly rather than the full layout, so only the list is
    // drawn. Tapping a row updates selectedSortOption, which moves the check icon.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    var isSheetOpen by remember { mutableStateOf(true) }
    var selectedSortOption by remember { mutableStateOf(SortFilterType.DISTANCE) }
    SheetContent(
        selectedOption = selectedSortOption,
        onOptionSelected = {
            selectedSortOption = it
            coroutineScope.launch {
                // hide() is a suspend function that waits for the close animation, which is why it
                // runs inside coroutineScope.launch; the open flag is cleared only after it
                // returns.
                sheetState.hide()
                isSheetOpen = false
            }
        }
    )
}
