/*
 * Room DAO interface that declares no query, insert or delete methods.
 */
package com.obberex.app.pdatalib.db;

import androidx.room.Dao;

@Dao
public interface BuriedDao {
}
