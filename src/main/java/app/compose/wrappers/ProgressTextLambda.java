/*
 * Carries a width, a modifier, two object slots and two ints, and on invoke passes them, with the
 * Composer and the unboxed Integer, to a progress-with-text indicator or to one of two message
 * bubbles. Kind 0 comes only from the first constructor. The second constructor takes kind as an
 * argument, where 1 selects the combined bubble and any other value selects the dialogue bubble.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.landalix.core.ui.components.progress.SiyaCircularProgressConfig;
import com.landalix.core.ui.components.progress.SiyaCircularProgressIndicatorKt;
import com.landalix.features.chat.ui.detail.components.MessageComponentsKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ProgressTextLambda implements Function2 {

    // Selects which function invoke forwards to.
    public final int kind;

    public final float width;

    public final Modifier modifier;

    /**
     * Holds a String for kind 0 and for the dialogue bubble, and a List for the combined bubble
     * (kind 1).
     */
    public final Object text;

    /**
     * Holds a SiyaCircularProgressConfig for kind 0 and a Color for the bubble kinds. invoke casts
     * it to the type the chosen target expects.
     */
    public final Object color;

    public final int changed;

    public final int changed1;

    /**
     * Fixes kind at 0 and stores the config in the color slot, because
     * recomposeCircularProgressWithText takes it in that position.
     */
    public ProgressTextLambda(float width, Modifier modifier, String str, SiyaCircularProgressConfig siyaCircularProgressConfig, int i, int i5) {
        this.kind = 0;
        this.width = width;
        this.modifier = modifier;
        this.text = str;
        this.color = siyaCircularProgressConfig;
        this.changed = i;
        this.changed1 = i5;
    }

    /**
     * Kind is the last argument. Passing 0 here would cast a Color to SiyaCircularProgressConfig
     * in invoke.
     */
    public ProgressTextLambda(Object obj, Color color, float width, Modifier modifier, int i, int i5, int i6) {
        this.kind = i6;
        this.text = obj;
        this.color = color;
        this.width = width;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return SiyaCircularProgressIndicatorKt.recomposeCircularProgressWithText(this.width, this.modifier, (String) this.text, (SiyaCircularProgressConfig) this.color, this.changed, this.changed1, composer, i);
            case 1:
                return MessageComponentsKt.showCombinedBubble((List) this.text, (Color) this.color, this.width, this.modifier, this.changed, this.changed1, composer, i);
            default:
                return MessageComponentsKt.showDialogueBubble((String) this.text, (Color) this.color, this.width, this.modifier, this.changed, this.changed1, composer, i);
        }
    }
}
