package com.landalix.features.agent.utils

import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.Visibility

// Agent extensions
fun Agent.isPublic(): Boolean = visibility == Visibility.PUBLIC
