package com.obberex.app.pdatalib.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Holds no statement of its own: BuriedBean declares no columns.
 */
abstract class BuriedInsertionAdapter extends EntityInsertionAdapter<BuriedBean> {
    BuriedInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
