package com.obberex.app.pdatalib.db;

import androidx.room.EntityDeletionOrUpdateAdapter;

class BuriedDeletionAdapter extends EntityDeletionOrUpdateAdapter<BuriedBean> {
}
