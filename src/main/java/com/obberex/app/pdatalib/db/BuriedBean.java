/*
 * Room entity mapped to table buried_tab, declaring no fields or columns.
 */
package com.obberex.app.pdatalib.db;

import androidx.room.Entity;

@Entity(tableName = "buried_tab")
public class BuriedBean {
}
