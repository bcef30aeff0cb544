/*
 * Caches Person records in the person table. Callers can look them up by id, ziyue_id or chat_id,
 * update them by id or chat_id, and hear about changes. Writes go through replace, delete or
 * update and call notifyObservers when the returned row id or count is positive. Observers live in
 * one static list guarded by locking on the list itself: registerObserver and unregisterObserver
 * change it under that lock, and notifyObservers copies it under the lock, then calls refresh on
 * the copy outside it. The three lookups return null for an empty key or no match, and read only
 * the first matching row.
 */
package com.cyvaria.ziyue.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cyvaria.ziyue.model.Person;

import java.util.ArrayList;
import java.util.List;

public class PersonDao {
    /**
     * Shared across instances; inside this class it is changed only under synchronized
     * (observers).
     */
    public static final ArrayList<RefreshCallback> observers = new ArrayList<>();

    private ZiyueDbHelper dbHelper;

    public PersonDao(Context context) {
        dbHelper = ZiyueDbHelper.getInstance(context);
    }

    public void saveAll(List<Person> persons) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen() && persons != null) {
            // Adds up the row ids from replace (-1 for a failed row). Null persons are skipped, no
            // lock is taken, and observers get one notify per batch, not one per person.
            long changed = 0;
            for (Person person : persons) {
                if (person != null) {
                    changed += db.replace("person", null, toContentValues(person));
                }
            }
            if (changed > 0) {
                notifyObservers();
            }
        }
    }

    public void delete(String id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // rows is the deleted count, so an unknown id sends no notification.
            long rows = db.delete("person", "id = ?", new String[]{id});
            if (rows > 0) {
                notifyObservers();
            }
        }
    }

    private ContentValues toContentValues(Person person) {
        // Every column is written, so a null field on person is stored as null rather than keeping
        // an older value.
        ContentValues values = new ContentValues();
        values.put("id", person.id);
        values.put("head_pic", person.headPic);
        values.put("name", person.name);
        values.put("phone", person.phone);
        values.put("ziyue_id", person.ziyueId);
        values.put("chat_id", person.chatUsername);
        values.put("remark_name", person.remarkName);
        values.put("ziyue_bean", person.ziyueBean);
        values.put("type", person.type);
        return values;
    }

    public void save(Person person) {
        if (person != null) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = toContentValues(person);
            if (db.isOpen()) {
                long rowId = db.replace("person", null, values);
                if (rowId > 0) {
                    notifyObservers();
                }
            }
        }
    }

    private void notifyObservers() {
        if (observers != null) {
            List<RefreshCallback> snapshot;
            // Copying under the lock lets a callback register or unregister observers during
            // refresh without breaking the loop, and keeps the refresh calls outside the lock.
            synchronized (observers) {
                snapshot = new ArrayList<>(observers);
            }
            for (RefreshCallback observer : snapshot) {
                if (observer != null) {
                    observer.refresh();
                }
            }
        }
    }

    public Person getById(String id) {
        Person person = null;
        // A null or empty id returns null without running a query.
        if (!TextUtils.isEmpty(id)) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            if (db.isOpen()) {
                Cursor cursor = null;
                try {
                    cursor = db.rawQuery("select * from person WHERE id = ? ", new String[]{id});
                    if (cursor != null && cursor.moveToNext()) {
                        person = cursorToPerson(cursor);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return person;
    }

    public Person getByZiyueId(String ziyueId) {
        Person person = null;
        if (!TextUtils.isEmpty(ziyueId)) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            if (db.isOpen()) {
                Cursor cursor = null;
                try {
                    cursor = db.rawQuery("select * from person WHERE ziyue_id = ? ", new String[]{ziyueId});
                    if (cursor != null && cursor.moveToNext()) {
                        person = cursorToPerson(cursor);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return person;
    }

    private Person cursorToPerson(Cursor cursor) {
        // Returns null only for a null cursor; ziyue_bean is read as a long and type as an int.
        Person person = null;
        if (cursor != null) {
            person = new Person();
            person.id = cursor.getString(cursor.getColumnIndex("id"));
            person.name = cursor.getString(cursor.getColumnIndex("name"));
            person.headPic = cursor.getString(cursor.getColumnIndex("head_pic"));
            person.phone = cursor.getString(cursor.getColumnIndex("phone"));
            person.ziyueId = cursor.getString(cursor.getColumnIndex("ziyue_id"));
            person.chatUsername = cursor.getString(cursor.getColumnIndex("chat_id"));
            person.remarkName = cursor.getString(cursor.getColumnIndex("remark_name"));
            person.ziyueBean = cursor.getLong(cursor.getColumnIndex("ziyue_bean"));
            person.type = cursor.getInt(cursor.getColumnIndex("type"));
        }
        return person;
    }

    public void updateById(String id, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Only the supplied columns change; observers are told when at least one row matched.
            long rows = db.update("person", values, "id = ?", new String[]{id});
            if (rows > 0) {
                notifyObservers();
            }
        }
    }

    public Person getByChatUsername(String chatUsername) {
        Person person = null;
        if (!TextUtils.isEmpty(chatUsername)) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            if (db.isOpen()) {
                Cursor cursor = null;
                try {
                    cursor = db.rawQuery("select * from person WHERE chat_id = ? ", new String[]{chatUsername});
                    if (cursor != null && cursor.moveToNext()) {
                        person = cursorToPerson(cursor);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return person;
    }

    public void updateByChatUsername(String chatUsername, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Same as updateById but matched on chat_id, so every row with that chat_id is
            // updated.
            long rows = db.update("person", values, "chat_id = ?",
                    new String[]{chatUsername});
            if (rows > 0) {
                notifyObservers();
            }
        }
    }

    public static void registerObserver(RefreshCallback observer) {
        // Null is rejected with IllegalArgumentException, and an observer already in the list is
        // not added twice, since contains compares with equals.
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized (observers) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public static void unregisterObserver(RefreshCallback observer) {
        if (observer == null) {
            throw new IllegalArgumentException("The observer is null.");
        }
        synchronized (observers) {
            // Removes the first entry equal to observer; one that was never registered is ignored.
            int index = observers.indexOf(observer);
            if (index != -1) {
                observers.remove(index);
            }
        }
    }
}
