/*
 * Packs the arguments of one of eight composable calls into a single Function2 that the Compose
 * runtime calls with a Composer and an Integer of changed flags. Each constructor fixes kind and
 * stores its values in the untyped slots first, second and third. invoke switches on kind, casts
 * those slots back to what the chosen target takes, and passes the stored changed and changedMask
 * ahead of the runtime's Composer and flags. A slot's type depends on kind, so a value stored
 * under one kind but read under another fails with a ClassCastException.
 */
package soldefen;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.landalix.core.ui.components.bubble.SiyaChatBubbleKt;
import com.landalix.core.ui.components.chip.SiyaChipKt;
import com.landalix.core.ui.components.dropdown.SiyaDropdownMenuKt;
import com.landalix.core.ui.components.iconbutton.SiyaIconButtonKt;
import com.landalix.features.agent.ui.create.components.CommonFormComponentsKt;
import com.landalix.features.agent.ui.explore.DiscoveryTag;
import com.landalix.features.agent.ui.explore.ExploreTabScreenKt;
import com.landalix.features.chat.ui.settings.ChatSettingsScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class ComposableLambdaDispatch implements Function2 {
    /**
     * Passed unchanged to the target as its first trailing int, ahead of changedMask.
     */
    public final int changed;
    public final int changedMask;
    /**
     * Read as a Function0 for kinds 0, 3 and 5; kind 1 casts it to Function2, and kinds 2, 4, 6
     * and 7 cast it to Function1.
     */
    public final Function0 third;
    public final Object second;
    public final Object first;
    public final boolean enabled;
    /**
     * Selects the target in invoke: 0 through 6 have their own cases, and every other value,
     * including the 7 one constructor sets, takes the default branch.
     */
    public final int kind;
    public final Modifier modifier;

    /**
     * The caller supplies kind. The argument order matches cases 0 and 6, which both read first,
     * second, third, enabled and modifier in that order.
     */
    public ComposableLambdaDispatch(Object first, Object second, Function0 third, boolean enabled, Modifier modifier, int changed, int changedMask, int kind) {
        this.kind = kind;
        this.third = third;
        this.modifier = modifier;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Fixes kind 1, whose case reads first and second as Color and third as Function2.
     */
    public ComposableLambdaDispatch(boolean enabled, Modifier modifier, Color first, Color second, Function2 third, int changed, int changedMask) {
        this.kind = 1;
        this.enabled = enabled;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * The caller supplies kind. The order matches cases 2 and 4, which pass modifier before
     * enabled. Case 2 needs first to be a List and second a Set; case 4 needs first to be a String
     * and second a List.
     */
    public ComposableLambdaDispatch(Object first, Collection second, Function1 third, Modifier modifier, boolean enabled, int changed, int changedMask, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Fixes kind 7, which the default branch handles by reading both strings, then enabled, then
     * the Function1.
     */
    public ComposableLambdaDispatch(String first, String second, boolean enabled, Function1 third, Modifier modifier, int changed, int changedMask) {
        this.kind = 7;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Fixes kind 3. For SiyaDropdownMenuKt.a, first is the List, second the Function1 and third
     * the Function0.
     */
    public ComposableLambdaDispatch(boolean enabled, Function0 third, List first, Function1 second, Modifier modifier, int changed, int changedMask) {
        this.kind = 3;
        this.enabled = enabled;
        this.third = third;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Fixes kind 5. First holds the MutableInteractionSource and second the Function2, and case 5
     * casts both back.
     */
    public ComposableLambdaDispatch(Function0 third, Modifier modifier, boolean enabled, MutableInteractionSource first, Function2 second, int changed, int changedMask) {
        this.kind = 5;
        this.third = third;
        this.modifier = modifier;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * The changed parameter shadows the field, so the stored value is read as this.changed and the
     * runtime's value as changedFlags. Unboxing a null Integer throws NullPointerException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        // Each kind restarts a different composable with the stored arguments
        switch (this.kind) {
            case 0: {
                Composer composerInstance = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                int changedValue = this.changed;
                int maskValue = this.changedMask;
                return CommonFormComponentsKt.a((String) this.first, (String) this.second, (Function0) this.third, this.enabled, this.modifier, changedValue, maskValue, composerInstance, changedFlags);
            }
            case 1: {
                Composer composerInstance = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                int changedValue = this.changed;
                int maskValue = this.changedMask;
                return SiyaChatBubbleKt.b(this.enabled, this.modifier, (Color) this.first, (Color) this.second, (Function2) this.third, changedValue, maskValue, composerInstance, changedFlags);
            }
            // For example, kind 2 built with a List and a Set calls SiyaChipKt.c(list, set, third,
            // modifier, enabled, changed, changedMask, composer, flags). A Set stored as first
            // would fail the List cast here.
            case 2: {
                Composer composerInstance = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                int changedValue = this.changed;
                int maskValue = this.changedMask;
                return SiyaChipKt.c((List) this.first, (Set) this.second, (Function1) this.third, this.modifier, this.enabled, changedValue, maskValue, composerInstance, changedFlags);
            }
            case 3: {
                Composer composerInstance = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                int changedValue = this.changed;
                int maskValue = this.changedMask;
                return SiyaDropdownMenuKt.a(this.enabled, (Function0) this.third, (List) this.first, (Function1) this.second, this.modifier, changedValue, maskValue, composerInstance, changedFlags);
            }
            case 4: {
                Composer composerInstance = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                int changedValue = this.changed;
                int maskValue = this.changedMask;
                return SiyaDropdownMenuKt.d((String) this.first, (List) this.second, (Function1) this.third, this.modifier, this.enabled, changedValue, maskValue, composerInstance, changedFlags);
            }
            case 5: {
                Composer composerInstance = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                int changedValue = this.changed;
                int maskValue = this.changedMask;
                return SiyaIconButtonKt.b((Function0) this.third, this.modifier, this.enabled, (MutableInteractionSource) this.first, (Function2) this.second, changedValue, maskValue, composerInstance, changedFlags);
            }
            // Reads second as a DiscoveryTag; as in kind 0, enabled comes before modifier.
            case 6: {
                Composer composerInstance = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                int changedValue = this.changed;
                int maskValue = this.changedMask;
                return ExploreTabScreenKt.m((List) this.first, (DiscoveryTag) this.second, (Function1) this.third, this.enabled, this.modifier, changedValue, maskValue, composerInstance, changedFlags);
            }
            // Reached by kind 7 and by any value outside 0 to 6. It casts first and second to
            // String and third to Function1.
            default: {
                Composer composerInstance = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                int changedValue = this.changed;
                int maskValue = this.changedMask;
                return ChatSettingsScreenKt.o((String) this.first, (String) this.second, this.enabled, (Function1) this.third, this.modifier, changedValue, maskValue, composerInstance, changedFlags);
            }
        }
    }
}
