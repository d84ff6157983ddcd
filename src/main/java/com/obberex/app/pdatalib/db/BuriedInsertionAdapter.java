package com.obberex.app.pdatalib.db;

import androidx.room.EntityInsertionAdapter;

class BuriedInsertionAdapter extends EntityInsertionAdapter<BuriedBean> {
}
