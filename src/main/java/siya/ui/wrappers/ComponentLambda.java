/*
 * Packs the arguments of one of five render calls that take a Composer into a two-argument
 * function, so the call can be made later with a Composer and a changed value. Each constructor
 * fills the same generic slots; kind records which call invoke makes and how the slots are cast
 * back. The flags are passed through untouched, and every branch unboxes changed as an Integer
 * before the call.
 */
package siya.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.landalix.core.ui.components.chip.SiyaFilterChipConfig;
import com.landalix.core.ui.components.chip.SiyaFilterChipKt;
import com.landalix.core.ui.components.dropdown.SiyaDropdownMenuKt;
import com.landalix.core.ui.components.segmented.SiyaSegmentedControlKt;
import com.landalix.features.chat.ui.detail.components.LazyImageLoaderKt;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Public component forwarders.
 */
public final class ComponentLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Kinds 0 and 1 come only from the first constructor, which
     * takes kind as a parameter; the others fix it at 2, 3 or 4, and any value above 3 reaches the
     * default branch.
     */
    public final int kind;
    /**
     * first, second, third and content are untyped slots whose meaning depends on kind; a slot of
     * the wrong type is not caught here but throws ClassCastException when invoke casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Modifier modifier;
    public final boolean enabled;
    public final Object content;
    /**
     * flags1 and flags2 are never inspected, only forwarded as the two arguments before the
     * composer.
     */
    public final int flags1;
    public final int flags2;

    /**
     * Used for kinds 0 and 1. For kind 0, third must be a Shape and selection may be anything; for
     * kind 1, selection must be a Set and third a SiyaFilterChipConfig. Passing another kind, say
     * 4, would send a non-null List into the String casts of the default branch.
     */
    public ComponentLambda(
            List items,
            Object selection,
            Function1 labelContent,
            Modifier modifier,
            Object third,
            boolean enabled,
            int flags1,
            int flags2,
            int kind) {
        this.kind = kind;
        this.first = items;
        this.second = selection;
        this.content = labelContent;
        this.modifier = modifier;
        this.third = third;
        this.enabled = enabled;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    /**
     * Always kind 3. first is a String, second a kotlin.jvm.functions.Function0, and content and third are kotlin.jvm.functions.Function2,
     * matching the casts in the dropdown branch.
     */
    public ComponentLambda(
            String first,
            Function0 second,
            Modifier modifier,
            boolean enabled,
            Function2 content,
            Function2 third,
            int flags1,
            int flags2) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.third = third;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    /**
     * Fixes kind 2 and stores the click handlers in first and second, the label in content and the
     * config in third, the slot layout that case 2 casts back.
     */
    public ComponentLambda(
            boolean enabled,
            Function0 onClick,
            Function0 onLongClick,
            String label,
            Modifier modifier,
            SiyaFilterChipConfig config,
            int flags1,
            int flags2) {
        this.kind = 2;
        this.enabled = enabled;
        this.first = onClick;
        this.second = onLongClick;
        this.content = label;
        this.modifier = modifier;
        this.third = config;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    /**
     * Always kind 4, handled by the default branch. That branch casts first, second and third to
     * String and content to kotlin.jvm.functions.Function1.
     */
    public ComponentLambda(
            String first,
            String second,
            String third,
            Modifier modifier,
            boolean enabled,
            Function1 content,
            int flags1,
            int flags2) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    /**
     * composer must be a Composer and changed a non-null Integer; otherwise the cast or unboxing
     * throws before any render call.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer composerParam = (Composer) composer;
                int changedParam = ((Integer) changed).intValue();
                // second is forwarded uncast, so kind 0 accepts any selection type.
                return SiyaSegmentedControlKt.renderSegmentedControlWithIcons(
                        (List) first,
                        second,
                        (Function1) content,
                        modifier,
                        (Shape) third,
                        enabled,
                        flags1,
                        flags2,
                        composerParam,
                        changedParam);
            }
            case 1: {
                Composer composerParam = (Composer) composer;
                int changedParam = ((Integer) changed).intValue();
                return SiyaFilterChipKt.renderFilterChipGroup(
                        (List) first,
                        (Set) second,
                        (Function1) content,
                        modifier,
                        (SiyaFilterChipConfig) third,
                        enabled,
                        flags1,
                        flags2,
                        composerParam,
                        changedParam);
            }
            case 2: {
                Composer composerParam = (Composer) composer;
                int changedParam = ((Integer) changed).intValue();
                // Here enabled leads the argument list, unlike the other branches, where it comes
                // after modifier.
                return SiyaFilterChipKt.renderFilterChip(
                        enabled,
                        (Function0) first,
                        (Function0) second,
                        (String) content,
                        modifier,
                        (SiyaFilterChipConfig) third,
                        flags1,
                        flags2,
                        composerParam,
                        changedParam);
            }
            case 3: {
                Composer composerParam = (Composer) composer;
                int changedParam = ((Integer) changed).intValue();
                return SiyaDropdownMenuKt.updateDropdownMenuItem(
                        (String) first,
                        (Function0) second,
                        modifier,
                        enabled,
                        (Function2) content,
                        (Function2) third,
                        flags1,
                        flags2,
                        composerParam,
                        changedParam);
            }
            // Besides kind 4 from the last constructor, any unrecognized kind lands here, for
            // example kind 9 from the first constructor.
            default: {
                Composer composerParam = (Composer) composer;
                int changedParam = ((Integer) changed).intValue();
                return LazyImageLoaderKt.recomposeLazyImageLoader(
                        (String) first,
                        (String) second,
                        (String) third,
                        modifier,
                        enabled,
                        (Function1) content,
                        flags1,
                        flags2,
                        composerParam,
                        changedParam);
            }
        }
    }
}
