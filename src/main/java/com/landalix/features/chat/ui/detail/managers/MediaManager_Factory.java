package com.landalix.features.chat.ui.detail.managers;

import android.content.Context;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.FileManager;
import com.landalix.core.storage.api.FileUploadService;

import g4.c_2;

/**
 * All five providers share one declared type. Swapping two in create() still compiles and only
 * fails at get(), as a ClassCastException from the cast.
 */
public final class MediaManager_Factory implements c_2 {
    private final c_2 contextProvider;
    private final c_2 fileManagerProvider;
    private final c_2 fileUploadServiceProvider;
    private final c_2 i18nProvider;
    private final c_2 loggerProvider;

    @Override
    public MediaManager get() {
        // The order follows MediaManager's constructor (upload service, context, logger, i18n,
        // file manager), not field declaration order. Every call builds a new MediaManager.
        return newInstance((FileUploadService) this.fileUploadServiceProvider.get(), (Context) this.contextProvider.get(), (Logger) this.loggerProvider.get(), (I18nProvider) this.i18nProvider.get(), (FileManager) this.fileManagerProvider.get());
    }

    private MediaManager_Factory(c_2 fileUploadServiceProvider, c_2 contextProvider, c_2 loggerProvider, c_2 i18nProvider, c_2 fileManagerProvider) {
        this.fileUploadServiceProvider = fileUploadServiceProvider;
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.i18nProvider = i18nProvider;
        this.fileManagerProvider = fileManagerProvider;
    }

    public static MediaManager_Factory create(c_2 fileUploadServiceProvider, c_2 contextProvider, c_2 loggerProvider, c_2 i18nProvider, c_2 fileManagerProvider) {
        return new MediaManager_Factory(fileUploadServiceProvider, contextProvider, loggerProvider, i18nProvider, fileManagerProvider);
    }

    public static MediaManager newInstance(FileUploadService fileUploadService, Context context, Logger logger, I18nProvider i18nProvider, FileManager fileManager) {
        return new MediaManager(fileUploadService, context, logger, i18nProvider, fileManager);
    }
}
