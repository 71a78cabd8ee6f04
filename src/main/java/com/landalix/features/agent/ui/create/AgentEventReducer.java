/*
 * Binds one AgentCreateEvent to a selector so the event can later be applied to whichever slice of
 * agent state the selector names. Each branch calls a static AgentCreateViewModel apply method
 * with the event and the cast slice. Because the slice arrives untyped, the caller must pair each
 * kind with the matching slice type, or the cast throws ClassCastException.
 */
package com.landalix.features.agent.ui.create;

import kotlin.jvm.functions.Function1;

/* Applies a captured event to a part of the agent state; kind selects the reducer. */
public final class AgentEventReducer implements Function1 {

    /**
     * Values 0 to 19 pick specific reducers; any other value, negatives included, reaches
     * applySpeakingStyleEvent.
     */
    public final int kind;
    public final AgentCreateEvent event;

    public AgentEventReducer(AgentCreateEvent event, int kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        // Slice types by kind: AgentBasicInfo for 0, 11 and 14 to 17; AgentPersonalityInfo for 1
        // to 4, 18, 19 and the default; AgentInteractionInfo for 5 and 6; AgentCategoryInfo for 7;
        // AgentVisibilityInfo for 8 and 9; AgentConfigInfo for 10 and 12; AgentUiState for 13.
        switch (kind) {
            case 0:
                return AgentCreateViewModel.applyNameEvent(event, (AgentBasicInfo) it);
            case 1:
                return AgentCreateViewModel.applyPersonalityTraitsEvent(event, (AgentPersonalityInfo) it);
            case 2:
                return AgentCreateViewModel.applyMbtiEvent(event, (AgentPersonalityInfo) it);
            case 3:
                return AgentCreateViewModel.applyConstellationEvent(event, (AgentPersonalityInfo) it);
            case 4:
                return AgentCreateViewModel.applyPersonalityDescriptionEvent(event, (AgentPersonalityInfo) it);
            case 5:
                return AgentCreateViewModel.applyGreetingEvent(event, (AgentInteractionInfo) it);
            case 6:
                return AgentCreateViewModel.applyExampleRemovedEvent(event, (AgentInteractionInfo) it);
            case 7:
                return AgentCreateViewModel.applyCategoryEvent(event, (AgentCategoryInfo) it);
            case 8:
                return AgentCreateViewModel.applyAgentVisibilityEvent(event, (AgentVisibilityInfo) it);
            case 9:
                return AgentCreateViewModel.applyCreatorVisibilityEvent(event, (AgentVisibilityInfo) it);
            case 10:
                return AgentCreateViewModel.applyModelEvent(event, (AgentConfigInfo) it);
            case 11:
                return AgentCreateViewModel.applyDescriptionEvent(event, (AgentBasicInfo) it);
            case 12:
                return AgentCreateViewModel.applySystemPromptEvent(event, (AgentConfigInfo) it);
            case 13:
                // Kind 13 is the only branch that takes AgentUiState, so kind 13 with an
                // AgentBasicInfo receiver fails at the cast.
                return AgentCreateViewModel.applyUiEvent(event, (AgentUiState) it);
            case 14:
                return AgentCreateViewModel.applyGenderEvent(event, (AgentBasicInfo) it);
            case 15:
                return AgentCreateViewModel.applyBirthdayEvent(event, (AgentBasicInfo) it);
            case 16:
                return AgentCreateViewModel.applyAvatarEvent(event, (AgentBasicInfo) it);
            case 17:
                return AgentCreateViewModel.applyIntroductionEvent(event, (AgentBasicInfo) it);
            case 18:
                return AgentCreateViewModel.applyHobbiesEvent(event, (AgentPersonalityInfo) it);
            case 19:
                return AgentCreateViewModel.applyTagsEvent(event, (AgentPersonalityInfo) it);
            default:
                return AgentCreateViewModel.applySpeakingStyleEvent(event, (AgentPersonalityInfo) it);
        }
    }
}
