package com.obberex.app.pdatalib.db;

import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.Set;

/**
 * Declares only the invalidation tracker; the open helper and table clearing are left to a
 * subclass, since BuriedBean declares no columns.
 */
public abstract class BuriedDatabase_Impl extends BuriedDatabase {

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no shadow tables and no views, so only the named table is
        // tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // This name must match the entity's tableName, or change observers never fire for that
        // table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "buried_tab");
    }

}
