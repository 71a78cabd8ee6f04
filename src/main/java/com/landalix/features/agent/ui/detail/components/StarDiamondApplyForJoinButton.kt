/*
 * Shows a button whose tap first asks the view model to apply for joining and then hides the agent
 * visibility confirmation dialog, in that order.
 */
package com.landalix.features.agent.ui.detail.components

import androidx.compose.runtime.Composable
import com.landalix.core.res.R as AppResources
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.features.agent.ui.detail.AgentDetailViewModel

@Composable
fun StarDiamondApplyForJoinButton(viewModel: AgentDetailViewModel) {
    SiyaButton(
        text = stringIntl(AppResources.string.apply_for_continue),
        onClick = {
            viewModel.applyForJoin()
            viewModel.hideAgentVisibleConfirmDialog()
        },
    )
}
