/*
 * Packs one of four database steps into a Runnable. kind selects which static method runs, items
 * is passed as the list in all four cases, and target is cast to the type that step expects.
 */
package com.landalix.core.storage.impl.database;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseBatchRunnable implements Runnable {
    public final int kind;
    public final List items;
    public final Object target;

    /**
     * The arguments arrive as list, target, kind, which is not the order the fields are declared
     * in.
     */
    public DatabaseBatchRunnable(List list, Object obj, int i) {
        this.kind = i;
        this.items = list;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0, 1 and 2 treat target as an ArrayList. Every other value, negative ones
        // included, falls to the default and treats target as a SiyaDatabase. A kind paired with
        // the wrong target type fails with ClassCastException only when run() executes, not at
        // construction.
        switch (this.kind) {
            case 0:
                ArrayList insertResults = (ArrayList) this.target;
                DefaultDatabaseManager$executeBatch$2.collectBatchResults(this.items, insertResults);
                break;
            case 1:
                ArrayList insertResults2 = (ArrayList) this.target;
                DefaultDatabaseManager$insertAll$2.collectInsertIds(this.items, insertResults2);
                break;
            case 2:
                ArrayList insertResults3 = (ArrayList) this.target;
                DefaultDatabaseManager$insertAll$4.collectInsertIds(this.items, insertResults3);
                break;
            default:
                SiyaDatabase siyaDatabase = (SiyaDatabase) this.target;
                DefaultDatabaseManager$clearTable$2.deleteTableRows(this.items, siyaDatabase);
                break;
        }
    }
}
