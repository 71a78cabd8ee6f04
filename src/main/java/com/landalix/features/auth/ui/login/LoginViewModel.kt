/*
 * Drives the login screen: each LoginEvent sent to onEvent either copies one field into LoginState
 * through updateState or starts one of the login, code-sending or recovery flows. Every flow first
 * reads a snapshot of state.value and rejects bad input with an error toast. It then launches a
 * coroutine in viewModelScope that sets a loading flag, calls AuthRepository, and on success marks
 * isLoggedIn and sends NavigateToHome. Failed password, email, Google and Facebook logins all pass
 * through handleLoginError, which may open the recovery dialog with a recoveryToken that
 * ConfirmRecovery later sends back. Sending an email code stores the verificationToken that
 * LoginWithEmail requires and starts a 60 second countdown that blocks resends.
 */
package com.landalix.features.auth.ui.login

import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.i18n.getErrorMessage
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.common.api.utils.ValidationUtils
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.auth.domain.repository.AuthRepository
import com.landalix.features.auth.ui.thirdparty.FacebookUserInfo
import com.landalix.features.auth.ui.thirdparty.FirebaseTokenManager
import com.landalix.features.auth.utils.AntiAbuseManager
import com.landalix.features.auth.utils.RegistrationCheck
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Login ViewModel (MVI), backed by AuthRepository.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val antiAbuseManager: AntiAbuseManager,
    private val firebaseTokenManager: FirebaseTokenManager,
    private val i18n: I18nProvider,
    private val logger: Logger
) : BaseViewModel<LoginState, LoginEvent, LoginEffect>(LoginState()) {

    /**
     * Holds the running countdown coroutine so startCountdown can cancel it before starting
     * another and onCleared can stop it; it stays null until the first code is sent successfully.
     */
    private var countdownJob: Job? = null

    /**
     * Field-change events only copy the new value into state, while action events call the private
     * flow methods below, and each of those checks its own inputs.
     */
    override fun onEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.LoginModeChanged -> updateState { copy(loginMode = event.mode) }
            is LoginEvent.EmailChanged -> {
                val email = event.email
                val isValid = ValidationUtils.isValidEmail(email)
                // The anti-abuse check runs only for a non-blank, well-formed email. For example,
                // typing "abc" gives isEmailValid false and emailError null, while a valid address
                // whose check returns Blocked puts that Blocked reason into emailError.
                val antiAbuseCheck = if (email.isNotBlank() && isValid) {
                    when (val check = antiAbuseManager.canRegister(email)) {
                        is RegistrationCheck.Blocked -> check.reason
                        is RegistrationCheck.Allowed -> null
                    }
                } else null
                // Email, validity and the anti-abuse result are written in a single copy, so they
                // are updated together.
                updateState { copy(email = email, isEmailValid = isValid, emailError = antiAbuseCheck) }
            }
            is LoginEvent.PasswordChanged -> updateState { copy(password = event.password) }
            is LoginEvent.UsernameChanged -> updateState { copy(username = event.username) }
            is LoginEvent.VerificationCodeChanged -> updateState { copy(verificationCode = event.code) }
            LoginEvent.SendVerificationCode -> sendVerificationCode()
            LoginEvent.LoginWithPassword -> loginWithUsernamePassword()
            LoginEvent.LoginWithEmail -> loginWithEmailVerification()
            is LoginEvent.LoginWithGoogle -> signUpWithGoogle(event.idToken)
            is LoginEvent.SignUpWithFacebook -> signUpWithFacebook(event.accessToken, event.userInfo)
            is LoginEvent.TermsAcceptedChanged -> updateState { copy(isTermsAccepted = event.accepted) }
            is LoginEvent.ShowError -> ToastManager.error(event.message)
            // Resend takes the same path as the first send, so it is also ignored without a toast
            // while countdown is above zero.
            LoginEvent.ResendVerificationCode -> sendVerificationCode()
            // Dismissing clears recoveryToken as well as hiding the dialog, so a later
            // ConfirmRecovery without a fresh login error stops at the blank-token check.
            LoginEvent.DismissRecoveryDialog -> updateState {
                copy(
                    showRecoveryDialog = false,
                    recoveryToken = ""
                )
            }
            LoginEvent.ConfirmRecovery -> confirmRecovery()
        }
    }

    /**
     * Confirm account recovery using the recovery token
     */
    private fun confirmRecovery() {
        val currentState = state.value
        // The token comes from handleLoginError; a blank token means no recovery dialog was set
        // up, so no request is sent.
        if (currentState.recoveryToken.isBlank()) {
            ToastManager.error(i18n.getString(R.string.error_recovery_token_invalid))
            return
        }
        viewModelScope.launch {
            updateState { copy(isRecovering = true) }
            // The request uses the token from the snapshot taken before launch, not a later state
            // value.
            val result = authRepository.recoverAccountWithToken(currentState.recoveryToken)
            result
                .onSuccess { recoveryResult ->
                    updateState {
                        copy(
                            isLoggedIn = true,
                            showRecoveryDialog = false,
                            isRecovering = false,
                            recoveryToken = ""
                        )
                    }
                    ToastManager.success(i18n.getString(R.string.account_recovery_success))
                    // Navigate to home after successful recovery
                    sendEffect(LoginEffect.NavigateToHome)
                }
                .onFailure { error ->
                    updateState { copy(isRecovering = false) }
                    // Only ERROR_ACCOUNT_NOT_RECOVERABLE closes the dialog and drops the token;
                    // any other failure leaves the dialog open with its token, so the user can
                    // confirm again.
                    if (error is SiyaException && error.errorCode == ERROR_ACCOUNT_NOT_RECOVERABLE) {
                        // Account can no longer be recovered: close the recovery dialog
                        ToastManager.error(i18n.getString(R.string.error_account_not_recoverable))
                        updateState { copy(showRecoveryDialog = false, recoveryToken = "") }
                    } else {
                        // A SiyaException gets its own mapped message; any other Throwable falls
                        // back to the generic recovery-failed text.
                        val errorMessage = if (error is SiyaException) {
                            i18n.getErrorMessage(error)
                        } else {
                            i18n.getString(R.string.error_account_recovery_failed)
                        }
                        ToastManager.error(errorMessage)
                    }
                }
        }
    }

    private fun loginWithEmailVerification() {
        // Checks run in a fixed order and stop at the first failure, so only one toast appears.
        // The verificationToken check passes only after sendVerificationCode has stored a token.
        val currentState = state.value
        
        // Validate inputs
        if (currentState.email.isBlank()) {
            ToastManager.error(i18n.getString(R.string.error_email_required))
            return
        }
        if (!currentState.isEmailValid) {
            ToastManager.error(i18n.getString(R.string.error_email_invalid))
            return
        }
        if (currentState.verificationCode.isBlank()) {
            ToastManager.error(i18n.getString(R.string.error_verification_code_required))
            return
        }
        // The code must be exactly six characters: "12345" and "1234567" are both rejected and
        // "123456" passes. Whether the characters are digits is not checked here.
        if (currentState.verificationCode.length != 6) {
            ToastManager.error(i18n.getString(R.string.error_verification_code_invalid_length))
            return
        }
        if (currentState.verificationToken.isBlank()) {
            ToastManager.error(i18n.getString(R.string.error_verification_token_invalid))
            return
        }
        if (!currentState.isTermsAccepted) {
            ToastManager.error(i18n.getString(R.string.error_terms_not_accepted))
            return
        }

        // Validation passed, proceed with login request
        viewModelScope.launch {
            updateState { copy(isLoading = true) }
            // All three values come from the snapshot taken before launch, so edits made while the
            // request runs do not change what is sent.
            val result = authRepository.loginWithEmail(
                email = currentState.email,
                verificationCode = currentState.verificationCode,
                verificationToken = currentState.verificationToken
            )

            result
                .onSuccess {
                    // Only this email login records the address with the anti-abuse manager; the
                    // password, Google and Facebook paths do not.
                    antiAbuseManager.recordRegistration(currentState.email)
                    updateState { copy(isLoading = false, isLoggedIn = true) }
                    sendEffect(LoginEffect.NavigateToHome)
                }
                .onFailure { error ->
                    updateState { copy(isLoading = false) }
                    handleLoginError(error)
                }
        }
    }

    private fun loginWithUsernamePassword() {
        // Checks stop at the first failure. The length rule counts characters, so "1234567" (7) is
        // rejected and "12345678" (8) passes. Terms acceptance is required here, as on the email
        // path.
        val currentState = state.value
        
        if (currentState.username.isBlank()) {
            ToastManager.error(i18n.getString(R.string.error_username_required))
            return
        }

        if (currentState.password.isBlank()) {
            ToastManager.error(i18n.getString(R.string.error_password_required))
            return
        }

        if (currentState.password.length < 8) {
            ToastManager.error(i18n.getString(R.string.error_password_too_short))
            return
        }

        if (!currentState.isTermsAccepted) {
            ToastManager.error(i18n.getString(R.string.error_terms_not_accepted))
            return
        }

        viewModelScope.launch {
            updateState { copy(isLoading = true) }
            val result = authRepository.loginWithPassword(
                username = currentState.username,
                password = currentState.password
            )

            result
                .onSuccess {
                    updateState { copy(isLoading = false, isLoggedIn = true) }
                    sendEffect(LoginEffect.NavigateToHome)
                }
                .onFailure { error ->
                    updateState { copy(isLoading = false) }
                    handleLoginError(error)
                }
        }
    }

    /**
     * Handle login errors
     * Checks for account recovery requirements and shows appropriate dialogs
     */
    private fun handleLoginError(error: Throwable, defaultErrorResId: Int = R.string.error_login_failed) {
        // There are three cases. A ServerError may open the recovery dialog, any other
        // SiyaException shows its mapped message, and any other Throwable shows defaultErrorResId.
        // That last case is the only place the argument is used, so the Google and Facebook
        // defaults apply only to non-SiyaException failures.
        if (error is SiyaException.NetworkException.ServerError) {
            logger.d("LoginViewModel", "Login failed with ServerError: code=${error.errorCode}, message=${error.message}")
            // The dialog opens only when the account is in its retention period and the error
            // carries a non-null recoveryToken. Without a token the error is shown as a plain
            // message, since confirmRecovery could not proceed without one.
            if (error.isAccountInRetentionPeriod()) {
                val recoveryToken = error.recoveryToken
                logger.d("LoginViewModel", "Account in retention period, recoveryToken=${recoveryToken?.take(10)}...")
                if (recoveryToken != null) {
                    updateState {
                        copy(showRecoveryDialog = true, recoveryToken = recoveryToken)
                    }
                } else {
                    ToastManager.error(i18n.getErrorMessage(error))
                }
            } else {
                ToastManager.error(i18n.getErrorMessage(error))
            }
        } else if (error is SiyaException) {
            logger.d("LoginViewModel", "Login failed with SiyaException: code=${error.errorCode}, message=${error.message}")
            ToastManager.error(i18n.getErrorMessage(error))
        } else {
            logger.d("LoginViewModel", "Login failed with generic error: ${error.message}")
            ToastManager.error(i18n.getString(defaultErrorResId))
        }
    }

    private fun sendVerificationCode() {
        val currentState = state.value
        if (currentState.email.isBlank()) {
            ToastManager.error(i18n.getString(R.string.error_email_required))
            return
        }
        if (!currentState.isEmailValid) {
            ToastManager.error(i18n.getString(R.string.error_email_invalid))
            return
        }
        // While a countdown is running the method returns without any toast, which rate-limits
        // both send and resend.
        if (currentState.countdown > 0) return

        viewModelScope.launch {
            updateState { copy(isSendingCode = true) }
            val result = authRepository.sendEmailVerificationCode(currentState.email)

            result
                .onSuccess { verificationToken ->
                    updateState {
                        copy(
                            isSendingCode = false,
                            verificationToken = verificationToken
                        )
                    }
                    // The countdown starts only after a successful send, so a failed send can be
                    // retried at once.
                    startCountdown()
                }
                .onFailure { error ->
                    updateState { copy(isSendingCode = false) }
                    val errorMessage = if (error is SiyaException) {
                        i18n.getErrorMessage(error)
                    } else {
                        i18n.getString(R.string.error_send_code_failed)
                    }
                    ToastManager.error(errorMessage)
                }
        }
    }

    private fun startCountdown() {
        // Cancelling the earlier job first keeps two loops from writing countdown at the same
        // time.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // Publishes 60, 59, … 1 with a one-second wait after each, so countdown stays above
            // zero for about 60 seconds. It is then set to 0, which allows sends again.
            for (i in 60 downTo 1) {
                updateState { copy(countdown = i) }
                delay(1000)
            }
            updateState { copy(countdown = 0) }
        }
    }

    /**
     * Sets isFacebookLoading for the whole request, attaches the device token from
     * firebaseTokenManager, and sends the Facebook id and raw JSON data along with the access
     * token.
     */
    private fun signUpWithFacebook(accessToken: String, userInfo: FacebookUserInfo) {
        logger.d("[Facebook] Starting login - User: ${userInfo.id}, Name: ${userInfo.name}")
        viewModelScope.launch {
            updateState { copy(isFacebookLoading = true) }
            logger.d("[Facebook] Sending request to /auth/facebook")
            // startTime is taken before the device token is fetched, so the logged duration covers
            // that fetch as well as the login request.
            val startTime = System.currentTimeMillis()

            // Get token from FirebaseTokenManager
            val currentToken = firebaseTokenManager.getDeviceTokenSync()
            logger.d("[Facebook] Using Firebase token: ${currentToken.take(20)}...")

            val result = authRepository.loginWithFacebook(
                fbAccessToken = accessToken,
                fbId = userInfo.id,
                deviceToken = currentToken,
                fbJsonData = userInfo.rawJsonData
            )

            result
                .onSuccess {
                    val duration = System.currentTimeMillis() - startTime
                    logger.d("[Facebook] Login successful in ${duration}ms")
                    updateState { copy(isLoggedIn = true, isFacebookLoading = false) }
                    sendEffect(LoginEffect.NavigateToHome)
                }
                .onFailure { error ->
                    val duration = System.currentTimeMillis() - startTime
                    logger.e(error, "[Facebook] Login failed in ${duration}ms: ${error.message}")
                    // Clears only the Facebook flag; other loading flags are left as they are.
                    updateState { copy(isFacebookLoading = false) }
                    handleLoginError(error, R.string.error_facebook_login_failed)
                }
        }
    }

    /**
     * Follows the same steps as the Facebook flow, using isGoogleLoading and sending only the id
     * token and the device token.
     */
    private fun signUpWithGoogle(idToken: String) {
        logger.d("[Google] Starting login with idToken length: ${idToken.length}")
        viewModelScope.launch {
            updateState { copy(isGoogleLoading = true) }
            logger.d("[Google] Sending request to /auth/google")
            val startTime = System.currentTimeMillis()

            // Get token from FirebaseTokenManager
            val currentToken = firebaseTokenManager.getDeviceTokenSync()
            logger.d("[Google] Using Firebase token: ${currentToken.take(20)}...")

            val result = authRepository.loginWithGoogle(
                idToken = idToken,
                deviceToken = currentToken
            )

            result
                .onSuccess {
                    val duration = System.currentTimeMillis() - startTime
                    logger.d("[Google] Login successful in ${duration}ms")
                    updateState { copy(isLoggedIn = true, isGoogleLoading = false) }
                    sendEffect(LoginEffect.NavigateToHome)
                }
                .onFailure { error ->
                    val duration = System.currentTimeMillis() - startTime
                    logger.e(error, "[Google] Login failed in ${duration}ms: ${error.message}")
                    updateState { copy(isGoogleLoading = false) }
                    handleLoginError(error, R.string.error_google_login_failed)
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the resend countdown when the ViewModel is cleared.
        countdownJob?.cancel()
    }

    companion object {
        private const val ERROR_ACCOUNT_IN_RETENTION_PERIOD = 10027
        /**
         * This is the errorCode that confirmRecovery compares against to close the recovery dialog
         * instead of leaving it open.
         */
        private const val ERROR_ACCOUNT_NOT_RECOVERABLE = 10028
    }
}
