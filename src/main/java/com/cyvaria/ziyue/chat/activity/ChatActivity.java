/*
 * Shows one conversation from the Easemob chat SDK, either a single chat or a group, and lets the
 * user send text, emoji, gallery pictures, camera photos, locations, videos and voice clips.
 * parseIntent reads the extras; initData looks up the conversation, builds the title and input
 * panels, sends a pending share card, and then loads the history on an io thread. initListeners
 * connects small listener classes that call back into the final methods here. Every outgoing
 * message goes through sendMessage, which adds it to the conversation and rebuilds the shared
 * messages list. The SDK event listener is registered in onResume and removed in onStop, so
 * incoming messages refresh the list only between those two calls.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.PathUtil;
import com.google.gson.Gson;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.chat.ChatHelper;
import com.cyvaria.ziyue.chat.adapter.ChatFunctionAdapter;
import com.cyvaria.ziyue.chat.adapter.ChatMessageAdapter;
import com.cyvaria.ziyue.chat.adapter.ExpressionGridAdapter;
import com.cyvaria.ziyue.chat.adapter.ViewPagerAdapter;
import com.cyvaria.ziyue.chat.event.AudioPlayer;
import com.cyvaria.ziyue.chat.model.ChatFunction;
import com.cyvaria.ziyue.chat.model.ClassSearchKey;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.chat.model.GroupDesc;
import com.cyvaria.ziyue.chat.model.GroupDetail;
import com.cyvaria.ziyue.chat.model.GroupMember;
import com.cyvaria.ziyue.chat.model.ShareCard;
import com.cyvaria.ziyue.chat.ui.ServiceChatSettingActivity;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.chat.utils.SmileUtils;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.db.PersonGroupDao;
import com.cyvaria.ziyue.http.DefaultSubscriber;
import com.cyvaria.ziyue.http.ResponseTransformer;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.school.api.ClassApi;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.BadgeUtils;
import com.cyvaria.ziyue.utils.RetrofitClient;
import com.cyvaria.ziyue.utils.RoleUtils;
import com.cyvaria.ziyue.view.ExpandGridView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面: 单聊 (SINGLE_CHAT) 或群聊 (CLASS_GROUP 等), 由 conversation_id 和 chat_type 指定;
 * 带 share_code (ShareCard) 打开时先把名片发出去.
 * 新消息加入会话后刷新列表, 由消息所在行的 holder 发送 (状态为 CREATE 的消息在绑定时发送).
 */
public class ChatActivity extends BaseActivity implements EMEventListener {

    /**
     * 正在显示的聊天界面, 会话被删除或被移出群时由别处关闭
     */
    public static ChatActivity currentInstance;

    /**
     * ContextMenuActivity: 请求码 200, 结果 201 复制、202 删除
     */
    static final int REQUEST_CODE_CONTEXT_MENU = 200;
    static final int RESULT_CODE_COPY = 201;
    static final int RESULT_CODE_DELETE = 202;

    /**
     * Request codes for onActivityResult: gallery picture, camera capture, map location and video
     * selection. Each one has its own branch in the switch there.
     */
    static final int REQUEST_CODE_LOCAL_PICTURE = 301;
    static final int REQUEST_CODE_CAMERA = 302;
    static final int REQUEST_CODE_MAP = 303;
    static final int REQUEST_CODE_SELECT_VIDEO = 304;

    /**
     * 录音最短1秒
     */
    private static final int MIN_VOICE_SECONDS = 1;

    @Bind(R.id.ib_chat_back)
    ImageButton mIbBack;
    @Bind(R.id.tv_chat_title)
    TextView mTvTitle;
    @Bind(R.id.ib_chat_setting)
    ImageButton mIbSetting;
    @Bind(R.id.lv_chat)
    ListView mLvChat;
    @Bind(R.id.ib_chat_voice_mode)
    ImageButton mIbVoiceMode;
    @Bind(R.id.et_chat_content)
    EditText mEtContent;
    @Bind(R.id.bt_chat_press_speak)
    Button mBtPressSpeak;
    @Bind(R.id.ib_chat_face)
    ImageButton mIbFace;
    @Bind(R.id.ib_chat_function)
    ImageButton mIbFunction;
    @Bind(R.id.bt_chat_send)
    Button mBtSend;
    @Bind(R.id.vp_chat_face)
    ViewPager mVpFace;
    @Bind(R.id.gv_chat_function)
    GridView mGvFunction;
    @Bind(R.id.ll_chat_recording)
    LinearLayout mLlRecording;
    @Bind(R.id.iv_chat_voice)
    ImageView mIvVoice;
    @Bind(R.id.tv_chat_recording_hint)
    TextView mTvRecordingHint;

    /**
     * 录音时按音量显示的麦克风图片
     */
    Drawable[] recordAnimFrames;

