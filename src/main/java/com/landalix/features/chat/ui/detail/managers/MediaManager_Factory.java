/*
 * Dagger Factory that assembles a MediaManager from five providers: file upload service, Android
 * Context, logger, i18n provider and file manager. get() resolves every provider on each call and
 * passes the results to newInstance, which calls the constructor directly. create() must therefore
 * receive the providers in the order the constructor expects.
 */
package com.landalix.features.chat.ui.detail.managers;

import android.content.Context;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.FileManager;
import com.landalix.core.storage.api.FileUploadService;

import dagger.internal.Factory;

public final class MediaManager_Factory implements Factory {
    private final Factory contextProvider;
    private final Factory fileManagerProvider;
    private final Factory fileUploadServiceProvider;
    /**
     * Despite the name, this is a Factory that yields an I18nProvider, so get() is called on it
     * before the value is used.
     */
    private final Factory i18nProvider;
    private final Factory loggerProvider;

    @Override
    public MediaManager get() {
        // Fields are declared alphabetically but resolved in constructor order: upload service,
        // context, logger, i18n, file manager.
        return newInstance((FileUploadService) this.fileUploadServiceProvider.get(), (Context) this.contextProvider.get(), (Logger) this.loggerProvider.get(), (I18nProvider) this.i18nProvider.get(), (FileManager) this.fileManagerProvider.get());
    }

    private MediaManager_Factory(Factory fileUploadServiceProvider, Factory contextProvider, Factory loggerProvider, Factory i18nProvider, Factory fileManagerProvider) {
        this.fileUploadServiceProvider = fileUploadServiceProvider;
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.i18nProvider = i18nProvider;
        this.fileManagerProvider = fileManagerProvider;
    }

    public static MediaManager_Factory create(Factory fileUploadServiceProvider, Factory contextProvider, Factory loggerProvider, Factory i18nProvider, Factory fileManagerProvider) {
        return new MediaManager_Factory(fileUploadServiceProvider, contextProvider, loggerProvider, i18nProvider, fileManagerProvider);
    }

    public static MediaManager newInstance(FileUploadService fileUploadService, Context context, Logger logger, I18nProvider i18nProvider, FileManager fileManager) {
        return new MediaManager(fileUploadService, context, logger, i18nProvider, fileManager);
    }
}
