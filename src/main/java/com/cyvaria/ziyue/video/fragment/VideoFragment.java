/*
 * Shows one video course and plays it with a Pili texture player. When the base class delivers the
 * Video, the fragment builds a three-page pager (detail, catalog, comments) and wires the player
 * to a VideoMediaController. It then shows either the cover for purchased content or the trial and
 * exchange overlays. Every playback start goes through confirmMobileDataPlay, which asks once
 * before using mobile data and then calls startPlayback; that method plays the trial URL when
 * currentIndex is -1 and otherwise the URL of currentDirInfo. savedPosition is shared by the
 * play-record helpers, the lifecycle callbacks and the player listeners, and the records are
 * stored as JSON in preferences. Touch gestures change volume, brightness or the seek target, and
 * a broadcast receiver flags payment or login so that onResume reloads the video.
 */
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
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.viewpagerindicator.TabPageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for clicks, confirm dialogs, presenter collection results,
 * controller show and hide, and four player events. All of these callbacks therefore read and
 * write the same fields below.
 */
public class VideoFragment extends LoadPagerFragment<VideoCollectionPresenter, Video> implements
		View.OnClickListener,
		TitledConfirmDialogFragment.OnConfirmListener,
		CollectionContract.VideoCollectionView,
		VideoMediaController.ControllerListener,
		PLMediaPlayer.OnCompletionListener, PLMediaPlayer.OnErrorListener,
		PLMediaPlayer.OnInfoListener, PLMediaPlayer.OnPreparedListener {

	// @formatter:off
	@Bind(R.id.tv_share) TextView mTvShare;// 分享
	@Bind(R.id.tv_collection) TextView mTvCollection;//收藏
	@Bind(R.id.tv_exchange) TextView mTvExchange;// 立即兑换
	@Bind(R.id.iv_picture) ImageView mIvPicture;//视频封面图片
	@Bind(R.id.iv_play) ImageView mIvPlay;//播放按钮
	@Bind(R.id.pltv_video) PLVideoTextureView mVideoView;//视频View
	@Bind(R.id.rl_picture) RelativeLayout mRlPicture;//未开始播放布局
	@Bind(R.id.rl_video) RelativeLayout mRlVideo;//视频播放布局
	@Bind(R.id.ib_play) ImageButton mIbPlay;//播放按钮
	@Bind(R.id.sb_time) SeekBar mSbTime;
	@Bind(R.id.tv_time_current) TextView mTvTimeCurrent;//当前时间
	@Bind(R.id.tv_time_all) TextView mTvTimeAll;//全部时间
	@Bind(R.id.ib_zoom) ImageButton mIbZoom;//全屏按钮
	@Bind(R.id.rl_video_controller) RelativeLayout mRlController;//播放控制器
	@Bind(R.id.video_progress_loading) LinearLayout mLlProgressLoading;
	@Bind(R.id.iv_gesture_back) ImageView mIvGestureBack;
	@Bind(R.id.tv_gesture_current_time) TextView mTvGestureCurrentTime;
	@Bind(R.id.tv_gesture_end_time) TextView mTvGestureEndTime;
	@Bind(R.id.iv_gesture_forward) ImageView mIvGestureForward;
	@Bind(R.id.ll_gesture_progress) LinearLayout mLlGestureProgress;
	@Bind(R.id.tv_gesture_voice) TextView mTvGestureVoice;
	@Bind(R.id.ll_gesture_voice) LinearLayout mLlGestureVoice;
	@Bind(R.id.iv_voice_stop) ImageView mIvStop;
	@Bind(R.id.tpi_video) TabPageIndicator mTpiVideo;// 标题
	@Bind(R.id.vp_video) ViewPager mVpVideo;// 选中的Page
	@Bind(R.id.rl_free) RelativeLayout mLlFree;// 试听
	@Bind(R.id.iv_free_picture) ImageView mIvFreePicture;//视频封面图片
	@Bind(R.id.tv_free) ImageButton mTvFree;//视频封面图片试听按钮
	@Bind(R.id.ib_back) ImageButton mIbBack;//返回按钮
	@Bind(R.id.ll_finish) LinearLayout mLlFinish;// 播放完成
	@Bind(R.id.ib_replay) ImageButton mIbReplay;// 重新播放
	@Bind(R.id.tv_server) TextView mTvServer;// 客服
	@Bind(R.id.rl_free_finish) RelativeLayout mRlFreeFinish;// 试听完成
	@Bind(R.id.tv_free_exchange) ImageButton mTvFreeExchange;// 免费试学兑换
	@Bind(R.id.iv_free_finish_picture) ImageView mIvFreeFinishPicture;//视频封面图片
	// @formatter:on

	private int screenHeight;// 屏幕的高度
	/**
	 * Stays 0 until onPrepared stores the measured height. While it is 0, toggleOrientation uses
	 * MATCH_PARENT instead.
	 */
	private int videoHeight;// 竖屏时视频区域的高度
	private AudioManager audioManager;// 音量管理器
	private int maxVolume;// 最大音量
	private int screenWidth;// 屏幕的宽度
	VideoMediaController mediaController;// 控制器
	/**
	 * This is not a visibility state. A double tap clears it so that the delayed single-tap toggle
	 * is skipped once, and toggleController sets it back to true.
	 */
	private boolean controllerVisible = false;// 单击时是否切换控制器
	boolean paused;// 界面是否暂停
	private GestureDetector gestureDetector;
	private boolean voiceGesture = false;// 是在否音量手势
	private boolean progressGesture = false;// 是否是进度手势
	private boolean brightnessGesture = false;// 是否是亮度手势
	/**
	 * Written by onPause and loadPlayRecord. Read by startPlayback, resumePlayback, onResume and
	 * savePlayRecord, so a new entry's record must be loaded before the entry is played.
	 */
	private long savedPosition;// 暂停时的播放进度
	/**
	 * Only allowMobileDataPlay sets this and nothing clears it, so the mobile-data dialog appears
	 * at most once per fragment instance.
	 */
	private boolean mobileDataConfirmed;// 是否已经允许使用手机流量播放
	/**
	 * Set by onCompletion and cleared on each start. While it is set, onResume does not resume,
	 * savePlayRecord stores position 0, and seek drags are ignored.
	 */
	private boolean playbackCompleted;
	/**
	 * Set in onPause when the player was stopped mid-video. onResume then only seeks, and the next
	 * info event 701 clears the flag without showing the loading view.
	 */
	private boolean resumePending;// 缓冲完毕之后继续播放刚才的进度
	/**
	 * The broadcast receiver sets this; onResume consumes it once and reloads the video.
	 */
	private boolean paymentSuccess;// 是否收到支付成功或登录成功的广播
	/**
	 * Tells onResume to seek and restart, because the video was playing when onPause paused it.
	 */
	private boolean wasPlaying;

	private String videoId;
	private VideoDirInfo currentDirInfo;// 当前播放目录对象
	private VideoCatalogFragment catalogFragment;

	List<BaseFragment> fragments = new ArrayList<>();
	/**
	 * -1 means trial playback or no entry chosen. Values of 0 and above index data.dirInfoList,
	 * and savePlayRecord stores this index under data.videoId so that the next visit reopens the
	 * same entry.
	 */
	private int currentIndex = -1;// 正在播放目录

    /**
     * When this is 0 or more, it overrides the stored index in onDataLoaded and switches the pager
     * to the catalog page.
     */
    private int startPosition = -1;// 标记从哪一个目录开始播放

	private PaymentResultReceiver paymentReceiver;

	/** 手势滑动开始时的音量 */
	private int gestureStartVolume = -1;
	/**
	 * onDown sets this to the current position, the scroll events move it, and onTouch seeks to it
	 * on finger up.
	 */
	private long gestureSeekPosition;

	/**
	 * Built on the main looper, so the delayed messages queued by scheduleDelayedTask are handled
	 * on the UI thread.
	 */
	protected Handler handler = new VideoFragmentHandler(this, Looper.getMainLooper());

	@Override
	protected void initBeforeView() {
		super.initBeforeView();

		// Without arguments, videoId stays null and startPosition keeps -1.
		if (getArguments() != null) {
			videoId = getArguments().getString("videoId");
            startPosition = getArguments().getInt("position",-1);
		}
	}

	@Override
	protected void onDataLoaded(Video video) {

		// The order of pages here must match getPageTitle (0 detail, 1 catalog, 2 comments) and
		// the setCurrentItem(1) calls that jump to the catalog.
		fragments.add(new VideoDetailFragment());
		catalogFragment = new VideoCatalogFragment();
		fragments.add(catalogFragment);
		fragments.add(new VideoCommentListFragment());
		mVpVideo.setAdapter(new VideoPagerAdapter(getFragmentManager()));
		mTpiVideo.setViewPager(mVpVideo);
		// With three pages and a limit of 2, all pages stay created whichever one is shown.
		// catalogFragment therefore remains available when startPlayback calls selectItem on it.
		mVpVideo.setOffscreenPageLimit(2);
		updateCollectionIcon();
		// The same cover fills the not-started, trial and trial-finished overlays.
		ImageLoader.displayImage(activity , data.playShowImg , mIvPicture , R.mipmap.default_image);
		ImageLoader.displayImage(activity , data.playShowImg ,  mIvFreePicture, R.mipmap.default_image);
		ImageLoader.displayImage(activity , data.playShowImg , mIvFreeFinishPicture , R.mipmap.default_image);
		// Picking an entry in the catalog goes to playDirectory with that entry's index.
		catalogFragment.setOnCatalogSelectListener(this::playDirectory);
		mTvServer.setOnClickListener(this);
		mTvExchange.setOnClickListener(this);

		mTvCollection.setOnClickListener(this);
		mTvShare.setOnClickListener(this);

		mIbReplay.setOnClickListener(this);
		initPlayer();
		// Taps on the cover's play icon arrive as an observable stream and play the current entry,
		// or the first one.
		RetrofitClient.clicks(mIvPlay).subscribe(this::playFirstDirectory);

		// onTouch passes every event on the video view to this detector.
		gestureDetector = new GestureDetector(AppUtils.getAppContext(), new GestureListener());
		mIvStop.setOnClickListener(this::onVoiceStopClick);
		mIbBack.setOnClickListener(this);

		// Reset before an entry is chosen. In the purchased branch, loadPlayRecord replaces it
		// with the stored position of the chosen entry.
		savedPosition = 0;

		if (isPurchased()) {// 付费显示

			mTvExchange.setText("开始学习");
			mRlPicture.setVisibility(View.VISIBLE);
			mLlFree.setVisibility(View.GONE);
			mRlFreeFinish.setVisibility(View.GONE);
			// Entry 0 is selected first; the block below moves the selection if the stored or
			// passed index fits the list.
			currentIndex = 0;
			if (data.dirInfoList != null && !data.dirInfoList.isEmpty()) {
				data.dirInfoList.get(0).isSelected = true;
				currentDirInfo = data.dirInfoList.get(0);
			}
            // The stored index is read from data.videoId, the key that savePlayRecord writes, and
            // a passed startPosition takes precedence. Example with a list of 5: stored 3 and
            // startPosition -1 give entry 3; startPosition 4 gives entry 4; a stored -1 from a
            // trial session is clamped to 0.
            int defaultIndex = PreferenceUtils2.getDefaultValue(data.videoId, 0);
            if (startPosition >= 0){
                defaultIndex = startPosition;
            }
            if (defaultIndex < 0){
                defaultIndex = 0;
            }
            // size >= index + 1 means the index is in range. If it is out of range, entry 0 stays
            // selected and no record is loaded, so playback starts from position 0.
            if (data.dirInfoList != null && data.dirInfoList.size() >= defaultIndex + 1) {
                // Entry 0's flag is cleared first so that only one entry stays marked when
                // defaultIndex is not 0.
                data.dirInfoList.get(0).isSelected = false;
                data.dirInfoList.get(defaultIndex).isSelected = true;
                currentDirInfo = data.dirInfoList.get(defaultIndex);
                currentIndex = defaultIndex;
                loadPlayRecord(currentDirInfo.id);
            }
			// Playback starts by itself only on Wi-Fi. On mobile data the cover stays up until a
			// tap leads through the confirmation dialog.
			if (AppUtils.isWifiConnected()) {
				startPlayback();
			}
		} else {// 免费或者未支付显示
			// This label also acts as state: onClick compares it with this exact string to decide
			// between opening the order screen and playing.
			mTvExchange.setText("立即兑换");
			mRlPicture.setVisibility(View.GONE);
			// When there is no trial URL, the trial-finished overlay appears at once, so only the
			// exchange button is offered.
			if (TextUtils.isEmpty(data.trialUrl)) {
				mLlFree.setVisibility(View.GONE);
				mRlFreeFinish.setVisibility(View.VISIBLE);
			} else {
				mLlFree.setVisibility(View.VISIBLE);
				mRlFreeFinish.setVisibility(View.GONE);
			}
			mTvFree.setOnClickListener(this);
			mTvFreeExchange.setOnClickListener(this);
		}

		// The receiver is registered on the activity here and unregistered in onDestroy. It only
		// sets a flag; onResume does the reload.
		paymentReceiver = new PaymentResultReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.cyvaria.ziyue.order.video.pay.success");
		intentFilter.addAction("com.cyvaria.ziyue.login.success");
		activity.registerReceiver(paymentReceiver, intentFilter);

        if (startPosition >= 0) {
            mVpVideo.setCurrentItem(1);
        }
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.fragment_video;
	}

	/**
	 * 选择播放目录
	 */
	void playDirectory(int num) {

		// The outgoing entry's position is saved before the switch and the new entry's record is
		// loaded after it. That way savedPosition belongs to the new entry by the time
		// startPlayback seeks.
		if (isPurchased()) {
			if (data.dirInfoList != null && data.dirInfoList.get(num) != null) {
				savePlayRecord();
				loadPlayRecord(data.dirInfoList.get(num).id);
				currentIndex = num;
				currentDirInfo = data.dirInfoList.get(num);
				confirmMobileDataPlay();// 确认是否使用流量播放
			}
		}
	}

	/**
	 * 播放当前目录, 没有当前目录时播放第一个目录
	 */
	void playFirstDirectory(Void aVoid) {

		// An out-of-range currentIndex, such as -1 after a trial, resets to entry 0 and loads its
		// record. A valid index keeps the savedPosition that was already loaded for it.
		if (isPurchased()) {
			if (data.dirInfoList != null && !data.dirInfoList.isEmpty()) {
				if (currentIndex < 0 || currentIndex >= data.dirInfoList.size()) {
					currentIndex = 0;
					loadPlayRecord(data.dirInfoList.get(0).id);
				}
				currentDirInfo = data.dirInfoList.get(currentIndex);
				confirmMobileDataPlay();
			} else {
				showToast("该视频暂无播放内容");
			}
		}
	}

	/**
	 * 激活暂停播放按钮
	 */
	final void onVoiceStopClick(View v) {
		// Toggles through the controller so that its button state and onPlayingChanged stay in
		// step with the player.
		mediaController.togglePlayPause();
		mIvStop.setVisibility(View.GONE);
	}

	private boolean isPurchased() {

		// Only VideoStatus.PAYMENT counts as purchased; every other status takes the free or trial
		// path.
		return data.status == VideoStatus.PAYMENT;
	}

	final void confirmMobileDataPlay() {

		// The dialog appears only when there is no Wi-Fi and mobile data has not been confirmed.
		// Confirming goes to allowMobileDataPlay.
		if (!mobileDataConfirmed && !AppUtils.isWifiConnected()) {
			final String TAG = "ConfirmDialogFragment";
			TitledConfirmDialogFragment existing =
					(TitledConfirmDialogFragment) getFragmentManager().findFragmentByTag(TAG);
			TitledConfirmDialogFragment dialog;
			// A dialog already registered under this tag is reused, and showShareConfirm uses the
			// same tag. The texts and listener are set again every time, so a dialog left over
			// from sharing now asks about mobile data.
			if (existing == null) {
				dialog = new TitledConfirmDialogFragment();
			} else {
				dialog = existing;
			}
			FragmentTransaction transaction = getFragmentManager().beginTransaction();

			dialog.setTexts(null, "当前网络无Wi-Fi，继续播放可能会被运营商收取流量费用", "取消", "继续播放");
			dialog.setConfirmListener(this::allowMobileDataPlay);

			if (existing == null) {// 显示界面
				transaction.add(dialog, TAG);
				transaction.commit();
			}
			transaction.show(dialog);
		} else {

			// Once mobile data has been confirmed, each start only shows a warning toast instead
			// of asking again.
			if (mobileDataConfirmed && !AppUtils.isWifiConnected()) {
				Toast
						.makeText(
								AppUtils.getAppContext(),
								"正在使用手机流量观看，可能会产生额外费用",
								Toast.LENGTH_SHORT).show();
			}
			startPlayback();
		}
	}

	final void allowMobileDataPlay() {

		mobileDataConfirmed = true;
		startPlayback();
	}

	/**
	 * 开始播放
	 */
	private void startPlayback() {

		// currentIndex -1 with a trial URL plays the trial; anything else plays the current entry.
		// Both paths show the loading view, start, and then seek to savedPosition if it is above
		// 0.
		if (currentIndex == -1 && !TextUtils.isEmpty(data.trialUrl)) {

			playbackCompleted = false;
			mVideoView.setVideoPath(data.trialUrl);
			mLlProgressLoading.setVisibility(View.VISIBLE);// 显示加载等待
			mVideoView.start();
			// A saved position of 0 means playing from the beginning, so no seek is issued.
			if (savedPosition > 0) {
				mVideoView.seekTo(savedPosition);
			}
			mRlPicture.setVisibility(View.GONE);
			mLlFree.setVisibility(View.GONE);
			mRlFreeFinish.setVisibility(View.GONE);
		} else {

			if (currentDirInfo != null
					&& !TextUtils.isEmpty(currentDirInfo.videoPlayUrl)) {

				playbackCompleted = false;

				mLlProgressLoading.setVisibility(View.VISIBLE);
				mVideoView.setVideoPath(currentDirInfo.videoPlayUrl);
				mVideoView.start();
				if (savedPosition > 0) {
					mVideoView.seekTo(savedPosition);
				}

				// 延时检查视频是否已开始播放
				AppUtils.postRunnableDelayed(this::resumePlayback, 100);

				// Keeps the catalog highlight on the entry that is now playing.
				catalogFragment.selectItem(currentIndex);

				mRlPicture.setVisibility(View.GONE);
				mLlFree.setVisibility(View.GONE);
				mRlFreeFinish.setVisibility(View.GONE);
				mLlFinish.setVisibility(View.GONE);

			} else {
				showToast("该视频暂无播放内容");
			}
		}
	}

	final void resumePlayback() {

		// Does nothing when the player already runs. Otherwise it starts playback through the
		// controller so the button state matches.
		if (!mVideoView.isPlaying()) {
			mediaController.togglePlayPause();
			if (savedPosition > 0) {
				mVideoView.seekTo(savedPosition);
			}
		}
	}

	private void initPlayer() {

		// Lets the first single tap show or hide the controller.
		controllerVisible = true;
		AVOptions options = new AVOptions();
		options.setInteger("timeout", 10 * 1000);
		options.setInteger("get-av-frame-timeout", 10 * 1000);
		options.setInteger("live-streaming", 0);
		options.setInteger("cache-buffer-duration", 2000);
		options.setInteger("max-cache-buffer-duration", 4000);
		options.setInteger("mediacodec", 1);
		// 是否在视频准备完成后立即开始播放
		options.setInteger("start-on-prepared", 0);
		mVideoView.setAVOptions(options);

		mVideoView.setDisplayAspectRatio(2);
		// Every touch on the video goes through onTouch, which ends gestures and feeds the
		// GestureDetector.
		mVideoView.setOnTouchListener(this::onTouch);
		// The controller drives the seek bar, the play button and the two time labels. It reports
		// back through this fragment's onShow, onHide and onPlayingChanged.
		mediaController =
				new VideoMediaController(mSbTime, mIbPlay, mTvTimeAll, mTvTimeCurrent);
		mediaController.setControllerListener(this);
		mVideoView.setMediaController(mediaController);

		mVideoView.setOnCompletionListener(this);
		mVideoView.setOnErrorListener(this);
		mVideoView.setOnPreparedListener(this);
		mVideoView.setOnInfoListener(this);

		mIbZoom.setOnClickListener(this::onZoomClick);

		audioManager = (AudioManager) AppUtils.getAppContext().getSystemService(Context.AUDIO_SERVICE);
		// Read once here; adjustVolume scales drag distance by this value.
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * 视频播放时监听器
	 */
	boolean onTouch(View v, MotionEvent event) {
		// On finger up or cancel, the gesture ends. A progress drag seeks once to the accumulated
		// target (skipped if it equals the current position), the overlays hide, and all gesture
		// flags are reset.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (progressGesture) {
				mLlGestureProgress.setVisibility(View.GONE);
				if (gestureSeekPosition != mVideoView.getCurrentPosition()) {
					mediaController.seekTo(gestureSeekPosition);
				}
				gestureSeekPosition = 0;
			}
			if (voiceGesture) {
				mLlGestureVoice.setVisibility(View.GONE);
			}
			gestureStartVolume = -1;
			voiceGesture = false;
			brightnessGesture = false;
			progressGesture = false;

		}
		// The event is always consumed so that the detector sees every event of the sequence,
		// which it needs for double taps and scrolls.
		gestureDetector.onTouchEvent(event);
		return true;
	}

	void onZoomClick(View v) {
		toggleOrientation();
	}

	private void toggleOrientation() {

		// The requested orientation decides the direction, so the first call from portrait or an
		// unspecified orientation goes to landscape.
		if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

			// 横屏
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// One MATCH_PARENT params object is given to the container, the video, the loading
			// view and the three overlays, so they all fill the screen together.
			RelativeLayout.LayoutParams landLayoutParams =
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.MATCH_PARENT);
			mRlVideo.setLayoutParams(landLayoutParams);
			mVideoView.setLayoutParams(landLayoutParams);
			mLlProgressLoading.setLayoutParams(landLayoutParams);
			mLlFinish.setLayoutParams(landLayoutParams);
			mLlFree.setLayoutParams(landLayoutParams);
			mRlFreeFinish.setLayoutParams(landLayoutParams);

			mIbZoom.setImageResource(R.mipmap.video_normal_screen);
		} else {

			// 竖屏
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

			// Before onPrepared has measured a height, the container falls back to MATCH_PARENT in
			// portrait.
			if (videoHeight == 0) {
				videoHeight = ViewGroup.LayoutParams.MATCH_PARENT;
			}
			RelativeLayout.LayoutParams portraitLayoutParams =
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
			mRlVideo.setLayoutParams(portraitLayoutParams);
			mLlFinish.setLayoutParams(portraitLayoutParams);
			mLlFree.setLayoutParams(portraitLayoutParams);
			mRlFreeFinish.setLayoutParams(portraitLayoutParams);

			// In portrait, the video view and the loading view wrap their content instead of
			// taking the container's height.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			mVideoView.setLayoutParams(layoutParams);
			mLlProgressLoading.setLayoutParams(layoutParams);

			mIbZoom.setImageResource(R.mipmap.video_full_screen);
		}
	}

	@Override
	protected VideoCollectionPresenter createPresenter() {
		// videoId comes from the arguments read in initBeforeView.
		return new VideoCollectionPresenter(videoId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ib_back:// 返回键

				// In landscape, back first returns to portrait instead of closing the activity.
				if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
					toggleOrientation();
				} else {
					activity.finish();
				}
				break;
			case R.id.tv_server:// 客服

				if (AppUtils.isLoggedIn()) {
					// Customer service opens a single chat with data.consultUserName, and only
					// when it is set. Users who are not logged in are sent to login first.
					if (!TextUtils.isEmpty(data.consultUserName)){

						Intent intent = new Intent(activity, ChatActivity.class);
						intent.putExtra("conversation_id", data.consultUserName);
						intent.putExtra("chat_type", ConversationType.SINGLE_CHAT);
						startActivity(intent);
					}else{
						showToast("该视频暂不提供客服服务");
					}
				} else {
					navigateTo(LoginActivity.class);
				}
				break;
			case R.id.tv_collection:// 收藏
				if (AppUtils.isLoggedIn()) {
					// An empty collectionId means the video is not collected yet. The presenter
					// answers through onCollected or onUncollected, which update the id and the
					// icon.
					if (TextUtils.isEmpty(data.collectionId)) {
						((VideoCollectionPresenter) presenter).collect(AppUtils.getPersonId(), CollectionType.VIDEO, data.videoId);
					} else {
						((VideoCollectionPresenter) presenter).uncollect(AppUtils.getPersonId(), data.collectionId);
					}
				} else {
					navigateTo(LoginActivity.class);
				}
				break;
			case R.id.tv_share: // 分享
				// The share dialog opens only when there is a share URL. Its chat option goes to
				// shareToChat.
				if (!TextUtils.isEmpty(data.shareUrl)){
					ShareUtils.showShareDialog(data.shareTitle, data.shareDescription,
							data.sharePicture, data.shareUrl, new ShareActionListener(this), this::shareToChat,
							getFragmentManager());
				}
				break;
			case R.id.tv_exchange: // 免费或者未支付显示 立即兑换
			case R.id.tv_free_exchange: // 免费试学立即兑换
				if (AppUtils.isLoggedIn()) {
					// Both buttons read mTvExchange's label. "立即兑换" opens the order screen;
					// otherwise the catalog page is shown and playback is started, resumed or
					// moved to the next entry.
					if ("立即兑换".equals(mTvExchange.getText().toString().trim())) {
						startActivity(VideoOrderActivity.createIntent(activity, data));
					} else {
						if (mVpVideo != null) {
							mVpVideo.setCurrentItem(1);
						}
						// Does nothing while the video is playing.
						if (mVideoView != null && !mVideoView.isPlaying()) {
							// After a finished entry, playback moves to the next one and wraps to
							// entry 0 after the last. Example with 4 entries: currentIndex 1 goes
							// to 2, and currentIndex 3 goes to 0.
							if (playbackCompleted) {
								savePlayRecord();
								if (currentIndex + 1 < data.dirInfoList.size()) {
									currentIndex++;
									currentDirInfo = data.dirInfoList.get(currentIndex);
									loadPlayRecord(currentDirInfo.id);
									confirmMobileDataPlay();
								} else {
									currentIndex = 0;
									currentDirInfo = data.dirInfoList.get(currentIndex);
									loadPlayRecord(currentDirInfo.id);
									confirmMobileDataPlay();
								}
							} else {
								// A position above 0 means a paused video, so play is toggled. At
								// 0 nothing has played yet, and the normal start path with its
								// confirmation runs.
								if (mVideoView.getCurrentPosition() > 0) {
									mediaController.togglePlayPause();
								} else {
									confirmMobileDataPlay();
								}
							}
						}
					}
				} else {
					navigateTo(LoginActivity.class);
				}
				break;
			case R.id.tv_free: // 试听
				// -1 sends startPlayback to the trial URL. The trial's record uses the URL itself
				// as its key, the same key savePlayRecord writes.
				currentIndex = -1;
				loadPlayRecord(data.trialUrl);
				confirmMobileDataPlay();
				break;
			case R.id.ib_replay: // 重新播放
				// Saves the last entry, then restarts from entry 0 at that entry's stored
				// position.
				savePlayRecord();
				currentIndex = 0;
				currentDirInfo = data.dirInfoList.get(currentIndex);
				loadPlayRecord(currentDirInfo.id);
				confirmMobileDataPlay();
				break;
            default:
                break;
		}

	}

	/**
	 * These are filled in steps: shareToChat builds the card, onActivityResult adds the chosen
	 * chat, and onConfirm sends the two together.
	 */
	private ShareCard shareCard;
	private ConversationType chatType;
	private String conversationId;

	/**
	 * 分享到聊天，先选择联系人
	 */
	void shareToChat(View view) {
		if (data != null) {
			shareCard = new ShareCard();
			shareCard.businessId = data.videoId;
			shareCard.picture = data.sharePicture;
			shareCard.title = data.shareTitle;
			shareCard.description = data.shareDescription;
			shareCard.type = ShareCardType.VIDEO;
			// onActivityResult matches request code 100 to read the chosen chat.
			startActivityForResult(
					new Intent(activity, ChooseContactActivity.class), 100);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// In this method, the parameter named data is the result Intent and hides the Video field
		// of the same name.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case 100:
				if (data != null) {
					chatType = (ConversationType) data.getSerializableExtra("chat_type");
					conversationId = data.getStringExtra("conversation_id");
					showShareConfirm();
				}
				break;

			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void showShareConfirm(){
		final String TAG = "ConfirmDialogFragment";
		TitledConfirmDialogFragment existing = (TitledConfirmDialogFragment) getFragmentManager()
				.findFragmentByTag(TAG);
		TitledConfirmDialogFragment dialog;
		if (existing == null) {
			dialog = new TitledConfirmDialogFragment();
		} else {
			dialog = existing;
		}
		FragmentTransaction transaction = getFragmentManager().beginTransaction();

		// As in confirmMobileDataPlay, the tagged dialog is reused with new texts. Its listener is
		// this fragment, so confirming ends up in onConfirm.
		if (existing == null) {
			transaction.add(dialog, TAG);
			transaction.commit();
		}
		dialog.setTexts(null, "将该视频分享到当前聊天吗？",
				getString(R.string.cancel), "发送");

		dialog.setConfirmListener(this);
		transaction.show(dialog);
	}

	@Override
	public void onConfirm() {
		
		// The share is reported to the server first, whether or not a conversation is found below.
		reportShare();
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		EMConversation conversation = null;
		// Only single chats and class groups get a chat type and a conversation. Any other type
		// leaves conversation null, and nothing is sent.
		if (ConversationType.SINGLE_CHAT == chatType) {
			message.setChatType(EMMessage.ChatType.Chat);
			conversation = EMChatManager.getInstance().getConversationByType(conversationId,
					EMConversation.EMConversationType.Chat);
		} else if (ConversationType.CLASS_GROUP == chatType) {
			message.setChatType(EMMessage.ChatType.GroupChat);
			conversation = EMChatManager.getInstance().getConversationByType(conversationId,
					EMConversation.EMConversationType.GroupChat);
		}
		message.setAttribute("type", MessageType.VIDEO_MESSAGE.getValue());				
		// The body text is the card type's name, and the card's fields travel as attributes. Null
		// fields are sent as empty strings.
		TextMessageBody body = new TextMessageBody(shareCard.type.getName());
		message.addBody(body);			
		message.setReceipt(conversationId);
		// shareToChat sets only businessId, picture, title, description and type. headPic, name,
		// ziyueId, personId, chatUserName, classId and articleId therefore go out empty.
		message.setAttribute("headPic", shareCard.headPic == null ? "" : shareCard.headPic);
		message.setAttribute("name", shareCard.name == null ? "" : shareCard.name);
		message.setAttribute("ziyueId", shareCard.ziyueId == null ? "" : shareCard.ziyueId);
		message.setAttribute("personId", shareCard.personId == null ? "" : shareCard.personId);
		message.setAttribute("chatUserName", shareCard.chatUsername == null ? "" : shareCard.chatUsername);
		message.setAttribute("classId", shareCard.classId == null ? "" :shareCard.classId);
		message.setAttribute("title", shareCard.title == null ? "" : shareCard.title);
		message.setAttribute("description", shareCard.description == null ? "" :shareCard.description);	
		message.setAttribute("articleId", shareCard.articleId == null ? "" :shareCard.articleId);
		message.setAttribute("picture", shareCard.picture == null ? "" : shareCard.picture);
		message.setAttribute("businessId", shareCard.businessId == null ? "" : shareCard.businessId);
		
		// Sender details are added after the card attributes, just before the message is stored
		// and sent.
		ChatMessageHelper.attachPersonInfo(message);
		if (conversation != null){
			conversation.addMessage(message);
			EMChatManager.getInstance().sendMessage(message, null);
			Toast.makeText(AppUtils.getAppContext(), "分享成功", Toast.LENGTH_SHORT).show();
		}
			
	}

	/**
	 * 上报分享
	 */
	private void reportShare() {
	
		// Result handling for this request is done by VideoFragmentSubscriber.
		VideoService.getInstance().shareVideo(new VideoFragmentSubscriber(this), data.videoId);
	}

	@Override
	public void onCollected(CollectionModel collectionModel) {
		data.collectionId = collectionModel.collectionId;
		updateCollectionIcon();
	}

	private void updateCollectionIcon() {
		Drawable drawable;
		// The icon follows collectionId, and an empty id shows the uncollected drawable. Bounds
		// are set from the drawable's minimum size because setCompoundDrawables draws with the
		// bounds exactly as given.
		if (TextUtils.isEmpty(data.collectionId)) {
			drawable = getResources().getDrawable(R.mipmap.video_uncollected);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());

			mTvCollection.setCompoundDrawables(null, drawable, null, null);
		} else {
			drawable = getResources().getDrawable(R.mipmap.video_collected);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			mTvCollection.setCompoundDrawables(null, drawable, null, null);
		}
	}

	@Override
	public void onUncollected() {
		data.collectionId = null;
		updateCollectionIcon();
	}

	@Override
	public void onCompletion(PLMediaPlayer plMediaPlayer) {

		// The completed flag is set before saving so that the finished entry is stored at position
		// 0 and starts from the beginning next time.
		playbackCompleted = true;
		savePlayRecord();
		if (isPurchased()){
			// For purchased content, playback advances to the next entry and the finish overlay
			// appears after the last one. Otherwise the trial has ended, and the trial-finished
			// overlay appears along with the back button.
			if (currentIndex + 1 < data.dirInfoList.size()) {
				currentIndex++;
				currentDirInfo = data.dirInfoList.get(currentIndex);
				loadPlayRecord(currentDirInfo.id);
				confirmMobileDataPlay();
			} else {
				mLlFinish.setVisibility(View.VISIBLE);
			}
		} else{
			mIbBack.setVisibility(View.VISIBLE);
			mRlFreeFinish.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
		// Each code shows its toast. Codes marked as not instant (timeouts, disconnects, IO
		// errors) also schedule a retry message after 500 ms. -1 shows nothing.
		boolean isInstantFailure = true;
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
				isInstantFailure = false;
				showToast("Connection timeout !");
				break;
			case -541478725:
				showToast("Empty playlist !");
				break;
			case -11:
				isInstantFailure = false;
				showToast("Stream disconnected !");
				break;
			case -5:
				isInstantFailure = false;
				showToast("Network IO Error !");
				break;
			case -825242872:
				showToast("Unauthorized Error !");
				break;
			case -2001:
				isInstantFailure = false;
				showToast("Prepare timeout !");
				break;
			case -2002:
				isInstantFailure = false;
				showToast("Read frame timeout !");
				break;
			case -1:
				break;
			default:
				showToast("unknown error !");
				break;
		}
		if (!isInstantFailure) {
			scheduleDelayedTask();
		}
		// Always reports the error as handled by this listener.
		return true;
	}

	@Override
	public void onPause() {
		// If the video is playing, it is paused and marked wasPlaying. If it is stopped mid-video,
		// resumePending is set; that check uses savedPosition before the line below overwrites it
		// with the current position.
		super.onPause();

		resumePending = false;
		wasPlaying = false;
		if (mVideoView != null) {
			if (mVideoView.isPlaying()) {
				mVideoView.pause();
				wasPlaying = true;
			} else {
				if (!playbackCompleted && savedPosition > 0) {
					resumePending = true;
				}
			}
			savedPosition = mVideoView.getCurrentPosition();
		}
		paused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A payment or login broadcast takes priority: the presenter reloads the video, and
		// showVideo rebuilds the state. Otherwise a video that was playing seeks back and
		// restarts, and a paused one only seeks.
		if (paymentSuccess) {
			paymentSuccess = false;
			((VideoCollectionPresenter) presenter).loadVideo(data.videoId);
		} else if (mVideoView != null && !playbackCompleted) {
			if (wasPlaying) {
				wasPlaying = false;
				mediaController.seekTo(savedPosition);
				mVideoView.start();
			} else if (resumePending) {
				mediaController.seekTo(savedPosition);
			}
		}
		paused = false;
	}

	@Override
	public void showVideo(Video video) {// 视频对象
		// Replaces data as a whole. Only the PAYMENT status changes the screen: it restarts at
		// entry 0 with its stored position, plays on Wi-Fi and shows the cover otherwise.
		data = video;
		if (data.status == VideoStatus.PAYMENT){// 已支付对象
			mTvExchange.setText("开始学习");
			currentIndex = 0;
			if (data.dirInfoList != null && !data.dirInfoList.isEmpty()) {
				currentDirInfo = data.dirInfoList.get(0);
				loadPlayRecord(currentDirInfo.id);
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
			// Hands the new list to the catalog so it shows the purchased entries.
			catalogFragment.setDirInfos(data.dirInfoList);
		}
	}

	@Override
	public void onDestroyView() {
		// Saving comes before stopPlayback, while mVideoView still reports the position the user
		// reached.
		if (data != null) {
			savePlayRecord();
		}
		if (mVideoView != null) {
			mVideoView.stopPlayback();
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// This is null only when onDataLoaded never ran, because that is where the receiver is
		// registered.
		if (paymentReceiver != null) {
			activity.unregisterReceiver(paymentReceiver);
		}
	}

	/**
	 * 收到支付成功或登录成功广播后，返回界面时重新加载视频
	 */
	class PaymentResultReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only a flag is set here; the reload waits for onResume.
			paymentSuccess = true;
		}
	}

	/**
	 * 保存播放记录
	 */
	private void savePlayRecord() {
		// The index is stored under data.videoId. The position is then stored as JSON under the
		// entry's id, or under the trial URL when no entry applies. Example: currentIndex 2 after
		// completion writes 2 under the videoId and a record with position 0 under entry 2's id.
		PreferenceUtils2.saveValue(data.videoId, currentIndex);
		VideoRecord record = new VideoRecord();
		record.position = 0;
		if (!playbackCompleted) {
			// When the view is already unbound, the position captured by the last onPause is used.
			if (mVideoView != null) {
				record.position = mVideoView.getCurrentPosition();
			} else {
				record.position = savedPosition;
			}
		}

		if (currentIndex >= 0 && currentDirInfo != null && !TextUtils.isEmpty(currentDirInfo.id)) {
			PreferenceUtils2.saveValue(currentDirInfo.id, new Gson().toJson(record));
		} else if (!TextUtils.isEmpty(data.trialUrl)) {
			PreferenceUtils2.saveValue(data.trialUrl, new Gson().toJson(record));
		}

	}

	/**
	 * 读取播放记录
	 */
	private void loadPlayRecord(String id) {

		// savedPosition is reset first, so a missing id, no stored JSON or a null record all mean
		// starting from the beginning.
		savedPosition = 0;
		if (!TextUtils.isEmpty(id)) {
			String recordJson = PreferenceUtils2.getDefaultValue(id, null);
			if (!TextUtils.isEmpty(recordJson)) {
				VideoRecord record = new Gson().fromJson(recordJson,
						VideoRecord.class);
				if (record != null) {
					savedPosition = record.position;
				}
			}
		}
	}

	/**
	 * 延时向Handler发送重试消息
	 */
	final void scheduleDelayedTask() {

		// Clears every pending message and callback before queuing the message. Repeated errors
		// therefore leave only one retry, 500 ms after the most recent one.
		handler.removeCallbacksAndMessages(null);
		handler.sendMessageDelayed(
				handler.obtainMessage(1000),
				500);
	}

	@Override
	public void onShow() {

		// The null check covers controller callbacks that arrive after the views were unbound.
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

	@Override
	public void onPlayingChanged(boolean playing) {

		// The stop icon changes only after some playback has happened; at position 0 it keeps its
		// current visibility.
		if (mVideoView != null && mVideoView.getCurrentPosition() > 0) {
			mIvStop.setVisibility(playing ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onPrepared(PLMediaPlayer plMediaPlayer) {

		// The portrait height is recorded only on the first prepare. Later prepares, including
		// ones in landscape, keep the first value.
		if (mVideoView != null && videoHeight <= 0) {
			videoHeight = mVideoView.getMeasuredHeight();
		}
	}

	@Override
	public boolean onInfo(PLMediaPlayer plMediaPlayer, int arg1, int arg2) {
		// 701 shows the loading view unless a resume is pending, and clears resumePending either
		// way. 702 and 3 hide the loading view.
		if (arg1 == 701) {
			if (!resumePending) {
				mLlProgressLoading.setVisibility(View.VISIBLE);
			}
			resumePending = false;
		}
		else if (arg1 == 702) {
			mLlProgressLoading.setVisibility(View.GONE);
		}
		else if (arg1 == 3) {
			mLlProgressLoading.setVisibility(View.GONE);
		}
		return true;
	}

	/**
	 * Returns false after using back to leave landscape, and true for every other key, including
	 * back in portrait. The host has to call this method itself.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			toggleOrientation();
			result = false;
		}
		return result;
	}

	/**
	 * gesture listener which controls behavior of the video player
	 * 
	 */
	class GestureListener extends GestureDetector.SimpleOnGestureListener {

		private GestureListener() {
		}

		/**
		 * 双击
		 */
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			// Clearing controllerVisible makes the toggleController that a tap posted 200 ms
			// earlier skip one toggle, so a double tap only plays or pauses.
			controllerVisible = false;
			mediaController.togglePlayPause();
			return super.onDoubleTap(e);
		}

		/**
		 * 按下
		 */
		@Override
		public boolean onDown(MotionEvent e) {

			// Each touch starts with no gesture type, and the seek target begins at the current
			// position.
			brightnessGesture = false;
			progressGesture = false;
			voiceGesture = false;
			gestureSeekPosition = mVideoView.getCurrentPosition();
			return super.onDown(e);
		}

		@Override
		public boolean onSingleTapUp(MotionEvent event) {
			// The 200 ms delay gives a following double tap time to clear controllerVisible first.
			AppUtils.postRunnableDelayed(this::toggleController, 200);
			return super.onSingleTapUp(event);
		}

		/**
		 * 切换控制器的显示
		 */
		final void toggleController() {

			// Runs only when no double tap intervened. The flag is set back to true afterwards, so
			// the next single tap toggles again.
			if (controllerVisible) {
				if (mediaController.isShowing()) {
					mediaController.hide();
					mVideoView.requestFocus();
				} else {
					mediaController.show();
				}
			}
			controllerVisible = true;
		}

		/**
		 * 拖动手势监听器
		 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
								float distanceY) {
			float gestureDownX = e1.getX();
			float gestureDownY = e1.getY();
			float gestureY = e2.getY();

			// Screen size is read lazily on the first scroll and cached afterwards.
			if (screenWidth <= 0) {
				screenWidth = AppUtils.getAppContext().getResources().getDisplayMetrics().widthPixels;
			}
			if (screenHeight <= 0) {
				screenHeight = AppUtils.getAppContext().getResources().getDisplayMetrics().heightPixels;
			}

			if (activity != null) {
				// distance is this step's horizontal delta, truncated to whole pixels.
				int distance = (int) distanceX;
				// A mostly vertical move (|dy| exceeds |dx| by more than 2), or a volume or
				// brightness drag already under way, adjusts volume or brightness unless a seek
				// drag has begun. The chosen kind then sticks until finger up.
				if ((Math.abs(distanceY) - Math.abs(distanceX) > 2 || voiceGesture || brightnessGesture)
						&& !progressGesture) {

					// Only the outer fifths react. Example with a width of 1080: x above 864
					// changes volume, x below 216 changes brightness, and the middle ignores
					// vertical drags.
					if (gestureDownX > screenWidth * 4.0 / 5) {// 最右侧1/5调节音量
						// Volume uses the total travel since the finger went down, as a fraction
						// of screen height. Brightness uses each step's delta, doubled.
						adjustVolume((gestureDownY - gestureY) / screenHeight);// 调节音量
						voiceGesture = true;
					} else if (gestureDownX < screenWidth / 5.0) { // 最左侧1/5调节亮度
						adjustBrightness(2 * distanceY / screenHeight);// 调节亮度
						brightnessGesture = true;
					}
				} else if (!playbackCompleted && mVideoView.getDuration() > 0
						&& Math.abs(distanceX) > 1) {
					progressGesture = true;

					// Each pixel dragged moves the target by 100, and dragging left (positive
					// distanceX) moves it back. Example: a target of 30000 with distanceX 12
					// becomes 28800.
					gestureSeekPosition -= distance * 100;
					// A target past the end is pulled back to duration minus 1000; below zero it
					// becomes 0.
					if (gestureSeekPosition > mVideoView.getDuration()) {
						gestureSeekPosition = mVideoView.getDuration() - 1000;
					} else if (gestureSeekPosition < 0) {
						gestureSeekPosition = 0;
					}
					mTvGestureCurrentTime.setText(VideoMediaController
							.formatTime(gestureSeekPosition));
					mTvGestureEndTime.setText(VideoMediaController
							.formatTime(mVideoView.getDuration()));
					// During the drag only the display moves; the actual seek happens on finger up
					// in onTouch.
					mediaController.updateProgressAt(gestureSeekPosition);
					mLlGestureProgress.setVisibility(View.VISIBLE);
					// A positive distance, which is a leftward drag, shows the back arrow;
					// otherwise the forward arrow is shown.
					if (distance > 0) {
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

	private void adjustVolume(float percent) {
		if (audioManager != null) {
			// The starting volume is captured once per drag, so the percent always applies to the
			// same base.
			if (gestureStartVolume < 0) {
				gestureStartVolume = audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				if (gestureStartVolume < 0) {
					gestureStartVolume = 0;
				}
			}
			// Example: maxVolume 15, starting volume 6, drag up a third of the screen (percent
			// 0.33) gives (int)(4.95 + 6) = 10, shown as 10 * 100 / 15 = 66%.
			int index =
					(int) (percent * maxVolume + gestureStartVolume);
			if (index > maxVolume) {
				index = maxVolume;
			} else if (index < 0) {
				index = 0;
			}

			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index,
					0);

			mLlGestureVoice.setVisibility(View.VISIBLE);
			mTvGestureVoice.setText((index * 100 / maxVolume) + "%");
		}
	}

	private void adjustBrightness(float percent) {
		if (activity != null) {
			// A negative screenBrightness means the window follows the system setting, and 0.5 is
			// used as the starting point.
			float mBrightness = activity.getWindow().getAttributes().screenBrightness;
			if (mBrightness < 0) {
				if (mBrightness <= 0.00f) {
					mBrightness = 0.50f;
				}
				if (mBrightness < 0.01f) {
					mBrightness = 0.01f;
				}
			}
			WindowManager.LayoutParams params = activity.getWindow().getAttributes();
			// The result is clamped to the range 0.01 to 1.0, so the window never turns fully dark
			// or goes back to the system value. Example: 0.5 + 0.9 becomes 1.0.
			params.screenBrightness = mBrightness + percent;
			if (params.screenBrightness > 1.0f) {
				params.screenBrightness = 1.0f;
			} else if (params.screenBrightness < 0.01f) {
				params.screenBrightness = 0.01f;
			}
			activity.getWindow().setAttributes(params);
		}
	}

	class VideoPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

		public VideoPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Page count follows the list, so it is 0 before onDataLoaded fills it.
			return fragments == null ? 0 : fragments.size();
		}

		@Override
		public Fragment getItem(int pos) {
			// Each page receives the current Video under "VIDEO" as its arguments. The cast
			// requires Video to be Serializable.
			BaseFragment baseFragment = fragments.get(pos);
			Bundle bundle = new Bundle();
			bundle.putSerializable("VIDEO", (Serializable) data);
			baseFragment.setArguments(bundle);
			return baseFragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles follow the order in which onDataLoaded adds the pages; any other position
			// gets a null title.
			String pageTitle = null;
			switch (position) {
				case 0:
					pageTitle = "详情";
					break;
				case 1:
					pageTitle = "目录";
					break;
				case 2:
					pageTitle = "评论";
					break;
               default:
                   break;
			}
			return pageTitle;
		}
	}
}
