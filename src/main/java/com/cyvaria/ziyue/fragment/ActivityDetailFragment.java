/*
 * Shows one activity's detail page: price, title, rating, dates, location, organizer, an image
 * pager and three HTML sections. Taps are routed to enrollment, comments, map, organizer,
 * questions, chat and sharing. The base class hands loaded data to onDataLoaded, and showActivity
 * stores it in activeModel, fills every view and only then attaches listeners. Collection taps go
 * to the presenter, whose callbacks update collectionId and the icon. Sharing into chat runs
 * onRetry, ChooseContactActivity, onActivityResult, showShareDialog and onConfirm, which reads the
 * shareCard, conversationType and conversationId set along the way.
 */
package com.cyvaria.ziyue.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import butterknife.Bind;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.presenter.CollectionContract;
import com.cyvaria.ziyue.activity.presenter.CollectionPresenter;
import com.cyvaria.ziyue.activity.ui.ActivityCommentActivity;
import com.cyvaria.ziyue.activity.ui.ActivityEnrollActivity;
import com.cyvaria.ziyue.activity.ui.ActivityIntroduceActivity;
import com.cyvaria.ziyue.activity.ui.ActivityPictureActivity;
import com.cyvaria.ziyue.activity.ui.AskQuestionActivity;
import com.cyvaria.ziyue.activity.ui.OrganizationActivity;
import com.cyvaria.ziyue.chat.activity.BaiduMapActivity;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.activity.ChooseContactActivity;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.chat.model.MessageType;
import com.cyvaria.ziyue.chat.model.ShareCard;
import com.cyvaria.ziyue.chat.model.ShareCardType;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.CollectionModel;
import com.cyvaria.ziyue.model.CollectionType;
import com.cyvaria.ziyue.model.ImageUrl;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;
import com.cyvaria.ziyue.utils.ShareUtils;
import com.cyvaria.ziyue.utils.TimeFormatter;
import com.cyvaria.ziyue.view.ObservableScrollView;

/**
 * One instance acts as the click listener, the presenter's view and the dialog's listener, so view
 * taps, collection results and the share dialog's confirm all land here.
 */
