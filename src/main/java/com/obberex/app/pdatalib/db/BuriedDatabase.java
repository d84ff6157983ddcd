/*
 * Room database at schema version 1, with BuriedBean as its only entity and schema export off.
 */
package com.obberex.app.pdatalib.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {BuriedBean.class}, version = 1, exportSchema = false)
public abstract class BuriedDatabase extends RoomDatabase {
}
