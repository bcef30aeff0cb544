/*
 * Plays a live video stream and runs a chat-group comment feed ("bullets") over it, together with
 * like, gift and viewer counters. initBeforeView takes the LiveInfo passed in by createIntent.
 * initViews then configures the player, fills the counters, wires the listeners, joins the chat
 * group for logged-in users, registers a broadcast receiver and starts playback, asking first when
 * the device is not on Wi-Fi. Incoming group messages arrive in onEvent and are applied on the UI
 * thread by handleIncomingBullet. That method changes the counters and bulletMessages, the list
 * BulletAdapter shows. Outgoing comments, likes and the entry notice go through sendBullet.
 * releaseResources runs on close and again in onDestroy, and tears down the receiver, player,
 * timers and group membership.
 */
package com.cyvaria.ziyue.live.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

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
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.fragment.GiftDialog;
import com.cyvaria.ziyue.fragment.LeaveDetailDialogFragment;
import com.cyvaria.ziyue.fragment.ShareDialogFragment;
import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.live.GiftLayout;
import com.cyvaria.ziyue.live.adapter.BulletAdapter;
import com.cyvaria.ziyue.live.manager.LiveManager;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.BulletType;
import com.cyvaria.ziyue.model.LiveGift;
import com.cyvaria.ziyue.model.LiveInfo;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.recharge.ui.RechargeActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.BadgeUtils;
import com.cyvaria.ziyue.utils.DebugLog;
import com.cyvaria.ziyue.utils.RetrofitClient;
import com.cyvaria.ziyue.view.DispatchKeyEditView;
import com.cyvaria.ziyue.view.ExpandGridView;
import com.cyvaria.ziyue.view.PeriscopeLayout;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import rx.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class LivePlayerActivity extends BaseActivity implements View.OnClickListener, EMEventListener,
        PLMediaPlayer.OnCompletionListener, PLMediaPlayer.OnErrorListener, PLMediaPlayer.OnInfoListener
        , PLMediaPlayer.OnPreparedListener {

    /**
     * The extra key "liveInfo" must match the key initBeforeView reads back. Most of the activity
     * dereferences liveInfo directly, so it expects to be started through this intent.
     */
    public static Intent createIntent(Context context, LiveInfo liveInfo) {
        Intent intent = new Intent(context, LivePlayerActivity.class);
        intent.putExtra("liveInfo", liveInfo);
        return intent;
    }

    @Bind(R.id.live_video)
    PLVideoTextureView mLiveVideo;
    @Bind(R.id.tv_watch)
    TextView mTvWatch;
    @Bind(R.id.tv_like)
    TextView mTvLike;
    @Bind(R.id.ll_liver)
    LinearLayout mLlLiver;
    @Bind(R.id.ib_comment)
    ImageButton mIbComment;
    @Bind(R.id.ib_favorite)
    ImageButton mIbFavorite;
    @Bind(R.id.ib_share)
    ImageButton mIbShare;
    @Bind(R.id.ib_close)
    ImageButton mIbClose;
    @Bind(R.id.ib_gift)
    ImageButton mIbGift;
    @Bind(R.id.rl_function)
    RelativeLayout mRlFunction;
    @Bind(R.id.lv_bullet)
    ListView mLvBullet;
    @Bind(R.id.rl_loading)
    RelativeLayout mRlLoading;
    @Bind(R.id.ll_comment)
    LinearLayout mLlComment;
    @Bind(R.id.et_comment)
    DispatchKeyEditView mEtComment;
    @Bind(R.id.ib_face)
    ImageButton mIbFace;
    @Bind(R.id.ib_keyboard)
    ImageButton mIbKeyboard;
    @Bind(R.id.tv_send)
    TextView mTvSend;
    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.rl_close)
    RelativeLayout mRlClose;
    @Bind(R.id.rl_reloading)
    RelativeLayout mRlReLoading;
    @Bind(R.id.tv_reloading)
    TextView mTvReloading;
    @Bind(R.id.pl_love)
    PeriscopeLayout mPlLove;
    @Bind(R.id.vp_face)
    ViewPager mVpFace;
    @Bind(R.id.tv_bullet_reload)
    TextView mTvBulletReload;
    @Bind(R.id.gl_gift)
    GiftLayout mGlGift;
    @Bind(R.id.tv_gift_count)
    TextView mTvGiftCount;

    /**
     * Copied from liveInfo in initBeforeView, and handed to the player only in playVideo.
     */
    private String rtmpUrl;
    /**
     * The list backing BulletAdapter. Rows are added locally (prompts, own bullets) and from
     * incoming messages. Each addition is followed by notifyDataSetChanged on the UI thread.
     */
    private List<EMMessage> bulletMessages = new ArrayList<>();
    /**
     * Senders whose FAVORITE bullet has already produced a row. A later like from the same sender
     * only bumps likeCount and adds no row.
     */
    private List<String> chattingUserIds = new ArrayList<>();
    private boolean resumed;
    private StreamRetryTimer countdownTimer;
    /**
     * False until the first successful like. After that, likes are still sent to the group but
     * skip sendBullet, so they add no local row and do not clear the input.
     */
    private boolean favorited;

    String groupId;

    EMConversation conversation;
    private UserStateReceiver userStateReceiver;
    BulletAdapter bulletAdapter;
    EMGroup chatGroup;

    LiveInfo liveInfo;
    GiftDialog giftDialog;
    /**
     * The three counters are seeded from liveInfo in initViews. They then change through local
     * actions and incoming bullets, and refreshCounters copies them into the text views.
     */
    int likeCount;
    int viewerCount;
    int giftCount;
    private Timer pollTimer;
    /**
     * Maps a gift id to "<millis>_<count>". countGiftSent keeps the count in it.
     */
    Map<String, String> giftCounts = new HashMap<>();
    /**
     * Set by sendGift. While it is true, onBackClick ignores further send taps from the gift
     * dialog.
     */
    boolean giftSending;
    /**
     * Makes the QUIT bullet and the group exit in releaseResources happen once, although
     * releaseResources can run twice (close button, then onDestroy).
     */
    private boolean groupLeft;

    /**
     * Copies the stream URL and group id out of the extra. When the intent has no extra, these
     * fields stay unset.
     */
    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getIntent() != null) {
            liveInfo = (LiveInfo) getIntent().getSerializableExtra("liveInfo");

            rtmpUrl = liveInfo.rtmpLiveUrl;
            groupId = liveInfo.groupId;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_player;
    }

    /**
     * configurePlayer must run before any start call, so it comes first. initWindow fills in gift
     * sender details only for a logged-in user, and the login broadcast repeats it later.
     */
    @Override
    protected void initViews() {
        configurePlayer();
        if (AppUtils.isLoggedIn()) {
            initWindow();
        }
        likeCount = liveInfo.favCount;
        viewerCount = liveInfo.onLineNum;
        giftCount = liveInfo.giftCount;
        mTvLike.setText(likeCount + "");
        mTvWatch.setText(viewerCount + "");
        mTvGiftCount.setText(giftCount + "");

        ImageLoader.displayImage(liveInfo.logo, mIvPicture, R.mipmap.icon_circle_default);

        if (!TextUtils.isEmpty(liveInfo.orgName)) {
            String population = liveInfo.orgName;
            // Long names are shortened to six characters plus an ellipsis. For example, a
            // nine-character name "ABCDEFGHI" shows as "ABCDEF...". Names of six characters or
            // fewer are shown unchanged.
            if (population.length() > 6) {
                population = population.substring(0, 6) + "...";
            }
            mTvName.setText(population);
        }

        // Touching the video closes the comment bar. The handler returns false, so the touch is
        // not consumed.
        mLiveVideo.setOnTouchListener(this::onCommentAreaTouch);
        mTvBulletReload.setOnClickListener(this);
        mLlLiver.setOnClickListener(this);
        mTvReloading.setOnClickListener(this);
        mIbComment.setOnClickListener(this);
        mIbClose.setOnClickListener(this);
        mIbGift.setOnClickListener(this);
        mIbFavorite.setOnClickListener(this);
        mIbShare.setOnClickListener(this);
        mTvSend.setOnClickListener(this);
        mIbFace.setOnClickListener(this);
        mIbKeyboard.setOnClickListener(this);
        // The back key inside the comment input closes the comment bar instead of leaving the
        // activity.
        mEtComment.setOnKeyDownListener(this::onBackKeyPressed);

        // Logged-in users join the chat group asynchronously. Other users get a single local LOGIN
        // prompt row, and nothing is sent for it.
        if (AppUtils.isLoggedIn()) {
            connectBulletServer();
        } else {
            EMMessage message = ChatMessageHelper.createBulletMessage("登录后即可查看弹幕以及发表弹幕", BulletType.LOGIN,
                    groupId);
            bulletMessages.add(message);
        }

        // The adapter is created after the first prompt rows are added, so they appear on first
        // layout. The asynchronous join result reaches onBulletServerConnected, which checks
        // bulletAdapter for null.
        bulletAdapter = new BulletAdapter(bulletMessages, this);
        mLvBullet.setAdapter(bulletAdapter);
        // Listens for login success and recharge success. releaseResources unregisters the
        // receiver and clears the field, so a second teardown skips it.
        userStateReceiver = new UserStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cyvaria.ziyue.login.success");
        filter.addAction("com.cyvaria.ziyue.order.recharge.pay.success");
        registerReceiver(userStateReceiver, filter);

        initExpressionPanel();

        mEtComment.setOnTouchListener(this::onFaceAreaTouch);


        // Like clicks arrive through an Observable of clicks, which is why onLikeClick takes a
        // Void.
        RetrofitClient.clicks(mIbFavorite)
                .subscribe(this::onLikeClick);

        checkNetworkAndPlay();

        // A one-shot check: 60000 ms in total with 1000 ms ticks. onTick does nothing, so after 60
        // s only onFinish acts, asking once for the stream status.
        countdownTimer = new StreamRetryTimer(60000, 1000);
        countdownTimer.start();
        initStatusBar();
    }


    boolean onCommentAreaTouch(View v, MotionEvent event) {
        if (mLlComment != null && mLlComment.isShown()) {
            mLlComment.setVisibility(View.GONE);
            mVpFace.setVisibility(View.GONE);
            mRlFunction.setVisibility(View.VISIBLE);
            AppUtils.hideKeyboard(this);
        }
        return false;
    }

    boolean onBackKeyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mLlComment.isShown()) {
            mRlFunction.setVisibility(View.VISIBLE);
            mLlComment.setVisibility(View.GONE);
            mVpFace.setVisibility(View.GONE);
            AppUtils.hideKeyboard(this);
            return true;
        }
        return false;
    }

    /**
     * While the emoji pager is open, touching the input closes it and brings back the face button.
     * The handler returns false so the touch still reaches the input.
     */
    boolean onFaceAreaTouch(View v, MotionEvent event) {
        if (mVpFace.isShown()) {
            mVpFace.setVisibility(View.GONE);
            mIbKeyboard.setVisibility(View.GONE);
            mIbFace.setVisibility(View.VISIBLE);

        }
        return false;
    }

    /**
     * Builds the like text from the static SmileUtils field "ee_36", looked up by reflection. Any
     * exception in this block, such as a missing field, skips the whole like, including the
     * counter, the server call and the hearts.
     */
    void onLikeClick(Void aVoid) {
        if (AppUtils.isLoggedIn()) {
            try {
                Class<?> hxExpression = Class.forName("com.cyvaria.ziyue.chat.utils.SmileUtils");
                Field hxIcon = hxExpression.getField("ee_" + 36);
                Spannable span = SmileUtils.getSmiledText(LivePlayerActivity.this,
                        (String) hxIcon.get(null));
                if (!favorited) {
                    EMMessage message = ChatMessageHelper.createBulletMessage("点了赞 " + span,
                            BulletType.FAVORITE, groupId);
                    sendBullet(message);
                } else {
                    EMMessage m = ChatMessageHelper.createBulletMessage("点了赞 " + span,
                            BulletType.FAVORITE, groupId);
                    EMChatManager.getInstance().sendMessage(m);
                }
                // The local count changes at once. The server call's result goes to
                // EmptySubscriber.
                likeCount++;
                mTvLike.setText(likeCount + "");

                LiveManager.getInstance().likeLive(new EmptySubscriber(this), liveInfo.currentLiveId);

                // Three hearts per like. The animation runs only on API 14 and later, the same
                // gate used for the gift animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    mPlLove.addHeart();
                    mPlLove.addHeart();
                    mPlLove.addHeart();
                }
                favorited = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast("请先登录");
            navigateTo(LoginActivity.class);
        }
    }

    /**
     * Runs an ExpiredEntryCleaner every 2000 ms after a 2000 ms delay. It runs on the Timer's own
     * thread, not the main thread, until releaseResources cancels the timer.
     */
    private void initStatusBar() {
        ExpiredEntryCleaner cleaner = new ExpiredEntryCleaner(this);
        pollTimer = new Timer();
        pollTimer.schedule(cleaner, 2000, 2000);
    }

    /**
     * Stamps each gift with the current user's id, and with their name and head picture when a
     * Person is found. The in-memory cache is tried first, then the database, and a database hit
     * is put into the cache. If neither has the person, name and picture keep their old values.
     */
    private void initWindow() {
        if (liveInfo != null && liveInfo.giftInfos != null && !liveInfo.giftInfos.isEmpty()) {
            for (LiveGift gift : liveInfo.giftInfos) {
                if (gift != null) {
                    gift.userId = AppUtils.getPersonId();
                    Person person = BaseApplication.chatManager.getPerson(AppUtils.getPersonId());
                    if (person == null) {
                        PersonDao personDao = new PersonDao(AppUtils.getAppContext());
                        person = personDao.getById(AppUtils.getPersonId());
                        if (person != null) {
                            BaseApplication.chatManager.cachePerson(person);
                        }
                    }
                    if (person != null) {
                        gift.userName = person.name;
                        gift.headPic = person.headPic;
                    }
                }
            }
        }
    }

    /**
     * On Wi-Fi playback starts at once. On other networks it waits for the user's answer in the
     * mobile-data dialog.
     */
    private void checkNetworkAndPlay() {
        if (AppUtils.isWifiConnected()) {
            playVideo();
        } else {
            showMobileDataDialog();
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Its left button finishes the
     * activity and its right button calls playVideo.
     */
    private void showMobileDataDialog() {
        String tag = "ConfirmDialogFragment";
        // reuse an already attached dialog, otherwise add a new one
        TitledConfirmDialogFragment found = (TitledConfirmDialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        TitledConfirmDialogFragment dialog = found == null ? new TitledConfirmDialogFragment() : found;
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        dialog.setTexts(null, "当前非wifi网络，继续观看会产生流量消耗", "停止播放", "继续观看");
        dialog.setCancelable(false);
        dialog.setCancelListener(this::closePage);
        dialog.setConfirmListener(this::playVideo);

        if (found == null) {
            ft.add(dialog, tag);
            ft.commit();
        }
        ft.show(dialog);
    }


    void closePage() {
        finish();
    }

    /**
     * start is also called in onResume, so a stream that was set up earlier resumes there.
     */
    void playVideo() {
        mLiveVideo.setVideoPath(rtmpUrl);
        mLiveVideo.start();
    }

    /**
     * 表情页
     */
    private List<String> expressionNames;

    /**
     * Splits 35 names over two pages. Page 1 gets ee_1 to ee_20 and page 2 gets ee_21 to ee_35.
     * Each page ends with a delete cell, so the pages have 21 and 16 cells.
     */
    private void initExpressionPanel() {
        expressionNames = getExpressionNames(35);
        List<View> views = new ArrayList<>();
        View gv1 = createExpressionPage(1);
        View gv2 = createExpressionPage(2);
        views.add(gv1);
        views.add(gv2);
        mVpFace.setAdapter(new ViewPagerAdapter(views));
    }


    /**
     * Returns "ee_1" to "ee_<total>" in order. For example, a total of 3 gives ee_1, ee_2, ee_3,
     * and 0 gives an empty list.
     */
    public List<String> getExpressionNames(int total) {
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= total; i++) {
            names.add("ee_" + i);
        }
        return names;
    }

    /**
     * Only 1 and 2 select a slice. Any other num gives a page holding just the delete cell.
     */
    private View createExpressionPage(int num) {
        View gv1 = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView) gv1.findViewById(R.id.gridview);
        List<String> list = new ArrayList<>();
        if (num == 1) {
            list.addAll(expressionNames.subList(0, 20));
        } else if (num == 2) {
            list.addAll(expressionNames.subList(20, expressionNames.size()));
        }
        list.add("delete_expression");
        ExpressionGridAdapter expressionAdapter = new ExpressionGridAdapter(this, 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener((parent, view, position, id) ->
                onExpressionItemClick(expressionAdapter, parent, view, position, id));
        return gv1;
    }

    /**
     * Works only while the comment input is visible. An expression cell appends the smiled text of
     * the same-named static field of SmileUtils, looked up by reflection. Any failure is printed
     * and ignored.
     */
    void onExpressionItemClick(ExpressionGridAdapter expressionAdapter, AdapterView<?> parent,
                               View view, int position, long id) {
        String filename = expressionAdapter.getItem(position);
        try {
            if (mEtComment.getVisibility() == View.VISIBLE) {
                if (!filename.equals("delete_expression")) { // 不是删除键，显示表情
                    // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                    Class clazz = Class.forName("com.cyvaria.ziyue.chat.utils.SmileUtils");
                    Field field = clazz.getField(filename);
                    mEtComment.append(SmileUtils.getSmiledText(LivePlayerActivity.this,
                            (String) field.get(null)));
                } else { // 删除文字或者表情
                    if (!TextUtils.isEmpty(mEtComment.getText())) {
                        // Deletes what sits before the cursor. With "hi[x]" and the cursor at 5,
                        // the last "[" is at 2 and the slice is "[x]". If SmileUtils knows that
                        // key, all three characters go. Otherwise only the character at 4 goes,
                        // and the same happens when there is no "[" at all. A cursor at 0 deletes
                        // nothing.
                        int selectionStart = mEtComment.getSelectionStart();
                        if (selectionStart > 0) {
                            String body = mEtComment.getText().toString();
                            String tempStr = body.substring(0, selectionStart);
                            int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                            if (i != -1) {
                                CharSequence cs = tempStr.substring(i, selectionStart);
                                if (SmileUtils.containsKey(cs.toString()))
                                    mEtComment.getEditableText().delete(i, selectionStart);
                                else
                                    mEtComment.getEditableText().delete(selectionStart - 1,
                                            selectionStart);
                            } else {
                                mEtComment.getEditableText().delete(selectionStart - 1,
                                        selectionStart);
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
     * Adds a "connecting" row first. JoinGroupAction then runs on the io scheduler, and its
     * Boolean comes back on the main thread. This is also called from the retry text and the login
     * broadcast, so each call adds another prompt row.
     */
    private void connectBulletServer() {
        EMMessage message = ChatMessageHelper.createBulletMessage("弹幕服务器连接中...",
                BulletType.PROMPT,
                groupId);
        bulletMessages.add(message);

        Observable.create(new JoinGroupAction(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onBulletServerConnected);
    }

    /**
     * On success, the gift layout starts showing and the retry text is hidden. The viewer bump,
     * the success row and the ENTRY bullet happen only when chatGroup is set. On failure, the
     * retry text is shown with a failure row. Both paths refresh the list.
     */
    void onBulletServerConnected(Boolean result) {
        if (result) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mGlGift.startShowing();
            }
            mTvBulletReload.setVisibility(View.GONE);

            if (chatGroup != null && mTvWatch != null) {
                viewerCount++;
                mTvWatch.setText(viewerCount + "");
                EMMessage pmsg = ChatMessageHelper.createBulletMessage("弹幕服务器连接成功",
                        BulletType.PROMPT, groupId);
                bulletMessages.add(pmsg);
                EMMessage joinMessage = ChatMessageHelper.createBulletMessage("进入了直播间",
                        BulletType.ENTRY, groupId);
                sendBullet(joinMessage);
            }
        } else {
            mTvBulletReload.setVisibility(View.VISIBLE);
            EMMessage pmsg = ChatMessageHelper.createBulletMessage("弹幕服务器连接失败",
                    BulletType.PROMPT, groupId);
            bulletMessages.add(pmsg);
        }

        if (bulletAdapter != null) {
            bulletAdapter.notifyDataSetChanged();
        }
    }

    private void configurePlayer() {
        AVOptions options = new AVOptions();

        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("get-av-frame-timeout", 10 * 1000);
        // Some optimization with buffering mechanism when be set to 1
        options.setInteger("live-streaming", 1);
        // Cache buffer durations of 2000 and 4000, given in the same millisecond unit the timeout
        // comment uses.
        options.setInteger("cache-buffer-duration", 2000);
        options.setInteger("max-cache-buffer-duration", 4000);

        // 1 -> hw codec enable, 0 -> disable
        int codec = 1;
        options.setInteger("mediacodec", codec);
        // whether start play automatically after prepared
        options.setInteger("start-on-prepared", 0);

        // This activity receives completion, error, prepared and info callbacks. onInfo hides the
        // loading layer once rendering starts.
        mLiveVideo.setAVOptions(options);
        mLiveVideo.setDisplayAspectRatio(2);

        mLiveVideo.setOnCompletionListener(this);
        mLiveVideo.setOnErrorListener(this);
        mLiveVideo.setOnPreparedListener(this);
        mLiveVideo.setOnInfoListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retry after a failure: the reload layer is swapped for the loading layer, which
            // onInfo hides again when rendering starts.
            case R.id.tv_reloading:
                mRlReLoading.setVisibility(View.GONE);
                mRlLoading.setVisibility(View.VISIBLE);
                mLiveVideo.start();
                break;
            // If the stored intro or description has text, the detail dialog opens right away.
            // Otherwise the info is fetched by bannerId, and LiveInfoSubscriber gets this
            // activity.
            case R.id.ll_liver:
                if (!TextUtils.isEmpty(liveInfo.orgIntroduce) ||
                        !TextUtils.isEmpty(liveInfo.liveDescription)) {
                    showLeaveDetailDialog();
                } else {
                    LiveManager.getInstance().fetchLiveInfo(new LiveInfoSubscriber(this, this),
                            liveInfo.bannerId);
                }
                break;
            // Tears down before finish. onDestroy later calls releaseResources again, and the
            // receiver and groupLeft guards keep those steps from repeating.
            case R.id.ib_close:
                releaseResources();
                finish();
                break;
            case R.id.tv_bullet_reload:
                connectBulletServer();
                break;
            case R.id.ib_face:
                mIbFace.setVisibility(View.GONE);
                mIbKeyboard.setVisibility(View.VISIBLE);
                mVpFace.setVisibility(View.VISIBLE);
                AppUtils.hideKeyboard(this);
                break;
            case R.id.ib_comment:
                if (AppUtils.isLoggedIn()) {
                    mIbFace.setVisibility(View.VISIBLE);
                    mIbKeyboard.setVisibility(View.GONE);
                    mVpFace.setVisibility(View.GONE);
                    mRlFunction.setVisibility(View.GONE);
                    mLlComment.setVisibility(View.VISIBLE);
                    AppUtils.requestFocusAndShowKeyboard(mEtComment);
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class);
                }
                break;

            case R.id.ib_share:
                if (liveInfo != null) {
                    showShareDialog();
                }
                break;
            // Returns right after showing the dialog. A logged-in user with no conversation or
            // liveInfo gets no reaction.
            case R.id.ib_gift:
                if (AppUtils.isLoggedIn()) {
                    if (conversation != null && liveInfo != null) {
                        showGiftDialog();
                        return;
                    }
                } else {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ib_keyboard:
                mIbFace.setVisibility(View.VISIBLE);
                mIbKeyboard.setVisibility(View.GONE);
                mVpFace.setVisibility(View.GONE);
                AppUtils.requestFocusAndShowKeyboard(mEtComment);
                break;
            // Whitespace-only text, or no conversation, sends nothing. sendBullet clears the input
            // after a send.
            case R.id.tv_send:
                String chatContent = mEtComment.getText().toString().trim();
                if (!TextUtils.isEmpty(chatContent) && conversation != null) {
                    EMMessage message = ChatMessageHelper.createBulletMessage(chatContent,
                            BulletType.COMMENT,
                            groupId);
                    sendBullet(message);
                }
                break;
            default:
                break;
        }
    }

    /**
     * setData runs on every show, so a reused dialog gets the current liveInfo and click handler.
     */
    private void showGiftDialog() {
        String tag = "GiftDialogFragment";
        GiftDialog found = (GiftDialog) getSupportFragmentManager().findFragmentByTag(tag);
        giftDialog = found == null ? new GiftDialog() : found;
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (found == null) {
            ft.add(giftDialog, tag);
            ft.commit();
        }
        giftDialog.setData(liveInfo, this::onBackClick);
        ft.show(giftDialog);
    }

    /**
     * Receives clicks from inside the gift dialog: the send button, or the recharge entry that
     * opens RechargeActivity.
     */
    void onBackClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                if (giftSending) {
                    break;
                }
                sendSelectedGift();
                break;
            case R.id.ll_recharge:
                startActivity(RechargeActivity.newIntent(this, null));
                break;
            default:
                break;
        }
    }

    /**
     * Sends only the first selected gift. If none is selected, a toast is shown. If the gift list
     * is null, nothing happens.
     */
    private void sendSelectedGift() {
        List<LiveGift> gifts = liveInfo.giftInfos;
        if (gifts != null) {
            for (LiveGift gift : gifts) {
                if (gift != null && gift.isSelected) {
                    sendGift(gift);
                    return;
                }
            }
            showToast("请先选择要赠送的礼物");
        }
    }

    /**
     * The quantity is always 1. GiftSendSubscriber gets the gift so it can act on the server
     * result.
     */
    private void sendGift(LiveGift gift) {
        giftSending = true;
        LiveManager.getInstance()
                .sendGift(new GiftSendSubscriber(this, gift), gift.id, liveInfo.anchorId,
                        1, liveInfo.currentLiveId);
    }

    /**
     * Counts repeated sends per gift id. The first send of id "g" sets num 1 and stores "<now>_1".
     * The next send parses "1", sets num 2 and stores "<now>_2". The timestamp is refreshed on
     * every send.
     */
    void countGiftSent(LiveGift gift) {
        if (giftCounts.get(gift.getGiftId()) == null) {
            gift.num = 1;
            giftCounts.put(gift.getGiftId(), System.currentTimeMillis() + "_" + "1");
        } else {
            String count = giftCounts.get(gift.getGiftId()).split("_")[1];
            gift.num = Integer.parseInt(count) + 1;
            giftCounts.put(gift.getGiftId(), System.currentTimeMillis() + "_" + gift.num);
        }
    }

    /**
     * Follows the same find-or-add pattern as the gift dialog, handing in liveInfo on every show.
     */
    private void showShareDialog() {
        String tag = "ShareDialogFragment";
        ShareDialogFragment found = (ShareDialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        ShareDialogFragment dialog = found == null ? new ShareDialogFragment() : found;
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (found == null) {
            ft.add(dialog, tag);
            ft.commit();
        }
        dialog.setLiveShareContent(liveInfo);
        ft.show(dialog);
    }

    void showLeaveDetailDialog() {
        String tag = "LeaveDetailDialogFragment";
        LeaveDetailDialogFragment found = (LeaveDetailDialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        LeaveDetailDialogFragment dialog = found == null ? new LeaveDetailDialogFragment() : found;
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (found == null) {
            ft.add(dialog, tag);
            ft.commit();
        }
        dialog.setLiveInfo(liveInfo);
        ft.show(dialog);
    }

    /**
     * Echoes the message locally, scrolls to the last row and clears the input before sending. The
     * send uses a null callback, so its result is not observed. It needs bulletAdapter, which
     * initViews creates before any send path can run.
     */
    private void sendBullet(EMMessage message) {
        bulletMessages.add(message);
        bulletAdapter.notifyDataSetChanged();
        mLvBullet.setSelection(bulletAdapter.getCount());
        mEtComment.setText("");

        EMChatManager.getInstance().sendMessage(message, null);
    }


    /**
     * May run twice (close button and onDestroy). Receiver removal is guarded by nulling the
     * field, and the group exit by groupLeft.
     */
    private void releaseResources() {
        if (userStateReceiver != null) {
            unregisterReceiver(userStateReceiver);
            userStateReceiver = null;
        }

        if (mLiveVideo != null) {
            mLiveVideo.stopPlayback();
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        if (pollTimer != null) {
            pollTimer.cancel();
        }

        // The QUIT bullet and the group exit only happen once, when a conversation exists and the
        // user is logged in. The exit runs off the main thread and its result is ignored.
        if (conversation != null && AppUtils.isLoggedIn() && !groupLeft) {
            groupLeft = true;
            EMMessage message = ChatMessageHelper.createBulletMessage("退出了直播间",
                    BulletType.QUIT,
                    groupId);
            EMChatManager.getInstance().sendMessage(message, null);

            Observable.<Boolean>create(this::exitChatGroup)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(LivePlayerActivity::ignoreResult);
        }
        // Clears the shared chat manager's cache on every call, including the second one.
        BaseApplication.chatManager.clearCache();
    }

    /**
     * Runs on the io scheduler. A failed exit is only printed.
     */
    void exitChatGroup(rx.Subscriber subscriber) {
        try {
            EMGroupManager.getInstance().exitFromGroup(groupId);
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
    }

    static void ignoreResult(Boolean aBoolean) {

    }


    /**
     * The stream ended. The server is asked for its status with this stream id and the device id,
     * and LiveStatusSubscriber handles the answer.
     */
    @Override
    public void onCompletion(PLMediaPlayer plMediaPlayer) {
        DebugLog.logDebug("LivePlayerActivity", "omCompletion");
        LiveManager.getInstance()
                .checkStreamStatus(new LiveStatusSubscriber(this), liveInfo.streamId, AppUtils.getDeviceId(AppUtils
                        .getAppContext()));
    }

    /**
     * Always returns false. Codes not listed below show a generic toast.
     */
    @Override
    public boolean onError(PLMediaPlayer plMediaPlayer, int what) {
        switch (what) {
            // known player error codes are not reported
            case -875574520:
            case -825242872:
            case -541478725:
            case -2002:
            case -2001:
            case -111:
            case -110:
            case -11:
            case -5:
            case -2:
            case -1:
                break;
            default:
                showToast("unknown error !");
                break;
        }
        return false;
    }

    @Override
    public void onPrepared(PLMediaPlayer mp) {

    }

    /**
     * Logs every info code and always returns true.
     */
    @Override
    public boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int i2) {
        DebugLog.logDebug("LivePlayerActivity", what + "---------");
        // 3: video rendering has started
        if (what == 3) {
            DebugLog.logDebug("LivePlayerActivity", "MEDIA_INFO_VIDEO_RENDERING_START");
            mRlLoading.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Reacts to the two actions registered in initViews. Login success fills in gift sender
     * details and joins the chat group. The recharge branch does nothing of its own. Any non-null
     * intent then refreshes the user's points through IntegralSubscriber.
     */
    class UserStateReceiver extends BroadcastReceiver {
        LivePlayerActivity getActivity() {
            return LivePlayerActivity.this;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("com.cyvaria.ziyue.login.success".equals(intent.getAction())) {
                    initWindow();
                    connectBulletServer();
                } else if ("com.cyvaria.ziyue.order.recharge.pay.success".equals(intent.getAction())) {

                }
                PersonService.getInstance().fetchIntegral(new IntegralSubscriber(this), AppUtils.getPersonId());
            }
        }
    }

    /**
     * The chat event listener and the ChatHelper activity stack entry are added only when a
     * conversation exists. onStop undoes both under the same check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        mLiveVideo.start();
        if (conversation != null) {
            EMChatManager.getInstance().registerEventListener(this,
                    new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
            ((ChatHelper) ChatHelper.getInstance()).pushActivity(this);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
        mLiveVideo.pause();
        if (conversation != null) {
            EMChatManager.getInstance().unregisterEventListener(this);
            ((ChatHelper) ChatHelper.getInstance()).popActivity(this);
        }
    }

    /**
     * Calls releaseResources even if the close button already did, relying on its guards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * From a background thread this posts refreshCounters to the UI thread. From the UI thread,
     * runOnUiThread runs it at once.
     */
    void refreshUiOnMain(final boolean newMessage) {
        runOnUiThread(() -> refreshCounters(newMessage));

    }

    /**
     * The null checks cover views already unbound. The flag decides whether the list also jumps to
     * its last row.
     */
    void refreshCounters(boolean updateListView) {
        if (bulletAdapter != null) {
            bulletAdapter.notifyDataSetChanged();
            if (updateListView) {
                mLvBullet.setSelection(bulletAdapter.getCount());
            }
        }
        if (mTvLike != null) {
            mTvLike.setText(likeCount + "");
        }

        if (mTvWatch != null) {
            mTvWatch.setText(viewerCount + "");
        }

        if (mTvGiftCount != null) {
            mTvGiftCount.setText(giftCount + "");
        }
    }

    /**
     * Every new message first goes through PersonInfoManager. Group messages addressed to this
     * live group go to handleIncomingBullet on the UI thread. Any other message, including single
     * chats, for which groupId.equals(null) is false, raises a notification and badge refresh only
     * when it is a non-live, uninterrupted message.
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage:
                EMMessage message = (EMMessage) event.getData();
                PersonInfoManager.handlePersonInfo(message, new BulletStateSubscriber(this));
                String emGroupId = null;
                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    emGroupId = message.getTo();
                }
                if (groupId.equals(emGroupId)) {
                    runOnUiThread(() -> handleIncomingBullet(message));
                } else {
                    if (ChatMessageHelper.isNonLiveMessage(message) && !ChatMessageHelper.isChatInterrupted(
                            message)) {
                        ChatManager.getInstance().getNotifier().onNewMsg(message);
                        BadgeUtils.refresh();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles only text messages with a known bulletType. QUIT lowers viewerCount, clamped at 0:
     * for example, 0 becomes -1 and then 0.
     */
    private void handleIncomingBullet(EMMessage message) {
        boolean record = false;
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        if (message.getType() == EMMessage.Type.TXT) {
            BulletType type = parseBulletType(message);
            if (type == null) {
                return;
            }
            if (BulletType.QUIT == type) {
                viewerCount--;
                if (viewerCount < 0) {
                    viewerCount = 0;
                }
                refreshUiOnMain(record);
            } else if (BulletType.GIFT == type
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                giftCount++;
                refreshUiOnMain(record);
                try {
                    String giftStr = message.getStringAttribute("gift");
                    if (!TextUtils.isEmpty(giftStr)) {
                        Gson gson = new Gson();
                        LiveGift gift = gson.fromJson(giftStr, LiveGift.class);
                        runOnUiThread(() -> showGiftAnimation(gift));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // FAVORITE adds a row only for a sender's first like. ENTRY bumps viewerCount.
                // Other types just add a row.
                if (BulletType.FAVORITE == type) {
                    likeCount++;
                    // 显示点赞动画
                    if (mPlLove != null && Build.VERSION.SDK_INT >=
                            Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        runOnUiThread(this::playLikeAnimation);
                    }
                    if (chattingUserIds.contains(message.getFrom())) {
                        refreshUiOnMain(record);
                        return;
                    } else {
                        chattingUserIds.add(message.getFrom());
                    }
                } else if (BulletType.ENTRY == type) {
                    viewerCount++;
                }
                bulletMessages.add(message);
                // Auto-scrolls only when the reader is near the end. With 30 rows and the last
                // visible position at 28, 30 - 28 = 2 and the list scrolls. At position 20 the gap
                // is 10, and the list stays put.
                if (bulletAdapter.getCount() > 0 && bulletAdapter.getCount()
                        - mLvBullet.getLastVisiblePosition() <= 2) {
                    record = true;
                }
                refreshUiOnMain(record);
            }
        }
    }

    /**
     * Checks for null because this is posted and may run after unbind.
     */
    void showGiftAnimation(final LiveGift gift) {
        if (mGlGift != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mGlGift.addGift(gift);
        }
    }

    /**
     * Three hearts, the same count a local like shows.
     */
    void playLikeAnimation() {
        mPlLove.addHeart();
        mPlLove.addHeart();
        mPlLove.addHeart();
    }


    /**
     * 解析 BulletType
     */
    private BulletType parseBulletType(EMMessage message) {
        // The attribute must spell a constant exactly: "QUIT" gives QUIT, while "quit" or an
        // unknown name throws inside valueOf and yields null. A missing attribute also yields
        // null.
        String type = message.getStringAttribute("bulletType", null);
        if (!TextUtils.isEmpty(type)) {
            try {
                return Enum.valueOf(BulletType.class, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A one-shot timer started in initViews and cancelled in releaseResources. getActivity gives
     * the subscriber created in onFinish access to the outer activity.
     */
    class StreamRetryTimer extends CountDownTimer {

        public StreamRetryTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        LivePlayerActivity getActivity() {
            return LivePlayerActivity.this;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Asks for the stream status after 60 s, the same request onCompletion makes, but with
            // LiveStatsSubscriber.
            LiveManager.getInstance()
                    .checkStreamStatus(new LiveStatsSubscriber(this), liveInfo.streamId, AppUtils.getDeviceId(
                            AppUtils.getAppContext()));
        }
    }
}
