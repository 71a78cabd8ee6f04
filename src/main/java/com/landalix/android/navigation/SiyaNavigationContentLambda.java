/*
 * Wraps a navigation composable's restart call in a Function2. The modifier, eight services and
 * two int masks are captured once. invoke forwards them in the same order, followed by the
 * Composer and int it receives. Variant 0 restarts SiyaNavigation and any other value restarts
 * SiyaNavigationContent; both targets take an identical argument list.
 */
package com.landalix.android.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.core.common.api.locale.LocaleManager;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.TokenManager;
import com.landalix.features.auth.domain.repository.AuthRepository;
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager;
import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager;
import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.shared.domain.services.UserCenter;

import kotlin.jvm.functions.Function2;

public final class SiyaNavigationContentLambda implements Function2 {
    public final Modifier modifier;
    public final FacebookSignInManager facebookSignInManager;
    public final GoogleSignInManager googleSignInManager;
    public final AuthRepository authRepository;
    public final UserRepository userRepository;
    public final LocaleManager localeManager;
    public final UserCenter userCenter;
    public final TokenManager tokenManager;
    public final Logger logger;
    /**
     * Passed through unchanged as the int that comes just before defaults in both restart calls.
     */
    public final int changed;
    /**
     * Passed unchanged after changed. invoke copies it to a local but never alters it.
     */
    public final int defaults;
    public final int variant;
    
    public SiyaNavigationContentLambda(final Modifier modifier, final FacebookSignInManager facebookSignInManager, final GoogleSignInManager googleSignInManager, final AuthRepository authRepository, final UserRepository userRepository, final LocaleManager localeManager, final UserCenter userCenter, final TokenManager tokenManager, final Logger logger, final int changed, final int defaults, final int variant) {
        // Every field is final, so the captured values stay fixed for the life of the lambda, and
        // forwarding different ones needs a new instance.
        this.variant = variant;
        this.modifier = modifier;
        this.facebookSignInManager = facebookSignInManager;
        this.googleSignInManager = googleSignInManager;
        this.authRepository = authRepository;
        this.userRepository = userRepository;
        this.localeManager = localeManager;
        this.userCenter = userCenter;
        this.tokenManager = tokenManager;
        this.logger = logger;
        this.changed = changed;
        this.defaults = defaults;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (variant) {
            case 0: {
                // The second argument is unboxed from an Integer, so a null throws
                // NullPointerException. The cast of the first argument throws ClassCastException
                // unless it is a Composer.
                final int intValue = (int)o2;
                final int defaults = this.defaults;
                return SiyaNavigationKt.restartSiyaNavigation(this.modifier, this.facebookSignInManager, this.googleSignInManager, this.authRepository, this.userRepository, this.localeManager, this.userCenter, this.tokenManager, this.logger, this.changed, defaults, (Composer)o, intValue);
            }
            // This is the default branch rather than case 1, so any variant other than 0, such as
            // 1 or 5, calls restartSiyaNavigationContent.
            default: {
                final int intValue2 = (int)o2;
                final int defaults2 = this.defaults;
                return SiyaNavigationKt.restartSiyaNavigationContent(this.modifier, this.facebookSignInManager, this.googleSignInManager, this.authRepository, this.userRepository, this.localeManager, this.userCenter, this.tokenManager, this.logger, this.changed, defaults2, (Composer)o, intValue2);
            }
        }
    }
}
