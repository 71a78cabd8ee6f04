/*
 * Renders the intimacy page from the agent detail already held by the shared view model, reading
 * its state flow and loading nothing itself. A lazy column shows a summary card, one row per
 * intimacy level and a lock section. While the detail or its intimacy is missing, the card shows
 * empty text and a score of zero, and the level list is empty. Locking goes through the view
 * model: the lock button sets the dialog flag, a choice in the dialog calls lockIntimacy, and the
 * unlock button calls unlockIntimacy directly.
 */
package com.landalix.features.agent.ui.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.data.dto.IntimacyDetailDto
import com.landalix.features.agent.data.dto.ReviewIntimacyDto
import com.landalix.features.agent.ui.detail.AgentDetailViewModel

/**
 * 亲密度详情页：当前亲密度、各等级、锁定/解锁等级。
 * 与详情页共用 [AgentDetailViewModel]，数据来自已加载的 Agent 详情。
 */
@Composable
fun IntimacyScreen(
    onNavigateBack: () -> Unit,
    onStoreClick: () -> Unit,
    viewModel: AgentDetailViewModel,
) {
    val state by viewModel.state.collectAsState()
    // Null when no detail is loaded yet or the detail has no intimacy; every use below copes with
    // null.
    val intimacy = state.agentDetail?.userIntimacy
    // orEmpty turns a missing level list into an empty one, so the items block and the dialog's
    // filter need no null checks.
    val details = intimacy?.intimacyDetails.orEmpty()

    Scaffold(
        containerColor = SiyaTheme.colors.background,
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onNavigateBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringIntl(R.string.cd_back))
                }
                Text(
                    text = stringIntl(R.string.intimacy_title),
                    style = SiyaTheme.typography.titleMedium,
                    color = SiyaTheme.colors.onSurface,
                )
            }
        },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item(key = "card") { IntimacyCard(intimacy) }
            // Items are keyed by intimacyId, so the ids in the list must be distinct; LazyColumn
            // throws on a duplicate key.
            items(details, key = { it.intimacyId }) { detail -> IntimacyLevelItem(detail) }
            item(key = "lock") {
                LockSection(
                    intimacy = intimacy,
                    onShowLockDialog = { viewModel.updateLockLevelDialog(true) },
                    onUnlockClick = { viewModel.unlockIntimacy() },
                )
            }
        }
    }

    // The dialog is drawn outside the Scaffold and shows while the view model's
    // showLockLevelDialog flag is true; dismiss and confirm both only clear that flag.
    if (state.showLockLevelDialog) {
        // The dialog lists only activated levels, and its index points into that filtered list.
        val activeItems = details.filter { it.isActivate }
        // For example, with levels A (active), B (inactive) and C (active), activeItems is [A, C],
        // so index 1 locks C's id. Selecting only calls lockIntimacy; the dialog stays until
        // confirm or dismiss clears the flag.
        IntimacyLevelDialog(
            details = details,
            onDismissRequest = { viewModel.updateLockLevelDialog(false) },
            onSelected = { index -> viewModel.lockIntimacy(activeItems[index].intimacyId) },
            onConfirm = { viewModel.updateLockLevelDialog(false) },
        )
    }
}

/**
 * Summary card: current level name, score and the introduction text. With a null intimacy the name
 * is empty and the score shows as 0.
 */
@Composable
private fun IntimacyCard(intimacy: ReviewIntimacyDto?) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = SiyaTheme.colors.surface,
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = intimacy?.currentIntimacy?.levelName.orEmpty(),
                style = SiyaTheme.typography.titleLarge,
                color = SiyaTheme.colors.onSurface,
            )
            Text(
                text = stringIntl(R.string.intimacy_value_format, intimacy?.intimacyScore ?: 0),
                style = SiyaTheme.typography.bodyMedium,
                color = SiyaTheme.colors.primary,
            )
            Text(
                text = stringIntl(R.string.intimacy_introduction),
                style = SiyaTheme.typography.bodySmall,
                color = SiyaTheme.colors.onSurfaceVariant,
            )
        }
    }
}

/**
 * One level row. Inactive levels use the muted text color and get a 16 dp lock icon at the end,
 * and the description line appears only when levelDesc is non-null.
 */
@Composable
private fun IntimacyLevelItem(detail: IntimacyDetailDto) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // weight(1f) gives the text column whatever width the lock icon leaves, which keeps the
        // icon at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = detail.levelName,
                style = SiyaTheme.typography.titleSmall,
                color = if (detail.isActivate) SiyaTheme.colors.onSurface else SiyaTheme.colors.onSurfaceVariant,
            )
            detail.levelDesc?.let {
                Text(text = it, style = SiyaTheme.typography.bodySmall, color = SiyaTheme.colors.onSurfaceVariant)
            }
        }
        if (!detail.isActivate) {
            Icon(
                painter = painterResource(R.drawable.icon_locked),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = SiyaTheme.colors.onSurfaceVariant,
            )
        }
    }
}

/**
 * Shows exactly one button: unlock when the intimacy is locked, otherwise lock. A null intimacy
 * counts as unlocked and offers the lock button.
 */
@Composable
private fun LockSection(
    intimacy: ReviewIntimacyDto?,
    onShowLockDialog: () -> Unit,
    onUnlockClick: () -> Unit,
) {
    if (intimacy?.isLocked == true) {
        // The name comes from the level whose id matches lockedIntimacyId. If no level matches or
        // the list is null, the current level's name is used, and an empty string if that is
        // missing too.
        val lockedName = intimacy.intimacyDetails?.firstOrNull { it.intimacyId == intimacy.lockedIntimacyId }?.levelName
            ?: intimacy.currentIntimacy?.levelName.orEmpty()
        SiyaButton(
            text = stringIntl(R.string.unlock_intimacy_format, lockedName),
            onClick = onUnlockClick,
            modifier = Modifier.fillMaxWidth(),
        )
    } else {
        // This button only opens the level dialog; the lock itself happens when a level is chosen
        // there.
        SiyaButton(
            text = stringIntl(R.string.lock_intimacy),
            onClick = onShowLockDialog,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
