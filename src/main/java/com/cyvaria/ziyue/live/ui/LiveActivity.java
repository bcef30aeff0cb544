/*
 * Runs the host side of a live broadcast in two panels. The ready panel lets the host pick a cover
 * image, enter a title, toggle the beauty filter and camera, and share. The live panel shows
 * counters, a bullet-comment list, emoji input, likes and gifts. A Qiniu MediaStreamingManager
 * built in initViews handles camera, microphone and encoding, and onStateChanged sets the
 * streamReady, streamingStarted and disconnected flags read by the touch, zoom, pause, resume,
 * Back and disconnect code. Bullets travel as Easemob group messages: outgoing ones go through
 * sendBulletMessage, and incoming ones arrive in onEvent and are applied on the UI thread by
 * handleIncomingBullet. Both paths share bulletList and bulletAdapter, and bulletAdapter exists
 * only after the first successful onStreamingStarted.
 */
package com.cyvaria.ziyue.live.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.Gson;
import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.BaseApplication;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.ChatHelper;
import com.cyvaria.ziyue.chat.ChatManager;
import com.cyvaria.ziyue.chat.adapter.ExpressionGridAdapter;
import com.cyvaria.ziyue.chat.adapter.ViewPagerAdapter;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.chat.utils.SmileUtils;
import com.cyvaria.ziyue.fragment.LeaveDetailDialogFragment;
import com.cyvaria.ziyue.fragment.ShareDialogFragment;
import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;
import com.cyvaria.ziyue.fragment.UncancelableDialog;
import com.cyvaria.ziyue.http.FileManager;
import com.cyvaria.ziyue.live.GiftLayout;
import com.cyvaria.ziyue.live.adapter.BulletAdapter;
import com.cyvaria.ziyue.live.filter.LiveFilterRenderer;
import com.cyvaria.ziyue.live.manager.LiveManager;
import com.cyvaria.ziyue.model.BulletType;
import com.cyvaria.ziyue.model.LiveGift;
import com.cyvaria.ziyue.model.LiveInfo;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.BadgeUtils;
import com.cyvaria.ziyue.utils.ShareUtils;
import com.cyvaria.ziyue.view.CameraPreviewFrameView;
import com.cyvaria.ziyue.view.DispatchKeyEditView;
import com.cyvaria.ziyue.view.ExpandGridView;
import com.cyvaria.ziyue.view.PeriscopeLayout;
import com.cyvaria.ziyue.view.RotateLayout;
import com.qiniu.android.dns.DnsManager;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