    /**
     * Holds the peer's chat username for a single chat or the group id for a group. It becomes the
     * receipt of every outgoing message and is matched against incoming messages in belongsHere.
     */
    String conversationId;
    /**
     * Never null after parseIntent, which falls back to SINGLE_CHAT. isGroupChat treats every
     * other value as a group.
     */
    ConversationType chatType;
    /**
     * Stays null when the SDK has no conversation, for example when not logged in. initData then
     * finishes the activity, and initListeners, onResume and onStop all skip their work.
     */
    EMConversation conversation;

    /**
     * 消息列表, 与 messageAdapter 共用
     */
    final List<EMMessage> messages = new ArrayList<>();
    /**
     * Created in initData over the same messages list, so any change to messages must be followed
     * by notifyDataSetChanged on the main thread.
     */
    ChatMessageAdapter messageAdapter;

    /**
     * 正在播放的语音消息的 msgId (AudioPlayer 写入), 没有播放时为 null
     */
    public String chatUsername;

    /**
     * 单聊的对方
     */
    Person person;

    /**
     * 要发送的名片
     */
    private ShareCard shareCard;

    /**
     * The 35 names ee_1 to ee_35. Each must match a public static field of SmileUtils, which
     * onExpressionClick reads reflectively.
     */
    private List<String> emojiNames;
    /**
     * Backs the function grid. onFunctionItemClick reads the clicked entry's display name, not its
     * position.
     */
    private List<ChatFunction> functions;

    /**
     * updateVolume posts the chosen microphone frame index to this handler as the message's what
     * value.
     */
    private VoiceHandler voiceHandler;
    /**
     * Non-null only between a successful startRecording and the next stopRecording.
     */
    private MediaRecorder recorder;
    private File voiceFile;
    /**
     * Set when recording starts. stopRecording subtracts it from the current time to get the clip
     * length in whole seconds.
     */
    private long recordStartTime;
    /**
     * Gates the updateVolume polling loop and tells onPause that an unfinished clip must be thrown
     * away.
     */
    private boolean recording;

