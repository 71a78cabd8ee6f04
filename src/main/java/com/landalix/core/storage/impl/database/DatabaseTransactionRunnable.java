/*
 * Runnable with no state that calls DefaultDatabaseManager$withTransaction$2.runEmptyBlock() each
 * time it runs.
 */
package com.landalix.core.storage.impl.database;

public final class DatabaseTransactionRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        DefaultDatabaseManager$withTransaction$2.runEmptyBlock();
    }
}
