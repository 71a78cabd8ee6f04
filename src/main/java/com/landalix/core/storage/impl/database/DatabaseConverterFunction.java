/*
 * Function1 whose kind picks the conversion. Kind 0 passes a String to toAssignmentClause, and any
 * other value configures a JsonBuilder through DatabaseConverters.configureJson.
 */
package com.landalix.core.storage.impl.database;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.jvm.functions.Function1;

public final class DatabaseConverterFunction implements Function1 {
    public final int kind;

    public DatabaseConverterFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0:
                return DefaultDatabaseManager$updateByCondition$2.toAssignmentClause((String) p);
            default:
                return DatabaseConverters.configureJson((JsonBuilder) p);
        }
    }
}
