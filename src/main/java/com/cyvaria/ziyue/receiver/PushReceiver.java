/*
 * Handles broadcasts from the JPush SDK. Registration, notification-received, rich-push and
 * connection events are only logged; a tapped notification reopens MainActivity with the push
 * extras; custom messages go to handlePushMessage. That method parses the JSON extra and takes one
 * branch, checking PUSH_TYPE, then messageType, then type. Depending on the branch, it sets
 * preference prompt flags, sends app broadcasts, stores a class request or posts a notification.
 * Each notification type has a fixed ID from 100 to 105, used as both the notify ID and the
 * PendingIntent request code, so a new push replaces an earlier one of its own type only.
 */
package com.cyvaria.ziyue.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.model.InviteMesageStatus;
import com.cyvaria.ziyue.chat.model.InviteMessage;
import com.cyvaria.ziyue.chat.model.InviteMessageType;
import com.cyvaria.ziyue.chat.model.ReadStatus;
import com.cyvaria.ziyue.db.InviteMessageDao;
import com.cyvaria.ziyue.home.ui.MainActivity;
import com.cyvaria.ziyue.model.PushType;
import com.cyvaria.ziyue.model.ZiyueMessage;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.BadgeUtils;
import com.cyvaria.ziyue.utils.BroadcastUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs on every broadcast, before the action is checked, so each event's
        // extras reach the log.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + PushReceiver.printBundle(bundle));

        // Comparing from the constant side keeps a null action from throwing; such an action falls
        // through to the final else.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // Only custom messages reach handlePushMessage; notification-received broadcasts are
            // just logged.
            handlePushMessage(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            Intent mIntent = new Intent(context, MainActivity.class);
            // All JPush extras are copied, so MainActivity can read the push data behind the
            // tapped notification.
            mIntent.putExtras(bundle);
            //这里就是打开应用
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A receiver's Context needs FLAG_ACTIVITY_NEW_TASK to start an activity; CLEAR_TOP
            // reuses an existing MainActivity and removes the activities above it.
            context.startActivity(mIntent);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is read with its own type: the notification ID as an int, the connection flag
        // as a boolean, the JSON extra expanded into one line per JSON key, and everything else as
        // a string.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra is logged separately and adds no line to the output.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Example: an extra of {"PUSH_TYPE":"X","id":"7"} adds two lines under the
                    // extra key, "value: [PUSH_TYPE - X]" and "value: [id - 7]".
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed extra is logged and skipped; lines already appended stay in the
                    // result.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * 响应推送消息
     */
    private void handlePushMessage(Context context, Bundle bundle) {
        String extraStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // Without a JSON extra there is nothing to dispatch on, so the message is ignored.
        if (TextUtils.isEmpty(extraStr)) {
            return;
        }
        try {
            // A malformed extra throws here, and the empty catch below drops the message with no
            // flag, broadcast or notification.
            JSONObject jsonObject = new JSONObject(extraStr);
            // The branches are exclusive and checked in order, so a payload that matches several
            // takes only the first.
            if (PushType.APPLY.getName().equals(jsonObject.optString("PUSH_TYPE"))) {
                //申请班级的推送，需要添加一条申请记录
                InviteMessage inviteMessage = new InviteMessage();

                // A random UUID gives each stored request its own id.
                inviteMessage.id = UUID.randomUUID().toString();
                // chatUserName is stored as the requester and the push title as the reason; the
                // record starts unread in the invited state.
                inviteMessage.from = jsonObject.optString("chatUserName");
                inviteMessage.reason = jsonObject.optString("title");
                inviteMessage.type = InviteMessageType.CLASS_GROUP_INVITE;
                inviteMessage.time = System.currentTimeMillis();
                inviteMessage.status = InviteMesageStatus.BEINVITEED;
                inviteMessage.readStatus = ReadStatus.UNREAD;

                InviteMessageDao dao = new InviteMessageDao(AppUtils.getAppContext());
                // The record is saved before the badge refresh and the notification.
                dao.save(inviteMessage);

                BadgeUtils.updateBadgeCount();
                showPushNotification(context, bundle, jsonObject, 101);
            } else if (PushType.HOMEWORK.getName().equals(jsonObject.optString("PUSH_TYPE"))) {
                // Homework, score, information and leave pushes follow one pattern: set a prompt
                // flag, broadcast an app action, then notify under the type's own ID (102, 103,
                // 104, 100).
                PreferenceUtils.putBoolean2("is_homework_prompt", true);
                BroadcastUtils.sendBroadcasts(context, "com.cyvaria.ziyue.push.homework");

                showPushNotification(context, bundle, jsonObject, 102);
            } else if (PushType.SCORE.getName().equals(jsonObject.optString("PUSH_TYPE"))) {
                PreferenceUtils.putBoolean2("is_score_prompt", true);
                BroadcastUtils.sendBroadcasts(context, "com.cyvaria.ziyue.push.score");

                showPushNotification(context, bundle, jsonObject, 103);
            } else if (PushType.INFORMATION.getName().equals(jsonObject.optString("PUSH_TYPE"))) {
                PreferenceUtils.putBoolean2("is_notice_prompt", true);
                BroadcastUtils.sendBroadcasts(context, "com.cyvaria.ziyue.push.information");

                showPushNotification(context, bundle, jsonObject, 104);
            } else if (PushType.LEAVE.getName().equals(jsonObject.optString("PUSH_TYPE"))) {
                PreferenceUtils.putBoolean2("is_leave_prompt", true);
                BroadcastUtils.sendBroadcasts(context, "com.cyvaria.ziyue.push.leave");

                showPushNotification(context, bundle, jsonObject, 100);
            } else if (ZiyueMessage.ACTIVITY_COMMENT.toString().equals(jsonObject.optString("messageType"))) {
                // Activity comments, article comments and feedback only set the shared comment
                // prompt flag; they post no notification and send no broadcast.
                PreferenceUtils.putBoolean2("is_comment_message_prompt", true);
            } else if (ZiyueMessage.ACTIVITY_TICKET.toString().equals(jsonObject.optString("messageType"))) {
                // Ticket messages only send a broadcast, with no flag and no notification.
                BroadcastUtils.sendBroadcasts(context, "com.cyvaria.ziyue.order.activity.validate");
            } else if (ZiyueMessage.ARTICLE_COMMENT.toString().equals(jsonObject.optString("messageType"))) {
                PreferenceUtils.putBoolean2("is_comment_message_prompt", true);
            } else if (ZiyueMessage.FEEDBACK.toString().equals(jsonObject.optString("messageType"))) {
                PreferenceUtils.putBoolean2("is_comment_message_prompt", true);
            } else if ("COMPETITION".equals(jsonObject.optString("type"))) {
                showCompetitionNotification(context, jsonObject);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Builds the notification from the JSON alone: "title" is both ticker and heading, "content"
     * is the body, and "url" reaches MainActivity as push_id, with PUSH_TYPE set to COMPETITION.
     */
    private void showCompetitionNotification(Context context, JSONObject jsonObject) {
        String tickerText = jsonObject.optString("title");
        long when = System.currentTimeMillis();

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("PUSH_TYPE", "COMPETITION");
        intent.putExtra("push_id", jsonObject.optString("url"));

        // The notification id is the request code, so each notification keeps its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 105, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String contentTitle = jsonObject.optString("title");
        String contentText = jsonObject.optString("content");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppUtils.getAppContext());

        builder.setSmallIcon(R.mipmap.ziyue_logo)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setTicker(tickerText)
                .setWhen(when)
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();

        // AUTO_CANCEL removes the notification when it is tapped; vibration is added on top of
        // whatever defaults the builder set.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(105, notification);
    }

    /**
     * Unlike the competition variant, the body is the JPush message string from the bundle rather
     * than a JSON field, and push_id and information_type come from the JSON "id" and "type".
     */
    private void showPushNotification(Context context, Bundle bundle, JSONObject jsonObject, int notifitionId) {
        String tickerText = jsonObject.optString("title");
        long when = System.currentTimeMillis();

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("PUSH_TYPE", jsonObject.optString("PUSH_TYPE"));
        intent.putExtra("push_id", jsonObject.optString("id"));

        intent.putExtra("information_type", jsonObject.optString("type"));

        // Per-type request codes keep each type's PendingIntent separate, because Intents that
        // differ only in extras count as equal; FLAG_UPDATE_CURRENT puts the newest extras into
        // that type's PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifitionId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String contentTitle = jsonObject.optString("title");
        String contentText = bundle.getString(JPushInterface.EXTRA_MESSAGE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppUtils.getAppContext());

        builder.setSmallIcon(R.mipmap.ziyue_logo)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setTicker(tickerText)
                .setWhen(when)
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(notifitionId, notification);
    }
}
