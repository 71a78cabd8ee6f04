/*
 * Turns a finished Play services task into a call on GoogleSignInManager. It forwards the manager,
 * a stored Kotlin callback and the task to one of two static handlers, chosen by an integer fixed
 * at construction.
 */
package com.landalix.features.auth.ui.thirdparty;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;

public final class SignInCompleteListener implements OnCompleteListener {
    // Selects which GoogleSignInManager handler receives the completed task.
    public final int kind;
    public final GoogleSignInManager manager;
    public final Function0 callback;

    public SignInCompleteListener(GoogleSignInManager googleSignInManager, Function0 clickAction, int kind) {
        this.kind = kind;
        this.manager = googleSignInManager;
        // The constructor argument named clickAction is the function passed on to either handler
        // as the callback.
        this.callback = clickAction;
    }

    @Override
    public final void onComplete(Task task) {
        // Only 0 routes to handleSignInResult, and any other value, for example 1, goes to
        // handleTaskCompletion.
        switch (kind) {
            case 0:
                GoogleSignInManager.handleSignInResult(this.manager, this.callback, task);
                return;
            default:
                GoogleSignInManager.handleTaskCompletion(this.manager, this.callback, task);
                return;
        }
    }
}
