/*
 * Entry point for a local record queue: insertRecord adds a JSON string, deleteRecord removes a
 * row by id, and startSync records the context and database name and then schedules
 * SynDataService's task. Both writes go through the single DBCreate instance, reopen the database
 * when it has closed, and report failure as false instead of throwing.
 */
package com.obberex.otherlib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class DBTool {

    public Context context;
    public String databaseName;

    public static DBTool instance;

    public static DBTool getInstance() {
        if (instance == null) {
            instance = new DBTool();
        }

        return instance;
    }

    /**
     * 插入数据
     */
    public boolean insertRecord(String info) {
        DBCreate dbCreate = DBCreate.DatabaseManageHolder.INSTANCE;
        long rowId = -1L;
        try {
            SQLiteDatabase database = dbCreate.database;
            if (database != null && dbCreate.helper != null) {
                if (!database.isOpen())
                    dbCreate.database = dbCreate.helper.getWritableDatabase();
                if (dbCreate.database.isOpen()) {
                    ContentValues values = new ContentValues();
                    values.put("content", info);
                    values.put("create_time", "" + System.currentTimeMillis());
                    rowId = dbCreate.database.insert("tradeburiedpoint_tab", null, values);
                }
            }
        } catch (Exception e) {
        }
        // rowId starts at -1, the value insert returns on failure, so a failed insert, a skipped
        // one or an exception all give false.
        return rowId >= 0L;
    }

    /**
     * rowId is the rowid value that getPendingRecords added to a record; the result is true only
     * when a row was actually removed.
     */
    public boolean deleteRecord(String rowId) {
        DBCreate dbCreate = DBCreate.DatabaseManageHolder.INSTANCE;
        boolean deleted = false;
        try {
            SQLiteDatabase database = dbCreate.database;
            if (database != null && dbCreate.helper != null) {
                if (!database.isOpen())
                    dbCreate.database = dbCreate.helper.getWritableDatabase();
                if (dbCreate.database.isOpen()
                        && dbCreate.database.delete("tradeburiedpoint_tab", "_id=?", new String[]{rowId}) > 0) {
                    deleted = true;
                }
            }
        } catch (Exception e) {
        }
        return deleted;
    }


    public void startSync(Context ctx, SynDataService.DBDateUpdateCall call) {
        if (ctx == null) return;
        // Both values must be set before DBCreate's holder is first touched, because the helper
        // and dbName read them during creation.
        context = ctx;
        databaseName = "db_os_trade";
        // 提前创建数据库
        DBCreate dbCreate = DBCreate.DatabaseManageHolder.INSTANCE;

        SynDataService service = SynDataService.getInstance();
        service.callback = call;
        ExecutorService executor = service.executor;
        // A new pool replaces only a missing or shut-down executor, and each call adds another
        // periodic schedule to it.
        if (executor == null || executor.isShutdown())
            service.executor = Executors.newScheduledThreadPool(10);
        // First run comes at once, then one every 3 seconds.
        service.executor.scheduleAtFixedRate(service.syncTask, 0L, 3L, TimeUnit.SECONDS);
        resetSyncState();
    }

    /**
     * 重置同步标志位，使定时任务可以再次读取数据
     */
    public void resetSyncState() {
        // Without this after a batch, syncTask skips reads until 15 seconds have passed since the
        // last read.
        SynDataService.getInstance().syncing = false;
    }
}