import rx.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends BaseActivity implements View.OnClickListener,
        EMEventListener,
        CameraPreviewFrameView.GestureCallback, AudioSourceCallback,
        SurfaceTextureCallback, StreamingStateChangedListener, StreamingSessionListener {
    @Bind(R.id.sv_camera)
    CameraPreviewFrameView mSvCamera;
    @Bind(R.id.view_focus)
    View mViewFocus;
    @Bind(R.id.afl_camera)
    AspectFrameLayout mCameraPreviewAfl;
    @Bind(R.id.ib_ready_back)
    ImageButton mIbReadyBack;
    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.rl_picture)
    RelativeLayout mRlPicture;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.et_title)
    EditText mEtTitle;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.ib_chat)
    ImageButton mIbChat;
    @Bind(R.id.ib_chat_friend)
    ImageButton mIbChatFriend;
    @Bind(R.id.ib_qq)
    ImageButton mIbQq;
    @Bind(R.id.ib_weibo)
    ImageButton mIbWeibo;
    @Bind(R.id.bt_start)
    Button mBtStart;
    @Bind(R.id.rl_ready)
    RelativeLayout mRlReady;
    @Bind(R.id.rl_live_info)
    RelativeLayout mRlInfo;
    @Bind(R.id.rl_live)
    RelativeLayout mRlLive;
    @Bind(R.id.tv_count_down)
    TextView mTvCountDown;
    @Bind(R.id.ib_close)
    ImageButton mIbClose;
    @Bind(R.id.ib_share)
    ImageButton mIbShare;
    @Bind(R.id.ib_comment)
    ImageButton mIbComment;

    @Bind(R.id.tv_bullet_reload)
    TextView mTvBulletReload;
    @Bind(R.id.ib_speak)
    ImageButton mIbSpeak;
    @Bind(R.id.ib_ready_camera)
    ImageButton mIbReadyCamera;
    @Bind(R.id.ib_camera)
    ImageButton mIbCamera;
    @Bind(R.id.rl_focus)
    RotateLayout mRotateLayout;
    @Bind(R.id.lv_bullet)
    ListView mLvBullet;
    @Bind(R.id.rl_function)
    RelativeLayout mRlFunction;
    @Bind(R.id.ib_face)
    ImageButton mIbFace;
    @Bind(R.id.ib_keyboard)
    ImageButton mIbKeyboard;
    @Bind(R.id.et_comment)
    DispatchKeyEditView mEtComment;
    @Bind(R.id.tv_send)
    TextView mTvSend;
    @Bind(R.id.ll_comment)
    LinearLayout mLlComment;
    @Bind(R.id.tv_like)
    TextView mTvLike;
    @Bind(R.id.tv_watch)
    TextView mTvWatch;
    @Bind(R.id.tv_gift_count)
    TextView mTvGiftCount;
    @Bind(R.id.iv_org_logo)
    ImageView mIvOrgLogo;
    @Bind(R.id.tv_org_name)
    TextView mTvOrgName;
    @Bind(R.id.ll_liver)
    LinearLayout mLlLiver;
    @Bind(R.id.ib_ready_beauty)
    ImageButton mIbReadyBeauty;
    @Bind(R.id.ib_beauty)
    ImageButton mIbBeauty;
    @Bind(R.id.pl_love)
    PeriscopeLayout mPlLove;
    @Bind(R.id.vp_face)
    ViewPager mVpFace;
    @Bind(R.id.gl_gift)
    GiftLayout mGlGift;

    /**
     * Becomes true once the streaming state reports SHUTDOWN or DISCONNECTED, and false again when
     * STREAMING is reported. onPause checks it so no away notice is sent into a dead stream.
     */
    private boolean disconnected;
    /**
     * Set only when onPause actually sent the away notice, so onResume sends the matching return
     * notice once and then clears it.
     */
    private boolean resumeNoticePending;

    protected MediaStreamingManager streamingManager;
    protected CameraStreamingSetting cameraSetting;
    protected MicrophoneStreamingSetting microphoneSetting;
    protected StreamingProfile streamingProfile;

    /**
     * Becomes true on the STREAMING state and is cleared on DISCONNECTED and in startLiveComplete.
     * It decides whether Back asks for confirmation and whether pause and resume notices are sent.
     */
    protected boolean streamingStarted = false;
    /**
     * True from the READY state until the next onPause; tap focus and pinch zoom are ignored while
     * it is false.
     */
    protected boolean streamReady = false;

    /**
     * Ordinal of the current camera facing, seeded from chooseCameraFacing and advanced by
     * CameraSwitchTask.
     */
    private int cameraFacingIndex;
    private boolean muted = false;
    /**
     * Starts true to match the beauty filter enabled in cameraSetting; each click on either beauty
     * button flips it.
     */
    private boolean beautyOn = true;

    /**
     * Watcher, like and gift counters, seeded from liveInfo, changed by incoming bullets and shown
     * by refreshCounters.
     */
    int watchCount;
    int favCount;
    int giftCount;

    /**
     * Senders whose like has already been listed. Later likes from the same sender still raise
     * favCount but are not added to bulletList again.
     */
    private List<String> favoriteUsers = new ArrayList<>();

    EMGroup group;
    EMConversation conversation;
    String groupId;

    private List<String> emojiNames;
    private Animation countDownAnimation;
    private LiveCountDownTimer countDownTimer;

    /**
     * Stays zero until the READY state reads the camera's maximum, so pinch zoom computes 0 before
     * then.
     */
    private int maxZoom = 0;
    /**
     * Last zoom level computed by onScale, always clamped to the range 0 to maxZoom.
     */
    int zoomScale = 0;

    String coverUrl;

    private LiveFilterRenderer filterRenderer = new LiveFilterRenderer();
    /**
     * A single shared task, so repeated camera clicks post the same Runnable.
     */
    private CameraSwitchTask cameraSwitchTask = new CameraSwitchTask();
    /**
     * Main-thread handler: onScale posts message 2 to it, and onPause drops all of its pending
     * messages.
     */
    protected Handler uiHandler = new ZoomHandler(this, Looper.getMainLooper());

    /**
     * Set from the intent in initBeforeView; it is null when the intent carried no "liveInfo"
     * extra.
     */
    LiveInfo liveInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initViews() {
        // Without liveInfo the counters stay 0, coverUrl stays null and the title is empty, so the
        // start button refuses until a cover and a title are supplied.
        if (liveInfo != null) {
            watchCount = liveInfo.onLineNum;
            favCount = liveInfo.favCount;
            giftCount = liveInfo.giftCount;
            if (!TextUtils.isEmpty(liveInfo.liveCover)) {
                coverUrl = liveInfo.liveCover;
                ImageLoader.displayImage(liveInfo.liveCover, mIvPicture, 0);
            }
            if (!TextUtils.isEmpty(liveInfo.title)) {
                mEtTitle.setText(liveInfo.title);
                // Places the cursor after the prefilled title.
                mEtTitle.setSelection(liveInfo.title.length());
            }
            ImageLoader.displayCircleImage(liveInfo.logo, mIvOrgLogo, R.mipmap.icon_circle_default);
            if (!TextUtils.isEmpty(liveInfo.orgName)) {
                String orgName = liveInfo.orgName;
                // Long names are cut to six characters plus an ellipsis. An eight-character name
                // shows its first six characters followed by "...", while a name of six or fewer
                // characters is shown whole.
                if (orgName.length() > 6) {
                    orgName = orgName.substring(0, 6) + "...";
                }
                mTvOrgName.setText(orgName);
            }
        }

        // Uses bitrate-priority rate control with adaptive bitrate and fps control enabled, and
        // resolves host names through createDnsManager.
        streamingProfile = new StreamingProfile();
        streamingProfile.setVideoQuality(20)
                .setAudioQuality(11)
                .setEncodingSizeLevel(4)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY)
                .setDnsManager(createDnsManager())
                .setAdaptiveBitrateEnable(true)
                .setFpsControllerEnable(true)
                .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

        // The chosen facing's ordinal is kept so CameraSwitchTask can cycle onward from it.
        CameraStreamingSetting.CAMERA_FACING_ID cameraFacingId = chooseCameraFacing();
        cameraFacingIndex = cameraFacingId.ordinal();
        cameraSetting = new CameraStreamingSetting();
        // Built-in face beauty and VIDEO_FILTER_BEAUTY are on from the start, matching beautyOn
        // being true.
        cameraSetting.setCameraId(0)
                .setContinuousFocusModeEnabled(true)
                .setRecordingHint(false)
                .setCameraFacingId(cameraFacingId)
                .setBuiltInFaceBeautyEnabled(true) // Using sdk built in face beauty algorithm
                .setResetTouchFocusDelayInMs(3000)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.LARGE)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(1.0f, 1.0f, 0.8f))
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);

        microphoneSetting = new MicrophoneStreamingSetting();
        microphoneSetting.setBluetoothSCOEnabled(false);

        mCameraPreviewAfl.setShowMode(AspectFrameLayout.SHOW_MODE.FULL);
        mSvCamera.setListener(this);

        // Encodes both video and audio in hardware. If audio recording fails,
        // onRecordAudioFailedHandled drops to video-only hardware encoding.
        streamingManager = new MediaStreamingManager(this, mCameraPreviewAfl, mSvCamera, AVCodecType.HW_VIDEO_WITH_HW_AUDIO_CODEC);
        streamingManager.prepare(cameraSetting, microphoneSetting, null, null);

        // From here on, onStateChanged receives the state changes that set streamReady,
        // streamingStarted and disconnected.
        streamingManager.setStreamingStateListener(this);

        // Routes camera frames through filterRenderer via the onSurface* and onDrawFrame
        // callbacks; session events reach onRestartStreamingHandled and
        // onRecordAudioFailedHandled.
        streamingManager.setSurfaceTextureCallback(this);
        streamingManager.setStreamingSessionListener(this);
        // Attaches the focus indicator views; onTouch attaches them again before each tap focus.
        initWindow();
        mTvBulletReload.setOnClickListener(this);
        mIbReadyBeauty.setOnClickListener(this);
        mIbBeauty.setOnClickListener(this);
        mIbReadyBack.setOnClickListener(this);
        mIbClose.setOnClickListener(this);
        mIbShare.setOnClickListener(this);
        mIbSpeak.setOnClickListener(this);
        mIbReadyCamera.setOnClickListener(this);
        mIbCamera.setOnClickListener(this);
        mRlPicture.setOnClickListener(this);
        mBtStart.setOnClickListener(this);
        mIbChat.setOnClickListener(this);
        mIbChatFriend.setOnClickListener(this);
        mIbQq.setOnClickListener(this);
        mIbWeibo.setOnClickListener(this);
        mIbComment.setOnClickListener(this);
        mLlLiver.setOnClickListener(this);
        mRlLive.setOnTouchListener(LiveActivityTouchListener.create(this));
        mEtComment.setOnKeyDownListener(KeyEventListener.create(this));
        mIbFace.setOnClickListener(this);
        mTvSend.setOnClickListener(this);
        mIbKeyboard.setOnClickListener(this);
        initFacePager();
        mEtComment.setOnTouchListener(TouchListener.create(this));

        // Sixty-second timer with one-second ticks, started as soon as the views exist. onTick is
        // empty and onFinish queries playback stats once; releaseResources cancels it.
        countDownTimer = new LiveCountDownTimer(1000 * 60, 1000);
        countDownTimer.start();
    }

    /**
     * Collapses an open comment bar and its keyboard and restores the function row. Returning
     * false leaves the touch unconsumed, so other handlers still see it.
     */
    final boolean onLiveTouch(View v, MotionEvent event) {
        if (mLlComment != null && mLlComment.isShown()) {
            mLlComment.setVisibility(View.GONE);
            mVpFace.setVisibility(View.GONE);
            mRlFunction.setVisibility(View.VISIBLE);
            AppUtils.hideKeyboard(this);
        }
        return false;
    }

    /**
     * Consumes Back only while the comment bar is visible, closing the bar instead. Otherwise it
     * returns false so normal Back handling applies.
     */
    boolean handleBackKey(KeyEvent event) {
        boolean consumed = false;
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && mLlComment.isShown()) {
            mRlFunction.setVisibility(View.VISIBLE);
            mLlComment.setVisibility(View.GONE);
            mVpFace.setVisibility(View.GONE);
            AppUtils.hideKeyboard(this);
            consumed = true;
        }
        return consumed;
    }

    /**
     * While the emoji pager is open, a touch closes it and swaps the keyboard button back to the
     * face button. It returns false so the touch is not consumed.
     */
    private boolean onFaceTouch(View v, MotionEvent event) {
        if (mVpFace.isShown()) {
            mVpFace.setVisibility(View.GONE);
            mIbKeyboard.setVisibility(View.GONE);
            mIbFace.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Builds two pages from 35 names. With the delete cell added, the pages hold 21 and 16 cells.
     */
    private void initFacePager() {
        // 获取全部表情
        emojiNames = buildEmojiNames(35);

        List<View> views = new ArrayList<>();
        // 前20个表情
        View gv1 = createFaceGridView(1);
        // 后15个表情
        View gv2 = createFaceGridView(2);
        views.add(gv1);
        views.add(gv2);

        mVpFace.setAdapter(new ViewPagerAdapter(views));
    }

    /**
     * Names run from ee_1 to ee_count, so a count of 3 gives ee_1, ee_2 and ee_3, and a count of 0
     * or less gives an empty list. Each name must match a static String field of SmileUtils for
     * onExpressionClick to insert it.
     */
    public List<String> buildEmojiNames(int count) {
        List<String> emojiNames = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            emojiNames.add("ee_" + i);
        }

        return emojiNames;
    }

    /**
     * Index 1 takes names 0 to 19 and index 2 takes the rest; any other index yields a page
     * holding only the delete cell. emojiNames must already hold at least 20 names, as
     * initFacePager ensures.
     */
    private View createFaceGridView(int index) {
        View view = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
        List<String> emojis = new ArrayList<>();
        if (index == 1) {
            emojis.addAll(emojiNames.subList(0, 20));
        } else if (index == 2) {
            emojis.addAll(emojiNames.subList(20, emojiNames.size()));
        }
        // 添加删除按钮
        emojis.add("delete_expression");
        ExpressionGridAdapter expressionAdapter = new ExpressionGridAdapter(this, 1, emojis);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(ItemClickListener.create(this, expressionAdapter));
        return view;
    }

    /**
     * Emoji cells are resolved by reflection: the cell's name is looked up as a public static
     * field of SmileUtils, and its String value is converted to smiley text and appended to the
     * end of the comment. Any failure, such as a missing field, is caught and printed, and the
     * click then changes nothing. Clicks are ignored unless the comment field is visible.
     */
    final void onExpressionClick(ExpressionGridAdapter expressionAdapter, AdapterView<?> parent, View view, int position, long id) {
        // 点击到最后一个删除按钮和点击到其他表情
        String content = expressionAdapter.getItem(position);
        try {
            if (mEtComment.getVisibility() == View.VISIBLE) {
                if (!content.equals("delete_expression")) { // 如果不是删除图标
                    // 拼接表情
                    Field field = Class.forName("com.cyvaria.ziyue.chat.utils.SmileUtils").getField(content);
                    String ds = (String) field.get(null);
                    mEtComment.append(SmileUtils.getSmiledText(this, ds));
                } else { // 如果是删除图标
                    if (!TextUtils.isEmpty(mEtComment.getText())) {
                        // 这里得到的是EditeText里面光标所在的位置
                        int selectionStart = mEtComment.getSelectionStart();
                        // With the cursor at position 0 there is nothing before it, so nothing is
                        // deleted.
                        if (selectionStart > 0) {
                            // 得到距离光标所在位置的前面所有的字符串
                            String contentBeforeCursor = mEtComment.getText().toString().substring(0, selectionStart);
                            // Example: for the text "ab[x]" with the cursor at 5, indexStart is 2
                            // and faceText is "[x]". If SmileUtils knows that key, the three
                            // characters from 2 to 5 are removed; otherwise only the "]" before
                            // the cursor is removed.
                            int indexStart = contentBeforeCursor.lastIndexOf("[");
                            if (indexStart != -1) {// 表示存在表情符号字符串
                                CharSequence faceText = contentBeforeCursor.substring(indexStart, selectionStart);
                                if (SmileUtils.containsKey(faceText.toString())) { // 如果匹配到了
                                    // 删除表情
                                    mEtComment.getEditableText().delete(indexStart, selectionStart);
                                } else { // 普通字符就删除1个
                                    mEtComment.getEditableText().delete(selectionStart - 1, selectionStart);
                                }
                            } else { // 普通字符就删除1个
                                mEtComment.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when audio capture fails. It switches to video-only hardware encoding, starts
     * streaming again and returns true to report the failure as handled.
     */
    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        streamingManager.updateEncodingType(AVCodecType.HW_VIDEO_CODEC);
        streamingManager.startStreaming();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        streamingManager.resume();
        // The return notice is sent only if onPause sent the away notice during this stream.
        if (streamingStarted && resumeNoticePending) {
            resumeNoticePending = false;
            sendBulletMessage(ChatMessageHelper.createBulletMessage("主播回来了，直播即将继续", BulletType.PROMPT, groupId));
        }
        // Event registration and the ChatHelper activity entry are paired with their removal in
        // onStop, under the same conversation check.
        if (conversation != null) {
            EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
            ((ChatHelper) ChatHelper.getInstance()).pushActivity(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The away notice needs a running, connected stream and a group id to address it to.
        if (streamingStarted && !disconnected && !TextUtils.isEmpty(groupId)) {
            resumeNoticePending = true;
            sendBulletMessage(ChatMessageHelper.createBulletMessage("主播离开一会儿，马上回来...", BulletType.PROMPT, groupId));
        }
        // Drops any pending zoom message before the manager pauses.
        uiHandler.removeCallbacksAndMessages(null);
        streamingManager.pause();
        // Taps and pinches are ignored until the next READY state.
        streamReady = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (conversation != null) {
            EMChatManager.getInstance().unregisterEventListener(this);
            ((ChatHelper) ChatHelper.getInstance()).popActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Called from onDestroy. It destroys the streaming manager and cancels the timer, so onFinish
     * cannot query stats afterwards, then clears the chat cache. For a logged-in user with a
     * conversation, it also sends a QUIT bullet and leaves the group.
     */
    private void releaseResources() {
        if (streamingManager != null) {
            streamingManager.destroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        BaseApplication.chatManager.clearCache();
        if (conversation != null && AppUtils.isLoggedIn()) {
            EMChatManager.getInstance().sendMessage(ChatMessageHelper.createBulletMessage("退出了直播间", BulletType.QUIT, groupId), null);
            // Leaving the group runs on the io scheduler, and its result is observed on the main
            // thread.
            Observable.create(SubscriberAction.create(this))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(SingletonBooleanAction.getInstance());
        }
    }

    /**
     * Blocking call into EMGroupManager. An EaseMobException is only printed, so leaving the group
     * can fail without any other sign.
     */
    void exitGroup(rx.Subscriber subscriber) {
        try {
            EMGroupManager.getInstance().exitFromGroup(groupId);
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
    }

    // The outcome of leaving the group needs no handling.
    static void ignoreExitResult(Boolean result) {
    }

    /**
     * Runs StartStreamingAction off the main thread and passes its Boolean result, on the main
     * thread, to the callback from BooleanCallback. onStateChanged calls this on READY only when a
     * stream had already started and the countdown animation exists.
     */
    protected void initStatusBar() {
        Observable.create(new StartStreamingAction(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(BooleanCallback.create(this));
    }

    /**
     * On the first success it builds the countdown animation, which plays three times because
     * repeatCount is 2, and creates bulletAdapter over bulletList. Later successes skip both and
     * only swap the ready panel for the info panel. On failure the ready panel stays and a retry
     * toast is shown.
     */
    void onStreamingStarted(Boolean res) {
        Log.i("HWCodecCameraStreaming", "res:" + res);

        if (res) {
            if (countDownAnimation == null) {
                countDownAnimation = AnimationUtils.loadAnimation(this, R.anim.live_count_down);
                countDownAnimation.setRepeatCount(2);
                countDownAnimation.setFillAfter(false);
                countDownAnimation.setAnimationListener(new CountDownAnimationListener(this));
                mTvCountDown.startAnimation(countDownAnimation);
                bulletAdapter = new BulletAdapter(bulletList, this);
                mLvBullet.setAdapter(bulletAdapter);
            }
            mRlInfo.setVisibility(View.VISIBLE);
            mRlReady.setVisibility(View.GONE);
        } else {
            showToast("开启直播失败，请重试");
        }
    }

    /**
     * Shows a connecting prompt locally, then runs LiveJoinGroupAction on the io scheduler and
     * observes its Boolean result on the main thread. bulletAdapter must already exist.
     */
    final void showConnectingMessage() {
        EMMessage message = ChatMessageHelper.createBulletMessage("弹幕服务器连接中...", BulletType.PROMPT, groupId);
        bulletList.add(message);
        bulletAdapter.notifyDataSetChanged();
        Observable.create(new LiveJoinGroupAction(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(LiveBooleanAction.create(this));
    }

    /**
     * On success it hides the reload button, starts the gift layout on API 14 and later, and, if
     * group is set, adds a local success prompt and broadcasts an ENTRY bullet. On failure the
     * reload button appears, and clicking it calls showConnectingMessage again.
     */
    void onBulletConnected(Boolean res) {

        if (res) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mGlGift.startShowing();
            }
            mTvBulletReload.setVisibility(View.GONE);
            if (group != null) {
                bulletList.add(ChatMessageHelper.createBulletMessage("弹幕服务器连接成功", BulletType.PROMPT, groupId));
                sendBulletMessage(ChatMessageHelper.createBulletMessage("进入了直播间", BulletType.ENTRY, groupId));
            }
        } else {
            mTvBulletReload.setVisibility(View.VISIBLE);
            bulletList.add(ChatMessageHelper.createBulletMessage("弹幕服务器连接失败", BulletType.PROMPT, groupId));
        }
        if (bulletAdapter != null) {
            bulletAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns startStreaming's own result, so a failed restart is reported as not handled.
     */
    @Override
    public boolean onRestartStreamingHandled(int i) {
        Log.i("HWCodecCameraStreaming", "onRestartStreamingHandled");
        return streamingManager.startStreaming();
    }

    /**
     * Picks the first size, in the order given, whose height is at least 480; for heights 240, 480
     * and 720 the 480 entry is chosen. A null list, an empty list, or a list with no such size
     * yields null.
     */
    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        if (list != null) {
            for (Camera.Size s : list) {
                if (s.height >= 480) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * A tap first closes an open comment bar. Focus at the tap point is requested only while
     * streamReady is true, and only then is the event reported as consumed.
     */
    @Override
    public boolean onTouch(MotionEvent motionEvent) {
        Log.i("HWCodecCameraStreaming", "onSingleTapUp X:" + motionEvent.getX() + ",Y:" + motionEvent.getY());

        if (mLlComment != null && mLlComment.isShown()) {
            AppUtils.hideKeyboard(this);
            mLlComment.setVisibility(View.GONE);
            mVpFace.setVisibility(View.GONE);
            mRlFunction.setVisibility(View.VISIBLE);
        }

        if (streamReady) {
            initWindow();
            streamingManager.doSingleTapUp((int) motionEvent.getX(), (int) motionEvent.getY());
            return true;
        }

        return false;
    }

    /**
     * Example: with maxZoom 30, a factor of 0.5 gives 15, a factor of 1.4 gives 42 clamped to 30,
     * and a negative factor gives 0. Only one zoom message is kept pending, sent 33 ms later, so
     * rapid scale events just overwrite zoomScale and return false until that message is handled.
     */
    @Override
    public boolean onScale(float v) {
        if (streamReady && streamingManager.isZoomSupported()) {
            zoomScale = (int) (maxZoom * v);
            zoomScale = Math.min(zoomScale, maxZoom);
            zoomScale = Math.max(0, zoomScale);
            Log.d("HWCodecCameraStreaming", "zoom ongoing, scale: " + zoomScale + ",factor:" + v + ",maxZoom:" + maxZoom);
            if (!uiHandler.hasMessages(2)) {
                uiHandler.sendMessageDelayed(uiHandler.obtainMessage(2), 33);
                return true;
            }
        }

        return false;
    }

    @Override
    public void onSurfaceCreated() {
        Log.i("HWCodecCameraStreaming", "onSurfaceCreated");
        // The renderer lives exactly as long as the GL surface: it is initialised here, resized in
        // onSurfaceChanged and released in onSurfaceDestroyed.
        filterRenderer.init(this);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        Log.i("HWCodecCameraStreaming", "onSurfaceChanged width:" + width + ",height:" + height);
        filterRenderer.setSize(width, height);
    }

    @Override
    public void onSurfaceDestroyed() {
        Log.i("HWCodecCameraStreaming", "onSurfaceDestroyed");
        filterRenderer.release();
    }

    @Override
    public int onDrawFrame(int texId, int width, int height, float[] floats) {
        // Returns the texture id produced by the renderer in place of the camera texture passed
        // in.
        int newTexTd = filterRenderer.drawFrame(texId, width, height);
        return newTexTd;
    }

    /**
     * Audio buffers are accepted and ignored.
     */
    @Override
    public void onAudioSourceAvailable(ByteBuffer byteBuffer, int i, long l, boolean b) {

    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        Log.i("HWCodecCameraStreaming", "StreamingState streamingState:" + streamingState + ",extra:" + extra);
        // READY records readiness and maxZoom and, if a stream was already live, starts it again
        // through initStatusBar. DISCONNECTED shows the dialog only once per started stream
        // because streamingStarted is cleared first.
        switch (streamingState) {
            case READY:
                streamReady = true;
                maxZoom = streamingManager.getMaxZoom();

                if (countDownAnimation != null && streamingStarted) {
                    initStatusBar();
                }
                break;
            case STREAMING:
                streamingStarted = true;
                disconnected = false;
                break;
            case SHUTDOWN:
                disconnected = true;
                break;
            case OPEN_CAMERA_FAIL:
                Log.e("HWCodecCameraStreaming", "Open Camera Fail. id:" + extra);
                break;
            case DISCONNECTED:
                disconnected = true;
                if (streamingStarted) {
                    streamingStarted = false;
                    showDisconnectedDialog();
                }
                break;
            case INVALID_STREAMING_URL:
                Log.e("HWCodecCameraStreaming", "Invalid streaming url:" + extra);
                break;
            case UNAUTHORIZED_STREAMING_URL:
                Log.e("HWCodecCameraStreaming", "Unauthorized streaming url:" + extra);
                break;
            default:
                break;
        }

    }

    private void showDisconnectedDialog() {
        // Requests the current live's info before the dialog is shown. liveInfo must be non-null
        // here because currentLiveId is read from it.
        LiveManager.getInstance().getLiveInfo(new NoOpLiveInfoSubscriber(this), liveInfo.currentLiveId);

        // Reuses a dialog already registered under the tag; a new one is added and committed only
        // when none exists, so repeated disconnects do not stack dialogs.
        UncancelableDialog existing = (UncancelableDialog) getSupportFragmentManager().findFragmentByTag("DisconnectedDialogFragment");
        UncancelableDialog fragment = existing;
        if (fragment == null) {
            fragment = new UncancelableDialog();
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (existing == null) {
            trans.add(fragment, "DisconnectedDialogFragment");
            trans.commit();
        }
        fragment.setData("直播错误", "直播已断开，请重新尝试", "确定");
        fragment.setConfirmListener(FragmentCallback.create(this));
        trans.show(fragment);
    }

    final void closeActivity() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Share buttons only pick a platform inside the switch. The actual share happens after the
        // switch, and only when liveInfo exists.
        Platform platform = null;
        switch (v.getId()) {
            case R.id.tv_bullet_reload:
                showConnectingMessage();
                break;
            case R.id.ib_ready_beauty:
            case R.id.ib_beauty:    //美容
                // Both beauty buttons toggle one flag and both icons are updated, keeping the
                // ready and live panels in step.
                beautyOn = !beautyOn;
                streamingManager.setVideoFilterType(beautyOn ?
                        CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY
                        : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
                mIbBeauty.setImageResource(beautyOn ? R.mipmap.live_beauty : R.mipmap.live_un_beauty);
                mIbReadyBeauty.setImageResource(beautyOn ? R.mipmap.live_beauty : R.mipmap.live_un_beauty);
                break;
            case R.id.ib_close:     //关闭
                showCloseConfirmDialog();
                break;
            case R.id.ib_weibo:     //新浪微博
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                break;
            case R.id.ib_qq:        //QQ
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case R.id.ib_chat_friend:   //微信朋友圈
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case R.id.ib_chat:      //微信
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case R.id.ib_speak:     //禁麦
                muted = !muted;
                streamingManager.mute(muted);
                mIbSpeak.setImageResource(muted ? R.mipmap.live_un_speak : R.mipmap.live_speak);
                break;
            case R.id.ib_share:     //分享
                if (liveInfo != null) {
                    showShareDialog();
                }
                break;
            case R.id.ib_ready_camera:
            case R.id.ib_camera:    //摄像头
                // The camera switch is posted to run 100 ms later rather than inside the click.
                AppUtils.postRunnableDelayed(cameraSwitchTask, 100);
                break;
            case R.id.bt_start:     //开始
                // The cover is checked before the title. Either failure returns early, which also
                // skips the share step after the switch.
                String title = mEtTitle.getText().toString().trim();
                if (TextUtils.isEmpty(coverUrl)) {
                    showToast("直播封面图片为空");
                    return;
                } else if (TextUtils.isEmpty(title)) {
                    showToast("标题为空");
                    return;
                }
                LiveManager.getInstance().createLive(new PublishInfoSubscriber(this, this),
                        AppUtils.getPersonId(), title, null, coverUrl);
                break;
            case R.id.rl_picture:   //选择图片
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Request code 1001 is the one onActivityResult handles.
                startActivityForResult(intent, 1001);
                break;
            case R.id.ib_comment:   //评论
                mIbFace.setVisibility(View.VISIBLE);
                mVpFace.setVisibility(View.GONE);
                mIbKeyboard.setVisibility(View.GONE);
                mRlFunction.setVisibility(View.GONE);
                mLlComment.setVisibility(View.VISIBLE);
                AppUtils.requestFocusAndShowKeyboard(mEtComment);
                break;
            case R.id.ib_face:      //表情
                mIbFace.setVisibility(View.GONE);
                mIbKeyboard.setVisibility(View.VISIBLE);
                mVpFace.setVisibility(View.VISIBLE);
                AppUtils.hideKeyboard(this);
                break;
            case R.id.ib_keyboard:  //键盘
                mIbFace.setVisibility(View.VISIBLE);
                mIbKeyboard.setVisibility(View.GONE);
                mVpFace.setVisibility(View.GONE);
                AppUtils.requestFocusAndShowKeyboard(mEtComment);
                break;
            case R.id.tv_send:      //弹幕
                String comment = mEtComment.getText().toString().trim();
                // Nothing is sent without a conversation, or when the text is blank after
                // trimming.
                if (!TextUtils.isEmpty(comment) && conversation != null) {
                    sendBulletMessage(ChatMessageHelper.createBulletMessage(comment, BulletType.ANCHOR_COMMENT, groupId));
                }
                break;
            case R.id.ib_ready_back:    //返回按钮
                finish();
                break;
            case R.id.ll_liver:
                showLeaveDetailDialog();
                break;
        }
        if (platform != null && liveInfo != null) {
            ShareUtils.shareToPlatform(this, liveInfo.shareTitle,
                    liveInfo.shareDescription, liveInfo.sharePicture, liveInfo.shareUrl,
                    null, platform);
        }

    }

    private void showShareDialog() {
        ShareDialogFragment existing = (ShareDialogFragment) getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        ShareDialogFragment fragment = existing;
        if (fragment == null) {
            fragment = new ShareDialogFragment();
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (existing == null) {
            trans.add(fragment, "ShareDialogFragment");
            trans.commit();
        }

        fragment.setLiveShareContent(liveInfo);

        trans.show(fragment);
    }

    private void showLeaveDetailDialog() {
        LeaveDetailDialogFragment existing = (LeaveDetailDialogFragment)
                getSupportFragmentManager().findFragmentByTag("LeaveDetailDialogFragment");
        LeaveDetailDialogFragment fragment = existing;
        if (fragment == null) {
            fragment = new LeaveDetailDialogFragment();
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (existing == null) {
            trans.add(fragment, "LeaveDetailDialogFragment");
            trans.commit();
        }
        fragment.setLiveInfo(liveInfo);
        trans.show(fragment);
    }

    /**
     * Echoes the message into the local list, scrolls to its end and clears the input, then hands
     * the message to EMChatManager with no callback, so send failures are not reported here.
     * bulletAdapter must already exist.
     */
    private void sendBulletMessage(EMMessage message) {
        bulletList.add(message);
        bulletAdapter.notifyDataSetChanged();
        mLvBullet.setSelection(bulletAdapter.getCount());
        mEtComment.setText("");
        EMChatManager.getInstance().sendMessage(message, null);
    }

    private void showCloseConfirmDialog() {
        TitledConfirmDialogFragment existing = (TitledConfirmDialogFragment) getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        TitledConfirmDialogFragment fragment = existing;
        if (fragment == null) {
            fragment = new TitledConfirmDialogFragment();
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (existing == null) {
            trans.add(fragment, "ConfirmDialogFragment");
            trans.commit();
        }
        fragment.setTexts(null,
                "确定要关闭直播吗？",
                getString(R.string.cancel), "确定");
        fragment.setConfirmListener(LiveActivityCallbackFactory.create(this));

        trans.show(fragment);
    }

    /**
     * Clears streamingStarted before leaving, so a DISCONNECTED state that arrives during shutdown
     * does not open the disconnect dialog. It then opens the completion screen with liveInfo and
     * finishes.
     */
    final void startLiveComplete() {
        streamingStarted = false;
        startActivity(LiveCompleteActivity.createIntent(this, liveInfo));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: while live it asks for confirmation, and otherwise it closes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (streamingStarted) {
                showCloseConfirmDialog();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 1001 that carries data starts an upload; super is
        // called in every case.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1001:
                    if (null != data) {
                        // 上传图片到服务器
                        uploadFile(getPickedFile(data));
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A null file, from a pick that could not be resolved to a path, means nothing is uploaded.
     * The file is sent as a multipart part named "file" under its own name.
     */
    private void uploadFile(File file) {
        if (file == null) {
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        FileManager.getInstance().uploadFile(new CoverSubscriber(this, this, false), body);
    }

    /**
     * First queries the media content provider for the DATA column; an empty cursor or an empty
     * path gives null. Without a cursor, it treats the URI as a file URI. new File(URI) rejects
     * other schemes with IllegalArgumentException, which is caught, and a missing file also gives
     * null.
     */
    private File getPickedFile(Intent data) {
        Uri selectedFileUri = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(selectedFileUri, filePathColumn, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String path = cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
            if (!TextUtils.isEmpty(path)) {
                return new File(path);
            }
        } else {
            try {
                URI uri = new URI(selectedFileUri.toString());
                File f = new File(uri);
                if (f.exists()) {
                    return f;
                }
            } catch (URISyntaxException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected void initWindow() {
        streamingManager.setFocusAreaIndicator(mRotateLayout, mViewFocus);
    }

    /**
     * Builds a resolver chain in order: DnspodFree, the Android default resolver, then a resolver
     * at a fixed address. If that last resolver cannot be created, its slot in the array is null.
     */
    private static DnsManager createDnsManager() {
        com.qiniu.android.dns.IResolver r1 = new com.qiniu.android.dns.http.DnspodFree();
        com.qiniu.android.dns.IResolver r2 = com.qiniu.android.dns.local.AndroidDnsServer.defaultResolver();
        com.qiniu.android.dns.local.Resolver r3 = null;
        try {
            r3 = new com.qiniu.android.dns.local.Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DnsManager(com.qiniu.android.dns.NetworkInfo.normal, new com.qiniu.android.dns.IResolver[]{r1, r2, r3});
    }

    /**
     * The preference order is the third facing, then front, then back, which is the fallback when
     * neither of the others exists.
     */
    private CameraStreamingSetting.CAMERA_FACING_ID chooseCameraFacing() {
        if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        }
        if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        }

        return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    private class CameraSwitchTask implements Runnable {

        @Override
        public void run() {
            // Example: with two cameras the index alternates 0, 1, 0. Each value is matched
            // against the enum ordinals, and any value equal to neither the back nor the front
            // ordinal maps to the third facing.
            cameraFacingIndex = (cameraFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();
            CameraStreamingSetting.CAMERA_FACING_ID facingId;
            if (cameraFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            } else if (cameraFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            } else {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
            }
            Log.i("HWCodecCameraStreaming", "switchCamera:" + facingId);
            streamingManager.switchCamera(facingId);
        }
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();

        if (getIntent() != null) {
            // The key matches the one written by createIntent.
            liveInfo = (LiveInfo) getIntent().getSerializableExtra("liveInfo");
        }
    }

    /**
     * LiveInfo is stored as a Serializable extra, which initBeforeView reads back.
     */
    public static Intent createIntent(Context context, LiveInfo info) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("liveInfo", info);
        return intent;
    }

    class LiveCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public LiveCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Gives helper subscribers access to the outer activity.
         */
        LiveActivity getActivity() {
            return LiveActivity.this;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Needs liveInfo to be non-null, since streamId is read from it; the query also passes
            // the device id obtained from the application context.
            LiveManager.getInstance().queryPlaybackStats(new PlaybackStatsSubscriber(this), liveInfo.streamId,
                    AppUtils.getDeviceId(AppUtils.getAppContext()));
        }
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Only new-message events are handled.
        switch (event.getEvent()) {
            case EventNewMessage:
                final EMMessage message = (EMMessage) event.getData();
                // Every incoming message, whatever its group, is passed to PersonInfoManager
                // first.
                PersonInfoManager.handlePersonInfo(message, new PersonSubscriber(this));
                // Non-group messages get a null group id, so they never match this room.
                String groupId = message.getChatType() == EMMessage.ChatType.GroupChat ? message.getTo() : null;

                // The field groupId must be non-null, since equals is called on it. Messages to
                // this group are handled on the UI thread. Other non-live messages go to the
                // notifier and refresh the badge, unless they are interruption messages.
                if (this.groupId.equals(groupId)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleIncomingBullet(message);
                        }
                    });
                } else if (ChatMessageHelper.isNonLiveMessage(message)) {
                    //当前的groupid和接收到的groupid不一样且是非直播间消息且不是聊天中断消息
                    if (!ChatMessageHelper.isChatInterrupted(message)) {
                        ChatManager.getInstance().getNotifier().onNewMsg(message);
                        BadgeUtils.refresh();
                    }
                }
                break;
        }
    }

    /**
     * Marks the conversation read, then handles only text messages with a known bulletType. QUIT
     * lowers watchCount, never below 0, and refreshes the counters without listing the message.
     * GIFT on API 14 and later raises giftCount and shows the gift parsed from the "gift" JSON
     * attribute; on older API levels a gift falls through to the listing branch. FAVORITE always
     * raises favCount and floats hearts, but only a sender's first like is listed, and ENTRY
     * raises watchCount.
     */
    private void handleIncomingBullet(EMMessage message) {
        boolean needUpdate = false;

        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        if (message.getType() == EMMessage.Type.TXT) {
            BulletType type = getBulletType(message);
            if (type != null) {
                //如果是退出消息
                if (BulletType.QUIT.toString().equals(message.getStringAttribute("bulletType", null))) {
                    if (--watchCount < 0) watchCount = 0;
                    postUpdateUi(false);
                } else if (BulletType.GIFT == type && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    giftCount++;
                    postUpdateUi(false);
                    String giftJson;
                    try {
                        giftJson = message.getStringAttribute("gift");
                        if (!TextUtils.isEmpty(giftJson)) {
                            Gson gson = new Gson();
                            runOnUiThread(GiftRunnable.create(this, gson.fromJson(giftJson, LiveGift.class)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (BulletType.FAVORITE == type) {
                        favCount++;

                        if (mPlLove != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            runOnUiThread(ActivityRunnable.create(this));
                        }
                        if (favoriteUsers.contains(message.getFrom())) {
                            //赞消息需要去重
                            postUpdateUi(needUpdate);
                            return;
                        } else {
                            favoriteUsers.add(message.getFrom());
                        }
                    } else if (BulletType.ENTRY == type) {
                        watchCount++;
                    }
                    bulletList.add(message);
                    // Auto-scrolls only when the reader is near the bottom. With 50 items and last
                    // visible position 48 the gap is 2, so the list scrolls; at position 40 the
                    // gap is 10 and the list stays where it is.
                    if (bulletAdapter.getCount() > 0 && bulletAdapter.getCount() - mLvBullet.getLastVisiblePosition() <= 2) {
                        needUpdate = true;
                    }
                    postUpdateUi(needUpdate);
                }
            }
        }
    }

    private void postUpdateUi(boolean needUpdate) {
        runOnUiThread(ActivityFlagRunnable.create(this, needUpdate));
    }

    /**
     * The null checks cover views cleared by unbind. With needUpdate set, the list is moved to its
     * end after the data change is notified.
     */
    void refreshCounters(boolean needUpdate) {
        if (mTvLike != null) {
            mTvLike.setText(favCount + "");
        }
        if (mTvWatch != null) {
            mTvWatch.setText(watchCount + "");
        }
        if (mTvGiftCount != null) {
            mTvGiftCount.setText(giftCount + "");
        }
        if (bulletAdapter != null) {
            bulletAdapter.notifyDataSetChanged();
            if (needUpdate) {
                mLvBullet.setSelection(bulletAdapter.getCount());
            }
        }
    }

    void showGift(LiveGift gift) {
        if (mGlGift != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mGlGift.addGift(gift);
        }
    }

    /**
     * Null until the first successful onStreamingStarted; sendBulletMessage and
     * showConnectingMessage use it without a null check.
     */
    BulletAdapter bulletAdapter;

    /**
     * Backing list of bulletAdapter, holding local echoes, prompts and received bullets.
     */
    List<EMMessage> bulletList = new ArrayList<>();

    /**
     * Adds three hearts for each like.
     */
    final void showLoveBurst() {
        mPlLove.addHeart();
        mPlLove.addHeart();
        mPlLove.addHeart();
    }

    /**
     * Returns null for a missing, empty or unknown bulletType. An unknown name makes Enum.valueOf
     * throw IllegalArgumentException, which is caught and printed.
     */
    private BulletType getBulletType(EMMessage message) {
        String typeStr = message.getStringAttribute("bulletType", null);

        if (!TextUtils.isEmpty(typeStr)) {
            try {
                return Enum.valueOf(BulletType.class, typeStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
