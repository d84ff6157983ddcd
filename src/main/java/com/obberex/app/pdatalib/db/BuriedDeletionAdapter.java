package com.obberex.app.pdatalib.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

/**
 * Holds no statement of its own: BuriedBean declares no columns.
 */
abstract class BuriedDeletionAdapter extends EntityDeletionOrUpdateAdapter<BuriedBean> {
    BuriedDeletionAdapter(RoomDatabase database) {
        super(database);
    }
}
