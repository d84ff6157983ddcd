package com.obberex.app.pdatalib.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

/**
 * Holds no statement of its own: BuriedBean declares no columns.
 */
abstract class BuriedSharedStatement extends SharedSQLiteStatement {
    BuriedSharedStatement(RoomDatabase database) {
        super(database);
    }
}
