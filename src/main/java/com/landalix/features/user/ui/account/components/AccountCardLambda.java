/*
 * Wraps one captured no-argument action in a Function0 whose invoke passes it to one of seven card
 * click handlers. The case index is set once in the constructor and never changes, so each
 * instance always runs the same handler.
 */
package com.landalix.features.user.ui.account.components;

import kotlin.jvm.functions.Function0;

/**
 * Merged click lambdas of the account cards; {@code caseIndex} selects
 * which body runs with the captured {@code action}.
 */
public final class AccountCardLambda implements Function0 {

    public final Function0 action;
    public final int caseIndex;

    public AccountCardLambda(int caseIndex, Function0 action) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 0:
                return SiyaCommunityCardKt$SiyaCommunityCard$1.invokeXiaohongshuClick(action);
            case 1:
                return SiyaCommunityCardKt$SiyaCommunityCard$1.invokeDiscordClick(action);
            case 2:
                return SiyaCommunityCardKt$SiyaCommunityCard$1.invokeTwitterClick(action);
            case 3:
                return SiyaRoleCardKt$SiyaRoleCard$1.invokeViewAllClick(action);
            case 4:
                return SiyaRoleCardKt.invokeAddRoleButtonClick(action);
            case 5:
                return SiyaRoleCardKt.invokeRoleAvatarClick(action);
            // Any index other than 0 to 5, negative ones included, falls through to the wallet
            // card handler, so a wrong index runs the wallet action rather than throwing.
            default:
                return SiyaWalletCardKt.invokeClickAction(action);
        }
    }
}
