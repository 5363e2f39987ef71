/*
 * Renders one card from a MonthlySpecialList and three callbacks without holding any state of its
 * own, so each recomposition shows the caller's current onActivated and isActivationInProgress.
 * Tapping the card passes the whole specials object up. The activate button calls onActivateClick
 * with no argument, so the caller has to know which list that tap belongs to.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bribenor.data.dto.MonthlySpecialList
import com.bribenor.data.enums.ActivationType
import com.vc.voco.R
import com.vc.voco.ui.extension.safeOnClick
import com.vc.voco.ui.widget.AnimatedToggleContentWidget

/**
 * One monthly specials list on the Home tab: its name and description, and the list's activate
 * button, which turns into the activated badge once the list is activated. Tapping the card opens
 * the list.
 */
@Composable
fun MonthlySpecialsListItem(
    onActivated: Boolean,
    onActivateClick: () -> Unit,
    isActivationInProgress: Boolean,
    onCardClick: (MonthlySpecialList) -> Unit,
    specials: MonthlySpecialList,
) {
    // The click hands back the same specials object this card was last composed with.
    Card(
        onClick = safeOnClick { onCardClick(specials) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = colorResource(R.color.whiteShade)),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // A null name or description is drawn as no text rather than failing; the name is cut
            // to a single line with an ellipsis.
            Text(
                text = specials.name ?: "",
                color = colorResource(R.color.lightTextBlack),
                fontSize = dimensionResource(R.dimen._15ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.lyon_display_regular)),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The description may take two lines before its ellipsis. Its size is the dimension
            // resource's number reused as sp: a resource resolving to 12dp gives 12sp text.
            Text(
                text = specials.description ?: "",
                color = Color.Black.copy(alpha = 0.5f),
                fontSize = dimensionResource(R.dimen._10ssp).value.sp,
                fontFamily = FontFamily(Font(R.font.circularstd_book)),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(12.dp))
            // A true onActivated shows the activated section, and false shows the button. The
            // button is disabled while isActivationInProgress is true and is marked as a
            // whole-list activation through activationType.
            AnimatedToggleContentWidget(
                targetState = onActivated,
                onContent = { MonthlySpecialsListItemActivatedSection() },
                offContent = {
                    MonthlyListActivateButton(
                        onActivateClick = onActivateClick,
                        enabled = !isActivationInProgress,
                        activationType = ActivationType.LIST_ACTIVATION
                    )
                }
            )
        }
    }
}
