/*
 * One one-argument Kotlin function class used both by the counted text input and by the explore
 * tab view model. The constructor chosen fixes variant. invoke casts the incoming value to String
 * or ExploreTabState and forwards it with the stored fields.
 */
package com.landalix.core.ui.components.form;

import androidx.compose.runtime.MutableState;

import com.landalix.features.agent.ui.explore.ExploreTabState;
import com.landalix.features.agent.ui.explore.ExploreTabViewModel;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/* Text change handler of the counted text input (0) or explore tab state update (other). */
public final class FormTextCountCallback implements Function1 {
    public final int variant;
    /**
     * An int captured by both forms and passed to the handler as is; this class does no arithmetic
     * on it.
     */
    public final int size;
    public final Object first;
    public final Object second;

    public FormTextCountCallback(int size, MutableState state, Function1 onValueChange) {
        this.variant = 0;
        this.size = size;
        this.first = onValueChange;
        this.second = state;
    }

    /**
     * Explore tab form with variant 1; items and newItems are passed to handleLoadMoreState along
     * with size.
     */
    public FormTextCountCallback(List items, ArrayList newItems, int size) {
        this.variant = 1;
        this.first = items;
        this.second = newItems;
        this.size = size;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                return SiyaTextInputWithCountKt.onCountedTextChange(this.size, (Function1) this.first, (MutableState) this.second, (String) value);
            default:
                return ExploreTabViewModel.handleLoadMoreState((List) this.first, (ArrayList) this.second, this.size, (ExploreTabState) value);
        }
    }
}
