/*
 * Stores two object slots, a boolean and two ints. On invoke it passes them, with the Composer and
 * the unboxed Integer, to one of four targets chosen by kind: the refresh indicator, the skeleton,
 * the empty transaction state or the profile edit screen. The slots named modifier and shape hold
 * different types for each kind, and invoke casts them back on every call. A slot whose contents
 * do not match the kind fails with ClassCastException.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.landalix.core.ui.components.loading.SiyaSkeletonKt;
import com.landalix.core.ui.components.progress.SiyaProgressIndicators;
import com.landalix.features.pay.domain.entity.CurrencyType;
import com.landalix.features.pay.ui.transaction.TransactionHistoryScreenKt;
import com.landalix.features.user.ui.profile.ProfileEditScreenKt;
import com.landalix.features.user.ui.profile.ProfileEditViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressSkeletonLambda implements Function2 {

    // Selects which function invoke forwards to.
    public final int kind;

    /**
     * Holds a Modifier for kinds 0, 1 and 2, and a ProfileEditViewModel for any other kind.
     */
    public final Object modifier;

    /**
     * Holds a Shape for kind 1, the SiyaProgressIndicators receiver for kind 0, a CurrencyType for
     * kind 2 and a Function0 for any other kind.
     */
    public final Object shape;

    public final boolean enabled;

    public final int changed;

    public final int changed1;

    /**
     * Fixes kind at 1, the skeleton path, with the Modifier and Shape in their matching slots.
     */
    public ProgressSkeletonLambda(Modifier modifier, Shape shape, boolean z, int i, int i5) {
        this.kind = 1;
        this.modifier = modifier;
        this.shape = shape;
        this.enabled = z;
        this.changed = i;
        this.changed1 = i5;
    }

    /**
     * Fixes kind at 0. The indicators object goes into shape because invokeRefreshIndicator takes
     * it as its first argument.
     */
    public ProgressSkeletonLambda(SiyaProgressIndicators siyaProgressIndicators, Modifier modifier, boolean z, int i, int i5) {
        this.kind = 0;
        this.shape = siyaProgressIndicators;
        this.modifier = modifier;
        this.enabled = z;
        this.changed = i;
        this.changed1 = i5;
    }

    /**
     * Kind 2 expects a CurrencyType first and a Modifier last. Any other value routes to the
     * profile edit screen, which needs a Function0 and a ProfileEditViewModel.
     */
    public ProgressSkeletonLambda(Object obj, boolean z, Object obj2, int i, int i5, int i6) {
        this.kind = i6;
        this.shape = obj;
        this.enabled = z;
        this.modifier = obj2;
        this.changed = i;
        this.changed1 = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The SiyaProgressIndicators instance is passed explicitly as the receiver of
                // invokeRefreshIndicator.
                return SiyaProgressIndicators.invokeRefreshIndicator((SiyaProgressIndicators) this.shape, (Modifier) this.modifier, this.enabled, this.changed, this.changed1, composer, i);
            case 1:
                return SiyaSkeletonKt.updateSkeleton((Modifier) this.modifier, (Shape) this.shape, this.enabled, this.changed, this.changed1, composer, i);
            case 2:
                return TransactionHistoryScreenKt.updateEmptyTransactionState((CurrencyType) this.shape, this.enabled, (Modifier) this.modifier, this.changed, this.changed1, composer, i);
            default:
                return ProfileEditScreenKt.recomposeProfileEditScreen((Function0) this.shape, this.enabled, (ProfileEditViewModel) this.modifier, this.changed, this.changed1, composer, i);
        }
    }
}
