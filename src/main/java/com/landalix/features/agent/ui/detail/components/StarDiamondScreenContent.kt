/*
 * Lays out the star-diamond screen as a full-width header image with a content column drawn over
 * it. The column holds the credit header, an info list and, until the user has joined, a section
 * with the terms agreement and the apply button. Every display flag is read from the
 * StarDiamondState value, and only the avatar comes from the separate agent detail state. The
 * agreement checkbox writes into a MutableState owned by the caller, so its value outlives
 * recomposition of this content. Tapping apply reaches the view model's tryApply only when the
 * state is not checking and allows joining.
 */
package com.landalix.features.agent.ui.detail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R as AppResources
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.ui.detail.AgentDetailState
import com.landalix.features.agent.ui.detail.AgentDetailViewModel
import com.landalix.features.agent.ui.detail.StarDiamondState

/**
 * Each flag is read through state.value inside the composable, so any change to either state
 * object recomposes this content.
 */
@Composable
fun StarDiamondScreenContent(
    paddingValues: PaddingValues,
    state: State<StarDiamondState>,
    agentDetailState: State<AgentDetailState>,
    agreedToTerms: MutableState<Boolean>,
    viewModel: AgentDetailViewModel,
) {
    // Box draws its children in order, so the header image sits underneath and the content column
    // paints over it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Background Layer
        Image(
            painter = painterResource(AppResources.drawable.bg_star_diamond_header),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        // Content Layer
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the top inset from paddingValues is applied, so the surface panel below reaches
            // the bottom edge. The header receives an empty avatar URL while the agent detail or
            // its agent is still null.
            Spacer(modifier = Modifier.height(24.dp))

            // Header Container Part
            HeaderPart(
                credits = state.value.earnedCredits,
                limit = state.value.nonJoinedCreditsLimit,
                reachLimit = state.value.canApply,
                showObtain = state.value.isJoin,
                obtainCount = state.value.pendingCredits,
                avatarUrl = agentDetailState.value.agentDetail?.agent?.avatarUrl.orEmpty(),
            )

            // Accepted Content Container
            Spacer(modifier = Modifier.height(40.dp))

            // Once the user has joined, no action section follows, so the list fills the whole
            // panel. Otherwise weight(1f) gives the list only the height left after the bottom
            // action column has been measured.
            val listWeight = if (state.value.isJoin) Modifier.fillMaxSize() else Modifier.weight(1f)

            // The panel's top corners are rounded by 10 dp, and it fills whatever space is left
            // below the header.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(
                            color = SiyaTheme.colors.surface,
                            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Info part lists
                InfoPart(
                    isApplied = state.value.isJoin,
                    canApply = state.value.canApply,
                    showApplyButton = state.value.isChecking,
                    modifier = listWeight,
                )

                // Bottom Action Part
                if (!state.value.isJoin) {
                    // This section exists only while isJoin is false, and it holds the agreement
                    // row and the apply button.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(SiyaTheme.colors.surface)
                                .padding(horizontal = 16.dp)
                                .padding(top = 16.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Delegating to agreedToTerms means that setting agreed updates the
                        // caller's state, and that same value feeds the button's enabled flag
                        // below.
                        var agreed by agreedToTerms
                        // While a check is running, the agreement row is hidden, but its value is
                        // kept and still counts toward enabling the button afterwards.
                        if (!state.value.isChecking) {
                            StarDiamondAgreement(
                                checked = agreed,
                                onCheckedChange = { agreed = it },
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                        }

                        // While checking, the label shows the checking text in place of the
                        // apply-for-join text.
                        val buttonText =
                            if (state.value.isChecking) {
                                AppResources.string.checking_text
                            } else {
                                AppResources.string.apply_for_join
                            }

                        // The button is enabled only when all four conditions hold: not checking,
                        // not applying, canJoin and agreed. For example, with canJoin and agreed
                        // both true but isApplying true, it stays disabled and shows its loading
                        // indicator.
                        SiyaButton(
                            text = stringIntl(buttonText),
                            onClick = {
                                if (!state.value.isChecking && state.value.canJoin) {
                                    // The tap handler checks isChecking and canJoin again at the
                                    // moment of the tap. Agreement and isApplying are enforced
                                    // only through the enabled flag.
                                    viewModel.tryApply()
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            config =
                                SiyaButtonConfig(
                                    enabled =
                                        !state.value.isChecking &&
                                            !state.value.isApplying &&
                                            state.value.canJoin &&
                                            agreed,
                                    size = ComponentSize.Large,
                                    loading = state.value.isApplying,
                                ),
                        )
                    }
                }
            }
        }
    }
}
