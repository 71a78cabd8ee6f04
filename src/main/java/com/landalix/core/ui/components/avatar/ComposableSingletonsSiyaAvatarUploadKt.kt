package com.landalix.core.ui.components.avatar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.landalix.core.res.AppResources
import com.landalix.core.ui.theme.SiyaTheme

// Label of the button that removes the avatar
internal val removeAvatarLabel: @Composable RowScope.() -> Unit = {
    Text("移除")
}

// Placeholder icon shown while no avatar has been picked
internal val uploadAvatarIcon: @Composable BoxScope.() -> Unit = {
    Icon(
        painter = painterResource(AppResources.drawable.ic_agent_pick_avatar),
        contentDescription = "上传头像",
        modifier = Modifier.fillMaxSize(),
        tint = SiyaTheme.colors.onSurfaceVariant
    )
}

// Label of the button that changes the avatar
internal val changeAvatarLabel: @Composable RowScope.() -> Unit = {
    Text("更换头像")
}

// Default avatar icon
internal val defaultAvatarIcon: @Composable BoxScope.() -> Unit = {
    Icon(
        Icons.Default.Person,
        contentDescription = "默认头像",
        modifier = Modifier.fillMaxSize(),
        tint = SiyaTheme.colors.onSurfaceVariant
    )
}
