/*
 * Turns incoming chat messages into alerts. onNewMsg skips silent messages, and when notifications
 * are on in ChatManager's model it posts or updates one status bar notification, then vibrates and
 * plays the notification tone. Sender and message counts build up across calls and feed the
 * summary text until reset clears them and cancels the notification. init must run first to supply
 * the context and system services; before that, sendNotification and the tone return at once. An
 * optional HXNotificationInfoProvider can replace the text, title, summary, icon and launch intent
 * for each message.
 */
package com.cyvaria.ziyue.chat.model;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v7.app.NotificationCompat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.ChatManager;

import java.util.HashSet;

/**
 * 新消息提醒: 状态栏通知、震动和提示音
 */
public class HXNotifier {

    /**
     * 各类消息的默认提示文字, 最后一项为汇总文字 (%1个联系人发来%2条消息)
     */
    protected static final String[] msgs = {"发来一条消息", "发来一张图片", "发来一段语音", "发来位置信息", "发来一个视频",
            "发来一个文件", "%1个联系人发来%2条消息"};

    /**
     * The unread notification is always posted under notifyID, so each new message replaces the
     * previous one. The brief foreground alert uses foregroundNotifyID, so cancelling it never
     * removes the unread one. notifyID is also the PendingIntent request code.
     */
    protected static int notifyID = 341;
    protected static int foregroundNotifyID = 365;

    protected Context appContext;
    protected String packageName;
    protected NotificationManager notificationManager;
    protected AudioManager audioManager;
    protected Vibrator vibrator;
    protected Ringtone ringtone;

    /**
     * 发来消息的用户和消息数, reset 时清零
     */
    protected HashSet<String> fromUsers = new HashSet<>();
    /**
     * notificationNum is the number of messages counted since the last reset, while fromUsers
     * holds distinct senders. For example, three messages from two people give 2 senders and 3
     * messages.
     */
    protected int notificationNum = 0;

    /**
     * Time in ms of the last call that passed the throttle in viberateAndPlayTone. reset does not
     * clear it.
     */
    protected long lastNotifyTime;

    protected HXNotificationInfoProvider notificationInfoProvider;

    /**
     * Returns this so it can be chained at creation. The vibrator and audioManager are
     * null-checked before use later on.
     */
    public HXNotifier init(Context context) {
        appContext = context;
        packageName = context.getApplicationInfo().packageName;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        return this;
    }

