/*
 * Binds the arguments of four composables (a text field, a character book entry, an intimacy
 * section and a password setting) so Compose can rerun one of them with a composer and an int.
 * Each constructor sets its own kind and stores values of different types into the same Object
 * fields. Invoke casts them back in the branch for that kind and returns whatever the target
 * returns. The constructors differ in parameter types, so overload resolution picks the kind from
 * the argument types alone.
 */
package com.landalix.core.ui.components.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import com.landalix.features.agent.domain.entity.AgentIntimacy;
import com.landalix.features.agent.domain.entity.CharacterBookEntry;
import com.landalix.features.agent.ui.detail.components.CharacterEditScreenKt;
import com.landalix.features.agent.ui.detail.components.IntimacyScreenKt;
import com.landalix.features.user.ui.settings.securiy.SettingPasswordScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content bound to its captured arguments.
 *
 * <p>
 * The kind selects the composable that is invoked with the composer and
 * the changed flags: 0 = text field, 1 = character book entry,
 * 2 = intimacy section, any other kind = password setting.
 * </p>
 */
public final class TextFieldComposable implements Function2 {

    /**
     * Only 0 to 3 are set by the constructors; 3 reaches the default branch.
     */
    public final int kind;
    public final Object value;
    /**
     * Holds a String for kind 2 and a Function1 for the others.
     */
    public final Object callback;
    /**
     * Holds a Modifier for kind 0, a String for kinds 1 and 3 and a Function0 for kind 2; config
     * follows the same pattern, with a SiyaTextFieldConfig in place of the Modifier.
     */
    public final Object modifier;
    public final Object config;
    public final boolean enabled;
    /**
     * Passed to every target just before the composer, while the int from the second invoke
     * argument comes last.
     */
    public final int bits;

    public TextFieldComposable(AgentIntimacy value, boolean enabled, String callback, 
            Function0 modifier, Function0 config, int bits) {
        this.kind = 2;
        this.value = value;
        this.enabled = enabled;
        this.callback = callback;
        this.modifier = modifier;
        this.config = config;
        this.bits = bits;
    }

    public TextFieldComposable(CharacterBookEntry value, String modifier, String config, 
            boolean enabled, Function1 callback, int bits) {
        this.kind = 1;
        this.value = value;
        this.modifier = modifier;
        this.config = config;
        this.enabled = enabled;
        this.callback = callback;
        this.bits = bits;
    }

    public TextFieldComposable(String value, boolean enabled, String modifier,
            Function1 callback, String config, int bits) {
        this.kind = 3;
        this.value = value;
        this.enabled = enabled;
        this.modifier = modifier;
        this.callback = callback;
        this.config = config;
        this.bits = bits;
    }

    public TextFieldComposable(TextFieldValue value, Function1 callback, Modifier modifier,
            SiyaTextFieldConfig config, boolean enabled, int bits) {
        this.kind = 0;
        this.value = value;
        this.callback = callback;
        this.modifier = modifier;
        this.config = config;
        this.enabled = enabled;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                Composer contentProvider = (Composer) a;
                // The second argument is unboxed, so a null there would throw NullPointerException
                // before the text field is called.
                int destination = (Integer) b;
                return SiyaTextFieldKt.updateBaseTextField(
                        (TextFieldValue) value, (Function1) callback, (Modifier) modifier,
                        (SiyaTextFieldConfig) config, enabled, bits, contentProvider, destination
                );
            }
            case 1: {
                Composer composer = (Composer) a;
                int noticeLayout = (Integer) b;
                return CharacterEditScreenKt.doneAction(
                        (CharacterBookEntry) value, (String) modifier, (String) config, enabled,
                        (Function1) callback, bits, composer, noticeLayout
                );
            }
            case 2: {
                Composer composer = (Composer) a;
                int destination = (Integer) b;
                // The String stored in callback and the two Function0 values stored in modifier
                // and config are handed back in the order the kind 2 constructor received them.
                return IntimacyScreenKt.recomposeLockSection(
                        (AgentIntimacy) value, enabled, (String) callback,
                        (Function0) modifier, (Function0) config,
                        bits, composer, destination
                );
            }

            default: {
                Composer composer = (Composer) a;
                int noticeState = (Integer) b;
                return SettingPasswordScreenKt.rerunIdentificationVerify(
                        (String) value, enabled, (String) modifier, (Function1) callback,
                        (String) config, bits, composer, noticeState
                );
            }
        }
    }
}
