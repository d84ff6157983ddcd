/*
 * Holds the periodic sync task and its executor. Each run reads pending records from DBCreate and,
 * when there are any, hands the list to callback while leaving syncing set. The flag blocks
 * further reads until DBTool.resetSyncState clears it or 15 seconds pass, after which rows not yet
 * deleted are read and sent again.
 */
package com.obberex.otherlib.db;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

// Typical class definition for a Singleton pattern
 public class SynDataService {

    public boolean syncing = false;

    public static SynDataService instance;

    // The static method to get the actual Singleton instance
    public static SynDataService getInstance() {
        if (instance == null) {
            instance = new SynDataService();
        }
        return instance;
    }

    public DBDateUpdateCall callback;

    public long recordCurrent = 0;

    /**
     * 回调方法
     */
    public interface DBDateUpdateCall {
        void onRecordsReady(Object jsonDatas);
    }

    public Runnable syncTask = new Runnable() {
        @Override
        public void run() {
            try {
                //如果标志位为true且在15秒之内，直接返回
                if((syncing) && (System.currentTimeMillis() - recordCurrent < 15000)) {
                    return;
                }
                recordCurrent = System.currentTimeMillis();
                //把标志位设置为true
                syncing = true;
                List<String> orderJsonData = DBCreate.DatabaseManageHolder.INSTANCE.getPendingRecords();
                if (orderJsonData != null && orderJsonData.size() > 0) {
                    DBDateUpdateCall dbUpdateCall = callback;
                    if (dbUpdateCall != null)
                        dbUpdateCall.onRecordsReady(orderJsonData);
                } else {
                    // Null or empty results clear the flag so the next tick reads again.
                    syncing = false;
                }
            } catch (Exception e) {
                syncing = false;
            }
        }
    };
    public ScheduledExecutorService executor = Executors.newScheduledThreadPool(10);
}
