package com.landalix.features.user.ui.myagents

/** The id of an agent as the navigation graph passes it on (a String route argument). */
typealias AgentId = String
