/*
 * Keeps crash reports in a single SQLite table, one row per ReportBean with its params stored as
 * JSON. insert adds a row and trims the table to the newest MAX_ROWS in the same call;
 * queryHistoryList reads every row back into a ReportBean paired with its row id. One shared
 * instance built on the application context serves all callers, and both methods are synchronized
 * on it.
 */
package com.q1.sdk.common.apm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.reflect.TypeToken;
import com.q1.common.Q1ContextWrapper;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.apm.bean.ReportBean;
import com.q1.sdk.common.entity.CrashDBBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The local crash table: each crash report is stored before it is sent, so a later start can
 * send it again. The newest MAX_ROWS reports are kept.
 */
public class CrashDatabaseAdapter extends SQLiteOpenHelper {
    private static final String DB_NAME = "q1_sdk_crash.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "crash";
    static final int MAX_ROWS = 20;
    private static CrashDatabaseAdapter instance;

    private CrashDatabaseAdapter(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized CrashDatabaseAdapter getInstance() {
        if (instance == null) {
            // The application context is used so the cached helper holds on to no activity.
            instance = new CrashDatabaseAdapter(Q1ContextWrapper.getContext().getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " event TEXT, params TEXT, ext TEXT, created INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so stored reports are lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** Stores the report; returns its row id, or -1 when it could not be stored. */
    public synchronized long insert(ReportBean bean) {
        if (bean == null) {
            return -1;
        }
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("event", bean.eventName);
        values.put("params", bean.params == null ? null : GsonUtils.toJson(bean.params));
        values.put("ext", bean.extInfo);
        values.put("created", System.currentTimeMillis());
        long id = db.insert(TABLE, null, values);
        // Keeps only the MAX_ROWS highest ids; AUTOINCREMENT ids never repeat, so those are the
        // newest rows. With ids 1 to 20 stored, inserting id 21 deletes id 1.
        db.delete(TABLE, "id NOT IN (SELECT id FROM " + TABLE + " ORDER BY id DESC LIMIT ?)",
                new String[]{String.valueOf(MAX_ROWS)});
        // db.insert returns -1 when the row is not written; the trim above still runs in that
        // case.
        return id;
    }

    /** Every stored report, oldest first. */
    public synchronized List<CrashDBBean> queryHistoryList() {
        List<CrashDBBean> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query(TABLE, new String[]{"id", "event", "params", "ext"},
                null, null, null, null, "id ASC")) {
            while (cursor.moveToNext()) {
                ReportBean bean = new ReportBean();
                // Column indexes 0 to 3 follow the projection order id, event, params, ext.
                bean.eventName = cursor.getString(1);
                String params = cursor.getString(2);
                // A stored null params stays null rather than becoming an empty map.
                bean.params = params == null ? null
                        : GsonUtils.<HashMap<String, Object>>toBean(params,
                        new TypeToken<HashMap<String, Object>>() { }.getType());
                bean.extInfo = cursor.getString(3);
                list.add(new CrashDBBean(cursor.getInt(0), bean));
            }
        }
        return list;
    }
}
