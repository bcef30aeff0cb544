/*
 * Records which conversations are marked in the interrupt_group table, keyed by conversation_id,
 * and answers whether a given conversation is marked. save writes a row with replace and delete
 * removes the rows for one id. Each notifies the static RefreshCallback list only when the write
 * reports a positive row id or count. exists runs a COUNT query instead of loading rows.
 */
package com.cyvaria.ziyue.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyvaria.ziyue.chat.model.InterruptConversation;

import java.util.ArrayList;

public class InterruptDao {

    /**
     * Shared by all instances; notifyObservers reads it after successful writes.
     */
    private static final ArrayList<RefreshCallback> observers = new ArrayList<>();

    private ZiyueDbHelper dbHelper;

    public InterruptDao(Context context) {
        dbHelper = ZiyueDbHelper.getInstance(context);
    }

    public void delete(String conversationId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Removes every row for that conversation. rows is the number removed, so deleting an
            // unknown id sends no notification.
            long rows = db.delete("interrupt_group", "conversation_id = ?", new String[]{conversationId});
            if (rows > 0) {
                notifyObservers();
            }
        }
    }

    private ContentValues toContentValues(InterruptConversation interrupt) {
        ContentValues values = new ContentValues();
        values.put("conversation_id", interrupt.conversationId);
        return values;
    }

    public void save(InterruptConversation interrupt) {
        if (interrupt != null) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = toContentValues(interrupt);
            if (db.isOpen()) {
                // Only conversation_id is stored; rowId is -1 when the write fails, and then no
                // one is notified.
                long rowId = db.replace("interrupt_group", null, values);
                if (rowId > 0) {
                    notifyObservers();
                }
            }
        }
    }

    private void notifyObservers() {
        if (observers != null) {
            for (RefreshCallback observer : observers) {
                if (observer != null) {
                    observer.refresh();
                }
            }
        }
    }

    public boolean exists(String conversationId) {
        boolean result = false;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(" SELECT COUNT(*) FROM interrupt_group WHERE conversation_id = ? ",
                        new String[]{conversationId});
                // COUNT(*) yields a single row, so the loop runs once and result becomes true for
                // any count of one or more.
                while (cursor != null && cursor.moveToNext()) {
                    long count = cursor.getLong(0);
                    result = count > 0;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return result;
    }
}