    /**
     * Passed to the camera as EXTRA_OUTPUT. onActivityResult then checks this file rather than the
     * result intent to find the photo.
     */
    private File cameraFile;

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // Without a conversation id there is nothing to show, so the activity finishes and returns
        // false to the base class.
        Intent intent = getIntent();
        if (intent == null || TextUtils.isEmpty(intent.getStringExtra("conversation_id"))) {
            finish();
            return false;
        }
        conversationId = intent.getStringExtra("conversation_id");
        chatType = (ConversationType) intent.getSerializableExtra("chat_type");
        if (chatType == null) {
            chatType = ConversationType.SINGLE_CHAT;
        }
        // Optional. When present, initData sends the card once as soon as the conversation is
        // open.
        shareCard = (ShareCard) intent.getSerializableExtra("share_code");
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Every group type maps to the SDK's GroupChat type and SINGLE_CHAT maps to Chat, so the
        // same id opens the correct kind of conversation.
        conversation = EMChatManager.getInstance().getConversationByType(conversationId,
                isGroupChat() ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat);
        if (conversation == null) {
            // 没有登录聊天服务器
            Toast.makeText(getApplication(), getString(R.string.chat_not_login), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Published only after the conversation is known, so an instance that finishes here never
        // becomes currentInstance.
        currentInstance = this;

        messageAdapter = new ChatMessageAdapter(this, messages);
        mLvChat.setAdapter(messageAdapter);

        initTitle();
        initFacePager();
        initFunctions();
        initRecordFrames();
        // Must exist before the first updateVolume call, which happens only after a recording
        // starts.
        voiceHandler = new VoiceHandler(this);

        // 名片先加入会话, 后台取出的消息列表才带上它
        if (shareCard != null) {
            sendShareCard(shareCard);
            // 只发送一次
            getIntent().removeExtra("share_code");
            shareCard = null;
        }

        // Runs after sendShareCard, so the background read of all messages already includes the
        // card.
        loadMessages();
    }

    @Override
    protected void initListeners() {
        // initData already finished the activity in this case, and the views have nothing to act
        // on.
        if (conversation == null) {
            return;
        }
        // One listener instance serves the back, setting, voice-mode, face and function buttons.
        // onFunctionClick switches on exactly these five view ids.
        View.OnClickListener functionClickListener = ChatFunctionClickListener.create(this);
        mIbBack.setOnClickListener(functionClickListener);
        mIbSetting.setOnClickListener(functionClickListener);
        mIbVoiceMode.setOnClickListener(functionClickListener);
        mIbFace.setOnClickListener(functionClickListener);
        mIbFunction.setOnClickListener(functionClickListener);
        mBtSend.setOnClickListener(ChatSendClickListener.create(this));
        mBtPressSpeak.setOnClickListener(ChatVoiceClickListener.create(this));
        mEtContent.addTextChangedListener(new ChatInputWatcher(this));
        mEtContent.setOnTouchListener(ChatInputTouchListener.create(this));
        mLvChat.setOnTouchListener(ChatTouchListener.create(this));
        mGvFunction.setOnItemClickListener(ChatItemClickListener.create(this));
    }

    /**
     * chatType is never null here, so only SINGLE_CHAT yields false.
     */
    boolean isGroupChat() {
        return ConversationType.SINGLE_CHAT != chatType;
    }

    public String getConversationId() {
        return conversationId;
    }

    /**
     * 与客服的单聊: 消息中对方的头像不打开个人资料
     */
    public boolean shouldShowServicePrompt() {
        // Also picks ServiceChatSettingActivity in openSetting. It stays false until person has
        // been loaded, so a tap before that opens the ordinary single-chat settings.
        return !isGroupChat() && person != null && RoleUtils.isService(person);
    }

    // ---------------- 标题、对方资料、群昵称 ----------------

    private void initTitle() {
        // The title falls back to the raw group id when the group manager has no local copy of the
        // group.
        if (isGroupChat()) {
            mIbSetting.setImageResource(R.mipmap.chat_setting_group);
            EMGroup group = EMGroupManager.getInstance().getGroup(conversationId);
            mTvTitle.setText(group != null ? group.getGroupName() : conversationId);
            // Only class groups fetch the user's group nickname. getGroupType returns null for
            // groups whose description cannot be read, so those skip it.
            if (ConversationType.CLASS_GROUP == getGroupType()) {
                loadMyGroupRemark();
            }
        } else {
            mIbSetting.setImageResource(R.mipmap.chat_setting_single);
            // Shows the locally cached profile at once. The network lookup below then replaces it
            // through onPersonUpdated.
            Person local = new PersonDao(AppUtils.getAppContext()).getByChatUsername(conversationId);
            if (local != null) {
                onPersonUpdated(local);
            } else {
                mTvTitle.setText(conversationId);
            }
            // 取最新的资料
            PersonInfoManager.loadPerson(conversationId, new ChatPersonSubscriber(this), true);
        }
    }

    /**
     * 对方资料更新后显示名字
     */
    final void onPersonUpdated(Person person) {
        // A null result leaves the current title and person untouched, so a failed lookup does not
        // blank the header.
        if (person == null) {
            return;
        }
        this.person = person;
        // Name order: the helper's display name, then a non-empty remarkName, then name, and
        // finally the conversation id. For example, an empty helper name, an empty remarkName and
        // name "A" show "A".
        String name = ChatMessageHelper.getPersonDisplayName(conversationId);
        if (TextUtils.isEmpty(name)) {
            name = !TextUtils.isEmpty(person.remarkName) ? person.remarkName : person.name;
        }
        mTvTitle.setText(TextUtils.isEmpty(name) ? conversationId : name);
    }

    /**
     * 群描述中的群类型; 没有或解析失败时为 null
     */
    ConversationType getGroupType() {
        EMGroup group = EMGroupManager.getInstance().getGroup(conversationId);
        if (group == null) {
            return null;
        }
        try {
            // The group description is URL-encoded JSON. Any failure, including a null description
            // (which makes URLDecoder throw) or unparsable JSON, is caught and yields null.
            GroupDesc desc = new Gson().fromJson(URLDecoder.decode(group.getDescription(), "UTF-8"), GroupDesc.class);
            return desc == null ? null : desc.group_type;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 班级群: 从班级详情中取我的群昵称保存到本地, 发消息时带上
     */
    private void loadMyGroupRemark() {
        // The current chat id is taken once, so the map step below compares every member against
        // the same value.
        final String myChatId = ChatMessageHelper.getCurrentChatId();
        ClassApi api = RetrofitClient.getRetrofit().create(ClassApi.class);
        // The response is unwrapped by ResponseTransformer and mapped to the user's remark. The
        // filter then drops null, meaning the user was not found or the detail was incomplete; an
        // empty remark still passes and is saved.
        Observable<Object> remark = api.fetchClassDetail(conversationId, ClassSearchKey.GROUP_ID.getName(), 1, 0)
                .compose(new ResponseTransformer<GroupDetail>())
                .map(detail -> findGroupRemark(detail, myChatId))
                .filter(name -> name != null);
        RetrofitClient.subscribe(remark, new PersonGroupSaveSubscriber(this, new PersonGroupDao(AppUtils.getAppContext())));
    }

    /**
     * Returns "" for a matching member with no remark, so a found member is still saved. Returns
     * null when the detail, its member list or myChatId is missing, or when no member matches.
     */
    private static Object findGroupRemark(GroupDetail detail, String myChatId) {
        if (detail == null || detail.classMember == null || TextUtils.isEmpty(myChatId)) {
            return null;
        }
        for (GroupMember member : detail.classMember) {
            if (member != null && myChatId.equals(member.memberChatUsername)) {
                return member.groupRemarkName == null ? "" : member.groupRemarkName;
            }
        }
        return null;
    }

    // ---------------- 消息列表 ----------------

    /**
     * 在后台取出会话中的消息, 稍后显示
     */
    private void loadMessages() {
        // Captures the conversation in a local variable so the lambda reads a fixed reference on
        // the io thread. The result is delivered on the main thread to the ChatListCallback
        // subscriber.
        final EMConversation current = conversation;
        Observable.fromCallable(() -> current.getAllMessages())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatListCallback.create(this));
    }

    final void refreshMessagesDelayed(List list) {
        // Posts the update to the list view's queue 100 ms later instead of touching the adapter
        // right away.
        mLvChat.postDelayed(ChatListUpdateRunnable.create(this, list), 100);
    }

    /**
     * Replaces the list contents with the loaded messages, treating a null list as empty. It then
     * scrolls to the newest message and clears the unread count.
     */
    final void onMessagesLoaded(List list) {
        messages.clear();
        if (list != null) {
            messages.addAll((List<EMMessage>) list);
        }
        messageAdapter.notifyDataSetChanged();
        if (messages.size() > 0) {
            mLvChat.setSelection(messages.size() - 1);
        }
        markAllRead();
    }

    /**
     * 按会话重新显示消息; selectLast 时滚动到最后一条
     */
    final void refreshMessageList(boolean selectLast) {
        // Can be reached from events and lifecycle callbacks; it is a no-op unless initData got as
        // far as creating the adapter.
        if (conversation == null || messageAdapter == null) {
            return;
        }
        messages.clear();
        // Reads the full conversation synchronously on the main thread, unlike loadMessages, so
        // the list always mirrors the conversation after a send or delete.
        messages.addAll(conversation.getAllMessages());
        messageAdapter.notifyDataSetChanged();
        // Callers pass false when the scroll position should stay put, as after returning from
        // settings or deleting a message.
        if (selectLast && messages.size() > 0) {
            mLvChat.setSelection(messages.size() - 1);
        }
        markAllRead();
    }

    final void refreshOnUiThread(boolean selectLast) {
        runOnUiThread(ChatUpdateRunnable.create(this, selectLast));
    }

    private void markAllRead() {
        // Marks messages read and refreshes the badge only when there is something unread, so
        // repeated refreshes cost nothing extra.
        if (conversation.getUnreadMsgCount() > 0) {
            conversation.markAllMessagesAsRead();
            BadgeUtils.updateBadge();
        }
    }

    /**
     * 是本会话的消息
     */
    private boolean belongsHere(EMMessage message) {
        // A group message belongs here only if this is a group chat with the same id. For example,
        // a message to group "g1" matches only when conversationId is "g1".
        if (message == null) {
            return false;
        }
        if (EMMessage.ChatType.GroupChat == message.getChatType()) {
            return isGroupChat() && conversationId.equals(message.getTo());
        }
        // A single-chat message matches when the peer is either sender or recipient, so both the
        // user's own outgoing messages and incoming ones count.
        return !isGroupChat() && (conversationId.equals(message.getFrom()) || conversationId.equals(message.getTo()));
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // The SDK event type decides how the list is refreshed.
        switch (event.getEvent()) {
            case EventNewMessage: {
                EMMessage message = (EMMessage) event.getData();
                if (belongsHere(message)) {
                    // 发送者资料取到后再刷新一次, 以显示名字和头像
                    PersonInfoManager.handlePersonInfo(message, new ChatSelectionSubscriber(this));
                    // Refreshes at once and scrolls to the newest message. The subscriber above
                    // triggers a second refresh once the sender's profile arrives.
                    refreshOnUiThread(true);
                } else if (ChatMessageHelper.isNonLiveMessage(message) && !ChatMessageHelper.isChatInterrupted(message)) {
                    // 其他会话的消息照常提醒
                    PersonInfoManager.handlePersonInfo(message, null);
                    // For messages from other conversations, a notification is raised and the
                    // badge updated, but only when the helper calls it a non-live message that is
                    // not interrupted.
                    ChatHelper.getInstance().getNotifier().onNewMsg(message);
                    BadgeUtils.updateBadge();
                }
                break;
            }
            case EventOfflineMessage:
                // Offline messages arrive as a batch without a single message to test, so the list
                // is always rebuilt.
                refreshOnUiThread(true);
                break;
            case EventConversationListChanged:
                // 可能在发送消息的行绑定时到来, 放到下一轮刷新
                if (belongsHere((EMMessage) event.getData())) {
                    // Posting to the list view delays the rebuild until the current row binding
                    // returns. It keeps the scroll position.
                    mLvChat.post(ChatUpdateRunnable.create(this, false));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (conversation == null) {
            return;
        }
        // Registration here is paired with unregistration in onStop, as are pushActivity and
        // popActivity, so events are handled only while the screen is visible.
        EMChatManager.getInstance().registerEventListener(this);
        ((ChatHelper) ChatHelper.getInstance()).pushActivity(this);
        // 从设置页回来时会话可能已被清空
        refreshMessageList(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any voice message that is playing when the screen loses focus.
        if (AudioPlayer.isPlaying && AudioPlayer.currentPlayer != null) {
            AudioPlayer.currentPlayer.stop();
        }
        // A recording left running is stopped and its file deleted, never sent.
        if (recording) {
            stopRecording();
            discardRecording();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (conversation != null) {
            // Skipped when there is no conversation, because onResume never registered anything in
            // that case.
            EMChatManager.getInstance().unregisterEventListener(this);
            ((ChatHelper) ChatHelper.getInstance()).popActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when it still points at this instance, so a newer chat screen that has
        // already replaced it stays published.
        if (currentInstance == this) {
            currentInstance = null;
        }
        // 观课群只在观看时加入, 离开时退出
        if (conversation != null && isGroupChat() && ConversationType.LIVE_GROUP == getGroupType()) {
            // The exit runs on an io thread. Its true or false result is ignored by the empty
            // onNext.
            Observable.create(ChatMessageCallback.create(this))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DefaultSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                        }
                    });
        }
    }

    /**
     * Emits true when the SDK exits the group and false when it throws EaseMobException, then
     * completes in both cases.
     */
    final void onGroupExit(Subscriber subscriber) {
        try {
            EMGroupManager.getInstance().exitFromGroup(conversationId);
            subscriber.onNext(true);
        } catch (EaseMobException e) {
            e.printStackTrace();
            subscriber.onNext(false);
        }
        subscriber.onCompleted();
    }

    // ---------------- 输入 ----------------

    final boolean onListTouch(View v, MotionEvent event) {
        // Hides the keyboard and panels on touch-down only. Returning false lets the list still
        // scroll and handle the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtils.hideKeyboard(this);
            hidePanels();
        }
        return false;
    }

    final boolean onEditTextTouch(View v, MotionEvent event) {
        // Hides the emoji and function panels but leaves the keyboard free to open for typing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hidePanels();
        }
        return false;
    }

    private void hidePanels() {
        mVpFace.setVisibility(View.GONE);
        mGvFunction.setVisibility(View.GONE);
    }

    final void onFunctionClick(View v) {
        switch (v.getId()) {
            case R.id.ib_chat_back:
                finish();
                break;
            case R.id.ib_chat_setting:
                openSetting();
                break;
            case R.id.ib_chat_voice_mode:
                toggleVoiceMode();
                break;
            case R.id.ib_chat_face:
                AppUtils.hideKeyboard(this);
                mGvFunction.setVisibility(View.GONE);
                // The emoji panel inserts into the text field, so voice mode is switched off first
                // to make the field visible.
                if (mBtPressSpeak.getVisibility() == View.VISIBLE) {
                    toggleVoiceMode();
                }
                // Tapping the face button again closes the panel.
                mVpFace.setVisibility(mVpFace.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ib_chat_function:
                AppUtils.hideKeyboard(this);
                mVpFace.setVisibility(View.GONE);
                mGvFunction.setVisibility(mGvFunction.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 文字输入和语音输入之间切换
     */
    private void toggleVoiceMode() {
        // The emoji and function panels are closed in both directions of the switch.
        hidePanels();
        if (mBtPressSpeak.getVisibility() == View.VISIBLE) {
            mBtPressSpeak.setVisibility(View.GONE);
            mEtContent.setVisibility(View.VISIBLE);
            mIbVoiceMode.setImageResource(R.mipmap.chat_voice_mode);
            // Back in text mode, the send button replaces the function button only if text is
            // already typed.
            if (!TextUtils.isEmpty(mEtContent.getText())) {
                mIbFunction.setVisibility(View.GONE);
                mBtSend.setVisibility(View.VISIBLE);
            }
        } else {
            // Entering voice mode hides the keyboard and the text field, and shows the function
            // button instead of send.
            AppUtils.hideKeyboard(this);
            mEtContent.setVisibility(View.GONE);
            mBtPressSpeak.setVisibility(View.VISIBLE);
            mIbVoiceMode.setImageResource(R.mipmap.chat_keyboard_mode);
            mBtSend.setVisibility(View.GONE);
            mIbFunction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 聊天设置: 单聊 (客服另有设置页), 班级群, 其他群
     */
    private void openSetting() {
        Intent intent;
        if (!isGroupChat()) {
            // Single chats open the service settings page for customer-service peers and the
            // normal page otherwise, both with the extra key chat_id.
            intent = new Intent(this, shouldShowServicePrompt() ? ServiceChatSettingActivity.class
                    : SingleChatSettingActivity.class);
            intent.putExtra("chat_id", conversationId);
        } else if (ConversationType.CLASS_GROUP == getGroupType()) {
            // Class groups and other groups use different setting pages, which read the id under
            // different extra keys: group_id and groupId.
            intent = new Intent(this, ClassChatSettingActivity.class);
            intent.putExtra("group_id", conversationId);
        } else {
            intent = new Intent(this, GroupSettingActivity.class);
            intent.putExtra("groupId", conversationId);
        }
        startActivity(intent);
    }

    final void onSendClick(View v) {
        // Whitespace-only input is ignored, but the untrimmed text is what gets sent.
        String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(content));
        sendMessage(message);
        // The field is cleared only after the message has been handed to sendMessage.
        mEtContent.setText("");
    }

    // ---------------- 表情 ----------------

    /**
     * 两页表情: 前20个和后15个, 每页最后是删除键
     */
    private void initFacePager() {
        // 35 names split into pages of 20 and 15. With the delete key added, the pages hold 21 and
        // 16 cells.
        emojiNames = new ArrayList<>();
        for (int i = 1; i <= 35; i++) {
            emojiNames.add("ee_" + i);
        }
        List<View> views = new ArrayList<>();
        views.add(createFaceGridView(emojiNames.subList(0, 20)));
        views.add(createFaceGridView(emojiNames.subList(20, emojiNames.size())));
        mVpFace.setAdapter(new ViewPagerAdapter(views));
    }

    private View createFaceGridView(List<String> names) {
        View view = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        // Copied because subList is a view over emojiNames. Adding the delete key to the view
        // itself would insert it into emojiNames.
        List<String> emojis = new ArrayList<>(names);
        emojis.add("delete_expression");
        ExpressionGridAdapter expressionAdapter = new ExpressionGridAdapter(this, 1, emojis);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(ChatAdapterItemClickListener.create(this, expressionAdapter));
        return view;
    }

    final void onExpressionClick(ExpressionGridAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        // Each cell holds either an emoji field name or the delete marker.
        String content = adapter.getItem(position);
        try {
            if (!"delete_expression".equals(content)) {
                // 表情代码取自 SmileUtils 中同名的字段
                Field field = SmileUtils.class.getField(content);
                // A static field is read with a null instance. An unknown name throws
                // NoSuchFieldException, which the catch below logs, and nothing is appended.
                String code = (String) field.get(null);
                mEtContent.append(SmileUtils.getSmiledText(this, code));
            } else if (!TextUtils.isEmpty(mEtContent.getText())) {
                // Deletion works at the cursor, not the end of the text. Nothing happens when the
                // cursor is at position 0.
                int selectionStart = mEtContent.getSelectionStart();
                if (selectionStart > 0) {
                    String before = mEtContent.getText().toString().substring(0, selectionStart);
                    // Example: text "ab[x]" with the cursor at 5 gives before = "ab[x]" and
                    // indexStart = 2. If "[x]" is a known code, characters 2 to 5 are removed;
                    // otherwise only the character at 4.
                    int indexStart = before.lastIndexOf("[");
                    // 光标前是一个完整的表情代码时整个删除, 否则删除一个字
                    if (indexStart != -1 && SmileUtils.containsKey(before.substring(indexStart, selectionStart))) {
                        mEtContent.getEditableText().delete(indexStart, selectionStart);
                    } else {
                        mEtContent.getEditableText().delete(selectionStart - 1, selectionStart);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------------- 附加功能: 图片、拍照、位置 ----------------

    private void initFunctions() {
        // The order here sets the grid layout only. onFunctionItemClick matches entries by name,
        // so reordering keeps the right actions.
        functions = new ArrayList<>();
        functions.add(new ChatFunction(getString(R.string.chat_function_picture), R.mipmap.chat_function_picture));
        functions.add(new ChatFunction(getString(R.string.chat_function_camera), R.mipmap.chat_function_camera));
        functions.add(new ChatFunction(getString(R.string.chat_function_location), R.mipmap.chat_function_location));
        functions.add(new ChatFunction(getString(R.string.chat_function_video), R.mipmap.chat_function_video));
        mGvFunction.setAdapter(new ChatFunctionAdapter(functions));
    }

    final void onFunctionItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked name is compared with the same string resources used to build the list.
        String name = functions.get(position).name;
        if (getString(R.string.chat_function_picture).equals(name)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_LOCAL_PICTURE);
        } else if (getString(R.string.chat_function_camera).equals(name)) {
            // The parent directory is created first because the camera app writes straight to this
            // file.
            cameraFile = AppUtils.createImageFile();
            if (cameraFile.getParentFile() != null) {
                cameraFile.getParentFile().mkdirs();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A file URI tells the camera where to save the full-size photo.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else if (getString(R.string.chat_function_location).equals(name)) {
            startActivityForResult(new Intent(this, BaiduMapActivity.class), REQUEST_CODE_MAP);
        } else if (getString(R.string.chat_function_video).equals(name)) {
            startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_CODE_SELECT_VIDEO);
        }
        // The panel closes after any choice, including a name that matches no branch.
        mGvFunction.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before RESULT_OK because the context menu reports its choice through the result
        // codes 201 and 202.
        if (requestCode == REQUEST_CODE_CONTEXT_MENU) {
            handleContextMenu(resultCode, data);
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_LOCAL_PICTURE:
                if (data != null && data.getData() != null) {
                    sendPictureByUri(data.getData());
                }
                break;
            case REQUEST_CODE_CAMERA:
                // The camera result intent carries no picture, so the saved file's existence
                // decides whether to send.
                if (cameraFile != null && cameraFile.exists()) {
                    sendImage(cameraFile);
                }
                break;
            case REQUEST_CODE_MAP:
                if (data != null) {
                    // Missing coordinates default to 0, and a missing address is sent as an empty
                    // string.
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    String address = data.getStringExtra("address");
                    EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
                    message.addBody(new LocationMessageBody(address == null ? "" : address, latitude, longitude));
                    sendMessage(message);
                }
                break;
            case REQUEST_CODE_SELECT_VIDEO:
                if (data != null) {
                    // The duration extra is in milliseconds and defaults to 0.
                    sendVideo(data.getStringExtra("path"), data.getIntExtra("dur", 0));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 消息长按菜单的结果: 复制文字或删除消息
     */
    private void handleContextMenu(int resultCode, Intent data) {
        // The position indexes into messages. An absent or out-of-range value, such as after the
        // list changed, is ignored.
        int position = data == null ? -1 : data.getIntExtra("position", -1);
        if (position < 0 || position >= messages.size()) {
            return;
        }
        EMMessage message = messages.get(position);
        if (resultCode == RESULT_CODE_COPY) {
            // Only text bodies can be copied. A copy request on any other message type does
            // nothing.
            if (message.getBody() instanceof TextMessageBody) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, ((TextMessageBody) message.getBody()).getMessage()));
                Toast.makeText(getApplication(), getString(R.string.chat_copied), Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == RESULT_CODE_DELETE) {
            // The message is removed from the conversation first, because refreshMessageList
            // rebuilds the list from it.
            conversation.removeMessage(message.getMsgId());
            refreshMessageList(false);
        }
    }

    private void sendPictureByUri(Uri uri) {
        String path = null;
        // File URIs already hold the path. Content URIs are resolved through the media store DATA
        // column.
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
                cursor.close();
            }
        }
        // A missing column value or a path with no file behind it shows an error instead of
        // sending.
        if (path == null || !new File(path).exists()) {
            Toast.makeText(getApplication(), getString(R.string.chat_picture_not_found), Toast.LENGTH_SHORT).show();
            return;
        }
        sendImage(new File(path));
    }

    private void sendImage(File file) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.addBody(new ImageMessageBody(file));
        sendMessage(message);
    }

    /**
     * 视频消息: 先生成缩略图文件; dur 为毫秒
     */
    private void sendVideo(String path, int dur) {
        if (path == null || !new File(path).exists()) {
            Toast.makeText(getApplication(), getString(R.string.video_not_found), Toast.LENGTH_SHORT).show();
            return;
        }
        File videoFile = new File(path);
        // The thumbnail file name carries the current time in milliseconds to keep names distinct.
        File thumbFile = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis() + ".jpg");
        // When no thumbnail can be made, the file is still created empty and its path is sent.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(thumbFile);
            if (thumb != null) {
                thumb.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VIDEO);
        // The duration is converted to whole seconds by truncation, for example 15500 ms becomes
        // 15.
        message.addBody(new VideoMessageBody(videoFile, thumbFile.getAbsolutePath(), dur / 1000, videoFile.length()));
        sendMessage(message);
    }

    // ---------------- 语音: 点一下开始录音, 再点一下发送 ----------------

    private void initRecordFrames() {
        // The four frames run from quiet to loud. updateVolume picks one by index.
        recordAnimFrames = new Drawable[]{
                getResources().getDrawable(R.mipmap.record_animate_01),
                getResources().getDrawable(R.mipmap.record_animate_02),
                getResources().getDrawable(R.mipmap.record_animate_03),
                getResources().getDrawable(R.mipmap.record_animate_04)};
    }

    final void onVoiceClick(View v) {
        // The speak button toggles: the first tap starts a recording and the next tap stops and
        // sends it.
        if (!recording) {
            startRecording();
        } else {
            int seconds = stopRecording();
            // A missing or empty file is reported as a failure before the length check.
            if (voiceFile == null || !voiceFile.exists() || voiceFile.length() == 0) {
                Toast.makeText(getApplication(), getString(R.string.chat_record_fail), Toast.LENGTH_SHORT).show();
                discardRecording();
            } else if (seconds < MIN_VOICE_SECONDS) {
                Toast.makeText(getApplication(), getString(R.string.chat_record_too_short), Toast.LENGTH_SHORT).show();
                discardRecording();
            } else {
                // The file itself becomes the message body, so it is not deleted here.
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
                message.addBody(new VoiceMessageBody(voiceFile, seconds));
                sendMessage(message);
            }
        }
    }

    private void startRecording() {
        // Playback is stopped so the microphone does not pick up a voice message.
        if (AudioPlayer.isPlaying && AudioPlayer.currentPlayer != null) {
            AudioPlayer.currentPlayer.stop();
        }
        // Clips go to a voice folder in internal storage, named by conversation id plus the
        // current time.
        File dir = new File(getFilesDir(), "voice");
        dir.mkdirs();
        voiceFile = new File(dir, conversationId + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, then output format, then encoder, then
            // output file, before prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(64);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On any failure the recorder is released and the file deleted. recording stays false,
            // so the next tap tries again.
            e.printStackTrace();
            recorder.release();
            recorder = null;
            discardRecording();
            Toast.makeText(getApplication(), getString(R.string.chat_record_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        recording = true;
        recordStartTime = System.currentTimeMillis();
        mLlRecording.setVisibility(View.VISIBLE);
        mBtPressSpeak.setText(getString(R.string.chat_click_to_send_voice));
        // Starts the first frame and the 100 ms volume poll. That loop ends when recording is
        // cleared.
        mIvVoice.setImageDrawable(recordAnimFrames[0]);
        mIvVoice.postDelayed(this::updateVolume, 100);
    }

    /**
     * 按录音音量换麦克风图片, 录音期间每100毫秒一次
     */
    final void updateVolume() {
        // Stops the polling loop once recording ends or the recorder is gone.
        if (!recording || recorder == null) {
            return;
        }
        // Falls back to amplitude 0, the quietest frame, if reading the recorder throws.
        int amplitude = 0;
        try {
            amplitude = recorder.getMaxAmplitude();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getMaxAmplitude returns at most 32767, so the index stays below the frame count.
        // Example: 20000 * 4 / 32768 gives 2, and 32767 gives 3.
        int frame = Math.min(recordAnimFrames.length - 1, amplitude * recordAnimFrames.length / 32768);
        voiceHandler.sendEmptyMessage(frame);
        mIvVoice.postDelayed(this::updateVolume, 100);
    }

    /**
     * 结束录音, 返回录音秒数
     */
    private int stopRecording() {
        // The flag is cleared first so that a pending updateVolume call exits.
        recording = false;
        mLlRecording.setVisibility(View.GONE);
        mBtPressSpeak.setText(getString(R.string.chat_click_to_speak));
        if (recorder != null) {
            try {
                // stop can throw when too little audio was captured. The recorder is released
                // either way.
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        // Whole seconds by integer division, so 2999 ms gives 2.
        return (int) ((System.currentTimeMillis() - recordStartTime) / 1000);
    }

    private void discardRecording() {
        // Called on failure, on a too-short clip and when paused, so the file is deleted and the
        // reference dropped.
        if (voiceFile != null && voiceFile.exists()) {
            voiceFile.delete();
        }
        voiceFile = null;
    }

    // ---------------- 发送 ----------------

    /**
     * 设置接收方并带上自己的资料, 加入会话后刷新; 消息由所在行的 holder 发送
     */
    private void sendMessage(EMMessage message) {
        // Every outgoing message gets the chat type and the conversation id as recipient here, so
        // callers only build the body.
        message.setChatType(isGroupChat() ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        message.setReceipt(conversationId);
        ChatMessageHelper.attachPersonInfo(message);
        // Adding the message to the conversation before the refresh is what makes it appear in the
        // rebuilt list.
        conversation.addMessage(message);
        refreshMessageList(true);
    }

    /**
     * 名片/分享消息: 文字为名片类型名, 内容在属性中
     */
    private void sendShareCard(ShareCard card) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        // The body text is the card type's name, or "" when the card has no type. The card's data
        // travels in the attributes below.
        message.addBody(new TextMessageBody(card.type == null ? "" : card.type.getName()));
        if (card.type != null) {
            message.setAttribute("type", card.type.getValue());
        }
        // Null card fields become "", so the sent message carries each of these attribute keys.
        message.setAttribute("headPic", card.headPic == null ? "" : card.headPic);
        message.setAttribute("name", card.name == null ? "" : card.name);
        message.setAttribute("ziyueId", card.ziyueId == null ? "" : card.ziyueId);
        message.setAttribute("personId", card.personId == null ? "" : card.personId);
        message.setAttribute("chatUserName", card.chatUsername == null ? "" : card.chatUsername);
        message.setAttribute("classId", card.classId == null ? "" : card.classId);
        message.setAttribute("title", card.title == null ? "" : card.title);
        message.setAttribute("description", card.description == null ? "" : card.description);
        message.setAttribute("articleId", card.articleId == null ? "" : card.articleId);
        message.setAttribute("picture", card.picture == null ? "" : card.picture);
        message.setAttribute("businessId", card.businessId == null ? "" : card.businessId);
        sendMessage(message);
    }
}
