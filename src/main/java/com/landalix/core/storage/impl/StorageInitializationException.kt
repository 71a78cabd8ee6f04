/*
 * Exception carrying a required message and an optional cause that defaults to null.
 */
package com.landalix.core.storage.impl

class StorageInitializationException(message: String, cause: Throwable? = null) : Exception(message, cause)
