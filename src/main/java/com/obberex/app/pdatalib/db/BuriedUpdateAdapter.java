package com.obberex.app.pdatalib.db;

import androidx.room.EntityDeletionOrUpdateAdapter;

class BuriedUpdateAdapter extends EntityDeletionOrUpdateAdapter<BuriedBean> {
}
