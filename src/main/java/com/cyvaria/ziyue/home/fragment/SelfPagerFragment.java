/*
 * Builds the personal page: it fills the header from the Person that PersonDao returns, shows or
 * hides menu rows by the user's roles, and routes taps to other screens. Logged-out users are sent
 * to login for most of those screens. loadData does the filling and runs again through
 * refreshIfCreated when a login, logout or role-change broadcast arrives; while the fragment is
 * paused, a broadcast only sets a flag that onResume consumes. onCreateView keeps one root view
 * across recreations, and needChatLoad marks a fresh view, so the first load requests the Person
 * through PersonInfoManager once and later resumes refresh it. A scroll callback switches the
 * floating title bar between transparent and coloured.
 */
package com.cyvaria.ziyue.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.BaseFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.UserinfoActivity;
import com.cyvaria.ziyue.chat.activity.ChatHomeActivity;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.child.ui.ChildrenActivity;
import com.cyvaria.ziyue.collection.ui.CollectionActivity;
import com.cyvaria.ziyue.coupon.ui.CouponActivity;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.give.ui.GiveActivity;
import com.cyvaria.ziyue.home.ui.FeedBackActivity;
import com.cyvaria.ziyue.home.ui.SettingActivity;
import com.cyvaria.ziyue.home.ui.ZiyueBeanActivity;
import com.cyvaria.ziyue.integral.ui.IntegralShopActivity;
import com.cyvaria.ziyue.live.manager.LiveManager;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.order.ui.OrderActivity;
import com.cyvaria.ziyue.school.ui.MyClassActivity;
import com.cyvaria.ziyue.tool.ui.SchoolToolActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.RoleUtils;
import com.cyvaria.ziyue.utils.ShareUtils;
import com.cyvaria.ziyue.video.ui.MyVideoActivity;
import com.cyvaria.ziyue.view.ObservableScrollView;
import com.cyvaria.ziyue.view.SettingItemView;

/**
 * 我
 */
public class SelfPagerFragment extends BaseFragment implements View.OnClickListener, SettingItemView.OnSettingItemClickListener {
    @Bind(R.id.siv_children)
    SettingItemView mSivChildren;       // 我的孩子
    @Bind(R.id.siv_class)
    SettingItemView mSivClass;          // 我的班级
    @Bind(R.id.siv_give)
    SettingItemView mSivGive;           // 赠课
    @Bind(R.id.line_child)
    View mLineChild;                    // 我的孩子分割线
    @Bind(R.id.ib_avatar)
    ImageButton mIbAvatar;              // 头像
    @Bind(R.id.tv_name)
    TextView mTvName;                   // 昵称
    @Bind(R.id.tv_code)
    TextView mTvCode;                   // 子曰号
    @Bind(R.id.ll_in_system)
    LinearLayout mLlInSystem;           // 系统内用户显示
    @Bind(R.id.siv_setting)
    SettingItemView mSivSetting;        // 设置
    @Bind(R.id.siv_tool)
    SettingItemView mSivTool;           // 学校工具
    @Bind(R.id.line_class)
    View mLineClass;                    // 我的班级分割线
    @Bind(R.id.tv_title)
    TextView mTvTitle;                  // 标题
    @Bind(R.id.siv_feedback)
    SettingItemView mSivFeedback;       // 意见反馈
    @Bind(R.id.siv_share)
    SettingItemView mSivShare;          // 分享
    @Bind(R.id.siv_collection)
    SettingItemView mSivCollection;     // 我的收藏
    @Bind(R.id.siv_video)
    SettingItemView mSivVideo;          // 我的视频
    @Bind(R.id.siv_order)
    SettingItemView mSivOrder;          // 我的订单
    @Bind(R.id.tv_ziyue_bean)
    TextView mTvZiyueBean;              // 豆豆数量
    @Bind(R.id.ll_live)
    LinearLayout mLlLive;               // 我的直播
    @Bind(R.id.siv_live)
    SettingItemView mSivLive;           // 我的直播
    @Bind(R.id.siv_integral)
    SettingItemView mSivIntegral;       // 积分商城
    @Bind(R.id.ib_chat)
    ImageButton mIbChat;                // 消息
    @Bind(R.id.ll_top)
    LinearLayout mLlTop;                // 浮动顶部布局
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;            //浮动标题
    @Bind(R.id.ll_ziyue_bean)
    LinearLayout mLlZiyueBean;          // 豆豆
    @Bind(R.id.ll_coupon)
    LinearLayout mLlCoupon;             // 优惠券
    @Bind(R.id.sv_self)
    ObservableScrollView mSvSelf;

