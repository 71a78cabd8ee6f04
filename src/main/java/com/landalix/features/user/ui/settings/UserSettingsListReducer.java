/*
 * Feeds a stored list into a UserSettingsState through one of three blocked-agent reducers chosen
 * by caseIndex.
 */
package com.landalix.features.user.ui.settings;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UserSettingsListReducer implements Function1 {
	/**
	 * 0 uses withBlockedAgents from loadBlockedAgents and 1 uses applyBlockedAgents from
	 * showBlockedAgentsDialog. Any other value uses blockedAgentsLoadedState. The list is
	 * raw-typed, so its element types are not checked here.
	 */
	public final int caseIndex;
	public final List items;
        public UserSettingsListReducer(List items, int caseIndex) {
            this.caseIndex = caseIndex;
            this.items = items;
        }
        @Override
        public final Object invoke(Object state) {
    	return switch (this.caseIndex) {
                case 0 -> UserSettingsViewModel$loadBlockedAgents$1.withBlockedAgents(items, (UserSettingsState) state);
    	case 1 ->UserSettingsViewModel$showBlockedAgentsDialog$2.applyBlockedAgents(items, (UserSettingsState) state);
    	default ->UserSettingsViewModel.blockedAgentsLoadedState(items, (UserSettingsState) state);
            };
        }
}
