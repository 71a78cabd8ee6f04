/*
 * Qualifier that separates the storage layer's own CoroutineScope binding from other scopes.
 */
package com.landalix.core.storage.impl.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class StorageScope
