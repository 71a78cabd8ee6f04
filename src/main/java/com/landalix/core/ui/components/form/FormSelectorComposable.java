/*
 * Stores the arguments of one call to a selector item, settings switch, agent search result list
 * or subscription product card so Compose can rerun that call through a two-argument Kotlin
 * function. Each of the four constructors fixes variant and places its values into shared slots.
 * invoke unboxes the Integer flags, casts the slots back and forwards them to the matching
 * recompose function, together with the Composer and the stored changed and defaults.
 */
package com.landalix.core.ui.components.form;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.core.ui.components.settings.SiyaSettingsComponentsKt;
import com.landalix.features.agent.ui.search.AgentSearchScreenKt;
import com.landalix.features.pay.domain.entity.Product;
import com.landalix.features.pay.ui.store.component.SubscriptionProductCardKt;

import callbacks.CallbackBase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

/* Recomposition callback shared by selector, switch, search result and product card composables. */
public final class FormSelectorComposable implements Function2 {
    /**
     * Each constructor sets its own fixed value from 0 to 3, so invoke's default branch is reached
     * only by the product card form.
     */
    public final int variant;
    /**
     * Holds the value string in variant 0, the subtitle in 1, the item click Function1 in 2 and
     * the Product in 3.
     */
    public final Object secondary;
    /**
     * Holds the title in variants 0 and 1, the item list in 2 and the label in 3.
     */
    public final Object primary;
    /**
     * In variant 1 this is the switch's checked state.
     */
    public final boolean selected;
    public final boolean enabled;
    /**
     * Declared as CallbackBase so it can hold a Function0 in variants 0, 2 and 3, or the
     * switch's Function1 in variant 1.
     */
    public final CallbackBase action;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Selector item form with variant 0; title, value and onClick reach
     * recomposeInlineSelectorItem in that order.
     */
    public FormSelectorComposable(String title, String value, Function0 onClick, Modifier modifier, boolean selected, boolean enabled, int changed, int defaults) {
        this.variant = 0;
        this.primary = title;
        this.secondary = value;
        this.action = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Search result list form with variant 2. onItemClick goes to secondary and onClick to action,
     * and both are handed back to recomposeSearchResultList.
     */
    public FormSelectorComposable(List items, boolean selected, boolean enabled, Function1 onItemClick, Function0 onClick, Modifier modifier, int changed, int defaults) {
        this.variant = 2;
        this.primary = items;
        this.selected = selected;
        this.enabled = enabled;
        this.secondary = onItemClick;
        this.action = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Switch form with variant 1; the subtitle comes after modifier in this signature and is
     * stored in secondary.
     */
    public FormSelectorComposable(String title, boolean selected, Function1 onCheckedChange, Modifier modifier, String subtitle, boolean enabled, int changed, int defaults) {
        this.variant = 1;
        this.primary = title;
        this.selected = selected;
        this.action = onCheckedChange;
        this.modifier = modifier;
        this.secondary = subtitle;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Product card form with variant 3. The Product goes to secondary and the label to primary,
     * the reverse of where other forms put their leading value.
     */
    public FormSelectorComposable(Product product, String label, boolean selected, boolean enabled, Function0 onClick, Modifier modifier, int changed, int defaults) {
        this.variant = 3;
        this.secondary = product;
        this.primary = label;
        this.selected = selected;
        this.enabled = enabled;
        this.action = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        // Every branch copies changed and defaults into locals and passes them on unchanged.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flags).intValue();
                int changed = this.changed;
                int defaults = this.defaults;
                return SiyaInlineSelectorItemKt.recomposeInlineSelectorItem((String) this.primary, (String) this.secondary, (Function0) this.action, this.modifier, this.selected, this.enabled, changed, defaults, composer, intValue);
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) flags).intValue();
                int changed2 = this.changed;
                int defaults2 = this.defaults;
                return SiyaSettingsComponentsKt.recomposeSwitchItem((String) this.primary, this.selected, (Function1) this.action, this.modifier, (String) this.secondary, this.enabled, changed2, defaults2, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) flags).intValue();
                int changed3 = this.changed;
                int defaults3 = this.defaults;
                return AgentSearchScreenKt.recomposeSearchResultList((List) this.primary, this.selected, this.enabled, (Function1) this.secondary, (Function0) this.action, this.modifier, changed3, defaults3, composer3, intValue3);
            default:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) flags).intValue();
                int changed4 = this.changed;
                int defaults4 = this.defaults;
                return SubscriptionProductCardKt.recomposeProductCard((Product) this.secondary, (String) this.primary, this.selected, this.enabled, (Function0) this.action, this.modifier, changed4, defaults4, composer4, intValue4);
        }
    }
}
