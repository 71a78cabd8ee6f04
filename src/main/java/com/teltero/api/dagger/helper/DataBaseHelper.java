package com.teltero.api.dagger.helper;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holder for the local database in the data manager; the DAOs open the database themselves.
 */
@Singleton
public class DataBaseHelper {
    @Inject
    DataBaseHelper() {
    }
}
