/*
 * Supplies fixed English sentences for network, authentication, validation, file, agent and
 * general errors. These are display text, not codes: several names match ErrorCodes constants
 * while holding different strings. All are const val, so callers get the text inlined at compile
 * time.
 */
package com.landalix.core.common.api.constants

object ErrorMessages {
    
    // Network errors
    const val NETWORK_ERROR = "Network error occurred"
    const val CONNECTION_TIMEOUT = "Connection timeout"
    const val SERVER_ERROR = "Server error occurred"
    const val UNAUTHORIZED = "Unauthorized access"
    const val FORBIDDEN = "Access forbidden"
    const val NOT_FOUND = "Resource not found"
    
    // Authentication errors
    const val INVALID_CREDENTIALS = "Invalid credentials"
    const val TOKEN_EXPIRED = "Token has expired"
    const val PERMISSION_DENIED = "Permission denied"
    
    // Validation errors
    const val INVALID_EMAIL_FORMAT = "Invalid email format"
    const val INVALID_PHONE_FORMAT = "Invalid phone number format"
    const val INVALID_PASSWORD_FORMAT = "Invalid password format"
    const val INVALID_USERNAME_FORMAT = "Invalid username format"
    const val INVALID_VERIFICATION_CODE = "Invalid verification code"
    /**
     * The CANNOT_BE_EMPTY messages are kept apart from the INVALID_*_FORMAT ones, so a blank input
     * and a malformed one can be reported differently.
     */
    const val USERNAME_CANNOT_BE_EMPTY = "Username cannot be empty"
    const val PASSWORD_CANNOT_BE_EMPTY = "Password cannot be empty"
    const val EMAIL_CANNOT_BE_EMPTY = "Email cannot be empty"
    const val VERIFICATION_CODE_CANNOT_BE_EMPTY = "Verification code cannot be empty"
    
    // File operation errors
    const val FILE_UPLOAD_FAILED = "File upload failed"
    /**
     * The text states no number, so it stays correct whatever size limit is applied.
     */
    const val FILE_TOO_LARGE = "File size exceeds limit"
    const val INVALID_FILE_TYPE = "Invalid file type"
    
    // Agent operation errors
    const val INVALID_AGENT_CODE = "Invalid agent code format"
    const val AGENT_CREATION_FAILED = "Failed to create agent"
    const val AGENT_UPDATE_FAILED = "Failed to update agent"
    const val AGENT_NOT_FOUND = "Agent not found"
    const val INVALID_AGENT_NAME = "Invalid agent name"
    
    // General errors
    const val UNKNOWN_ERROR = "Unknown error occurred"
    const val OPERATION_FAILED = "Operation failed"
    /**
     * ErrorCodes.DATA_NOT_FOUND has the same name but holds the uppercase code string instead of
     * this wording.
     */
    const val DATA_NOT_FOUND = "Data not found"
    const val LOGIN_FAILED = "Login failed"
    const val LOGOUT_FAILED = "Logout failed"
}
