/*
 * Keeps a local table of friend ids in SQLite and tells RefreshCallback listeners after writes
 * that change it. Each instance gets the shared ZiyueDbHelper, opens the database on each call and
 * checks isOpen before it touches the friend table, where only the id column is read or written.
 * Each write (saveIds, save and the three delete forms) notifies the static observer list once per
 * call when its result counter is positive. Reads (getAll, getById) build Friend objects through
 * cursorToFriend and close their cursors in finally blocks.
 */
package com.cyvaria.ziyue.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cyvaria.ziyue.chat.model.Friend;

import java.util.ArrayList;
import java.util.List;

public class FriendDao {
    /**
     * Static, so every FriendDao instance shares it; notifyObservers walks it after each write
     * that reports a change.
     */
    private static final ArrayList<RefreshCallback> observers = new ArrayList<>();

    private ZiyueDbHelper dbHelper;

    public FriendDao(Context context) {
        dbHelper = ZiyueDbHelper.getInstance(context);
    }

    public void saveIds(List<String> ids) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen() && ids != null) {
            // Locks on the class object so batch saves and full deletes from different instances
            // don't interleave; the other write methods take no lock.
            synchronized (FriendDao.class) {
                // Sums the row ids returned by replace, which is -1 for a failed row. For example,
                // ids inserted at rows 3 and 4 give 7, and observers are notified once for the
                // whole batch rather than once per id.
                long changed = 0;
                for (String id : ids) {
                    // Null or empty ids are skipped instead of writing a row with no key.
                    if (!TextUtils.isEmpty(id)) {
                        ContentValues values = new ContentValues();
                        values.put("id", id);
                        changed += db.replace("friend", null, values);
                    }
                }
                if (changed > 0)
                    notifyObservers();
            }
        }
    }

    public void delete() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            synchronized (FriendDao.class) {
                // A null where clause removes every row in the friend table.
                long rows = db.delete("friend", null, null);
                if (rows > 0)
                    notifyObservers();
            }
        }
    }

    private ContentValues toContentValues(Friend friend) {
        ContentValues values = new ContentValues();
        values.put("id", friend.id);
        return values;
    }

    public void save(Friend friend) {
        // A null friend is ignored and no observer is told.
        if (friend != null) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = toContentValues(friend);
            if (db.isOpen()) {
                // rowId is the new row id, or -1 when the write fails, so only a successful write
                // notifies.
                long rowId = db.replace("friend", null, values);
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

    public List<Friend> getAll() {
        List<Friend> result = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from friend", null);
            try {
                // The null check guards the loop; each row becomes a Friend that holds only its
                // id.
                while (cursor != null && cursor.moveToNext()) {
                    Friend friend = cursorToFriend(cursor);
                    if (friend != null)
                        result.add(friend);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return result;
    }

    private Friend cursorToFriend(Cursor cursor) {
        // Returns null only for a null cursor; getColumnIndex gives -1 when the result has no id
        // column.
        Friend friend = null;
        if (cursor != null) {
            friend = new Friend();
            friend.id = cursor.getString(cursor.getColumnIndex("id"));
        }
        return friend;
    }

    public void delete(List<String> ids) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            if (ids != null) {
                // Deletes each non-empty id separately and adds up the deleted counts. For [a, b,
                // a], a is counted once because the second delete finds nothing, and observers get
                // a single notify if anything was removed.
                long changed = 0;
                for (String id : ids) {
                    if (!TextUtils.isEmpty(id)) {
                        changed += db.delete("friend", "id = ? ",
                                new String[]{id});
                    }
                }
                if (changed > 0) {
                    notifyObservers();
                }
            }
        }
    }

    public void delete(String id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            if (!TextUtils.isEmpty(id)) {
                long rows = db.delete("friend", "id = ? ",
                        new String[]{id});
                if (rows > 0) {
                    notifyObservers();
                }
            }
        }
    }

    public Friend getById(String id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Friend friend = null;
        if (db.isOpen()) {
            Cursor cursor = null;
            try {
                // Only the first matching row is read; null is returned when nothing matches or
                // the database isn't open.
                cursor = db.rawQuery("select * from friend WHERE id = ? ", new String[]{id});
                if (cursor != null && cursor.moveToNext()) {
                    friend = cursorToFriend(cursor);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return friend;
    }
}
