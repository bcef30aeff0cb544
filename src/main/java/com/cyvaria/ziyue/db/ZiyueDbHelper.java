/*
 * Opens a per-user SQLite file whose name is built from AppUtils.getPersonId, at schema version 3.
 * onCreate builds the person, invite_message, friend, interrupt_group and person_group tables.
 * onUpgrade adds the person columns that older versions lack. One lazily created instance is
 * shared through getInstance. closeInstance closes it and clears it, so the next getInstance opens
 * the file for whatever person id is current at that time.
 */
package com.cyvaria.ziyue.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 描述：数据库
 */
public class ZiyueDbHelper extends SQLiteOpenHelper {


    private ZiyueDbHelper(Context context ) {
        // The file name is computed once here, so a helper instance stays bound to the person id
        // that was current when it was built.
        super(context, getDbName(), null, 3);
        System.out.println("db_name" + getDbName());
    }

    private static String getDbName() {
        return AppUtils.getPersonId() + "_ziyue.db";
    }

    private static ZiyueDbHelper instance;


    public static ZiyueDbHelper getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the shared helper does not hold on to the
            // activity or fragment that first asked for it.
            instance = new ZiyueDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        System.out.println("CREATE TABLE person (name VARCHAR, ziyue_id VARCHAR, head_pic VARCHAR, phone VARCHAR, chat_id VARCHAR, remark_name VARCHAR, ziyue_bean INTEGER, type INTEGER, id VARCHAR PRIMARY KEY);");
        db.execSQL("CREATE TABLE person (name VARCHAR, ziyue_id VARCHAR, head_pic VARCHAR, phone VARCHAR, chat_id VARCHAR, remark_name VARCHAR, ziyue_bean INTEGER, type INTEGER, id VARCHAR PRIMARY KEY);");//创建相应的数据库、表名
        db.execSQL("CREATE TABLE invite_message (id VARCHAR PRIMARY KEY , hx_id VARCHAR, group_id VARCHAR, group_name VARCHAR, reason VARCHAR, status INTEGER, " +
                "read_status INTEGER, type INTEGER, time VARCHAR); ");
        db.execSQL("CREATE TABLE friend (id VARCHAR PRIMARY KEY);");
        db.execSQL("CREATE TABLE interrupt_group (conversation_id VARCHAR );");
        db.execSQL("CREATE TABLE person_group (chat_id VARCHAR, group_id VARCHAR, remark_name VARCHAR );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case ends with break, so exactly one branch runs. An upgrade from version 1 adds
        // both type and ziyue_bean, while an upgrade from version 2 adds only type.
        switch (oldVersion) {
            case 1:
                db.execSQL("ALTER TABLE person add type INTEGER ");
                db.execSQL("ALTER TABLE person add ziyue_bean INTEGER ");
                break;
            case 2:
                db.execSQL("ALTER TABLE person add type INTEGER ");
                break;
        }
    }


    /**
     * Closes the database and drops the static instance. The next getInstance then builds a new
     * helper and reads the person id again.
     */
    public void closeInstance() {
        if (instance != null) {
            try {
                instance.getWritableDatabase().close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            instance = null;
        }
    }
}
