/*
 * Carries a width, a modifier, a payload and two int values, and on invoke passes them, with the
 * Composer and the unboxed Integer, to one of two functions. The constructor used sets kind and
 * therefore the payload type. The config constructor sets kind 0 and routes to
 * recomposeFloatProgressIndicator. The String constructor sets kind 1 and routes to
 * updateSyncProgressIndicator in the chat detail layout.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.core.ui.components.progress.SiyaCircularProgressConfig;
import com.landalix.core.ui.components.progress.SiyaCircularProgressIndicatorKt;
import com.landalix.features.chat.ui.detail.components.ChatDetailLayoutKt;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {

    // Selects which function invoke forwards to.
    public final int kind;

    public final float width;

    public final Modifier modifier;

    /**
     * Typed Object because it holds a SiyaCircularProgressConfig for kind 0 and a String for kind
     * 1. invoke casts it back to match, so the kind and the payload type must stay paired.
     */
    public final Object config;

    public final int changed;

    public final int changed1;

    public ProgressIndicatorLambda(float width, Modifier modifier, SiyaCircularProgressConfig config, int i, int i5) {
        this.kind = 0;
        this.width = width;
        this.modifier = modifier;
        this.config = config;
        this.changed = i;
        this.changed1 = i5;
    }

    /**
     * The String comes before the modifier here, matching the argument order of
     * updateSyncProgressIndicator.
     */
    public ProgressIndicatorLambda(float width, String str, Modifier modifier, int i, int i5) {
        this.kind = 1;
        this.width = width;
        this.config = str;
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
                return SiyaCircularProgressIndicatorKt.recomposeFloatProgressIndicator(this.width, this.modifier, (SiyaCircularProgressConfig) this.config, this.changed, this.changed1, composer, i);
            default:
                return ChatDetailLayoutKt.updateSyncProgressIndicator(this.width, (String) this.config, this.modifier, this.changed, this.changed1, composer, i);
        }
    }
}
