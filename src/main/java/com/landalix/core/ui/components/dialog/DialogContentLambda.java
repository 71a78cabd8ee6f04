/*
 * Captures the arguments of one of six composable calls in ten shared Object or int fields plus a
 * kind. On invocation it casts each field back to its parameter type and passes them to the
 * restart function for that kind. The stored $default and $dirty ints and the incoming Composer
 * and changed Integer go along too. Each constructor fixes kind and decides which field holds
 * which argument, and invoke's case for that kind reads the same pairing back. A constructor and
 * its case must therefore change together. Field names fit none of the kinds consistently; for
 * example, title carries a ChatDetailState for kind 4.
 */
package com.landalix.core.ui.components.dialog;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.landalix.core.ui.components.scaffold.SiyaScaffoldConfig;
import com.landalix.core.ui.components.scaffold.SiyaScaffoldKt;
import com.landalix.core.ui.components.search.SiyaSearchBarConfig;
import com.landalix.core.ui.components.search.SiyaSearchBarKt;
import com.landalix.features.agent.ui.create.dialogs.MbtiTestDialogKt;
import com.landalix.features.chat.domain.entity.AgentInfo;
import com.landalix.features.chat.domain.entity.BondsSettings;
import com.landalix.features.chat.ui.detail.ChatDetailState;
import com.landalix.features.chat.ui.detail.ChatDetailViewModel;
import com.landalix.features.chat.ui.detail.components.ChatInputBarKt;
import com.landalix.features.chat.ui.settings.BondSettingsScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the dialog, scaffold, search bar, MBTI test dialog, chat input bar and
 * bond settings composables; kind selects which one is called with the captured arguments.
 */
public final class DialogContentLambda implements Function2 {

    /**
     * Holds a Function0 for kinds 0, 3 and 4, a Function1 for kinds 1 and 2, and an AgentInfo for
     * kind 5.
     */
    public final Object leadingAction;
    /**
     * A String for every kind except 4, where it carries the ChatDetailState.
     */
    public final Object title;
    /**
     * A Modifier for every kind except 3, where it holds the second Function0.
     */
    public final Object actionOrModifier;
    /**
     * Not a line count. It stores the $default argument for every kind, including kind 3, where
     * that int arrives third in the parameter list.
     */
    public final int maxLines;
    /**
     * Holds PaddingValues only for kind 3. Otherwise it holds the dialog text, the scaffold List,
     * the search hint, the first input-bar callback or the BondsSettings, for kinds 0, 1, 2, 4 and
     * 5.
     */
    public final Object padding;
    /**
     * Holds a List only for kind 3. Kind 0 puts the first DialogButton here, kind 1 a Function2
     * slot, and kinds 2, 4 and 5 a Function1.
     */
    public final Object items;
    public final Object footer;
    public final Object neutralAction;
    /**
     * Stores $dirty for every kind. Kind 3 passes it after the four actions rather than next to
     * $default.
     */
    public final int flags;
    public final Object closeAction;
    /**
     * The constructors set it only to 0 through 5. Kind 0 has no case of its own and is served by
     * the default branch.
     */
    public final int kind;

    /** kind 0: SiyaDialog. */
    public DialogContentLambda(Function0 action, String title, String text, DialogButton button, Modifier mod, DialogButton secondButton, ImageVector icon, SiyaDialogConfig config, int $default, int $dirty) {
        // The dialog text goes into padding and the first button into items. The default branch
        // reads them back from those same fields.
        this.kind = 0;
        this.leadingAction = action;
        this.title = title;
        this.padding = text;
        this.items = button;
        this.actionOrModifier = mod;
        this.footer = secondButton;
        this.neutralAction = icon;
        this.closeAction = config;
        this.maxLines = $default;
        this.flags = $dirty;
    }

    /** kind 1: SiyaScaffold. */
    public DialogContentLambda(String title, Function1 callback, List list, Modifier mod, Function2 firstSlot, Function2 secondSlot, SiyaScaffoldConfig config, Function3 content, int $default, int $dirty) {
        // The List goes into padding and the content Function3 into closeAction, matching the
        // casts in case 1.
        this.kind = 1;
        this.title = title;
        this.leadingAction = callback;
        this.padding = list;
        this.actionOrModifier = mod;
        this.items = firstSlot;
        this.footer = secondSlot;
        this.neutralAction = config;
        this.closeAction = content;
        this.maxLines = $default;
        this.flags = $dirty;
    }

    /** kind 2: SiyaSearchBar. */
    public DialogContentLambda(String query, Function1 callback, Modifier mod, String hint, ImageVector icon, Function1 secondCallback, SiyaSearchBarConfig config, Function3 content, int $default, int $dirty) {
        // Content still goes to closeAction as in kind 1. The config moves to footer, the icon to
        // neutralAction and the second callback to items.
        this.kind = 2;
        this.title = query;
        this.leadingAction = callback;
        this.actionOrModifier = mod;
        this.padding = hint;
        this.neutralAction = icon;
        this.items = secondCallback;
        this.footer = config;
        this.closeAction = content;
        this.maxLines = $default;
        this.flags = $dirty;
    }

    /** kind 3: MBTI test dialog. */
    public DialogContentLambda(PaddingValues padding, String title, int $default, List list, Function2 slot, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int $dirty) {
        // The only constructor that takes $default mid-list. It is still stored in maxLines, and
        // the four actions fill leadingAction, actionOrModifier, neutralAction and closeAction in
        // order.
        this.kind = 3;
        this.padding = padding;
        this.title = title;
        this.maxLines = $default;
        this.items = list;
        this.footer = slot;
        this.leadingAction = firstAction;
        this.actionOrModifier = secondAction;
        this.neutralAction = thirdAction;
        this.closeAction = fourthAction;
        this.flags = $dirty;
    }