public class ActivityDetailFragment extends LoadPagerFragment<CollectionPresenter, ActiveModel> implements View.OnClickListener, CollectionContract.CollectionContractView, ExitDialog.ExitListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;

    @Bind(R.id.tv_share)
    TextView mTvShare;

    @Bind(R.id.tv_collection)
    TextView mTvCollection;

    @Bind(R.id.vp_picture)
    ViewPager mVpPicture;

    @Bind(R.id.rb_score)
    RatingBar mRbScore;

    @Bind(R.id.tv_comment)
    TextView mTvComment;

    @Bind(R.id.tv_time)
    TextView mTvTime;

    @Bind(R.id.tv_organization)
    TextView mTvOrganization;

    @Bind(R.id.tv_price)
    TextView mTvPrice;

    @Bind(R.id.tv_deprecated_price)
    TextView mTvDeprecatedPrice;

    @Bind(R.id.tv_inventory)
    TextView mTvInventory;

    @Bind(R.id.tv_location)
    TextView mTvLocation;

    @Bind(R.id.ll_organization)
    LinearLayout mLlOrganization;

    @Bind(R.id.wb_detail)
    WebView mWbDetail;

    @Bind(R.id.wb_notice)
    WebView mWbNotice;

    @Bind(R.id.tv_enroll)
    TextView mTvEnroll;

    @Bind(R.id.rl_comment)
    RelativeLayout mRlComment;

    @Bind(R.id.wb_question)
    WebView mWbQuestion;

    @Bind(R.id.rl_ask_question)
    RelativeLayout mRlAskQuestion;

    /**
     * Holds the organizer's image, which showActivity loads from institutionImg.
     */
    @Bind(R.id.iv_organization_picture)
    ImageView mIvPicture;


    /**
     * This block and rl_price are alternatives; updatePriceView shows exactly one of them, based
     * on useScore.
     */
    @Bind(R.id.ll_function_price)
    LinearLayout mLlFunctionPrice;

    @Bind(R.id.rl_price)
    RelativeLayout mRlPrice;

    @Bind(R.id.tv_function_deprecated_price)
    TextView mTvFunctionDeprecatedPrice;

    @Bind(R.id.tv_function_inventory)
    TextView mTvFunctionInventory;

    @Bind(R.id.tv_function_price)
    TextView mTvFunctionPrice;

    @Bind(R.id.sv_detail)
    ObservableScrollView mSvDetail;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.tv_enroll_count)
    TextView mTvEnrollCount;

    @Bind(R.id.rl_picture_introduce)
    RelativeLayout mRlPictureIntroduce;

    @Bind(R.id.ib_server)
    ImageButton mIbServer;

    /**
     * A reference to the model passed to showActivity, not a copy. The collection callbacks and
     * the image-list padding change it in place.
     */
    private ActiveModel activeModel;

    @Bind(R.id.ll_detail)
    LinearLayout mLlDetail;

    @Bind(R.id.line_detail)
    View mLineDetail;

    @Bind(R.id.ll_notice)
    LinearLayout mLlNotice;

    @Bind(R.id.ll_question)
    LinearLayout mLlQuestion;

    @Bind(R.id.ll_title)
    LinearLayout mLlTitle;

    @Bind(R.id.ib_back)
    ImageButton mIbBack;

    /**
     * Share state is filled in steps: shareCard by onRetry, then conversationType and
     * conversationId by onActivityResult. onConfirm reads all three.
     */
    private ShareCard shareCard;
    private ConversationType conversationType;
    private String conversationId;

    /**
     * Read from the fragment arguments in initBeforeView and passed to the presenter; it stays
     * null when no arguments were given.
     */
    private String activityId;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_activity_detail;
    }

    @Override
    protected void onDataLoaded(ActiveModel data) {
        showActivity((ActiveModel) data);
    }

    /**
     * Delegates to createCollectionPresenter, which reads activityId, so the presenter gets a
     * non-null id only if initBeforeView has already run.
     */
    @Override
    protected CollectionPresenter createPresenter() {
        return createCollectionPresenter();
    }

    @Override
    protected void initBeforeView() {
        // The base setup runs first. Arguments are optional, and without them activityId remains
        // null.
        super.initBeforeView();
        if (getArguments() != null) {
            activityId = getArguments().getString("activityId");
        }
    }

    /**
     * Fills the whole page from the loaded model. Calling it again reloads the web views, replaces
     * the pager adapter and re-attaches every listener.
     */
    protected void showActivity(ActiveModel activity) {

        // Must be assigned before updatePriceView and updateCollectionIcon run, because both read
        // this field rather than the parameter.
        this.activeModel = activity;

        updatePriceView();

        mTvName.setText(this.activeModel.name);

        // Appends a fixed suffix to the count, so an enrollCount of 12 displays as "12人已报名".
        mTvEnrollCount.setText(this.activeModel.enrollCount + "人已报名");

        updateCollectionIcon();

        mTvTitle.setText(this.activeModel.name);
        mRbScore.setRating(this.activeModel.star);
        mTvComment.setText("评论(" + this.activeModel.commentNum + ")");
        // The start and end timestamps are each formatted with the MM月dd日 pattern and joined with
        // "至".
        mTvTime.setText(TimeFormatter.formatTimestampWithPattern(this.activeModel.startTime, "MM月dd日") + "至" + TimeFormatter.formatTimestampWithPattern(this.activeModel.endTime, "MM月dd日"));
        mTvLocation.setText(this.activeModel.address);
        mTvOrganization.setText(this.activeModel.organizationName);

        ImageLoader.displayImage(this.activeModel.institutionImg, mIvPicture, R.mipmap.default_organization);

        // An empty or null section hides its header and web view, and for the introduction also
        // the divider. The web views below still get their (empty) content loaded.
        if (TextUtils.isEmpty(this.activeModel.introduce)) {
            mWbDetail.setVisibility(View.GONE);
            mLlDetail.setVisibility(View.GONE);
            mLineDetail.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(this.activeModel.buyNotice)) {
            mLlNotice.setVisibility(View.GONE);
            mWbNotice.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(this.activeModel.faq)) {
            mLlQuestion.setVisibility(View.GONE);
            mWbQuestion.setVisibility(View.GONE);
        }
        // Each section is loaded as inline HTML with no base URL and with JavaScript enabled. Its
        // WebViewClient returns true from shouldOverrideUrlLoading, so tapped links do not
        // navigate the view away.
        mWbDetail.loadDataWithBaseURL(null, this.activeModel.introduce, "text/html", "utf-8", null);
        mWbDetail.getSettings().setJavaScriptEnabled(true);
        mWbDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true; // Return true to break the link
            }
        });

        mWbNotice.loadDataWithBaseURL(null, this.activeModel.buyNotice, "text/html", "utf-8", null);
        mWbNotice.getSettings().setJavaScriptEnabled(true);
        mWbNotice.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true; // Return true to break the link
            }
        });

        mWbQuestion.loadDataWithBaseURL(null, this.activeModel.faq, "text/html", "utf-8", null);
        mWbQuestion.getSettings().setJavaScriptEnabled(true);
        mWbQuestion.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true; // Return true to break the link
            }
        });

        // Pads the list so the pager always has at least one page: a null list becomes empty, and
        // an empty list gets one blank ImageUrl. getCount then returns 1 instead of 0. This
        // changes the model's own list.
        if (this.activeModel.imageList == null) {
            this.activeModel.imageList = new ArrayList<>();
        }
        if (this.activeModel.imageList.size() == 0) {
            this.activeModel.imageList.add(new ImageUrl());
        }
        // A new adapter is set on each call, and it reads activeModel.imageList directly rather
        // than keeping a copy.
        mVpPicture.setAdapter(new ImagePagerAdapter());

        mIvBack.setOnClickListener(this);
        mTvCollection.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
        mTvEnroll.setOnClickListener(this);
        mRlComment.setOnClickListener(this);
        mTvLocation.setOnClickListener(this);
        mRlAskQuestion.setOnClickListener(this);
        mLlOrganization.setOnClickListener(this);
        // Scroll offsets go to onScrollChanged, which switches between the title bar and the
        // floating back button.
        mSvDetail.setScrollViewListener(this::onScrollChanged);
        mRlPictureIntroduce.setOnClickListener(this);
        // The consult button is shown, and takes taps, only when data has a consultUserName;
        // onClick later uses that name as the chat's conversation id.
        if (TextUtils.isEmpty(((ActiveModel) data).consultUserName)) {
            mIbServer.setVisibility(View.GONE);
        } else {
            mIbServer.setVisibility(View.VISIBLE);
            mIbServer.setOnClickListener(this);
        }

        mIbBack.setOnClickListener(this::onBackClick);
    }

    /**
     * The title bar replaces the floating back button once the vertical offset t passes the pager
     * height minus the title bar height. For example, with a 600px pager and a 120px bar, t = 481
     * shows the title and t = 480 shows the back button. The null check on activity guards only
     * the showing branch.
     */
    final void onScrollChanged(ObservableScrollView v, int l, int t, int oldl, int oldt) {

        // 滚过图片区域后显示标题栏
        if (mVpPicture.getHeight() - mLlTitle.getHeight() < t) {
            if (activity != null) {
                mLlTitle.setVisibility(View.VISIBLE);
                mIbBack.setVisibility(View.GONE);
            }
        } else {

            mIbBack.setVisibility(View.VISIBLE);
            mLlTitle.setVisibility(View.GONE);

        }
    }

    /**
     * Closes the hosting activity, the same as the iv_back case in onClick.
     */
    private void onBackClick(View v) {
        activity.finish();
    }

    /**
     * The icon state follows collectionId alone: null or empty means not collected. setBounds is
     * required because setCompoundDrawables draws nothing for a drawable without bounds. The icon
     * sits above the text.
     */
    private void updateCollectionIcon() {
        if (TextUtils.isEmpty(activeModel.collectionId)) {
            Drawable drawable = getResources().getDrawable(R.mipmap.video_uncollected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.video_collected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * A useScore of 0 selects the plain price block; any other value selects the function-price
     * block, and the unused block is hidden. In both, an originPrice of 0 hides the struck-through
     * old price, and quantity is shown as inventory.
     */
    private void updatePriceView() {
        if (activeModel.useScore == 0) {
            mLlFunctionPrice.setVisibility(View.GONE);
            mRlPrice.setVisibility(View.VISIBLE);
            mTvPrice.setText("￥ " + MoneyUtils.centsToYuan(activeModel.price));

            if (activeModel.originPrice != 0) {
                mTvDeprecatedPrice.setVisibility(View.VISIBLE);
                mTvDeprecatedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mTvDeprecatedPrice.setText("￥ " + MoneyUtils.centsToYuan(activeModel.originPrice));
            } else {
                mTvDeprecatedPrice.setVisibility(View.GONE);
            }

            mTvInventory.setText("库存 : " + activeModel.quantity);
        } else {
//            function price

            mRlPrice.setVisibility(View.GONE);
            mLlFunctionPrice.setVisibility(View.VISIBLE);
            mTvFunctionPrice.setText("￥ " + MoneyUtils.centsToYuan(activeModel.price));

            if (activeModel.originPrice != 0) {
                mTvFunctionDeprecatedPrice.setVisibility(View.VISIBLE);
                mTvFunctionDeprecatedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mTvFunctionDeprecatedPrice.setText("￥ " + MoneyUtils.centsToYuan(activeModel.originPrice));
            } else {
                mTvFunctionDeprecatedPrice.setVisibility(View.GONE);
            }

            mTvFunctionInventory.setText("库存 : " + activeModel.quantity);

        }


    }

    /**
     * Presenter callback after a successful add. Storing the new collectionId makes the next tap
     * remove the item.
     */
    @Override
    public void showCollection(CollectionModel collection) {
        activeModel.collectionId = collection.collectionId; // 设置为 已收藏
        updateCollectionIcon();
    }

    /**
     * Presenter callback after removal. A null collectionId makes the next tap add the item again.
     */
    @Override
    public void showRemoved() {
        activeModel.collectionId = null; //设置为 未收藏
        updateCollectionIcon();
    }

    /**
     * The presenter is built from activityId, read from the arguments, and the device id.
     */
    protected CollectionPresenter createCollectionPresenter() {
        return new CollectionPresenter(activityId, AppUtils.getDeviceId(AppUtils.getAppContext()));
    }

    /**
     * Dispatches by view id. Only views given this listener in showActivity reach here, and they
     * get it after activeModel is set, so each case can read the model.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_back:
                activity.finish();
                break;

            case R.id.tv_collection:

                // Toggling needs a login; without one, the user sees a toast and LoginActivity
                // opens. An empty collectionId adds the item, otherwise it is removed by that id.
                // The result arrives in showCollection or showRemoved.
                if (AppUtils.isLoggedIn()) {
                    if (TextUtils.isEmpty(activeModel.collectionId)) { // 未收藏
                        ((CollectionPresenter) presenter).addCollection(AppUtils.getPersonId(), CollectionType.ACTIVITY, activeModel.activityId);
                    } else { // 已收藏
                        ((CollectionPresenter) presenter).removeCollection(AppUtils.getPersonId(), activeModel.collectionId);
                    }
                } else {
                    Toast.makeText(AppUtils.getAppContext(), getString(R.string.login_first), Toast.LENGTH_SHORT).show();
                    navigateTo(LoginActivity.class);
                }

                break;
            case R.id.tv_share:
                // Sharing runs only when shareUrl is non-empty. The in-app chat option is passed
                // as onRetry only for a logged-in user, and as null otherwise.
                if (!TextUtils.isEmpty(((ActiveModel) data).shareUrl)) {

                    Toast.makeText(AppUtils.getAppContext(), AppUtils.isLoggedIn() + "", Toast.LENGTH_SHORT).show();
                    ShareUtils.share(activity, ((ActiveModel) data).shareTitle, ((ActiveModel) data).shareDescription,
                            ((ActiveModel) data).sharePicture, ((ActiveModel) data).shareUrl, AppUtils.isLoggedIn() ? this::onRetry : null, new ShareCallback(this));
                }
                break;

            case R.id.tv_enroll:


                if (AppUtils.isLoggedIn()) {

                    // Enrollment needs a login and a quantity above 0; a quantity of 0 or less
                    // shows "库存不足" instead.
                    if (activeModel.quantity > 0) {
                        startActivity(ActivityEnrollActivity.createIntent(activity, activeModel));
                    } else {

                        Toast.makeText(AppUtils.getAppContext(), "库存不足", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AppUtils.getAppContext(), getString(R.string.login_first), Toast.LENGTH_SHORT).show();
                    navigateTo(LoginActivity.class);
                }

                break;

            case R.id.rl_comment:
                startActivity(ActivityCommentActivity.createIntent(activity, activeModel.activityId));
                break;

            case R.id.tv_location:

                // The map screen gets the coordinates and address as extras named latitude,
                // longitude and address.
                Intent intent = new Intent(activity, BaiduMapActivity.class);
                intent.putExtra("latitude", activeModel.lat);
                intent.putExtra("longitude", activeModel.lng);
                intent.putExtra("address", activeModel.address);
                activity.startActivity(intent);
                break;

            case R.id.ll_organization:
                startActivity(OrganizationActivity.createIntent(activity, activeModel.organizationId));
                break;

            case R.id.rl_ask_question:

                startActivity(AskQuestionActivity.createIntent(activity, activeModel.activityId));

                break;

            case R.id.rl_picture_introduce:

                startActivity(ActivityIntroduceActivity.createIntent(activity, activeModel.activityId));

                break;

            case R.id.ib_server:

                // Opens a single chat with consultUserName as the conversation id. Taps reach this
                // case only when that name was non-empty, since the button is hidden otherwise.
                if (AppUtils.isLoggedIn()) {
                    Intent intent2 = new Intent(activity, ChatActivity.class);
                    intent2.putExtra("conversation_id", ((ActiveModel) data).consultUserName);
                    intent2.putExtra("chat_type", ConversationType.SINGLE_CHAT);
                    startActivity(intent2);
                } else {
                    navigateTo(LoginActivity.class);
                }

                break;
        }
    }

    /**
     * Builds the share card from data, then asks ChooseContactActivity for a target under request
     * code 100, which onActivityResult handles. Does nothing while data is null.
     */
    private void onRetry(View v) {

//      分享卡片

        if (data != null) {
            shareCard = new ShareCard();
            shareCard.businessId = ((ActiveModel) data).activityId;
            shareCard.picture = ((ActiveModel) data).sharePicture;
            shareCard.title = ((ActiveModel) data).shareTitle;
            shareCard.description = ((ActiveModel) data).shareDescription;
            shareCard.type = ShareCardType.ACTIVITY;
            startActivityForResult(new Intent(activity, ChooseContactActivity.class), 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Continues only on RESULT_OK with a non-null intent: chat_type and conversation_id are
        // saved for onConfirm before the dialog opens. The base class still receives every result.
        if (Activity.RESULT_OK == resultCode) {

            switch (requestCode) {
                case 100:
                    if (data != null) {

                        conversationType = (ConversationType) data.getSerializableExtra("chat_type");
                        conversationId = data.getStringExtra("conversation_id");
                        // 发送分享卡片
                        showShareDialog();

                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reuses a dialog already tagged activityFragment instead of adding a second one; only a new
     * dialog is added and committed. Texts, card type and listener are set each time, so this
     * fragment's onConfirm handles the send button.
     */
    public void showShareDialog() {
        String tag = "activityFragment";
        ExitDialog existing = (ExitDialog) getFragmentManager().findFragmentByTag(tag);
        ExitDialog dialog;
        if (existing == null) {
            dialog = new ExitDialog();
        } else {
            dialog = existing;
        }

        FragmentTransaction ft2 = getFragmentManager().beginTransaction();
        if (existing == null) {
            ft2.add(dialog, tag);
            ft2.commit();
        }
        dialog.setShareCardType(ShareCardType.ACTIVITY);
        dialog.setTexts("", "将该活动分享到当前聊天吗？", getString(R.string.cancel), "发送");
        dialog.setListener(this);
        ft2.show(dialog);
    }

    /**
     * Sends the share card into the chosen conversation. requestActivity runs first and refetches
     * the detail whatever the conversation type. Single and class-group types map to Chat and
     * GroupChat; any other type leaves conversation null.
     */
    @Override
    public void onConfirm() {

        requestActivity();

        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);

        EMConversation conversation = null;

        if (ConversationType.SINGLE_CHAT == conversationType) {
            message.setChatType(EMMessage.ChatType.Chat);

            conversation = EMChatManager.getInstance().getConversationByType(conversationId,
                    EMConversation.EMConversationType.Chat);
        } else if (ConversationType.CLASS_GROUP == conversationType) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            conversation = EMChatManager.getInstance().getConversationByType(conversationId,
                    EMConversation.EMConversationType.GroupChat);
        }
        // The body is the card type's name, and the type attribute marks the message as an
        // activity message. Null card fields become empty strings, so every attribute is present.
        message.setAttribute("type", MessageType.ACTIVITY_MESSAGE.getValue());
        String shareType = shareCard.type.getName();
        message.addBody(new TextMessageBody(shareType));
        // 设置接收消息的人的 环信id
        message.setReceipt(conversationId);
        message.setAttribute("headPic", shareCard.headPic == null ? "" : shareCard.headPic);
        message.setAttribute("name", shareCard.name == null ? "" : shareCard.name);
        message.setAttribute("ziyueId", shareCard.ziyueId == null ? "" : shareCard.ziyueId);
        message.setAttribute("personId", shareCard.personId == null ? "" : shareCard.personId);
        message.setAttribute("chatUserName", shareCard.chatUsername == null ? "" : shareCard.chatUsername);
        message.setAttribute("classId", shareCard.classId == null ? "" : shareCard.classId);
        message.setAttribute("title", shareCard.title == null ? "" : shareCard.title);
        message.setAttribute("description", shareCard.description == null ? "" : shareCard.description);
        message.setAttribute("articleId", shareCard.articleId == null ? "" : shareCard.articleId);
        message.setAttribute("picture", shareCard.picture == null ? "" : shareCard.picture);
        message.setAttribute("businessId", shareCard.businessId == null ? "" : shareCard.businessId);

        ChatMessageHelper.attachPersonInfo(message);

        // When conversation is null (an unmatched type), the message is built but not stored or
        // sent, and no toast appears.
        if (conversation != null) {
            conversation.addMessage(message);
            EMChatManager.getInstance().sendMessage(message, null);
            Toast.makeText(AppUtils.getAppContext(), "分享成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refetches this activity's detail through ActiveService, with an ActivityDetailSubscriber
     * that holds this fragment.
     */
    private void requestActivity() {
        ActiveService.getInstance().fetchActiveDetail(new ActivityDetailSubscriber(this), ((ActiveModel) data).activityId);

    }

    /**
     * Pager adapter over activeModel.imageList. It keeps no copy, so changing the list afterwards
     * needs notifyDataSetChanged to update the pages.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            // A null list gives 0 pages; after showActivity has padded the list, there is always
            // at least 1.
            return activeModel.imageList == null ? 0 : activeModel.imageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each page is a fresh full-size, center-cropped ImageView. It is added to the
            // container and returned as the page key, which isViewFromObject compares by identity.
            ImageView imageView = new ImageView(AppUtils.getAppContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Prefers smallUrl, and falls back to bigUrl when smallUrl is null or empty.
            String imageUrl = TextUtils.isEmpty(activeModel.imageList.get(position).smallUrl) ?
                    activeModel.imageList.get(position).bigUrl : activeModel.imageList.get(position).smallUrl;

            ImageLoader.displayImage(activity, imageUrl, imageView, R.mipmap.default_image);

            imageView.setOnClickListener(this::onImageClick);

            container.addView(imageView);
            return imageView;
        }

        /**
         * A tap on any page opens the picture screen with the whole image list, not only the
         * tapped image.
         */
        void onImageClick(View v) {
            startActivity(ActivityPictureActivity.createIntent(activity, activeModel.imageList));
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem, since that view is also the page key.
            container.removeView(((View) object));
        }
    }

}
