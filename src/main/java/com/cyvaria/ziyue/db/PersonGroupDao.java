/*
 * Stores and reads rows of the person_group table (chat_id, group_id, remark_name) through the
 * shared ZiyueDbHelper database. saveAll replaces rows: for each item it first deletes any row
 * with the same chat and group pair, then inserts the new values, all inside one transaction. save
 * wraps a single item in a list and goes through the same path. find looks up one row by both keys
 * and maps it with cursorToGroup, while the two delete overloads remove rows by group alone or by
 * the chat and group pair.
 */
package com.cyvaria.ziyue.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyvaria.ziyue.chat.model.PersonGroup;

import java.util.ArrayList;
import java.util.List;

public class PersonGroupDao {
    private ZiyueDbHelper dbHelper;

    public PersonGroupDao(Context context) {
        dbHelper = ZiyueDbHelper.getInstance(context);
    }

    public void saveAll(List<PersonGroup> personGroups) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            if (personGroups == null) {
                return;
            }
            // Locking on the class object makes concurrent saveAll calls run one at a time, even
            // when they come from different PersonGroupDao instances.
            synchronized (PersonGroupDao.class) {
                db.beginTransaction();
                try {
                    long numberColumns = 0;
                    for (PersonGroup item : personGroups) {
                        if (item == null) continue;
                        // Null items are skipped above, so toContentValues never receives null.
                        ContentValues cv = toContentValues(item);
                        //先删除存在的
                        delete(item.chatId, item.groupId);
                        //再插入新的数据
                        numberColumns += db.insert("person_group", null, cv);
                    }
                    // This is reached only if every delete and insert ran without throwing. If any
                    // of them throws, the catch swallows the exception and endTransaction rolls
                    // back every change made by this call.
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                } finally {
                    db.endTransaction();
                }
            }
        }
    }


    /**
     * Removes the group's rows for every chat, not just for one chat.
     */
    public void delete(String groupId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            if (db.delete("person_group", "group_id = ? ", new String[]{groupId}) > 0) {
            }
        }
    }

    /**
     * The selection names group_id first, so the argument array lists groupId before chatId.
     */
    public void delete(String chatId, String groupId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            if (db.delete("person_group", "group_id = ? AND chat_id = ? ", new String[]{groupId, chatId}) > 0) {
            }
        }
    }

    private ContentValues toContentValues(PersonGroup personGroup) {
        ContentValues cv = new ContentValues();
        cv.put("chat_id", personGroup.chatId);
        cv.put("group_id", personGroup.groupId);
        cv.put("remark_name", personGroup.remarkName);
        return cv;
    }

    public void save(PersonGroup personGroup) {
        if (personGroup == null) {
            return;
        }
        List<PersonGroup> list = new ArrayList<PersonGroup>();
        list.add(personGroup);
        saveAll(list);
    }

    /**
     * Returns null when the database is not open or when no row matches both keys.
     */
    public PersonGroup find(String chatId, String groupId) {
        PersonGroup personGroup = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from person_group WHERE chat_id = ? AND group_id = ?", new String[]{chatId, groupId});
            try {
                // Only the first matching row is read. saveAll deletes before it inserts, which
                // normally leaves at most one row per pair.
                if (cursor != null && cursor.moveToNext()) {
                    personGroup = cursorToGroup(cursor);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return personGroup;
    }

    private PersonGroup cursorToGroup(Cursor cursor) {
        PersonGroup personGroup = null;
        if (cursor != null) {
            personGroup = new PersonGroup();
            // Columns are looked up by name, so the column order returned by select * does not
            // matter.
            personGroup.chatId = cursor.getString(cursor.getColumnIndex("chat_id"));
            personGroup.groupId = cursor.getString(cursor.getColumnIndex("group_id"));
            personGroup.remarkName = cursor.getString(cursor.getColumnIndex("remark_name"));
        }
        return personGroup;
    }
}