    /**
     * Created and registered on the activity the first time loadData runs; the null check there
     * keeps it from being registered twice, and onDestroy unregisters it.
     */
    private AccountChangeReceiver accountReceiver;
    /**
     * True between onResume and onPause; the receiver uses it to choose between refreshing at once
     * and deferring the refresh to the next onResume.
     */
    boolean resumed;
    /**
     * Pending-refresh flags set by the receiver while paused; onResume clears both and refreshes
     * once if either is set, so several broadcasts during one pause cause a single reload.
     */
    boolean refreshOnLogin;
    private boolean refreshOnLogout;

    /**
     * Set only when onCreateView inflates a new root view; the first logged-in loadData then sends
     * the one-time Person request and clears it, and onResume clears it in any case.
     */
    private boolean needChatLoad;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_pager;
    }

    @Override
    protected void loadData() {
        updateChatIcon();
        // Default bean count: the logged-out branch leaves it at 0, and the logged-in branch
        // overwrites it.
        mTvZiyueBean.setText("0");
        if (AppUtils.isLoggedIn()) {
            // Only the first logged-in load after a fresh view requests the Person with
            // SelfPagerPersonSubscriber; later calls only read the stored record.
            if (needChatLoad) {
                needChatLoad = false;
                PersonInfoManager.loadPersonById(new SelfPagerPersonSubscriber(this), AppUtils.getPersonId());
            }

            // A missing record is handled field by field rather than failing: the name and code
            // are empty, the bean count is 0 and the avatar is the default.
            Person person = new PersonDao(AppUtils.getAppContext()).getById(AppUtils.getPersonId());
            mTvName.setText(person == null ? "" : person.name);
            mTvCode.setText(person == null ? "" : "子曰号 : " + person.ziyueId);
            mTvZiyueBean.setText(person == null ? 0 + "" : person.ziyueBean + "");
            // The default avatar is passed to ImageLoader as the placeholder, and it is set
            // directly when there is no record or no picture path.
            if (person != null && !TextUtils.isEmpty(person.headPic)) {
                ImageLoader.displayImage(person.headPic, mIbAvatar, R.mipmap.self_avatar);
            } else {
                mIbAvatar.setImageResource(R.mipmap.self_avatar);
            }
        } else {
            mIbAvatar.setImageResource(R.mipmap.self_avatar);
            mTvName.setText("登录");
            mTvCode.setText("");
        }
        // For in-system users, every role row and both dividers are hidden first and then reopened
        // by role, so a row shown for an earlier role does not linger after a role change.
        // Example: a parent who is not a teacher ends with children, give and the child divider
        // shown, and class and the class divider hidden. A user who is both a parent and a teacher
        // also gets class and the class divider.
        if (RoleUtils.isInSystem()) {
            mLlInSystem.setVisibility(View.VISIBLE);
            mSivChildren.setVisibility(View.GONE);
            mSivClass.setVisibility(View.GONE);
            mSivGive.setVisibility(View.GONE);
            mLineClass.setVisibility(View.GONE);
            mLineChild.setVisibility(View.GONE);
            if (RoleUtils.isTeacher()) {
                mSivClass.setVisibility(View.VISIBLE);
            }
            if (RoleUtils.isParent()) {
                mSivChildren.setVisibility(View.VISIBLE);
                mSivGive.setVisibility(View.VISIBLE);
                mLineChild.setVisibility(View.VISIBLE);
            }
            if (RoleUtils.isParent() && RoleUtils.isTeacher()) {
                mLineClass.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside the system only the container is hidden; the rows inside keep whatever
            // visibility they last had.
            mLlInSystem.setVisibility(View.GONE);
        }
        // The live section shows only for anchors, and it is checked on every load, so a
        // role-change broadcast updates it.
        mLlLive.setVisibility(RoleUtils.isAnchor() ? View.VISIBLE : View.GONE);

        if (accountReceiver == null) {
            accountReceiver = new AccountChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.cyvaria.ziyue.role.changed");
            filter.addAction("com.cyvaria.ziyue.login.success");
            filter.addAction("com.cyvaria.ziyue.logout.success");
            activity.registerReceiver(accountReceiver, filter);
        }

        // Listeners are assigned again on each reload; each assignment sets the same fragment as
        // the listener.
        mIbAvatar.setOnClickListener(this);                     // 头像
        mTvName.setOnClickListener(this);                       // 昵称
        mLlZiyueBean.setOnClickListener(this);                  // 豆豆
        mLlCoupon.setOnClickListener(this);                     // 优惠券
        mSivOrder.setOnSettingItemClickListener(this);          // 我的订单
        mSivVideo.setOnSettingItemClickListener(this);          // 我的视频
        mSivCollection.setOnSettingItemClickListener(this);     // 我的收藏
        mSivClass.setOnSettingItemClickListener(this);          // 我的班级
        mSivChildren.setOnSettingItemClickListener(this);       // 我的孩子
        mSivIntegral.setOnSettingItemClickListener(this);       // 积分商城
        mSivSetting.setOnSettingItemClickListener(this);        // 设置
        mSivFeedback.setOnSettingItemClickListener(this);       // 意见反馈
        mSivShare.setOnSettingItemClickListener(this);          // 分享应用
        mSivGive.setOnSettingItemClickListener(this);           // 赠课
        mSivTool.setOnSettingItemClickListener(this);           // 学校工具
        mSivLive.setOnSettingItemClickListener(this);           // 我的直播
        mIbChat.setOnClickListener(this);                       // 消息

        mSvSelf.setScrollViewListener(SelfPagerScrollListener.create(this));
    }

    /**
     * Package-private and final, so classes in this package can call it. The title bar turns
     * coloured and shows its title once llTop - topHeight + titleHeight >= 0, that is, once llTop
     * reaches the top layout's height minus the title bar's height. Example: with a top layout 400
     * px tall and a title bar 120 px tall, the switch happens at llTop 280; at 279 the bar is
     * transparent (colour 0) and the title is gone.
     */
    final void onScrollChanged(ObservableScrollView scrollView, int llLeft, int llTop, int oldllLeft, int oldllTop) {
        if (llTop - mLlTop.getHeight() + mRlTitle.getHeight() >= 0) {
            mRlTitle.setBackgroundColor(getResources().getColor(R.color.top_bar));
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.GONE);
            mRlTitle.setBackgroundColor(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // First creation inflates through the base class and marks needChatLoad, so the next
        // logged-in load requests the Person once.
        if (rootView == null) {
            needChatLoad = true;
            view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // A reused root view may still be attached to the container of the previous creation,
            // and Android refuses to add a view that already has a parent, so it is detached
            // first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // Binds the view fields again to the kept root view, so they refer to its views after
            // any earlier unbind.
            ButterKnife.bind(this, rootView);
            view = rootView;
        }
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        updateChatIcon();
        resumed = true;
        // The refresh request with SelfPagerRefreshSubscriber goes out only when needChatLoad is
        // already false, so it skips the pass in which the first-time request is still pending.
        // Clearing the flag afterwards makes every later resume refresh.
        if (!needChatLoad && AppUtils.isLoggedIn()) {
            PersonInfoManager.loadPersonById(new SelfPagerRefreshSubscriber(this), AppUtils.getPersonId());
        }
        needChatLoad = false;
        // Applies any login, logout or role change that arrived while paused; refreshIfCreated
        // skips the reload if no root view exists yet.
        if (refreshOnLogin || refreshOnLogout) {
            refreshOnLogin = false;
            refreshOnLogout = false;
            refreshIfCreated();
        }
    }

    public void updateChatIcon() {
        int resourceId = R.mipmap.home_chat;
        // mIbChat is null before binding and after unbinding, and then nothing happens. When
        // logged in with an unread total above 0, the message-prompt icon is shown; every other
        // case shows the plain chat icon.
        if (mIbChat != null) {
            if (AppUtils.isLoggedIn()) {
                mIbChat.setImageResource(ChatMessageHelper.getUnreadTotal() > 0 ? R.mipmap.self_chat_message_prompt : resourceId);
            } else {
                mIbChat.setImageResource(R.mipmap.home_chat);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // From here until the next onResume, broadcasts only set the pending flags.
        resumed = false;
    }

    @Override
    public void onClick(View view) {
        // Order, video, collection, avatar, chat, name, integral, bean, coupon and feedback need a
        // logged-in user and open the login screen otherwise. Tool, children, class, give and
        // setting open directly, share shows a dialog, and live checks only the system version.
        switch (view.getId()) {
            case R.id.siv_order:            // 我的订单
                if (AppUtils.isLoggedIn()) {
                    navigateTo(OrderActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.siv_video:            // 我的视频
                if (AppUtils.isLoggedIn()) {
                    navigateTo(MyVideoActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.siv_collection:       // 我的收藏
                if (AppUtils.isLoggedIn()) {
                    navigateTo(CollectionActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            // Avatar and name both open the user info screen with an explicit Intent instead of
            // navigateTo.
            case R.id.ib_avatar:
                if (AppUtils.isLoggedIn()) {
                    startActivity(new Intent(activity, UserinfoActivity.class));
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ib_chat:
                if (AppUtils.isLoggedIn()) {
                    navigateTo(ChatHomeActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.tv_name:
                if (AppUtils.isLoggedIn()) {
                    startActivity(new Intent(activity, UserinfoActivity.class));
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.siv_integral:
                if (AppUtils.isLoggedIn()) {
                    navigateTo(IntegralShopActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_ziyue_bean:
                if (AppUtils.isLoggedIn()) {
                    navigateTo(ZiyueBeanActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_coupon:
                if (AppUtils.isLoggedIn()) {
                    navigateTo(CouponActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.siv_tool:
                navigateTo(SchoolToolActivity.class);
                break;
            case R.id.siv_children:
                navigateTo(ChildrenActivity.class);
                break;
            case R.id.siv_class:
                navigateTo(MyClassActivity.class);
                break;
            case R.id.siv_give:
                navigateTo(GiveActivity.class);
                break;
            case R.id.siv_setting:
                navigateTo(SettingActivity.class);
                break;
            case R.id.siv_feedback:
                if (AppUtils.isLoggedIn()) {
                    navigateTo(FeedBackActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.siv_share:
                shareApp();
                break;
            case R.id.siv_live:         //我的直播
                // JELLY_BEAN_MR2 is API 18, Android 4.3; older systems get a toast and no request.
                // Otherwise live info for the current person is loaded, and the subscriber is
                // given this fragment and its activity.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    Toast.makeText(AppUtils.getAppContext(), "您的手机系统版本过低，请先升级系统至4.3或以上版本", Toast.LENGTH_SHORT).show();
                } else {
                    LiveManager.getInstance().loadLiveInfo(new SelfPagerLiveInfoSubscriber(this, activity), AppUtils.getPersonId());
                }
                break;

        }
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver was registered on activity in loadData, so it is unregistered from that
        // same field. If loadData never ran, accountReceiver is null and nothing is done.
        if (activity != null && accountReceiver != null) {
            activity.unregisterReceiver(accountReceiver);
        }
    }


    /**
     * Reloads only once onCreateView has produced a root view, so a call made before the view
     * exists does nothing.
     */
    final void refreshIfCreated() {
        if (rootView != null) {
            loadData();
        }
    }

    /**
     * Opens the share dialog with a fixed title, a tagline, an icon image address and a page
     * address, passing the fragment manager for display.
     */
    private void shareApp() {
        ShareUtils.showShareDialog("子曰行", "迈出一步，拥有视界",
                "http://static.appshare.example/assets/image/favicon.png",
                "http://www.appshare.example/share.html", null, null, getFragmentManager());
    }

    /**
     * Inner class, so it reads and writes the fragment's resumed and pending flags directly. A
     * login sets refreshOnLogin, while a logout and a role change share refreshOnLogout; onResume
     * treats both flags alike.
     */
    class AccountChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.cyvaria.ziyue.login.success".equals(intent.getAction())) {
                if (resumed) {
                    refreshIfCreated();
                } else {
                    refreshOnLogin = true;
                }
            } else if ("com.cyvaria.ziyue.logout.success".equals(intent.getAction())
                    || "com.cyvaria.ziyue.role.changed".equals(intent.getAction())) {
                if (resumed) {
                    refreshIfCreated();
                } else {
                    refreshOnLogout = true;
                }
            }
        }
    }

}
