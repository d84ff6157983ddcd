/*
 * Owns the SQLite database of pending records in tradeburiedpoint_tab and reads them back for
 * syncing. A single instance, created lazily through DatabaseManageHolder, opens a writable
 * database through DatabaseHelper with the context and name held by DBTool, so DBTool.startSync
 * must set those before the holder is first touched. Any failure in the constructor is swallowed,
 * leaving database or helper null, and later reads then return null.
 */
package com.obberex.otherlib.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DBCreate {
    /**
     * Read once, when this class initializes, so a name set on DBTool afterwards is never seen.
     */
    public static final String dbName = DBTool.getInstance().databaseName;

    public DBCreate() {
        try {
            if (helper == null)
                helper = new DatabaseHelper(DBTool.getInstance().context);
            if (database == null)
                database = helper.getWritableDatabase();


        } catch (Exception e) {
        }
    }

    public static class DatabaseManageHolder {
        /**
         * Created on first access of INSTANCE and then shared by every reader and writer.
         */
        public static final DBCreate INSTANCE = new DBCreate();
    }

    public SQLiteDatabase database;
    public DatabaseHelper helper;

    public class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            super(context, dbName, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                // content holds one JSON string per record; create_time receives the epoch
                // milliseconds set by DBTool.insertRecord.
                db.execSQL("create table tradeburiedpoint_tab (_id integer primary key autoincrement, content text not null, create_time integer not null);");
            } catch (Exception e) {
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    /**
     * 读取最多100条待同步的记录
     */
    public List<String> getPendingRecords() {
        Cursor orders = null;
        try {
            if (database == null || helper == null) return null;
            if (!database.isOpen())
                database = helper.getWritableDatabase();

            if (!database.isOpen()) return null;
            // Reads at most 100 rows per call, with no ordering given.
            orders = database.query("tradeburiedpoint_tab", null, null, null, null, null, null, "100");
            List<String> data = new ArrayList<>();
            //遍历查询结果
            if (orders.getCount() > 0) {
                orders.moveToFirst();
                for (int i = 0; i < orders.getCount(); i++) {
                    String content = orders.getString(orders.getColumnIndex("content"));
                    int pp = orders.getInt(orders.getColumnIndex("_id"));
                    long _id = Long.parseLong(pp + "");
                    JSONObject conObj = new JSONObject(content);
                    // Each record's JSON gets a rowid key carrying its _id so it can later be
                    // passed to DBTool.deleteRecord; a row whose content is not valid JSON makes
                    // the whole read return null.
                    conObj.put("rowid", _id);
                    content = conObj.toString();
                    data.add(content);
                    orders.moveToNext();
                }
            } else {
                // An empty table gives null rather than an empty list; the sync task treats both
                // as nothing to send.
                return null;
            }
            return data;
        } catch (Exception e) {
            return null;
        } finally {
            if (orders != null) {
                orders.close();
            }
        }
    }
}