    /** kind 4: chat input bar. */
    public DialogContentLambda(ChatDetailState state, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function0 action, Modifier mod, ChatDetailViewModel viewModel, int $default, int $dirty) {
        // The state is kept in title and the view model in closeAction, and case 4 casts both
        // back.
        this.kind = 4;
        this.title = state;
        this.padding = firstCallback;
        this.items = secondCallback;
        this.footer = thirdCallback;
        this.neutralAction = fourthCallback;
        this.leadingAction = action;
        this.actionOrModifier = mod;
        this.closeAction = viewModel;
        this.maxLines = $default;
        this.flags = $dirty;
    }

    /** kind 5: bond settings screen. */
    public DialogContentLambda(AgentInfo agent, String title, BondsSettings settings, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Modifier mod, int $default, int $dirty) {
        // The AgentInfo goes into leadingAction, which the other kinds use for callbacks.
        this.kind = 5;
        this.leadingAction = agent;
        this.title = title;
        this.padding = settings;
        this.items = firstCallback;
        this.footer = secondCallback;
        this.neutralAction = thirdCallback;
        this.closeAction = fourthCallback;
        this.actionOrModifier = mod;
        this.maxLines = $default;
        this.flags = $dirty;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer;
        int $changed;
        int $default;
        int $dirty;
        // Each case casts fields to fixed types. Fields that do not match their kind therefore
        // fail with ClassCastException when invoke runs, not at construction.
        switch (this.kind) {
            case 1:
                $composer = (Composer) composerArg;
                $changed = (Integer) changedArg;
                $default = this.maxLines;
                $dirty = this.flags;
                return SiyaScaffoldKt.bottomNavScaffoldRestart(
                        (String) this.title,
                        (Function1) this.leadingAction,
                        (List) this.padding,
                        (Modifier) this.actionOrModifier,
                        (Function2) this.items,
                        (Function2) this.footer,
                        (SiyaScaffoldConfig) this.neutralAction,
                        (Function3) this.closeAction,
                        $default,
                        $dirty,
                        $composer,
                        $changed);
            case 2:
                $composer = (Composer) composerArg;
                $changed = (Integer) changedArg;
                $default = this.maxLines;
                $dirty = this.flags;
                return SiyaSearchBarKt.invokeSiyaSearchBar(
                        (String) this.title,
                        (Function1) this.leadingAction,
                        (Modifier) this.actionOrModifier,
                        (String) this.padding,
                        (ImageVector) this.neutralAction,
                        (Function1) this.items,
                        (SiyaSearchBarConfig) this.footer,
                        (Function3) this.closeAction,
                        $default,
                        $dirty,
                        $composer,
                        $changed);
            case 3:
                $composer = (Composer) composerArg;
                $changed = (Integer) changedArg;
                $default = this.maxLines;
                $dirty = this.flags;
                // Passes $default third and $dirty after the four Function0 values, mirroring the
                // kind 3 constructor's parameter order.
                return MbtiTestDialogKt.mbtiTestDialogRestart(
                        (PaddingValues) this.padding,
                        (String) this.title,
                        $default,
                        (List) this.items,
                        (Function2) this.footer,
                        (Function0) this.leadingAction,
                        (Function0) this.actionOrModifier,
                        (Function0) this.neutralAction,
                        (Function0) this.closeAction,
                        $dirty,
                        $composer,
                        $changed);
            case 4:
                $composer = (Composer) composerArg;
                $changed = (Integer) changedArg;
                $default = this.maxLines;
                $dirty = this.flags;
                return ChatInputBarKt.chatInputBarRestart(
                        (ChatDetailState) this.title,
                        (Function1) this.padding,
                        (Function1) this.items,
                        (Function1) this.footer,
                        (Function1) this.neutralAction,
                        (Function0) this.leadingAction,
                        (Modifier) this.actionOrModifier,
                        (ChatDetailViewModel) this.closeAction,
                        $default,
                        $dirty,
                        $composer,
                        $changed);
            case 5:
                $composer = (Composer) composerArg;
                $changed = (Integer) changedArg;
                $default = this.maxLines;
                $dirty = this.flags;
                return BondSettingsScreenKt.bondSettingsScreenRestart(
                        (AgentInfo) this.leadingAction,
                        (String) this.title,
                        (BondsSettings) this.padding,
                        (Function1) this.items,
                        (Function1) this.footer,
                        (Function1) this.neutralAction,
                        (Function1) this.closeAction,
                        (Modifier) this.actionOrModifier,
                        $default,
                        $dirty,
                        $composer,
                        $changed);
            // Handles kind 0, set by the dialog constructor, and any value outside 1 to 5.
            default:
                $composer = (Composer) composerArg;
                $changed = (Integer) changedArg;
                $default = this.maxLines;
                $dirty = this.flags;
                return SiyaDialogKt.siyaDialogRestart(
                        (Function0) this.leadingAction,
                        (String) this.title,
                        (String) this.padding,
                        (DialogButton) this.items,
                        (Modifier) this.actionOrModifier,
                        (DialogButton) this.footer,
                        (ImageVector) this.neutralAction,
                        (SiyaDialogConfig) this.closeAction,
                        $default,
                        $dirty,
                        $composer,
                        $changed);
        }
    }
}
