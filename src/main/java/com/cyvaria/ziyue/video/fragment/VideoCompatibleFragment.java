package com.cyvaria.ziyue.video.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.cyvaria.ziyue.BaseFragment;
import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.activity.ChooseContactActivity;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.chat.model.MessageType;
import com.cyvaria.ziyue.chat.model.ShareCard;
import com.cyvaria.ziyue.chat.model.ShareCardType;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;
import com.cyvaria.ziyue.http.VideoService;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.CollectionModel;
import com.cyvaria.ziyue.model.CollectionType;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.model.VideoDirInfo;
import com.cyvaria.ziyue.model.VideoRecord;
import com.cyvaria.ziyue.model.VideoStatus;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PreferenceUtils2;
import com.cyvaria.ziyue.utils.RetrofitClient;
import com.cyvaria.ziyue.utils.ShareUtils;
import com.cyvaria.ziyue.video.presenter.CollectionContract;
import com.cyvaria.ziyue.video.presenter.VideoCollectionPresenter;
import com.cyvaria.ziyue.video.ui.VideoMediaController;
import com.cyvaria.ziyue.video.ui.VideoOrderActivity;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the controller, collection-view, confirm-dialog and PLMediaPlayer callbacks itself,
 * so the player, controller and presenter call straight back into this fragment. The fields data,
 * presenter and activity come from the superclass chain.
 */
