/*
 * The single activity hosting the app's Compose UI: it attaches a base context in the stored
 * locale, sets up Facebook sign-in, and shows the navigation graph with injected managers and
 * repositories. onCreate runs in a fixed order: edge-to-edge styling, super (which performs Hilt
 * injection), Facebook initialization, content, then a coroutine that watches the authentication
 * event bus. Unauthorized events clear stored auth data through the repository.
 */
package com.landalix.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.landalix.android.model.MainViewModel
import com.landalix.android.navigation.SiyaNavigation
import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.network.api.TokenManager
import com.landalix.core.network.impl.AuthEvent
import com.landalix.core.network.impl.AuthenticationEventBus
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.auth.domain.repository.AuthRepository
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager
import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager
import com.landalix.features.shared.data.repository.UserRepository
import com.landalix.features.shared.domain.services.UserCenter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt fills the lateinit fields during super.onCreate, so none of them may be touched earlier,
 * for example in attachBaseContext.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var googleSignInManager: GoogleSignInManager

    @Inject
    lateinit var facebookSignInManager: FacebookSignInManager

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userCenter: UserCenter

    @Inject
    lateinit var tokenManager: TokenManager
    @Inject
    lateinit var authEventBus: AuthenticationEventBus

    private val viewModel: MainViewModel by viewModels()

    override fun attachBaseContext(newBase: Context) {
        // Apply locale to context before attaching base context
        val app = newBase.applicationContext as? SiyaApplication
        // Injected fields do not exist yet here, so the locale manager is taken from the
        // application object; if the cast or manager is null, the device default locale and the
        // unchanged context are used.
        val appLocaleManager = app?.localeManager
        val locale = appLocaleManager?.getCurrentLocale() ?: Locale.getDefault()
        val contextWithLocale = appLocaleManager?.applyLocaleToContext(newBase, locale) ?: newBase
        super.attachBaseContext(contextWithLocale)
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook manager receives every result, whatever the request code, after the
        // framework has handled it.
        super.onActivityResult(requestCode, resultCode, data)
        // Forward result to Facebook for Facebook SDK to process
        facebookSignInManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply edge-to-edge styling with the default system bar styles
        enableEdgeToEdge()

        // Everything after this line may use injected fields.
        super.onCreate(savedInstanceState)

        // Initialize Facebook SDK with the activity context
        facebookSignInManager.initialize(this)

        // Facebook is initialized first, so the sign-in manager passed into the navigation tree
        // has already been set up.
        setMainContent()

        // Listen for authentication events
        lifecycleScope.launch {
            // collect suspends for the whole lifetime of lifecycleScope and stops when the
            // activity is destroyed.
            authEventBus.events.collect { event ->
                when (event) {
                    is AuthEvent.Unauthorized -> {
                        // Only Unauthorized is handled; the log and the clearing run once per
                        // event received.
                        logger.w("MainActivity: Received Unauthorized event, clearing auth and returning to login")
                        authRepository.clearAuthData()
                    }
                }
            }
        }
    }

    private fun setMainContent() {
        // The label lets the lambda return early by name; the lambda is shared by both branches
        // below.
        val composeContent: @Composable () -> Unit = composable@{
            // Observe locale changes
            val currentLocale by localeManager.observeLocaleChanges()
                .collectAsState(initial = localeManager.getCurrentLocale())
            // Until the repository emits, the state starts as false, so the first frame treats the
            // user as signed out.
            val isAuthenticated by authRepository.observeAuthState()
                .collectAsState(initial = false)

            // React to authentication state changes
            LaunchedEffect(isAuthenticated) {
            }
            // The theme is always built with true, whatever the locale or auth state.
            SiyaTheme(true) {
                SiyaNavigation(
                    googleSignInManager = googleSignInManager,
                    facebookSignInManager = facebookSignInManager,
                    authRepository = authRepository,
                    userRepository = userRepository,
                    localeManager = localeManager,
                    userCenter = userCenter,
                    tokenManager = tokenManager,
                    logger = logger
                )
            }
        }

        // A ComposeView already present as the first child of the content frame is reused, so a
        // second call replaces its content instead of stacking a new view.
        val existingComposeView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
            ?.getChildAt(0) as? ComposeView

        if (existingComposeView != null) {
            // A null parent context makes the view create its composition from its own window
            // rather than from an enclosing one.
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent(composeContent)
        } else {
            val composeView = ComposeView(this).apply {
                setParentCompositionContext(null)
                setContent(composeContent)
            }

            // Ensure the window decor view has the required ViewTree owners
            val decorView = window.decorView
            // ComposeView needs lifecycle, view-model and saved-state owners on its view tree;
            // each is set to this activity only when none is found, so existing owners are kept.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setViewTreeViewModelStoreOwner(this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setViewTreeSavedStateRegistryOwner(this)
            }

            // The view is added only after the owners are in place, because composition starts
            // once it is attached to the window.
            setContentView(
                composeView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }
}
