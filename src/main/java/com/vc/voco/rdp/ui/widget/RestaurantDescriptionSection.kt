/*
 * Renders a restaurant's description as a vertical list of icon-and-text rows separated by faint
 * dividers. The descItems extension property builds one row state per filled restaurant field
 * during composition. RestaurantDescriptionSection walks that list, and DescriptionItem draws each
 * entry. A null or empty field adds no row, so there can be zero to four rows, and an empty list
 * leaves an empty Column.
 */
package com.vc.voco.rdp.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bribenor.data.dto.Restaurant
import com.vc.voco.R

//Component Element & Composable
@Composable
fun RestaurantDescriptionSection(
    modifier: Modifier = Modifier,
    restaurant: Restaurant
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The list is read once so that the loop and lastIndex see the same list, since each read
        // of the composable getter rebuilds every row state.
        val descItems = restaurant.descItems
        descItems.forEachIndexed { index, item ->
            DescriptionItem(
                state = item
            )
            // Dividers only go between rows: with three items, indices 0 and 1 get one and index 2
            // does not, so there is no trailing line.
            if (index < descItems.lastIndex) {
                Divider(
                    modifier = Modifier.padding(
                        vertical = 20.dp
                    )
                )
            }
        }
    }
}


@Composable
private fun DescriptionItem(
    modifier: Modifier = Modifier,
    state: DescriptionItemState
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is decorative, so it has no content description, and its 16dp top padding drops
        // it below the row's top edge.
        Image(
            painter = state.icon,
            contentDescription = null,
            modifier = Modifier.padding(top = 16.dp).align(Alignment.Top)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.label,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(6.dp))
            //secondary label caption
            Text(
                text = state.title,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
private fun Divider(modifier: Modifier = Modifier) {
    // The fully qualified name is required because this private Divider shadows the Material 3
    // one, and an unqualified call would recurse into itself.
    androidx.compose.material3.Divider(
        modifier = modifier.height(1.dp),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
    )
}

//Presentation
val Restaurant.descItems: List<DescriptionItemState>
    /**
     * The getter is composable because painterResource only works during composition, so descItems
     * can only be read from composable code.
     */
    @Composable
    get() {
        val items = mutableListOf<DescriptionItemState>()

        //Average rewards earned
        averageRewardsEarned?.let {
            // The first $ is a literal dollar sign and the second starts the template; toInt
            // truncates, so a value of 12.9 gives "$12" followed by the rewards text.
            val label = "$${it.toInt()} Dinerly Rewards"
            items.add(
                DescriptionItemState(
                    icon = painterResource(R.drawable.icon_surge_unfilled),
                    label = "Avg Earned",
                    title = label
                )
            )
        }

        //Cuisine
        if (primaryCuisine.name.isNotBlank()) {
            // A name that is empty or only whitespace counts as blank, so no cuisine row is added
            // for it.
            val label = primaryCuisine.name
            items.add(
                DescriptionItemState(
                    icon = painterResource(R.drawable.ic_manage_unselected_black),
                    label = "Cuisine",
                    title = label
                )
            )
        }

        //Good for
        if (goodFor.isNotEmpty()) {
            // joinToString uses its default ", " separator, and only each entry's first character
            // is uppercased, so ["brunch", "date night"] becomes "Brunch, Date night".
            val label = goodFor.joinToString { item ->
                item.replaceFirstChar { char ->
                    char.uppercase()
                }
            }
            items.add(
                DescriptionItemState(
                    icon = painterResource(R.drawable.icon_stars),
                    label = "Great for",
                    title = label
                )
            )
        }

        //Member Favorites
        if (memberFavorites.isNotEmpty()) {
            // Favorites use the same capitalize-and-join rule as the good-for row.
            val label = memberFavorites.joinToString { item ->
                item.replaceFirstChar { char ->
                    char.uppercase()
                }
            }
            items.add(
                DescriptionItemState(
                    icon = painterResource(R.drawable.icon_featured),
                    label = "Member Favorites",
                    title = label
                )
            )
        }

        // Rows always come out in this order: rewards, cuisine, good for, then member favorites.
        return items
    }
