/*
 * Stores friend and class-group invitations in the invite_message table and serves the lists,
 * latest entries, unread counts and read flags built on them. toContentValues writes the status,
 * type and read-state enums as their ordinal numbers, and cursorToMessage maps them back, so both
 * sides depend on the enum order staying fixed. Queries filter by the type ordinal, and the
 * latest-item queries order by time descending with LIMIT 1. Most writes notify the static
 * RefreshCallback list when their counters are positive; updateById and
 * deleteBeinvitedFriendInvites change rows without notifying.
 */
package com.cyvaria.ziyue.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyvaria.ziyue.chat.model.InviteMesageStatus;
import com.cyvaria.ziyue.chat.model.InviteMessage;
import com.cyvaria.ziyue.chat.model.InviteMessageType;
import com.cyvaria.ziyue.chat.model.ReadStatus;

import java.util.ArrayList;
import java.util.List;

public class InviteMessageDao {

	private static final ArrayList<RefreshCallback> observers = new
		ArrayList<>();

	private ZiyueDbHelper dbHelper;

	public InviteMessageDao(Context context) {
		dbHelper = ZiyueDbHelper.getInstance(context);
	}

	/**
	 * First drops any class-group invite rows from the same sender, whatever the new message's
	 * type, then inserts the new row. changed adds the deleted count to the insert's row id, which
	 * is -1 on failure: one row deleted plus a failed insert gives 0, and nobody is notified.
	 * synchronized locks only this instance.
	 */
	public synchronized void save(InviteMessage message) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			ContentValues values = toContentValues(message);
			int changed = db.delete("invite_message",
				"type = ? AND hx_id = ? "
				, new String[]{
					"" + InviteMessageType.CLASS_GROUP_INVITE.ordinal(),
					message.from});
			changed += db.insert("invite_message",
				null, values);
			if (changed > 0) {
				notifyObservers();
			}
		}
	}

	/**
	 * Appends a row without removing earlier ones from the same sender, and notifies only when
	 * insert returns a positive row id.
	 */
	public synchronized void insert(InviteMessage message) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			long rowId = db.insert("invite_message",
				null, toContentValues(message));
			if (rowId > 0) {
				notifyObservers();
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

	/**
	 * status, type and readStatus must be non-null, since ordinal() is called on each; reordering
	 * those enums would change how stored rows read back.
	 */
	private ContentValues toContentValues(InviteMessage input) {
		ContentValues values = new ContentValues();
		values.put("id", input.id);
		values.put("hx_id", input.from);
		values.put("group_id",
			input.groupId);
		values.put("group_name",
			input.groupName);
		values.put("reason", input.reason);
		values.put("time", input.time);
		values.put("status",
			input.status.ordinal());
		values.put("type",
			input.type.ordinal());
		values.put("read_status",
			input.readStatus.ordinal());
		return values;
	}

	public void updateById(String id, ContentValues values) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// Writes whatever columns the caller supplies to the row with this id; observers are
			// not told.
			db.update("invite_message", values,
				"id = ?", new
				String[]{id});
		}
	}

	//好友邀请
	public List<InviteMessage> getFriendInvites() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<InviteMessage> items = new ArrayList<>();
		if (db.isOpen()) {
			// Newest first; the type argument is the FRIEND_INVITE ordinal as text.
			Cursor cursor = db.rawQuery(" select * from invite_message WHERE type =  ?  ORDER BY time DESC ",
				new String[]{"" + InviteMessageType.FRIEND_INVITE.ordinal
					()});
			// Any exception ends the loop quietly, and the rows read before it are returned.
			try {
				while (cursor.moveToNext()) {
					items.add(cursorToMessage(cursor));
				}
			} catch (Exception e) {
			} finally {
				cursor.close();
			}
		}
		return items;
	}

	//最新好友邀请
	public InviteMessage getLatestFriendInvite() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		InviteMessage item = null;
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery(" select * from invite_message WHERE type =  ?  ORDER BY time DESC LIMIT 1 ",
				new String[]{"" + InviteMessageType.FRIEND_INVITE.ordinal()});
			try {
				// LIMIT 1 gives at most one row, and break reads only that first one; null is
				// returned when there is none.
				while (cursor.moveToNext()) {
					item = cursorToMessage(cursor);
					break;
				}
			} catch (Exception e) {
			} finally {
				cursor.close();
			}
		}
		return item;
	}

	//最新邀请加入班群邀请
	public InviteMessage getLatestGroupInvite() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		InviteMessage item = null;
		if (db.isOpen()) {
			// Same as getLatestFriendInvite, but filtered on the CLASS_GROUP_INVITE ordinal.
			Cursor cursor = db.rawQuery(" select * from invite_message WHERE type =  ?  ORDER BY time DESC LIMIT 1 ",
				new String[]{"" + InviteMessageType.CLASS_GROUP_INVITE
					.ordinal()});
			try {
				while (cursor.moveToNext()) {
					item = cursorToMessage(cursor);
					break;
				}
			} catch (Exception e) {
			} finally {
				cursor.close();
			}
		}
		return item;
	}

	private InviteMessage cursorToMessage(Cursor cursor) {
		InviteMessage item = new InviteMessage();
		item.id = cursor.getString(cursor.getColumnIndex("id"));
		item.from = cursor.getString(cursor.getColumnIndex("hx_id"));
		item.groupId = cursor.getString(cursor.getColumnIndex("group_id"));
		item.groupName = cursor.getString(cursor.getColumnIndex("group_name"));
		item.reason = cursor.getString(cursor.getColumnIndex("reason"));
		item.time = cursor.getLong(cursor.getColumnIndex("time"));
		int status = cursor.getInt(cursor.getColumnIndex("status"));
		int type = cursor.getInt(cursor.getColumnIndex("type"));
		int readStatus = cursor.getInt(cursor.getColumnIndex("read_status"));
		// Maps the stored ordinal back by comparing it with each status in turn; a number that
		// matches none leaves item.status untouched by this method.
		if (status == InviteMesageStatus.BEINVITEED.ordinal()) {
			item.status = InviteMesageStatus.BEINVITEED;
		} else if (status == InviteMesageStatus.BEAGREED.ordinal()) {
			item.status = InviteMesageStatus.BEAGREED;
		} else if (status == InviteMesageStatus.BEREFUSED.ordinal()) {
			item.status = InviteMesageStatus.BEREFUSED;
		} else if (status == InviteMesageStatus.AGREED.ordinal()) {
			item.status = InviteMesageStatus.AGREED;
		} else if (status == InviteMesageStatus.REFUSED.ordinal()) {
			item.status = InviteMesageStatus.REFUSED;
		} else if (status == InviteMesageStatus.BEAPPLYED.ordinal()) {
			item.status = InviteMesageStatus.BEAPPLYED;
		}

		// Only the two types are recognised; any other number leaves item.type untouched, as with
		// the status and read flags.
		if (type == InviteMessageType.FRIEND_INVITE.ordinal()) {
			item.type = InviteMessageType.FRIEND_INVITE;
		} else if (type == InviteMessageType.CLASS_GROUP_INVITE.ordinal()) {
			item.type = InviteMessageType.CLASS_GROUP_INVITE;
		}
		if (readStatus == ReadStatus.UNREAD.ordinal()) {
			item.readStatus = ReadStatus.UNREAD;
		} else if (readStatus == ReadStatus.READ.ordinal()) {
			item.readStatus = ReadStatus.READ;
		}
		return item;
	}

	//删除被邀请好友申请
	public void deleteBeinvitedFriendInvites(String hxId) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// Removes only friend invites from hxId still in BEINVITEED state, prints the count to
			// standard output and does not notify observers.
			int rows = db.delete("invite_message",
				"hx_id = ? AND status = ? AND type = ? "
				, new String[]{hxId, "" + InviteMesageStatus.BEINVITEED.ordinal
				(), "" + InviteMessageType.FRIEND_INVITE.ordinal()});
			System.out.println("delete:" + rows);
		}
	}

	//拿到un_read的数量
	public int getUnreadGroupInviteCount() {
		int count = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// COUNT(*) returns one row; count stays 0 if the database is closed, the cursor is
			// null or reading fails.
			Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM invite_message WHERE read_status = ? AND type = ? ",
				new String[]{"" + ReadStatus.UNREAD.ordinal(), "" +
					InviteMessageType.CLASS_GROUP_INVITE.ordinal()});
			if (cursor != null) {
				try {
					if (cursor.moveToNext()) {
						count = cursor.getInt(0);
					}
				} catch (Exception e) {} finally {
					cursor.close();
				}
			}
		}
		return count;
	}

	//拿到un_read的数量
	public int getUnreadFriendInviteCount() {
		int count = 0;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			// Same counting as the group version, filtered on FRIEND_INVITE instead.
			Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM invite_message WHERE read_status = ? AND type = ? ",
				new String[]{"" + ReadStatus.UNREAD.ordinal(), "" +
					InviteMessageType.FRIEND_INVITE.ordinal()});
			if (cursor != null) {
				try {
					if (cursor.moveToNext()) {
						count = cursor.getInt(0);
					}
				} catch (Exception e) {} finally {
					cursor.close();
				}
			}
		}
		return count;
	}

	//标记un_read为read
	public void markFriendInvitesRead() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put("read_status",
				ReadStatus.READ.ordinal());
			// Every friend-invite row is matched, read or not, so rows is positive whenever any
			// friend invite exists, and observers are notified even if nothing was unread.
			long rows = db.update("invite_message", values,
				"type = ? "
				,
				new String[]{"" + InviteMessageType.FRIEND_INVITE.ordinal()});
			if (rows > 0) {
				notifyObservers();
			}
		}
	}

	//标记un_read为read
	public void markGroupInvitesRead() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put("read_status",
				ReadStatus.READ.ordinal());
			// Same as markFriendInvitesRead, applied to class-group invites.
			long rows = db.update("invite_message", values,
				"type = ? "
				,
				new String[]{"" + InviteMessageType.CLASS_GROUP_INVITE
					.ordinal()});
			if (rows > 0) {
				notifyObservers();
			}
		}
	}

	public boolean hasPendingFriendInvite(String hxId) {
		boolean result = false;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			// True when hxId has at least one friend invite still in BEINVITEED state; false on a
			// closed database or a read error.
			Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM invite_message WHERE status = ? AND type = ? AND hx_id = ? ",
				new String[]{"" + InviteMesageStatus.BEINVITEED.ordinal(),
					"" + InviteMessageType.FRIEND_INVITE.ordinal(), hxId});
			if (cursor != null) {
				try {
					if (cursor.moveToNext()) {
						int count = cursor.getInt(0);
						result = count > 0;
					}
				} catch (Exception e) {} finally {
					cursor.close();
				}
			}
		}
		return result;
	}

	public void deleteFriendInvites() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// Deletes all friend invites, whatever their status or read flag.
			long rows = db.delete("invite_message",
				"type = ? "
				,
				new String[]{"" + InviteMessageType.FRIEND_INVITE.ordinal()});
			if (rows > 0) {
				notifyObservers();
			}
		}
	}

	public void deleteGroupInvites() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			// Deletes all class-group invites; friend invites are kept.
			long rows = db.delete("invite_message",
				"type = ? "
				,
				new String[]{"" + InviteMessageType.CLASS_GROUP_INVITE
					.ordinal()});
			if (rows > 0) {
				notifyObservers();
			}
		}
	}
}
