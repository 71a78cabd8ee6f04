/*
 * Holds the arguments for one of three composable calls behind a single Function2 that the Compose
 * runtime calls with a Composer and an Integer of changed flags. A constructor fixes kind and
 * fills title, count, payload, content and modifier. invoke switches on kind, casts payload and
 * content to the types the chosen call takes, and appends the stored changed and changedMask
 * before the runtime's arguments.
 */
package soldefen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.core.ui.components.settings.SiyaSettingsComponentsKt;
import com.landalix.core.ui.components.settings.SiyaValueSettingConfig;
import com.landalix.features.agent.ui.create.components.CommonFormComponentsKt;
import com.landalix.features.agent.ui.create.sections.AdvancedSettingsSectionKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposableLambdaFactory implements Function2 {
    /**
     * Kinds 0 and 1 have their own cases; 2 and any other value reach the default branch.
     */
    public final int kind;

    public final String title;
    public final int count;
    /**
     * A String for kinds 0 and 2, a SiyaValueSettingConfig for kind 1.
     */
    public final Object payload;
    /**
     * Cast to Function1 for kinds 0 and 1 and used as a Function0 otherwise.
     */
    public final Function0 content;
    public final Modifier modifier;
    public final int changed;
    public final int changedMask;

    /**
     * Kind 0. payload is a String and content a Function1, as branch 0 casts them.
     */
    public ComposableLambdaFactory(String title, Function1 content, String payload, int count, Modifier modifier, int changed, int changedMask) {
        this.kind = 0;
        this.title = title;
        this.content = content;
        this.payload = payload;
        this.count = count;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Fixes kind 1. Its case passes title and count first, then content and modifier, with the
     * config as the fifth argument.
     */
    public ComposableLambdaFactory(String title, int count, Function1 content, Modifier modifier, SiyaValueSettingConfig payload, int changed, int changedMask) {
        this.kind = 1;
        this.title = title;
        this.count = count;
        this.content = content;
        this.modifier = modifier;
        this.payload = payload;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Kind 2 has no case of its own and takes the default branch, which needs content to be a
     * Function0.
     */
    public ComposableLambdaFactory(int count, String title, String payload, Function0 content, Modifier modifier, int changed, int changedMask) {
        this.kind = 2;
        this.count = count;
        this.title = title;
        this.payload = payload;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Kind 0 is the form field, kind 1 the value setting, any other kind the advanced section
        switch (this.kind) {
            case 0: {
                Composer composerInstance = (Composer) composer;
                // Auto-unboxing; a null Integer throws NullPointerException.
                int changedFlags = (Integer) changed;

                int changedValue = this.changed;
                int maskValue = this.changedMask;

                return CommonFormComponentsKt.e(
                        this.title,
                        (Function1) this.content,
                        (String) this.payload,
                        this.count,
                        this.modifier,
                        changedValue,
                        maskValue,
                        composerInstance,
                        changedFlags
                );
            }

            // Java takes default only when no case label matches, so placing it ahead of case 1
            // does not stop kind 1 from reaching case 1.
            default: {
                Composer composerInstance = (Composer) composer;
                int changedFlags = (Integer) changed;

                int changedValue = this.changed;
                int maskValue = this.changedMask;

                // Count comes first here, unlike kind 1, where title leads.
                return AdvancedSettingsSectionKt.a(
                        this.count,
                        this.title,
                        (String) this.payload,
                        (Function0) this.content,
                        this.modifier,
                        changedValue,
                        maskValue,
                        composerInstance,
                        changedFlags
                );
            }
            // Example: kind 1 with title "t" and count 3 calls SiyaSettingsComponentsKt.j("t", 3,
            // content, modifier, config, changed, changedMask, composer, flags).
            case 1: {
                Composer composerInstance = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                int changedValue = this.changed;
                int maskValue = this.changedMask;
                return SiyaSettingsComponentsKt.j(this.title, this.count, (Function1) this.content, this.modifier, (SiyaValueSettingConfig) this.payload, changedValue, maskValue, composerInstance, changedFlags);
            }
        }
    }
}