    public void setNotificationInfoProvider(HXNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    /**
     * 清空计数并取消状态栏通知
     */
    public void reset() {
        // With both counts cleared, the next summary starts again at 1 sender and 1 message.
        fromUsers.clear();
        notificationNum = 0;
        if (notificationManager != null) {
            notificationManager.cancel(notifyID);
        }
    }

    /**
     * 收到新消息: 发出通知, 然后震动和响铃
     */
    public synchronized void onNewMsg(EMMessage message) {
        if (EMChatManager.getInstance().isSlientMessage(message)) {
            return;
        }
        if (!ChatManager.getInstance().getModel().getSettingMsgNotification()) {
            return;
        }
        sendNotification(message, false);
        viberateAndPlayTone(message);
    }

    /**
     * 发出状态栏通知; isForeground 为 true 时只提示一下 (发出后马上取消), 不计入未读
     */
    protected void sendNotification(EMMessage message, boolean isForeground) {
        if (appContext == null) {
            return;
        }
        // The default ticker is the sender id plus the phrase for the message type. A type outside
        // the six cases leaves only the id and a trailing space.
        String notifyText = message.getFrom() + " ";
        switch (message.getType()) {
            case TXT:
                notifyText += msgs[0];
                break;
            case IMAGE:
                notifyText += msgs[1];
                break;
            case VOICE:
                notifyText += msgs[2];
                break;
            case LOCATION:
                notifyText += msgs[3];
                break;
            case VIDEO:
                notifyText += msgs[4];
                break;
            case FILE:
                notifyText += msgs[5];
                break;
            default:
                break;
        }
        // By default, the title is the app's label and tapping opens the app's launch intent.
        String contentTitle = appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()).toString();
        Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(packageName);
        int smallIcon = R.mipmap.ziyue_logo;

        // Foreground alerts are not counted, so their summary shows the totals so far without this
        // message.
        if (!isForeground) {
            notificationNum++;
            fromUsers.add(message.getFrom());
        }
        // Placeholders are filled in order. For example, 2 senders and 5 messages give
        // "2个联系人发来5条消息".
        String summary = msgs[6].replaceFirst("%1", Integer.toString(fromUsers.size()))
                .replaceFirst("%2", Integer.toString(notificationNum));

        // Each provider value replaces the default only when it is non-null, or non-zero for the
        // icon. The provider sees the counts after this message was added.
        if (notificationInfoProvider != null) {
            String customText = notificationInfoProvider.getDisplayedText(message);
            if (customText != null) {
                notifyText = customText;
            }
            String customTitle = notificationInfoProvider.getTitle(message);
            if (customTitle != null) {
                contentTitle = customTitle;
            }
            String customSummary = notificationInfoProvider.getLatestText(message, fromUsers.size(), notificationNum);
            if (customSummary != null) {
                summary = customSummary;
            }
            int customIcon = notificationInfoProvider.getSmallIcon(message);
            if (customIcon != 0) {
                smallIcon = customIcon;
            }
            Intent customIntent = notificationInfoProvider.getLaunchIntent(message);
            if (customIntent != null) {
                intent = customIntent;
            }
        }
        // When neither the app nor the provider gives an intent, an empty one is used, so a
        // PendingIntent can still be built.
        if (intent == null) {
            intent = new Intent();
        }
        // FLAG_UPDATE_CURRENT with the fixed request code reuses one PendingIntent and refreshes
        // its extras, so a tap uses the intent from the latest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, notifyID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext);
        // Auto-cancel removes the notification when it is tapped. The ticker carries this
        // message's text, while the content line shows the summary.
        builder.setSmallIcon(smallIcon).setWhen(System.currentTimeMillis()).setAutoCancel(true)
                .setContentTitle(contentTitle).setTicker(notifyText).setContentText(summary)
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();

        // Posting and then cancelling at once under the separate id leaves the unread notification
        // under notifyID in place.
        if (isForeground) {
            notificationManager.notify(foregroundNotifyID, notification);
            notificationManager.cancel(foregroundNotifyID);
        } else {
            notificationManager.notify(notifyID, notification);
        }
    }

    /**
     * 按聊天设置震动和播放提示音; 1秒内只提示一次, 静音模式下不提示. message 为空时也提示 (如好友申请)
     */
    public void viberateAndPlayTone(EMMessage message) {
        // A null message skips only this silent check; every check below still applies.
        if (message != null && EMChatManager.getInstance().isSlientMessage(message)) {
            return;
        }
        if (appContext == null) {
            return;
        }
        HXSDKModel model = ChatManager.getInstance().getModel();
        if (!model.getSettingMsgNotification()) {
            return;
        }
        // A call within 1000 ms of the last one that passed returns early. Calls at 0, 600 and
        // 1200 ms alert at 0 and 1200 only. The time is stored before the ringer check, so calls
        // made in silent mode also start a new window.
        long now = System.currentTimeMillis();
        if (now - lastNotifyTime < 1000) {
            return;
        }
        lastNotifyTime = now;

        if (audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return;
        }
        if (model.getSettingMsgVibrate() && vibrator != null) {
            // The pattern in ms is: wait 0, vibrate 180, pause 80, vibrate 120. Repeat index -1
            // plays it once.
            vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
        }
        if (model.getSettingMsgSound()) {
            // The ringtone is fetched once and cached. If none is available, the method returns
            // and tries again on the next call.
            if (ringtone == null) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                ringtone = RingtoneManager.getRingtone(appContext, uri);
                if (ringtone == null) {
                    return;
                }
            }
            // A tone that is already playing is not restarted.
            if (!ringtone.isPlaying()) {
                ringtone.play();
            }
        }
    }

    /**
     * 定制通知的内容; 返回 null (或 0) 的项用默认值
     */
    public interface HXNotificationInfoProvider {

        String getDisplayedText(EMMessage message);

        /**
         * The counts include the current message unless it was a foreground alert.
         */
        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        /**
         * Returning 0 keeps the app logo.
         */
        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }
}
