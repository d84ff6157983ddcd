package com.obberex.app.pdatalib.db;

import androidx.room.RoomOpenHelper;

class BuriedOpenHelperCallback extends RoomOpenHelper.Delegate {
}
