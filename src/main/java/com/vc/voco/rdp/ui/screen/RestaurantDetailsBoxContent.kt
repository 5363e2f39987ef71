package com.vc.voco.rdp.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import com.vc.voco.features.homeActivation.views.widget.Top25FullModal
import com.vc.voco.rdp.ui.widget.RdpImages
import com.vc.voco.ui.widget.AnimatedToggleContentWidget

internal class RestaurantDetailsBoxContent(
    val state: State<RestaurantDetailsScreenState>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Box(modifier = Modifier.fillMaxSize()) {
            Top25FullModal(
                state = state.value.modalState,
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState())
                ,
                verticalArrangement = Arrangement.Top
            ) {

                RdpImages(
                    modifier = Modifier,
                    state = state.value.rdpImagesState,
                )
                Spacer(Modifier.height(12.dp))

                Text(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                    ),
                    text = state.value.restaurant.name,
                    style = MaterialTheme.typography.displayMedium
                )

                Text(
                    modifier = Modifier
                        .padding(
                            horizontal = 20.dp,
                        )
                        .padding(
                            top = 10.dp,
                        ),
                    text = state.value.restaurant.run {
                        // One '$' per price level
                        val priceString = buildString {
                            repeat(priceRating) { append('$') }
                        }
                        val tagsNames = tags.map { it.name }
                        val tagsString =
                            tagsNames.joinToString(transform = TagsTextCapitalizer)

                        "${priceString} | ${tagsString}"
                    },
                    color = LocalContentColor.current.copy(
                        alpha = 0.5f,
                    ),
                    style = MaterialTheme.typography.bodySmall,
                )

                Spacer(Modifier.height(16.dp))

                RatingRow(state = state.value)

                Spacer(Modifier.height(20.dp))

                RewardRatesSection(state = state.value)

                Spacer(Modifier.height(30.dp))

                DescSection(state = state.value)

                if (state.value.restaurant.businessReviews.isNotEmpty())
                    ReviewsSection(state = state.value)

                Spacer(Modifier.height(16.dp))

                if (state.value.restaurant.atmosphereImages.isNotEmpty()) {
                    AtmosphereSection(state = state.value)

                    Spacer(Modifier.height(24.dp))
                }

                MapSection(state = state.value)

                Spacer(Modifier.height(40.dp))

                OpenHoursSection(state = state.value)

                Spacer(Modifier.height(138.dp))
            }

            AnimatedToggleContentWidget(
                modifier = Modifier.align(Alignment.BottomCenter),
                targetState = state.value.activationState.activationType != null,
                onContent = { RestaurantDetailsActivatedSectionContent(state).invoke() },
                offContent = { RestaurantDetailsInActiveSectionContent(state).invoke() },
            )
        }
    }

}
