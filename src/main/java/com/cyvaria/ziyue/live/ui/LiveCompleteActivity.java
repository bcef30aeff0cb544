/*
 * Screen shown when a live broadcast ends. It shows the broadcast cover blurred and as a round
 * avatar, and it requests completion details. It also offers sharing to four social platforms or a
 * back button. The LiveInfo from the launch intent is read in initBeforeView, and initViews uses
 * it without a null check, so the intent must carry it.
 */
package com.cyvaria.ziyue.live.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.live.manager.LiveManager;
import com.cyvaria.ziyue.model.LiveInfo;
import com.cyvaria.ziyue.utils.ShareUtils;

/**
 * @function 直播完毕页面
 */
public class LiveCompleteActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_picture)
    ImageView mIvPicture;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_watch)
    TextView mTvWatch;
    @Bind(R.id.tv_favorite)
    TextView mTvFavorite;
    @Bind(R.id.ib_chat)
    ImageButton mIbChat;
    @Bind(R.id.ib_chat_friend)
    ImageButton mIbChatFriend;
    @Bind(R.id.ib_qq)
    ImageButton mIbQq;
    @Bind(R.id.ib_weibo)
    ImageButton mIbWeibo;
    @Bind(R.id.bt_back)
    Button mBtBack;

    /**
     * Set from the intent extra in initBeforeView; it stays null if the activity starts without
     * that extra.
     */
    private LiveInfo liveInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_complete;
    }

    @Override
    protected void initViews() {
        // Completion details arrive asynchronously through LiveCompleteSubscriber, keyed by the
        // current live id.
        LiveManager.getInstance().getLiveCompleteInfo(new LiveCompleteSubscriber(this), liveInfo.currentLiveId);
        if (!TextUtils.isEmpty(liveInfo.liveCover)) {
            try {
                // A failure here is caught and logged, so the screen still opens without the
                // blurred background.
                Glide.with(this).load(liveInfo.liveCover).asBitmap().into(new BlurBitmapTarget(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The avatar is loaded from the same cover URL, with R.mipmap.icon_circle_default passed
        // as the fallback image.
        ImageLoader.displayCircleImage(liveInfo.liveCover, mIvAvatar, R.mipmap.icon_circle_default);
        mIbChat.setOnClickListener(this);
        mIbChatFriend.setOnClickListener(this);
        mIbQq.setOnClickListener(this);
        mIbWeibo.setOnClickListener(this);
        mBtBack.setOnClickListener(this);
    }


    /**
     * Builds the launch intent; the LiveInfo goes in as a Serializable extra under the key
     * liveInfo, which initBeforeView reads back.
     */
    public static Intent createIntent(Context context, LiveInfo liveInfo) {
        Intent intent = new Intent(context, LiveCompleteActivity.class);
        intent.putExtra("liveInfo", liveInfo);
        return intent;
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getIntent() != null) {
            liveInfo = (LiveInfo) getIntent().getSerializableExtra("liveInfo");
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null for the back button, so the share step below is skipped after finish().
        Platform platform = null;
        switch (v.getId()) {
            case R.id.ib_chat:
                // 微信好友
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case R.id.ib_chat_friend:
                // 朋友圈
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case R.id.ib_qq:
                // qq好友
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case R.id.ib_weibo:
                // 新浪微博
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                break;
            case R.id.bt_back:
                // 返回
                finish();
                break;
        }
        // Sharing runs only when one of the four platform buttons was tapped and live info is
        // present.
        if (platform != null && liveInfo != null) {
            ShareUtils.shareToPlatform(this, liveInfo.shareTitle, liveInfo.shareDescription, liveInfo.sharePicture, liveInfo.shareUrl, null, platform);
        }

    }
}
