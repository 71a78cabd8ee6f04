/*
 * Packs up to four captured objects and an integer selector into one Function1, so a single class
 * can stand in for several different one-argument callbacks. invoke switches on type, casts the
 * captured objects and the incoming argument to what that branch expects, and forwards them to a
 * static helper, returning its result. The objects and type are final and set once at
 * construction, so an instance routes the same way on every call.
 */
package com.landalix.android.ui;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import com.landalix.core.ui.components.form.SiyaInlineInputItemKt;
import com.landalix.features.chat.data.local.dao.ChatMessageDao_Impl;
import com.landalix.features.pay.ui.transaction.TransactionHistoryState;
import com.landalix.features.pay.ui.transaction.TransactionHistoryViewModel;

import java.util.List;

import n4.f_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Dispatches single-argument callbacks from several owners by type.
 */
public final class ComposeActionDispatcher implements Function1 {

    public final Object obj1;
    public final Object obj2;
    public final Object obj3;
    public final Object obj4;
    public final int type;

    public ComposeActionDispatcher(Object obj1, Object obj2, Object obj3, Object obj4, int type) {
        this.obj1 = obj1;
        this.obj2 = obj2;
        this.obj3 = obj3;
        this.obj4 = obj4;
        this.type = type;
    }

    /**
     * Fixes type to 1 and stores the arguments out of parameter order: cleanupAndFinish goes to
     * obj1, isIntentionalFinish to obj2, isInPipMode to obj3 and onConfigurationChangeRef to obj4.
     * Case 1 reads them back as obj3, obj1, obj4, obj2, so the helper receives them in this
     * constructor's own parameter order. Changing either side alone would swap the states.
     */
    public ComposeActionDispatcher(MutableState isInPipMode, Function1 cleanupAndFinish, MutableState onConfigurationChangeRef, MutableState isIntentionalFinish) {
        this(cleanupAndFinish, isIntentionalFinish, isInPipMode, onConfigurationChangeRef, 1);
    }

    @Override
    public Object invoke(Object p) {
        // A type that does not match what the obj fields hold fails with ClassCastException at the
        // cast, not at construction. Any type other than 0, 1 or 2 falls through to the last
        // branch.
        switch (type) {
            case 0:
                Context context = (Context) p;
                Function0 onTap = (Function0) obj2;
                MutableState isPrepared = (MutableState) obj3;
                return SplashVideoScreenKt.createSurfaceView((Context) obj1, onTap, isPrepared, (MutableState) obj4, context);
            case 1:
                DisposableEffectScope scope = (DisposableEffectScope) p;
                Function1 cleanupAndFinish = (Function1) obj1;
                return SiyaInlineInputItemKt.inputItemDisposableEffect((MutableState) obj3, cleanupAndFinish, (MutableState) obj4, (MutableState) obj2, scope);
            case 2:
                f_2 continuation = (f_2) p;
                return ChatMessageDao_Impl.executeWithArgs((ChatMessageDao_Impl) obj1, (String) obj2, (String) obj3, (String) obj4, continuation);
            case 3:
            default:
                // In this branch obj1 holds the selected types and obj4 the merged pay methods.
                // The helper takes them in a different order than the fields.
                List mergedPayMethods = (List) obj4;
                TransactionHistoryState state = (TransactionHistoryState) p;
                TransactionHistoryViewModel viewModel = (TransactionHistoryViewModel) obj2;
                List selectedStatus = (List) obj3;
                List selectedType = (List) obj1;
                return TransactionHistoryViewModel.reduceSyncSuccess(selectedType, viewModel, selectedStatus, mergedPayMethods, state);
        }
    }
}