public class VideoCompatibleFragment extends LoadPagerFragment<VideoCollectionPresenter, Video> implements View.OnClickListener,
        TitledConfirmDialogFragment.OnConfirmListener, CollectionContract.VideoCollectionView, VideoMediaController
        .ControllerListener, PLMediaPlayer.OnCompletionListener, PLMediaPlayer.OnErrorListener, PLMediaPlayer
        .OnInfoListener, PLMediaPlayer.OnPreparedListener {
    @Bind(R.id.tv_collection)
    TextView mTvCollection;
    @Bind(R.id.tv_share)
    TextView mTvShare;
    @Bind(R.id.tv_exchange)
    TextView mTvExchange;
    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.iv_play)
    ImageView mIvPlay;
    @Bind(R.id.rl_picture)
    RelativeLayout mRlPicture;
    /**
     * Trial offer overlay. It is shown only for unpaid videos that have a trialUrl, and it is
     * hidden as soon as either play branch of startPlayback runs.
     */
    @Bind(R.id.rl_free)
    RelativeLayout mLlFree;
    @Bind(R.id.iv_free_picture)
    ImageView mIvFreePicture;
    /**
     * Declared as an ImageButton despite the Tv prefix. Clicking it starts the trial clip with
     * currentIndex set to -1.
     */
    @Bind(R.id.tv_free)
    ImageButton mTvFree;

    /**
     * Set in onPause when an idle, unfinished video had a saved position. onResume then seeks
     * without starting, and onInfo uses the flag to keep the loading overlay hidden for the next
     * buffering start before clearing it.
     */
    private boolean seekOnResume;
    @Bind(R.id.pltv_video)
    PLVideoView mVideoView;
    @Bind(R.id.rl_video)
    RelativeLayout mRlVideo;
    @Bind(R.id.ib_play)
    ImageButton mIbPlay;
    @Bind(R.id.tv_time_current)
    TextView mTvTimeCurrent;
    @Bind(R.id.sb_time)
    SeekBar mSbTime;
    @Bind(R.id.tv_time_all)
    TextView mTvTimeAll;
    @Bind(R.id.ib_zoom)
    ImageButton mIbZoom;
    @Bind(R.id.rl_video_controller)
    RelativeLayout mRlController;
    @Bind(R.id.video_progress_loading)
    LinearLayout mLlProgressLoading;
    @Bind(R.id.iv_gesture_back)
    ImageView mIvGestureBack;
    @Bind(R.id.tv_gesture_current_time)
    TextView mTvGestureCurrentTime;
    @Bind(R.id.tv_gesture_end_time)
    TextView mTvGestureEndTime;
    @Bind(R.id.iv_gesture_forward)
    ImageView mIvGestureForward;
    @Bind(R.id.ll_gesture_progress)
    LinearLayout mLlGestureProgress;
    @Bind(R.id.tv_gesture_voice)
    TextView mTvGestureVoice;
    @Bind(R.id.ll_gesture_voice)
    LinearLayout mLlGestureVoice;
    @Bind(R.id.iv_voice_stop)
    ImageView mIvStop;

    @Bind(R.id.tpi_video)
    TabPageIndicator mTpiVideo;
    @Bind(R.id.vp_video)
    ViewPager mVpVideo;
    @Bind(R.id.ib_back)
    ImageButton mIbBack;
    private String videoId;
    private ShareCard shareCard;
    private ConversationType shareConversationType;
    private String shareConversationId;
    private RefreshReceiver receiver;

    private int screenWidth;
    private int screenHeight;
    private GestureDetector gestureDetector;
    /**
     * These three flags record which gesture the current touch sequence has locked into. onDown
     * and finger-up or cancel in onVideoTouch reset all three, and an active progress gesture
     * keeps onScroll from switching to volume or brightness.
     */
    private boolean volumeGesture = false;
    private boolean progressGesture = false;
    private boolean brightnessGesture = false;
    private AudioManager audioManager;
    private int maxVolume;
    /**
     * Holds the stream volume at the start of a volume swipe, and stays -1 until adjustVolume
     * reads it. It is reset to -1 on each finger-up, so the next swipe measures from the new
     * level.
     */
    private int startVolume = -1;
    /**
     * A double tap clears this flag so the delayed single-tap handler skips one controller toggle.
     * toggleControllerVisibility sets it back after each run.
     */
    private boolean tapToggleEnabled = false;
    /**
     * Set by onCompletion and cleared by either play branch of startPlayback. While it is set,
     * saveRecord stores position 0, seek swipes are ignored, onResume does not resume, and the
     * exchange button moves on to the next chapter.
     */
    private boolean playbackFinished;
    /**
     * Set by RefreshReceiver on a pay-success or login broadcast. onResume consumes it and reloads
     * the video.
     */
    private boolean needsRefresh;
    boolean paused;
    @Bind(R.id.ll_finish)
    LinearLayout mLlFinish;
    @Bind(R.id.ib_replay)
    ImageButton mIbReplay;
    @Bind(R.id.tv_server)
    TextView mTvServer;
    private VideoDirInfo currentDir;
    /**
     * Position to seek to when the next stream starts. loadRecord resets it to 0 and then fills it
     * from the stored record, and onPause overwrites it with the player's current position.
     */
    private long savedPosition;
    private boolean wasPlaying;
    /**
     * Portrait height of the video area, captured from the measured view in onPrepared while it is
     * still 0 or less. toggleFullScreen restores the portrait layout with it, and falls back to
     * MATCH_PARENT while it is still 0.
     */
    private int videoHeight;
    @Bind(R.id.rl_free_finish)
    RelativeLayout mRlFreeFinish;
    @Bind(R.id.tv_free_exchange)
    ImageButton mTvFreeExchange;
    @Bind(R.id.iv_free_finish_picture)
    ImageView mIvFreeFinishPicture;

    /**
     * Once the user confirms the mobile-data dialog, this stays true for the fragment's life.
     * Later plays on mobile data then only show a toast instead of asking again.
     */
    private boolean mobileDataAllowed;
    private VideoCatalogFragment catalogFragment;
    /**
     * Seek position built up during a horizontal swipe. onDown seeds it from the current position,
     * onScroll moves and clamps it, and finger-up seeks there only if it differs from the current
     * position.
     */
    private long gestureSeekTarget;

    /**
     * Runs with data holding the loaded video. The tab fragments, including catalogFragment, are
     * created before anything calls into the catalog, and initPlayer runs before the Wi-Fi
     * autoplay below, which needs the controller and listeners in place.
     */
    @Override
    protected void onDataLoaded(Video data) {

        tabFragments.add(new VideoDetailFragment());
        catalogFragment = new VideoCatalogFragment();
        tabFragments.add(catalogFragment);
        tabFragments.add(new VideoCommentListFragment());
        // The adapter reads tabFragments when it builds pages, so the three fragments must be in
        // the list before setAdapter. Each page receives the video as its VIDEO argument in
        // getItem.
        mVpVideo.setAdapter(new PagerAdapter(getFragmentManager()));
        mTpiVideo.setViewPager(mVpVideo);
        // A limit of 2 with three pages keeps every tab attached, so catalogFragment stays
        // available for selectItem and setDirInfos while another tab is showing.
        mVpVideo.setOffscreenPageLimit(2);

        // 是否已收藏
        updateCollectionIcon();

        ImageLoader.displayImage(activity, this.data.playShowImg, mIvPicture, R.mipmap.default_image);
        ImageLoader.displayImage(activity, this.data.playShowImg, mIvFreePicture, R.mipmap.default_image);
        ImageLoader.displayImage(activity, this.data.playShowImg, mIvFreeFinishPicture, R.mipmap.default_image);

        // Picking an entry in the catalog routes to playChapter with that entry's list position.
        catalogFragment.setOnCatalogSelectListener(this::playChapter);
        mTvServer.setOnClickListener(this);
        mTvExchange.setOnClickListener(this);
        mTvCollection.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
        mIbReplay.setOnClickListener(this);
        initPlayer();
        // Clicks on the poster's play icon arrive through RetrofitClient.clicks, and
        // playFirstChapter ignores its Void argument.
        RetrofitClient.clicks(mIvPlay).subscribe(this::playFirstChapter);

        gestureDetector = new GestureDetector(AppUtils.getAppContext(), new GestureListener());
        mIvStop.setOnClickListener(this::onStopClick);
        mIbBack.setOnClickListener(this);
        // Starts with no saved position. The paid branch replaces it through loadRecord only when
        // the chosen index fits the list.
        savedPosition = 0L;
        if (isPaid()) {
            mTvExchange.setText("开始学习");
            mRlPicture.setVisibility(View.VISIBLE);
            mLlFree.setVisibility(View.GONE);
            mRlFreeFinish.setVisibility(View.GONE);
            currentIndex = 0;
            if (this.data.dirInfoList != null && !this.data.dirInfoList.isEmpty()) {
                this.data.dirInfoList.get(0).isSelected = true;
                currentDir = this.data.dirInfoList.get(0);
            }
            // The resume index is the last chapter that saveRecord stored under the video id,
            // overridden by a position argument of 0 or more, and then raised to at least 0. For
            // example, a stored 3 with no argument gives 3, and a stored -1 left by a trial
            // becomes 0. If the index does not fit the list, chapter 0 stays selected and no
            // record is loaded.
            int index = PreferenceUtils2.getDefaultValue(this.data.videoId, 0);
            if (initialIndex >= 0) {
                index = initialIndex;
            }
            if (index < 0) {
                index = 0;
            }
            if (this.data.dirInfoList != null && this.data.dirInfoList.size() >= index + 1) {
                // Clears the default selection made above, so only the chosen entry is flagged as
                // selected.
                this.data.dirInfoList.get(0).isSelected = false;
                this.data.dirInfoList.get(index).isSelected = true;
                currentDir = this.data.dirInfoList.get(index);
                currentIndex = index;
                loadRecord(currentDir.id);
            }
            // Autoplay happens only on Wi-Fi. Otherwise the poster stays until the user taps play,
            // which goes through the mobile-data check.
            if (AppUtils.isWifiConnected()) {
                startPlayback();
            }
        } else {
            mTvExchange.setText("立即兑换");
            mRlPicture.setVisibility(View.GONE);
            // Without a trial URL, the unpaid screen goes straight to the finished-trial overlay,
            // which offers only the exchange button.
            if (TextUtils.isEmpty(this.data.trialUrl)) {
                mLlFree.setVisibility(View.GONE);
                mRlFreeFinish.setVisibility(View.VISIBLE);
            } else {
                mLlFree.setVisibility(View.VISIBLE);
                mRlFreeFinish.setVisibility(View.GONE);
            }
            mTvFree.setOnClickListener(this);
            mTvFreeExchange.setOnClickListener(this);
        }
        // Registered on the activity rather than the fragment, and unregistered in onDestroy. Both
        // actions only set needsRefresh.
        receiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter();
        // 视频购买成功通知
        filter.addAction("com.cyvaria.ziyue.order.video.pay.success");
        filter.addAction("com.cyvaria.ziyue.login.success");
        activity.registerReceiver(receiver, filter);
        // Opening with a position argument switches to the catalog tab, which is index 1.
        if (initialIndex >= 0) {
            mVpVideo.setCurrentItem(1);
        }
    }

    /**
     * Plays a catalog entry, and does nothing for unpaid videos. saveRecord runs before
     * currentIndex and currentDir change, so the record of the chapter being left is saved under
     * that chapter's id. loadRecord then sets savedPosition for the new chapter, so startPlayback
     * seeks there.
     */
    void playChapter(int position) {
        if (isPaid() && data.dirInfoList != null && data.dirInfoList.get(position) != null) {
            saveRecord();
            loadRecord(data.dirInfoList.get(position).id);
            currentIndex = position;
            currentDir = data.dirInfoList.get(position);
            checkMobileDataAndPlay();
        }
    }

    /**
     * Starts at the current chapter, or at the first one, with its record, when the current index
     * is not in the list.
     */
    void playFirstChapter(Void position) {
        if (isPaid()) {
            if (data.dirInfoList != null && !data.dirInfoList.isEmpty()) {
                // An index outside the list, such as -1 after a trial, resets to chapter 0 and
                // loads its record. A valid index keeps the savedPosition already loaded for it.
                if (currentIndex < 0 || currentIndex >= data.dirInfoList.size()) {
                    currentIndex = 0;
                    loadRecord(data.dirInfoList.get(0).id);
                }
                currentDir = data.dirInfoList.get(currentIndex);
                checkMobileDataAndPlay();
            } else {
                showToast("该视频暂无播放内容");
            }
        }
    }

    /**
     * 点击暂停时显示的播放按钮触发
     */
    final void onStopClick(View view) {
        controller.togglePlayPause();
        mIvStop.setVisibility(View.GONE);
    }

    /**
     * Only PAYMENT status counts as paid. Chapter playback, autoplay and the next-chapter chain
     * all check this.
     */
    private boolean isPaid() {
        return data.status == VideoStatus.PAYMENT;
    }

    /**
     * Gate before every user-started play. On a network without Wi-Fi, until the user has agreed
     * once, it shows the confirm dialog and does not play; confirming calls onMobileDataConfirmed.
     */
    final void checkMobileDataAndPlay() {
        if (!mobileDataAllowed && !AppUtils.isWifiConnected()) {
            // Reuses any dialog already added under this tag, which showShareDialog also uses, and
            // replaces its texts and listener so that confirming means play here.
            TitledConfirmDialogFragment existing = (TitledConfirmDialogFragment)
                    getFragmentManager().findFragmentByTag("ConfirmDialogFragment");
            TitledConfirmDialogFragment dialog;
            if (existing == null) {
                dialog = new TitledConfirmDialogFragment();
            } else {
                dialog = existing;
            }
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            dialog.setTexts(null, "当前网络无Wi-Fi，继续播放可能会被运营商收取流量费用","取消", "继续播放");
            dialog.setConfirmListener(this::onMobileDataConfirmed);
            // Only a newly created dialog is added under the tag, so the lookup above keeps a
            // second copy from being added.
            if (existing == null) {
                transaction.add(dialog, "ConfirmDialogFragment");
                transaction.commit();
            }
            transaction.show(dialog);
        } else {
            if (mobileDataAllowed && !AppUtils.isWifiConnected()) {
                Toast.makeText(AppUtils.getAppContext(), "正在使用手机流量观看，可能会产生额外费用",
                        Toast.LENGTH_SHORT).show();
            }
            startPlayback();
        }
    }

    final void onMobileDataConfirmed() {
        mobileDataAllowed = true;
        startPlayback();
    }

    /**
     * Picks the stream from currentIndex. A value of -1 plays the trial URL when one exists;
     * otherwise currentDir's URL plays; with neither, a toast is shown. Both play branches clear
     * playbackFinished, show the loading overlay, apply the stored position after start, and hide
     * the cover overlays.
     */
    private void startPlayback() {
        // 试看
        if (currentIndex == -1 && !TextUtils.isEmpty(this.data.trialUrl)) {
            playbackFinished = false;
            mVideoView.setVideoPath(this.data.trialUrl);
            mLlProgressLoading.setVisibility(View.VISIBLE);
            mVideoView.start();
            if (savedPosition > 0) {
                mVideoView.seekTo(savedPosition);
            }
            mRlPicture.setVisibility(View.GONE);
            mLlFree.setVisibility(View.GONE);
            mRlFreeFinish.setVisibility(View.GONE);
        } else if (currentDir != null && !TextUtils.isEmpty(currentDir.videoPlayUrl)) {
            playbackFinished = false;
            mLlProgressLoading.setVisibility(View.VISIBLE);
            mVideoView.setVideoPath(currentDir.videoPlayUrl);
            mVideoView.start();
            if (savedPosition > 0) {
                mVideoView.seekTo(savedPosition);
            }
            // After a delay of 100, restoreProgress checks the player. If the view is not playing,
            // it toggles play and repeats the seek to savedPosition.
            AppUtils.postRunnableDelayed(this::restoreProgress, 100);
            // Highlights the playing chapter in the catalog. catalogFragment exists only after
            // onDataLoaded.
            catalogFragment.selectItem(currentIndex);
            mRlPicture.setVisibility(View.GONE);
            mLlFree.setVisibility(View.GONE);
            mRlFreeFinish.setVisibility(View.GONE);
            mLlFinish.setVisibility(View.GONE);
        } else {
            showToast("该视频暂无播放内容");
        }
    }

    final void restoreProgress() {
        if (!mVideoView.isPlaying()) {
            controller.togglePlayPause();
            if (savedPosition > 0) {
                mVideoView.seekTo(savedPosition);
            }
        }
    }

    /**
     * Configures the player view and builds the media controller. The controller is used by
     * restoreProgress, the gestures and the click handlers, so this must run before any playback
     * starts.
     */
    private void initPlayer() {
        tapToggleEnabled = true;
        AVOptions options = new AVOptions();
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("get-av-frame-timeout", 10 * 1000);
        options.setInteger("live-streaming", 0);
        options.setInteger("cache-buffer-duration", 2000);
        options.setInteger("max-cache-buffer-duration", 4000);
        options.setInteger("mediacodec", 1);
        options.setInteger("start-on-prepared", 0);
        mVideoView.setAVOptions(options);
        mVideoView.setDisplayAspectRatio(2);
        mVideoView.setOnTouchListener(this::onVideoTouch);
        // The controller drives the seek bar, play button and time labels, and reports back
        // through the ControllerListener methods this fragment implements.
        controller = new VideoMediaController(mSbTime, mIbPlay, mTvTimeAll, mTvTimeCurrent);
        controller.setControllerListener(this);
        mVideoView.setMediaController(controller);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnInfoListener(this);

        mIbZoom.setOnClickListener(this::onZoomClick);

        audioManager = (AudioManager) AppUtils.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        // Read once here. adjustVolume scales swipe fractions against this maximum.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Consumes every touch on the video. On finger-up or cancel it first ends the current gesture:
     * a progress swipe seeks only if its target differs from the current position, the volume
     * popup hides, and all flags and startVolume reset. The event still goes to the detector
     * afterwards, so taps are recognised.
     */
    boolean onVideoTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (progressGesture) {
                mLlGestureProgress.setVisibility(View.GONE);
                if (gestureSeekTarget != mVideoView.getCurrentPosition()) {
                    controller.seekTo(gestureSeekTarget);
                }
                gestureSeekTarget = 0;
            }
            if (volumeGesture) {
                mLlGestureVoice.setVisibility(View.GONE);
            }
            startVolume = -1;
            volumeGesture = false;
            brightnessGesture = false;
            progressGesture = false;
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void onZoomClick(View view) {
        toggleFullScreen();
    }

    /**
     * Switches based on the requested orientation. Any orientation other than landscape goes to
     * landscape fullscreen, with every video overlay stretched to MATCH_PARENT. Landscape returns
     * to portrait, sets the container and cover overlays to videoHeight, and lets the video view
     * and loading overlay wrap their content.
     */
    private void toggleFullScreen() {
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mRlVideo.setLayoutParams(relParams);
            mVideoView.setLayoutParams(relParams);
            mLlProgressLoading.setLayoutParams(relParams);
            mLlFinish.setLayoutParams(relParams);
            mLlFree.setLayoutParams(relParams);
            mRlFreeFinish.setLayoutParams(relParams);
            mIbZoom.setImageResource(R.mipmap.video_normal_screen);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 根据记录的视频高度恢复竖屏布局
            if (videoHeight == 0) {
                videoHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
            }
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
            mRlVideo.setLayoutParams(relParams);
            mLlFinish.setLayoutParams(relParams);
            mLlFree.setLayoutParams(relParams);
            mRlFreeFinish.setLayoutParams(relParams);
            relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            mVideoView.setLayoutParams(relParams);
            mLlProgressLoading.setLayoutParams(relParams);
            mIbZoom.setImageResource(R.mipmap.video_full_screen);
        }
    }

    /**
     * The presenter is created with the videoId read in initBeforeView, which stays null when the
     * fragment has no arguments.
     */
    @Override
    protected VideoCollectionPresenter createPresenter() {
        return new VideoCollectionPresenter(videoId);
    }

    List<BaseFragment> tabFragments = new ArrayList<>();

    /**
     * currentIndex -1 means the trial clip or no chapter chosen. initialIndex -1 means no position
     * argument was passed; any value of 0 or more both overrides the saved chapter and opens the
     * catalog tab.
     */
    private int currentIndex = -1;
    private int initialIndex = -1;

    /**
     * MediaController控制器 及 回调
     */
    VideoMediaController controller;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getArguments() != null) {
            videoId = getArguments().getString("videoId");
            initialIndex = getArguments().getInt("position", -1);
        }

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_video_compatible;
    }

    /**
     * The same button opens the order screen or resumes learning. The choice depends on the label
     * that onDataLoaded or showVideo set on mTvExchange.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ib_back:
                // Back in landscape leaves fullscreen instead of closing the screen, the same as
                // handleBackKey.
                if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    toggleFullScreen();
                } else {
                    activity.finish();
                }
                break;
            case R.id.tv_server:
                if (AppUtils.isLoggedIn()) {
                    if (!TextUtils.isEmpty(data.consultUserName)) {
                        Intent intent = new Intent(activity, ChatActivity.class);
                        intent.putExtra("conversation_id", data.consultUserName);
                        intent.putExtra("chat_type", ConversationType.SINGLE_CHAT);
                        startActivity(intent);
                    } else {
                        showToast("该视频暂不提供客服服务");
                    }
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.tv_collection:
                if (AppUtils.isLoggedIn()) {
                    // An empty collectionId means the video is not yet collected. onCollected and
                    // onUncollected update the id and the icon when the presenter replies.
                    if (TextUtils.isEmpty(data.collectionId)) {
                        presenter.collect(AppUtils.getPersonId(), CollectionType.VIDEO, data.videoId);
                    } else {
                        presenter.uncollect(AppUtils.getPersonId(), data.collectionId);
                    }
                } else {
                    Toast.makeText(AppUtils.getAppContext(), getString(R.string.login_first), Toast.LENGTH_SHORT).show();
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.tv_share:
                if (!TextUtils.isEmpty(data.shareUrl)) {
                    ShareUtils.showShareDialog(data.shareTitle, data.shareDescription,
                            data.sharePicture, data.shareUrl,
                            new VideoShareActionListener(this),
                            this::onRetry,
                            getFragmentManager());
                }
                break;
            case R.id.tv_exchange:
            case R.id.tv_free_exchange:
                if (AppUtils.isLoggedIn()) {
                    CharSequence text = mTvExchange.getText();
                    if ("立即兑换".equals(text.toString().trim())) {
                        startActivity(VideoOrderActivity.createIntent(activity, data));
                    } else {
                        if (mVpVideo != null) {
                            mVpVideo.setCurrentItem(1);
                        }
                        // To resume, a stopped player with a position above 0 is toggled on, and
                        // at position 0 it starts fresh through the mobile-data check. After a
                        // completion it advances instead.
                        if (mVideoView != null && !mVideoView.isPlaying()) {
                            if (!playbackFinished) {
                                if (mVideoView.getCurrentPosition() > 0) {
                                    controller.togglePlayPause();
                                } else {
                                    checkMobileDataAndPlay();
                                }
                            } else {
                                saveRecord();
                                // For example, with 4 chapters and currentIndex 3, the next index
                                // 4 is out of range, so playback wraps to chapter 0.
                                if (currentIndex + 1 < data.dirInfoList.size()) {
                                    currentIndex++;
                                    currentDir = data.dirInfoList.get(currentIndex);
                                    loadRecord(currentDir.id);
                                    checkMobileDataAndPlay();
                                } else {
                                    currentIndex = 0;
                                    currentDir = data.dirInfoList.get(0);
                                    loadRecord(currentDir.id);
                                    checkMobileDataAndPlay();
                                }
                            }
                        }
                    }
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.tv_free:
                // The trial uses index -1 and its URL as the record key, which matches the
                // trial-URL branch in saveRecord.
                currentIndex = -1;
                loadRecord(this.data.trialUrl);
                checkMobileDataAndPlay();
                break;
            case R.id.ib_replay:
                // Saves the record of the chapter being replaced first. After a completion
                // playbackFinished is set, so the position stored is 0.
                saveRecord();
                currentIndex = 0;
                currentDir = data.dirInfoList.get(0);
                loadRecord(currentDir.id);
                checkMobileDataAndPlay();
                break;
        }
    }

    /**
     * Builds the share card from the video's share fields before opening the contact chooser.
     * onConfirm reads this card later. Request code 100 matches the case in onActivityResult.
     */
    void onRetry(View view) {
        if (data != null) {
            shareCard = new ShareCard();
            shareCard.businessId = data.videoId;
            shareCard.picture = data.sharePicture;
            shareCard.title = data.shareTitle;
            shareCard.description = data.shareDescription;
            shareCard.type = ShareCardType.VIDEO;
            startActivityForResult(new Intent(activity, ChooseContactActivity.class), 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 100 is handled here: the chosen chat's type and id are kept for onConfirm,
        // and the confirm dialog is shown. The parent class still receives every result.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:// 确定分享
                    if (data != null) {
                        shareConversationType = (ConversationType) data.getSerializableExtra("chat_type");
                        shareConversationId = data.getStringExtra("conversation_id");
                        showShareDialog();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses the same tag as the mobile-data dialog, so it rebinds the confirm listener to this
     * fragment's onConfirm and sets the share texts on whichever instance it finds.
     */
    public void showShareDialog() {
        TitledConfirmDialogFragment existing = (TitledConfirmDialogFragment)
                getFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        TitledConfirmDialogFragment dialog;
        if (existing == null) {
            dialog = new TitledConfirmDialogFragment();
        } else {
            dialog = existing;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (existing == null) {
            transaction.add(dialog, "ConfirmDialogFragment");
            transaction.commit();
        }
        dialog.setTexts(null, "将该视频分享到当前聊天吗？", getString(R.string.cancel), "发送");
        dialog.setConfirmListener(this);
        transaction.show(dialog);
    }

    /**
     * 确认分享此卡片到当前对话窗口
     */
    @Override
    public void onConfirm() {
        // recordShare runs first, before the conversation type is checked, so it runs even when no
        // conversation is found. The message body is the card type's name, and the card fields go
        // into attributes, with null fields sent as empty strings.
        recordShare();
        // 自定义消息的扩展属性
        EMMessage sendMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
        EMConversation conversation = null;
        // Only the single-chat and class-group types resolve a conversation. For any other type,
        // conversation stays null and nothing is added, sent or confirmed by toast.
        if (ConversationType.SINGLE_CHAT == shareConversationType) {
            sendMessage.setChatType(EMMessage.ChatType.Chat);
            conversation = EMChatManager.getInstance().getConversationByType(shareConversationId,
                    EMConversation.EMConversationType.Chat);
        } else if (ConversationType.CLASS_GROUP == shareConversationType) {
            sendMessage.setChatType(EMMessage.ChatType.GroupChat);
            conversation = EMChatManager.getInstance().getConversationByType(shareConversationId,
                    EMConversation.EMConversationType.GroupChat);
        }

        sendMessage.setAttribute("type", MessageType.VIDEO_MESSAGE.getValue());
        TextMessageBody txtBody = new TextMessageBody(shareCard.type.getName());
        // 设置消息body
        sendMessage.addBody(txtBody);
        sendMessage.setReceipt(shareConversationId);
        sendMessage.setAttribute("headPic", shareCard.headPic == null ? "" : shareCard.headPic);
        // 昵称
        sendMessage.setAttribute("name", shareCard.name == null ? "" : shareCard.name);
        sendMessage.setAttribute("ziyueId", shareCard.ziyueId == null ? "" : shareCard.ziyueId);
        sendMessage.setAttribute("personId", shareCard.personId == null ? "" : shareCard.personId);
        sendMessage.setAttribute("chatUserName", shareCard.chatUsername == null ? "" : shareCard.chatUsername);
        sendMessage.setAttribute("classId", shareCard.classId == null ? "" : shareCard.classId);

        sendMessage.setAttribute("title", shareCard.title == null ? "" : shareCard.title);
        sendMessage.setAttribute("description", shareCard.description == null ? "" : shareCard.description);
        sendMessage.setAttribute("articleId", shareCard.articleId == null ? "" : shareCard.articleId);
        sendMessage.setAttribute("picture", shareCard.picture == null ? "" : shareCard.picture);
        sendMessage.setAttribute("businessId", shareCard.businessId == null ? "" : shareCard.businessId);

        ChatMessageHelper.attachPersonInfo(sendMessage);
        // 添加消息
        if (conversation != null) {
            conversation.addMessage(sendMessage);
            // 分享到聊天
            EMChatManager.getInstance().sendMessage(sendMessage, null);
            Toast.makeText(AppUtils.getAppContext(), "分享成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports the share for this video id. The result goes to a VideoCompatibleSubscriber that
     * holds this fragment.
     */
    private void recordShare() {
        VideoService.getInstance().shareVideo(new VideoCompatibleSubscriber(this), data.videoId);
    }

    @Override
    public void onCollected(CollectionModel model) {
        data.collectionId = model.collectionId;
        showToast("收藏成功");
        updateCollectionIcon();
    }

    /**
     * Chooses the top compound drawable from collectionId. setBounds is needed because
     * setCompoundDrawables draws with the bounds already set on the drawable.
     */
    private void updateCollectionIcon() {
        if (TextUtils.isEmpty(data.collectionId)) {
            Drawable drawable = getResources().getDrawable(R
                    .mipmap.video_uncollected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R
                    .mipmap.video_collected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @Override
    public void onUncollected() {
        data.collectionId = null;
        showToast("取消成功");
        updateCollectionIcon();
    }

    /**
     * Marks playback finished before saveRecord, so the completed chapter is stored at position 0.
     * A paid video chains to the next chapter, loading its record and passing the mobile-data
     * check again; after the last chapter the finish overlay with its replay button appears. An
     * unpaid video shows the finished-trial overlay and the back button.
     */
    @Override
    public void onCompletion(PLMediaPlayer plMediaPlayer) {
        playbackFinished = true;
        saveRecord();
        if (isPaid()) {
            if (currentIndex + 1 < data.dirInfoList.size()) {
                currentIndex++;
                currentDir = data.dirInfoList.get(currentIndex);
                loadRecord(currentDir.id);
                checkMobileDataAndPlay();
            } else {
                mLlFinish.setVisibility(View.VISIBLE);
            }
        } else {
            mIbBack.setVisibility(View.VISIBLE);
            mRlFreeFinish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a toast for each listed error code. For the timeout, disconnect and IO cases it also
     * calls scheduleRetry. Code -1 shows nothing, and the method always returns true.
     */
    @Override
    public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
        boolean isNeedReconnect = false;
        switch (errorCode) {
            case -2:
                showToast("Invalid URL !");
                break;
            case -875574520:
                showToast("404 resource not found !");
                break;
            case -111:
                showToast("Connection refused !");
                break;
            case -110:
                showToast("Connection timeout !");
                isNeedReconnect = true;
                break;
            case -541478725:
                showToast("Empty playlist !");
                break;
            case -11:
                showToast("Stream disconnected !");
                isNeedReconnect = true;
                break;
            case -5:
                showToast("Network IO Error !");
                isNeedReconnect = true;
                break;
            case -825242872:
                showToast("Unauthorized Error !");
                break;
            case -2001:
                showToast("Prepare timeout !");
                isNeedReconnect = true;
                break;
            case -2002:
                showToast("Read frame timeout !");
                isNeedReconnect = true;
                break;
            case -1:
                break;
            default:
                showToast("unknown error !");
                break;
        }
        if (isNeedReconnect) {
            scheduleRetry();
        }
        return true;
    }

    /**
     * Interprets gestures on the video view. onVideoTouch feeds it every touch and ends gestures
     * on finger-up.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private GestureListener() {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap toggles play and clears the flag, so the delayed single-tap handler
            // from the first tap skips its controller toggle.
            tapToggleEnabled = false;
            controller.togglePlayPause();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            brightnessGesture = false;
            progressGesture = false;
            volumeGesture = false;
            // Seeds the seek target from the current position, so a horizontal swipe moves
            // relative to where playback is.
            gestureSeekTarget = mVideoView.getCurrentPosition();
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The toggle waits out the delay, so a double tap that arrives in that window can
            // clear tapToggleEnabled first.
            AppUtils.postRunnableDelayed(this::toggleControllerVisibility, 200);
            return super.onSingleTapUp(e);
        }

        final void toggleControllerVisibility() {
            if (tapToggleEnabled) {
                if (controller.isShowing()) {
                    controller.hide();
                    mVideoView.requestFocus();
                } else {
                    controller.show();
                }
            }
            // Re-enabled after each run, so a double tap skips only one toggle.
            tapToggleEnabled = true;
        }

        /**
         * Vertical swipes, where the size of distanceY exceeds the size of distanceX by more than
         * 2, change volume in the right fifth of the screen and brightness in the left fifth. Once
         * one of these starts it keeps control, unless a progress swipe began first. Other swipes
         * with a distanceX larger than 1 move gestureSeekTarget, but only while an unfinished
         * video has a known duration.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float beginX = e1.getX();
            float beginY = e1.getY();
            float endY = e2.getY();
            if (screenWidth <= 0) {
                screenWidth = AppUtils.getAppContext().getResources().getDisplayMetrics().widthPixels;
            }
            if (screenHeight <= 0) {
                screenHeight = AppUtils.getAppContext().getResources().getDisplayMetrics().heightPixels;
            }
            if (activity != null) {
                // distanceX is the previous x minus the new x, so a leftward drag is positive and
                // moves the target back. For example, distanceX 12 becomes multiple 12 and
                // subtracts 1200 from the target.
                int multiple = (int) (distanceX);
                // Volume uses the total drag since the gesture began, as a fraction of screen
                // height, so an upward drag is positive. Brightness adds twice each step's
                // distanceY as a fraction of screen height.
                if ((Math.abs(distanceY) - Math.abs(distanceX) > 2 || volumeGesture || brightnessGesture)
                        && !progressGesture) {
                    // 激活调节音量或亮度
                    if (beginX > screenWidth * 4.0 / 5) {
                        // 激活调节音量
                        adjustVolume((beginY - endY) / screenHeight);
                        volumeGesture = true;
                    } else if (beginX < screenWidth / 5.0) {
                        // 激活调节亮度
                        adjustBrightness((2 * distanceY) / screenHeight);
                        brightnessGesture = true;
                    }
                } else if (!playbackFinished && mVideoView.getDuration() > 0 && Math.abs(distanceX) > 1) {
                    progressGesture = true;
                    gestureSeekTarget = gestureSeekTarget - multiple * 100;
                    // A target past the end clamps to 1000 before the duration, and a target below
                    // 0 clamps to 0. For example, duration 60000 with target 61000 gives 59000.
                    if (gestureSeekTarget > mVideoView.getDuration()) {
                        gestureSeekTarget = mVideoView.getDuration() - 1000;
                    } else if (gestureSeekTarget < 0) {
                        gestureSeekTarget = 0;
                    }
                    mTvGestureCurrentTime.setText(VideoMediaController.formatTime(gestureSeekTarget));
                    mTvGestureEndTime.setText(VideoMediaController.formatTime(mVideoView.getDuration()));
                    controller.updateProgressAt(gestureSeekTarget);
                    mLlGestureProgress.setVisibility(View.VISIBLE);
                    // A positive step means seeking back, so the back arrow shows. A zero or
                    // negative step shows the forward arrow.
                    if (multiple > 0) {
                        mIvGestureBack.setVisibility(View.VISIBLE);
                        mIvGestureForward.setVisibility(View.GONE);
                    } else {
                        mIvGestureBack.setVisibility(View.GONE);
                        mIvGestureForward.setVisibility(View.VISIBLE);
                    }
                }

            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Keeps what onResume needs. wasPlaying is set if the player was running and got paused here,
     * and seekOnResume is set if the player was idle but unfinished with a saved position. When
     * the view exists, savedPosition is always replaced with the current position.
     */
    @Override
    public void onPause() {
        super.onPause();
        seekOnResume = false;
        wasPlaying = false;
        if (mVideoView != null) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                wasPlaying = true;
            } else if (!playbackFinished && savedPosition > 0) {
                seekOnResume = true;
            }
            savedPosition = mVideoView.getCurrentPosition();
        }
        paused = true;
    }

    /**
     * A pending refresh takes priority over restoring playback, because the reload restarts
     * through showVideo.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            presenter.loadVideo(data.videoId);
        } else if (mVideoView != null && !playbackFinished) {
            // If it was playing, seek back to the saved point and start. If it was idle with a
            // saved point, only seek, and leave it paused.
            if (wasPlaying) {
                wasPlaying = false;
                controller.seekTo(savedPosition);
                mVideoView.start();
            } else if (seekOnResume) {
                controller.seekTo(savedPosition);
            }
        }
        paused = false;
    }

    /**
     * Receives the reloaded video after a refresh. Only a PAYMENT status changes the screen: the
     * button changes to resume, chapter 0 and its record become current, and the catalog receives
     * the new list. Autoplay happens only on Wi-Fi; otherwise the poster shows.
     */
    @Override
    public void showVideo(Video video) {
        data = video;
        if (data.status == VideoStatus.PAYMENT) {
            mTvExchange.setText("开始学习");
            currentIndex = 0;
            if (data.dirInfoList != null && !data.dirInfoList.isEmpty()) {
                currentDir = data.dirInfoList.get(0);
                loadRecord(currentDir.id);
            }
            if (AppUtils.isWifiConnected()) {
                mRlPicture.setVisibility(View.GONE);
                mLlFree.setVisibility(View.GONE);
                mRlFreeFinish.setVisibility(View.GONE);
                startPlayback();
            } else {
                mRlPicture.setVisibility(View.VISIBLE);
                mLlFree.setVisibility(View.GONE);
                mRlFreeFinish.setVisibility(View.GONE);
            }
            catalogFragment.setDirInfos(data.dirInfoList);
        }
    }

    /**
     * Saves progress while mVideoView can still report its position, and stops the stream before
     * calling the parent.
     */
    @Override
    public void onDestroyView() {
        if (data != null) {
            saveRecord();
        }
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.onDestroyView();
    }

    /**
     * The receiver was registered on the activity in onDataLoaded, so it is unregistered there
     * too. It is null when the data never loaded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    /**
     * Only flags a refresh. The reload itself waits until onResume.
     */
    class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            needsRefresh = true;
        }
    }

    /**
     * Writes two preference values. The current index goes under the video id, which onDataLoaded
     * reads as the resume chapter. A JSON VideoRecord with the position goes under the chapter id,
     * or under the trial URL when no chapter applies. The position is 0 once playback finished, so
     * a finished chapter restarts from the beginning; when the view is gone it falls back to
     * savedPosition.
     */
    private void saveRecord() {
        PreferenceUtils2.saveValue(this.data.videoId, currentIndex);

        VideoRecord record = new VideoRecord();
        record.position = 0L;
        if (!playbackFinished) {
            if (mVideoView != null) {
                record.position = mVideoView.getCurrentPosition();
            } else {
                record.position = savedPosition;
            }
        }
        // currentIndex -1 falls through to the trial URL key. When neither key is available, only
        // the index is written.
        if (currentIndex >= 0 && currentDir != null && !TextUtils.isEmpty(currentDir.id)) {
            PreferenceUtils2.saveValue(currentDir.id, new Gson().toJson(record));
        } else if (!TextUtils.isEmpty(this.data.trialUrl)) {
            PreferenceUtils2.saveValue(this.data.trialUrl, new Gson().toJson(record));
        }
    }

    /**
     * Resets savedPosition to 0 first, so a chapter without a stored record starts from the
     * beginning rather than at the previous chapter's position. An empty key or empty JSON also
     * leaves it at 0.
     */
    private void loadRecord(String key) {
        savedPosition = 0L;
        if (!TextUtils.isEmpty(key)) {
            String json = PreferenceUtils2.getDefaultValue(key, null);
            if (!TextUtils.isEmpty(json)) {
                VideoRecord record = new Gson().fromJson(json, VideoRecord.class);
                if (record != null) {
                    savedPosition = record.position;
                }
            }
        }
    }

    /**
     * Bound to the main looper. scheduleRetry sends message 1000 to it.
     */
    protected Handler handler = new VideoCompatibleHandler(this, Looper.getMainLooper());

    /**
     * Clears every pending message and callback first, so a burst of errors leaves a single
     * message, sent after a delay of 500.
     */
    final void scheduleRetry() {
        handler.removeCallbacksAndMessages(null);
        handler.sendMessageDelayed(handler.obtainMessage(1000), 500);
    }

    /**
     * The controller bar and the back button show and hide together. The null check covers calls
     * that arrive after the binder has cleared the views.
     */
    @Override
    public void onShow() {
        if (mRlController != null) {
            mRlController.setVisibility(View.VISIBLE);
            mIbBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHide() {
        if (mRlController != null) {
            mRlController.setVisibility(View.GONE);
            mIbBack.setVisibility(View.GONE);
        }
    }

    /**
     * The pause overlay is updated only once the position has moved past 0, so a video that has
     * not started yet shows no pause overlay.
     */
    @Override
    public void onPlayingChanged(boolean isPlaying) {
        if (mVideoView != null && mVideoView.getCurrentPosition() > 0) {
            mIvStop.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Records the measured height only while videoHeight is still 0 or less, so the first positive
     * value is kept for later streams.
     */
    @Override
    public void onPrepared(PLMediaPlayer plMediaPlayer) {
        if (mVideoView != null) {
            // 获得这个标记
            if (videoHeight <= 0) {
                videoHeight = mVideoView.getMeasuredHeight();
            }
        }
    }

    /**
     * A buffering start shows the loading overlay, unless it is the first one after a resume seek.
     * A buffering end or the first rendered frame hides it.
     */
    @Override
    public boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int extra) {
        if (what == PLMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            if (!seekOnResume) {
                mLlProgressLoading.setVisibility(View.VISIBLE);
            }
            seekOnResume = false;
        } else if (what == PLMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            mLlProgressLoading.setVisibility(View.GONE);
        } else if (what == PLMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            mLlProgressLoading.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Returns false when a back press left fullscreen, and true for other keys and for back in
     * portrait.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                toggleFullScreen();
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the music stream to the start volume plus percent of the maximum, clamped to 0..max and
     * passed with no flags, and shows the level as a percentage. For example, with max 15, start 6
     * and percent 0.2, the result is 6 + 3 = 9, shown as 60%.
     */
    private void adjustVolume(float percent) {
        if (audioManager != null) {
            if (startVolume < 0) {
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (startVolume < 0) {
                    startVolume = 0;
                }
            }
            int volume = (int) (startVolume + percent * maxVolume);
            if (volume > maxVolume) {
                volume = maxVolume;
            } else if (volume < 0) {
                volume = 0;
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            mLlGestureVoice.setVisibility(View.VISIBLE);
            mTvGestureVoice.setText(volume * 100 / maxVolume + "%");
        }
    }

    /**
     * Adds percent to the window brightness and clamps the result to 0.01..1. A negative stored
     * value, which means the window follows the system setting, is treated as 0.5; for example,
     * 0.5 + 0.1 gives 0.6.
     */
    private void adjustBrightness(float percent) {
        if (activity != null) {
            float brightness = activity.getWindow().getAttributes().screenBrightness;
            if (brightness < 0) {
                brightness = brightness > 0.0f ? brightness : 0.5f;
                if (brightness < 0.01f) {
                    brightness = 0.01f;
                }
            }
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.screenBrightness = brightness + percent;
            if (params.screenBrightness > 1.0f) {
                params.screenBrightness = 1.0f;
            } else if (params.screenBrightness < 0.01f) {
                params.screenBrightness = 0.01f;
            }
            activity.getWindow().setAttributes(params);
        }
    }

    /**
     * Serves the fixed tab list, and getItem gives each tab the current video as its VIDEO
     * argument.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabFragments == null ? 0 : tabFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = tabFragments.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("VIDEO", data);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions follow the order of tabs added in onDataLoaded: details, catalog,
            // comments. Any other position gets a null title.
            String title = null;
            switch (position) {
                case 0:
                    title = "详情";
                    break;
                case 1:
                    title = "目录";
                    break;
                case 2:
                    title = "评论";
                    break;
            }
            return title;
        }
    }
}
