package com.obberex.app.pdatalib.db;

import androidx.room.RoomOpenHelper;

/**
 * Creates no table of its own: BuriedBean declares no columns. Schema version 1, as in
 * BuriedDatabase.
 */
abstract class BuriedOpenHelperCallback extends RoomOpenHelper.Delegate {
    BuriedOpenHelperCallback() {
        super(1);
    }
}
