/*
 * Captures the services a navigation graph needs and, when given a NavigationGraph, passes them
 * all with that graph to SiyaNavigationKt$SiyaNavigation$5.buildNavGraph, returning its result.
 * Construction only stores references, and no dependency is used until invoke. The same instance
 * can be invoked again with another graph. The constructor takes its arguments in a different
 * order from the buildNavGraph call, so a change on either side must be matched by name, not by
 * position.
 */
package com.landalix.android.navigation;

import androidx.compose.runtime.State;

import com.landalix.core.common.api.locale.LocaleManager;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.TokenManager;
import com.landalix.features.auth.domain.repository.AuthRepository;
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager;
import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager;
import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.shared.domain.services.UserCenter;

import kotlinx.coroutines.CoroutineScope;

import nav.NavigationController;
import nav.NavigationGraph;

import kotlin.jvm.functions.Function1;

public final class NavigationGraphHandler implements Function1 {
    public final FacebookSignInManager facebookSignInManager;
    public final UserCenter userCenter;
    public final NavigationController controller;
    public final TokenManager tokenManager;
    public final Logger logger;
    public final CoroutineScope scope;
    public final State state;
    public final AuthRepository authRepository;
    public final GoogleSignInManager googleSignInManager;
    public final UserRepository userRepository;
    public final LocaleManager localeManager;
    
    /**
     * Each parameter is assigned to its field by name, so the order of arrival is independent of
     * the order in which invoke forwards them.
     */
    public NavigationGraphHandler(final UserCenter userCenter, final NavigationController controller, final Logger logger, final CoroutineScope scope, final TokenManager tokenManager, final FacebookSignInManager facebookSignInManager, final GoogleSignInManager googleSignInManager, final AuthRepository authRepository, final LocaleManager localeManager, final State state, final UserRepository userRepository) {
        this.tokenManager = tokenManager;
        this.logger = logger;
        this.scope = scope;
        this.state = state;
        this.facebookSignInManager = facebookSignInManager;
        this.googleSignInManager = googleSignInManager;
        this.authRepository = authRepository;
        this.userCenter = userCenter;
        this.localeManager = localeManager;
        this.userRepository = userRepository;
        this.controller = controller;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // The cast throws ClassCastException if the argument is not a NavigationGraph. The graph
        // goes last in the forwarded list, after the eleven captured values.
        final NavigationGraph graph = (NavigationGraph)o;
        final State loadingState = this.state;
        return SiyaNavigationKt$SiyaNavigation$5.buildNavGraph(this.controller, this.facebookSignInManager, this.googleSignInManager, this.authRepository, this.userCenter, this.localeManager, this.logger, this.scope, this.tokenManager, loadingState, this.userRepository, graph);
    }
}
