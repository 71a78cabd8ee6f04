/*
 * Loads one of three documents chosen by a type string and opens the document dialog with its
 * content. showDocumentWork picks the use-case call, and an unrecognized type becomes a local
 * Result.Error without any request. The apply helpers map success to title, content and
 * showDocumentDialog = true, and failure to error only.
 */
package com.landalix.features.user.ui.settings

import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.R

internal object UserSettingsShowDocument {
    
    fun applyDocument(
        type: String,
        model: UserSettingsViewModel,
        content: String,
        state: UserSettingsState
    ): UserSettingsState {
        return state.copy(
            documentTitle = model.getDocumentTitle(type),
            documentContent = content,
            showDocumentDialog = true
        )
    }
    
    /**
     * Only error changes; showDocumentDialog and earlier content are left as they were.
     */
    fun applyDocumentError(error: Result.Error, state: UserSettingsState): UserSettingsState {
        return state.copy(
            error = error.exception.message
        )
    }

    /**
     * Matches the same three type strings as showDocumentWork, and any other type gets the generic
     * documents title, though showDocumentWork never reaches applyDocument with such a type.
     */
    private fun UserSettingsViewModel.getDocumentTitle(type: String): String {
        return when (type) {
            "privacy_policy" -> i18n.getString(R.string.settings_privacy_policy)
            "terms_of_service" -> i18n.getString(R.string.settings_terms_of_service)
            "user_agreement" -> i18n.getString(R.string.settings_user_agreement)
            else -> i18n.getString(R.string.settings_documents)
        }
    }

    suspend fun UserSettingsViewModel.showDocumentWork(type: String) {
        val result = when (type) {
            "privacy_policy" -> manageUserSettingsUseCase.getPrivacyPolicy()
            "terms_of_service" -> manageUserSettingsUseCase.getTermsOfService()
            "user_agreement" -> manageUserSettingsUseCase.getUserAgreement()
            else -> Result.Error(SiyaException.fromThrowable(Exception("Unknown document type")))
        }

        when (result) {
            is Result.Success -> {
                // The title is derived from type at apply time, so "terms_of_service" yields the
                // settings_terms_of_service string.
                updateState { applyDocument(type, this, result.data, it) }
            }

            is Result.Error -> {
                updateState { applyDocumentError(result, it) }
            }

            is Result.Loading -> Unit
        }
    }
}
