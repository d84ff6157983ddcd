package com.obberex.app.pdatalib.db;

import androidx.room.SharedSQLiteStatement;

class BuriedSharedStatement extends SharedSQLiteStatement {
}
