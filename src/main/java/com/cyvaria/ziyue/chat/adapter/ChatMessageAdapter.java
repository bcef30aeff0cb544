/*
 * Turns a list of chat SDK EMMessage objects into chat rows, with a separate holder for each
 * message kind and direction. getItemViewType first checks the minimum app version, then the SDK
 * message type and, for text messages, extra attributes, and maps each message to one of the
 * integer constants below. createViewHolder switches on that same value to build the holder. Kinds
 * that have a type number but no case in the switch, and anything classified as -1, reach the
 * default branch, which picks a received or sent placeholder holder by the message's direction.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.easemob.chat.EMMessage;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.holder.ActivityCardRecvMessageHolder;
import com.cyvaria.ziyue.chat.holder.ActivityCardSentMessageHolder;
import com.cyvaria.ziyue.chat.holder.ClassCardRecvMessageHolder;
import com.cyvaria.ziyue.chat.holder.ClassCardSentMessageHolder;
import com.cyvaria.ziyue.chat.holder.HomeworkMessageReceiveHolder;
import com.cyvaria.ziyue.chat.holder.HomeworkMessageSentHolder;
import com.cyvaria.ziyue.chat.holder.ImageMessageReceiveHolder;
import com.cyvaria.ziyue.chat.holder.ImageMessageSentHolder;
import com.cyvaria.ziyue.chat.holder.LocationMessageReceiveHolder;
import com.cyvaria.ziyue.chat.holder.LocationMessageSentHolder;
import com.cyvaria.ziyue.chat.holder.PersonCardRecvMessageHolder;
import com.cyvaria.ziyue.chat.holder.PersonCardSentMessageHolder;
import com.cyvaria.ziyue.chat.holder.ScoreMessageReceiveHolder;
import com.cyvaria.ziyue.chat.holder.TextMessageReceiveHolder;
import com.cyvaria.ziyue.chat.holder.TextMessageSentHolder;
import com.cyvaria.ziyue.chat.holder.TopicCardRecvMessageHolder;
import com.cyvaria.ziyue.chat.holder.TopicCardSentMessageHolder;
import com.cyvaria.ziyue.chat.holder.UnSupportReceiveHolder;
import com.cyvaria.ziyue.chat.holder.UnSupportSentHolder;
import com.cyvaria.ziyue.chat.holder.VideoCardRecvMessageHolder;
import com.cyvaria.ziyue.chat.holder.VideoCardSentMessageHolder;
import com.cyvaria.ziyue.chat.holder.VideoMessageReceiveHolder;
import com.cyvaria.ziyue.chat.holder.WelcomeMessageHolder;
import com.cyvaria.ziyue.chat.model.MessageType;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ChatMessageAdapter extends BaseHolderAdapter<EMMessage> {

    public ChatMessageAdapter(Activity activity, List<EMMessage> items) {
        super(activity, items);
    }

    @Override
    protected BaseHolder<EMMessage> createViewHolder(int position, ViewGroup parent) {
        // Every branch below, the default included, assigns holder, so the method never returns
        // null.
        BaseHolder<EMMessage> holder;
        // The type is recomputed from the item at this position, so the holder built here matches
        // what getItemViewType reports for the same message.
        switch (getItemViewType(position)) {
            // =======1文本消息=======
            case TXT_RCV:
                holder = new TextMessageReceiveHolder(activity);
                break;
            case TXT_SEND:
                holder = new TextMessageSentHolder(activity);
                break;

            // =======2图片消息=======
            case IMAGE_SEND:
                holder = new ImageMessageSentHolder(activity);
                break;
            case IMAGE_RCV:
                holder = new ImageMessageReceiveHolder(activity);
                break;

            // =======3地址消息=======
            case LOCATION_MSG_RCV:
                holder = new LocationMessageReceiveHolder(activity);
                break;
            case LOCATION_MSG_SEND:
                holder = new LocationMessageSentHolder(activity);
                break;

            // =======4语音消息=======
            case VOICE_RCV:
                holder = new VoiceMessageReceiveHolder(activity);
                break;
            case VOICE_SEND:
                holder = new VoiceMessageSentHolder(activity);
                break;

            // =======5视频消息=======
            case VIDEO_SEND:
                holder = new VideoMessageSentHolder(activity);
                break;
            case VIDEO_RCV:
                holder = new VideoMessageReceiveHolder(activity);
                break;

            // =======6作业消息=======
            case HOMEWORK_SENT:
                holder = new HomeworkMessageSentHolder(activity);
                break;
            case HOMEWORK_RCV:
                holder = new HomeworkMessageReceiveHolder(activity);
                break;

            // =======7成绩消息=======
            case SCORE_RCV:
                holder = new ScoreMessageReceiveHolder(activity);
                break;

            // =======9欢迎消息=======
            case WELCOME_MSG:
                holder = new WelcomeMessageHolder(activity);
                break;

            // =======10名片=======
            case PERSON_CARD_SENT:
                holder = new PersonCardSentMessageHolder(activity);
                break;
            case PERSON_CARD_RCV:
                holder = new PersonCardRecvMessageHolder(activity);
                break;

            // =======11班级=======
            case CLASS_CARD_SENT:
                holder = new ClassCardSentMessageHolder(activity);
                break;
            case CLASS_CARD_RCV:
                holder = new ClassCardRecvMessageHolder(activity);
                break;

            // =======12专题=======
            case TOPIC_CARD_SENT:
                holder = new TopicCardSentMessageHolder(activity);
                break;
            case TOPIC_CARD_RCV:
                holder = new TopicCardRecvMessageHolder(activity);
                break;

            // =======13活动=======
            case ACTIVITY_CARD_SENT:
                holder = new ActivityCardSentMessageHolder(activity);
                break;
            case ACTIVITY_CARD_RCV:
                holder = new ActivityCardRecvMessageHolder(activity);
                break;

            // =======14视频=======
            case VIDEO_CARD_SENT:
                holder = new VideoCardSentMessageHolder(activity);
                break;
            case VIDEO_CARD_RCV:
                holder = new VideoCardRecvMessageHolder(activity);
                break;

            // Reached for ALL_NOT_SUPPORT and for types that have no case above: file, voice call,
            // video call and sent score. For example, a sent FILE message is classified as 10,
            // lands here and gets an UnSupportSentHolder because its direction is not RECEIVE.
            default:
                // 暂不支持的消息List
                if (items.get(position).direct == EMMessage.Direct.RECEIVE) {
                    holder = new UnSupportReceiveHolder(activity);
                } else {
                    holder = new UnSupportSentHolder(activity);
                }
                break;

        }
        return holder;
    }

    /**
     * Returned for null messages, messages that need a newer app build, unknown text subtypes and
     * any other unhandled SDK type. The value -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so a
     * list view does not recycle these rows.
     */
    private static final int ALL_NOT_SUPPORT = -1;

    /**
     * Type numbers 0 to 30 must stay distinct and below getViewTypeCount. Each sent/received pair
     * lets the two directions use different layouts.
     */
    private static final int TXT_RCV = 0;
    private static final int TXT_SEND = 1;

    private static final int IMAGE_SEND = 2;
    private static final int LOCATION_MSG_SEND = 3;
    private static final int LOCATION_MSG_RCV = 4;
    private static final int IMAGE_RCV = 5;

    private static final int VOICE_SEND = 6;
    private static final int VOICE_RCV = 7;

    private static final int VIDEO_SEND = 8;
    private static final int VIDEO_RCV = 9;

    /**
     * File messages get a type number but have no holder case, so they are shown with the
     * unsupported holders.
     */
    private static final int FILE_SEND = 10;
    private static final int FILE_RCV = 11;

    /**
     * Voice-call text messages are classified before any "type" attribute is read. They have no
     * case in the switch, so the unsupported holders show them.
     */
    private static final int VOICE_CALL_SEND = 12;
    private static final int VOICE_CALL_RCV = 13;

    /**
     * Video-call text messages are handled the same way as voice calls: they are classified first
     * and shown with the unsupported holders.
     */
    private static final int VIDEO_CALL_SEND = 14;
    private static final int VIDEO_CALL_RCV = 15;

    private static final int HOMEWORK_SENT = 16;
    private static final int HOMEWORK_RCV = 17;

    private static final int SCORE_RCV = 18;
    /**
     * Only the received score variant has a holder, so a sent score message falls through to
     * UnSupportSentHolder.
     */
    private static final int SCORE_SENT = 19;

    private static final int WELCOME_MSG = 20;

    private static final int PERSON_CARD_SENT = 21;
    private static final int PERSON_CARD_RCV = 22;

    private static final int CLASS_CARD_SENT = 23;
    private static final int CLASS_CARD_RCV = 24;

    private static final int TOPIC_CARD_SENT = 25;
    private static final int TOPIC_CARD_RCV = 26;

    private static final int ACTIVITY_CARD_SENT = 27;
    private static final int ACTIVITY_CARD_RCV = 28;

    private static final int VIDEO_CARD_SENT = 29;
    private static final int VIDEO_CARD_RCV = 30;

    /**
     * A count of 31 covers the type numbers 0 through 30 declared above. A new constant of 31 or
     * more requires raising this count.
     */
    @Override
    public int getViewTypeCount() {
        return 31;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        // 消息为空或消息最小支持版本大于本地版本,不处理
        if (message == null || message.getIntAttribute("MSG_CFG_ANDROID_MIN", 0) > AppUtils.getPackageInfo().versionCode) {
            // A message whose MSG_CFG_ANDROID_MIN attribute exceeds this build's versionCode is
            // unsupported. A missing attribute reads as 0, so such messages pass. For example, an
            // attribute of 120 with versionCode 100 gives -1.
            return ALL_NOT_SUPPORT;
        }

        // Text messages are split by attribute, and the checks run in order with the first match
        // winning. A text flagged is_voice_call is therefore a voice call even if it also carries
        // a "type" value.
        if (message.getType() == EMMessage.Type.TXT) {
            // 语音通话
            if (message.getBooleanAttribute("is_voice_call", false)) {
                return message.direct == EMMessage.Direct.RECEIVE ? VOICE_CALL_RCV : VOICE_CALL_SEND;
            }
            // 视频通话
            if (message.getBooleanAttribute("is_video_call", false)) {
                return message.direct == EMMessage.Direct.RECEIVE ? VIDEO_CALL_RCV : VIDEO_CALL_SEND;
            }
            // 作业消息
            if (MessageType.HOMEWORK.getValue().equals(message.getStringAttribute("type", ""))) {
                return message.direct == EMMessage.Direct.RECEIVE ? HOMEWORK_RCV : HOMEWORK_SENT;
            }
            // 成绩消息
            if (MessageType.SCORE.getValue().equals(message.getStringAttribute("type", ""))) {
                return message.direct == EMMessage.Direct.RECEIVE ? SCORE_RCV : SCORE_SENT;
            }

            // 欢迎
            if (MessageType.WELCOME.getValue().equals(message.getStringAttribute("type", ""))) {
                // Welcome messages use one type whatever their direction.
                return WELCOME_MSG;
            }
            // 个人名片
            if (MessageType.PERSON_CARD.getValue().equals(message.getStringAttribute("type", ""))) {
                return message.direct == EMMessage.Direct.RECEIVE ? PERSON_CARD_RCV : PERSON_CARD_SENT;
            }
            // 班级
            if (MessageType.CLASS_CARD.getValue().equals(message.getStringAttribute("type", ""))) {
                return message.direct == EMMessage.Direct.RECEIVE ? CLASS_CARD_RCV : CLASS_CARD_SENT;
            }
            // 专题
            if (MessageType.TOPICS_MESSAGE.getValue().equals(message.getStringAttribute("type", ""))) {
                return message.direct == EMMessage.Direct.RECEIVE ? TOPIC_CARD_RCV : TOPIC_CARD_SENT;
            }
            // 活动
            if (MessageType.ACTIVITY_MESSAGE.getValue().equals(message.getStringAttribute("type", ""))) {
                return message.direct == EMMessage.Direct.RECEIVE ? ACTIVITY_CARD_RCV : ACTIVITY_CARD_SENT;
            }
            // 视频
            if (MessageType.VIDEO_MESSAGE.getValue().equals(message.getStringAttribute("type", ""))) {
                return message.direct == EMMessage.Direct.RECEIVE ? VIDEO_CARD_RCV : VIDEO_CARD_SENT;
            }
            // 兼容可能未知的消息
            if (!TextUtils.isEmpty(message.getStringAttribute("type", ""))) {
                // Any other non-empty "type" value is shown as unsupported, not as plain text.
                // Only a missing or empty "type" reaches the plain-text return below.
                return ALL_NOT_SUPPORT;
            }

            return message.direct == EMMessage.Direct.RECEIVE ? TXT_RCV : TXT_SEND;
        } else if (message.getType() == EMMessage.Type.IMAGE) {
            return message.direct == EMMessage.Direct.RECEIVE ? IMAGE_RCV : IMAGE_SEND;
        } else if (message.getType() == EMMessage.Type.LOCATION) {
            return message.direct == EMMessage.Direct.RECEIVE ? LOCATION_MSG_RCV : LOCATION_MSG_SEND;
        } else if (message.getType() == EMMessage.Type.VOICE) {
            return message.direct == EMMessage.Direct.RECEIVE ? VOICE_RCV : VOICE_SEND;
        } else if (message.getType() == EMMessage.Type.VIDEO) {
            return message.direct == EMMessage.Direct.RECEIVE ? VIDEO_RCV : VIDEO_SEND;
        } else if (message.getType() == EMMessage.Type.FILE) {
            return message.direct == EMMessage.Direct.RECEIVE ? FILE_RCV : FILE_SEND;
        } else {
            return ALL_NOT_SUPPORT;
        }
    }

}
