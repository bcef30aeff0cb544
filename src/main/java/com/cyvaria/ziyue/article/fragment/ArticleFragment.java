/*
 * Shows one article in a web view with its title, metadata, similar articles and comments, and
 * handles liking, collecting, commenting and sharing. The article reaches the screen through
 * showData or onDataLoaded; both end in renderArticle, which reads the inherited data field and
 * wires the click, scroll and refresh listeners. Actions go through the presenter or
 * ArticleService, and the callbacks update both data and the views, so later taps see the new
 * state. Sharing to chat takes three steps: onShareToChat builds a card and opens a contact
 * chooser, onActivityResult stores the chosen conversation and asks for confirmation, and
 * onConfirm sends the message.
 */
package com.cyvaria.ziyue.article.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.article.adapter.ArticleCommentAdapter;
import com.cyvaria.ziyue.article.adapter.SimilarArticleAdapter;
import com.cyvaria.ziyue.article.presenter.ArticleContract;
import com.cyvaria.ziyue.article.presenter.ArticlePresenter;
import com.cyvaria.ziyue.article.ui.ArticleActivity;
import com.cyvaria.ziyue.chat.activity.ChooseContactActivity;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.chat.model.MessageType;
import com.cyvaria.ziyue.chat.model.ShareCard;
import com.cyvaria.ziyue.chat.model.ShareCardType;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;
import com.cyvaria.ziyue.home.api.ArticleService;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.ArticleComment;
import com.cyvaria.ziyue.model.CollectionModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.ShareUtils;
import com.cyvaria.ziyue.view.NoScrollListView;
import com.cyvaria.ziyue.view.ObservablePullToRefreshScrollView;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view, as the listener for its own buttons, and as the listener for the
 * share confirmation dialog.
 */
public class ArticleFragment extends LoadPagerFragment<ArticlePresenter, Article> implements View.OnClickListener, ArticleContract.ArticleView, TitledConfirmDialogFragment.OnConfirmListener {

    @Override
    protected void onDataLoaded(Article data) {
        // renderArticle ignores its argument and reads the data field, so this only shows the
        // given article if data already holds it.
        renderArticle((Article) data);
    }

    /**
     * Presenter callback; unlike onDataLoaded it also makes sure the content view exists and
     * views are bound before rendering.
     */
    @Override
    public void showData(Article data) {
        setArticle((Article) data);
    }

    /**
     * Callback for the external share dialog; only a completed share is reported to the server,
     * and errors and cancels are ignored.
     */
    class ShareListener implements PlatformActionListener {
        @Override
        public void onError(Platform plat, int action, Throwable t) {
        }

        @Override
        public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
            ArticleService.getInstance().shareArticle(new ArticleFragmentCallbackSubscriber(this), ((Article) data).articleId);
        }

        @Override
        public void onCancel(Platform plat, int action) {
        }
    }

    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.ib_collection)
    ImageButton mIbCollection;
    @Bind(R.id.ib_comment_jump)
    ImageButton mIbCommentJump;
    @Bind(R.id.ib_good)
    ImageButton mIbGood;
    @Bind(R.id.ib_send)
    ImageButton mIbSend;
    @Bind(R.id.ll_comment_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.ll_title_top)
    LinearLayout mLlTitleTop;
    @Bind(R.id.ll_article_top)
    LinearLayout mLlTop;
    @Bind(R.id.lv_comment)
    NoScrollListView mLvComment;
    @Bind(R.id.lv_similar)
    NoScrollListView mLvSimilar;
    @Bind(R.id.sv_article)
    ObservablePullToRefreshScrollView mSvArticle;
    @Bind(R.id.tv_author_name)
    TextView mTvAuthorName;
    @Bind(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @Bind(R.id.tv_favorite)
    TextView mTvFavorite;
    @Bind(R.id.tv_tag)
    TextView mTvTag;
    @Bind(R.id.tv_tags)
    TextView mTvTags;
    @Bind(R.id.tv_time)
    TextView mTvTime;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.wv_article)
    WebView mWvArticle;

    ArticleCommentAdapter commentAdapter;

    /**
     * Reading position saved by the comment-jump button and restored on its next tap.
     */
    private int savedScrollY;
    /**
     * Screen height in pixels, taken in renderArticle and used as the threshold in the
     * comment-jump toggle.
     */
    private int screenHeight;

    boolean isFavorite, isLoading, isPendingShare;
    /**
     * Filled by onShareToChat and read by onConfirm; the contact chooser runs between the two, so
     * the card must survive until its result comes back.
     */
    private ShareCard shareCard;
    private String articleId;
    /**
     * Set from the contact chooser's result; onConfirm sends only when this is a single chat or a
     * class group.
     */
    private ConversationType conversationType;
    private String conversationId;

    /**
     * Paging position for comment requests; it is reset to 0 after a new comment so that the first
     * page is fetched again.
     */
    int commentOffset = 0;
    int pageSize = 10;

    List<ArticleComment> comments = new ArrayList<>();
    boolean hasMoreComments = true;

    @Override
    protected ArticlePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // Without arguments, articleId stays null and is passed as-is to the presenter and to
        // comment requests.
        Bundle bundle = getArguments();
        if (bundle != null) {
            articleId = bundle.getString("articleId");
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadComments();
    }

    final void loadComments() {
        // Requests pageSize comments starting at commentOffset; with offset 0 and size 10 it asks
        // for the first ten.
        ArticleService.getInstance().getComments(new ArticleCommentSubscriber(this), articleId
                , commentOffset, pageSize);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_article;
    }

    public void setArticle(Article article) {
        // Stores the article first, because renderArticle reads data and not its parameter.
        data = article;
        // Inflates the content layout only once; later calls reuse the same view instead of adding
        // another copy to the container.
        if (contentView == null) {
            contentView = View.inflate(getContext(), getContentLayoutId(), null);
            container.addView(contentView);
        }
        // Binding searches under rootView, so the inflated content must already be attached there
        // for the required views to be found; that is why the add comes first.
        ButterKnife.bind(this, rootView);
        contentView.setVisibility(View.GONE);
        renderArticle(article);
    }

    protected void renderArticle(Article article) {
        {
            // Only pulling past the bottom end triggers the refresh listener set below.
            mSvArticle.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            mWvArticle.getSettings().setUserAgentString(AppUtils.getUserAgent());
            // A non-empty contentCss is placed in front of content as one HTML string; with no
            // CSS, only content is loaded. The null base URL leaves relative links with no base.
            mWvArticle.loadDataWithBaseURL(null, TextUtils.isEmpty(((Article) data).contentCss) ? ((Article) data).content : (((Article) data).contentCss + ((Article) data).content), "text/html", "utf-8", null);

            mWvArticle.getSettings().setJavaScriptEnabled(true);
            mWvArticle.setWebViewClient(new ArticleWebViewClient(this));
            mTvTitle.setText(((Article) data).title);

            if (TextUtils.isEmpty(((Article) data).articleTypeStr)) {
                mTvTag.setVisibility(View.GONE);
            } else {
                mTvTag.setVisibility(View.VISIBLE);
                mTvTag.setText(((Article) data).articleTypeStr);
            }
            mTvAuthorName.setText(((Article) data).author);
            mTvTime.setText(((Article) data).publishTimeStr);
            // The counts are ints, so an empty string is appended to make them text; setText(int)
            // would treat them as resource ids.
            mTvFavorite.setText(((Article) data).favCount + "");
            mTvCommentCount.setText(((Article) data).commentCount + "");

            mSvArticle.setOnRefreshListener(new ArticleRefreshListener(this));
            mIbGood.setOnClickListener(this);
            mIbSend.setOnClickListener(this);
            mIbCommentJump.setOnClickListener(this);
            mIbCollection.setOnClickListener(this);
            screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
            // An empty collectionId means the article is not collected; the same test in onClick
            // decides between collect and cancel.
            if (TextUtils.isEmpty(((Article) data).collectionId)) {
                mIbCollection.setImageResource(R.mipmap.article_uncollected);
            } else {
                mIbCollection.setImageResource(R.mipmap.article_collected);
            }
            mTvFavorite.setOnClickListener(this);
            // favStatus picks both the count's left icon and the like button image; onReadSuccess
            // later switches them to the liked pair.
            if (((Article) data).favStatus) {
                Drawable drawable = getResources().getDrawable(R.mipmap.article_favorited);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvFavorite.setCompoundDrawables(drawable, null, null, null);
                mIbGood.setImageResource(R.mipmap.article_good);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.article_favorite);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvFavorite.setCompoundDrawables(drawable, null, null, null);
                mIbGood.setImageResource(R.mipmap.article_bad);
            }

            mSvArticle.setScrollViewListener(ScrollListener.create(this));
            if (null != ((Article) data).sameArticleList && !((Article) data).sameArticleList.isEmpty()) {
                mLvSimilar.setVisibility(View.VISIBLE);
                mLvSimilar.setAdapter(new SimilarArticleAdapter(((Article) data).sameArticleList));
            } else {
                mLvSimilar.setVisibility(View.GONE);
            }
            // The listener is set even when the list is hidden; positions map straight into
            // sameArticleList.
            mLvSimilar.setOnItemClickListener(ItemClickListener.create(this));

            if (!TextUtils.isEmpty(((Article) data).tags)) {
                mTvTags.setVisibility(View.VISIBLE);
                mTvTags.setText(((Article) data).tags);
            } else {
                mTvTags.setVisibility(View.GONE);
            }
            // The title starts empty, and onScrollChanged replaces it once the header scrolls off.
            activity.initTitleBar("").setRightIcon(R.mipmap.activity_share).setRightClickListener(ArticleFragmentSecondClickListener.create(this)).setLeftClickListener(ArticleFragmentFirstClickListener.create(this));
        }
    }

    void onScrollChanged(int x, int y, int oldx, int oldy) {
        if (activity != null) {
            // Shows the title once the scroll passes the header block: with a 200-pixel header, y
            // of 250 sets the title and y of 150 clears it. The bar is re-initialised on every
            // scroll event, not only when the header edge is crossed.
            if (y > mLlTitleTop.getMeasuredHeight()) {
                activity.initTitleBar(((Article) data).title);
            } else {
                activity.initTitleBar("");
            }
        }
    }

    void onSimilarItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes sameArticleList directly, which holds because that same list backs the
        // adapter set in renderArticle.
        startActivity(ArticleActivity.createIntent(activity,
                ((Article) data).sameArticleList.get(position).articleId));
    }

    void onShareClick(View v) {
        if (!TextUtils.isEmpty(((Article) data).shareUrl)) {
            ShareUtils.showShareDialog(((Article) data).shareTitle,
                    ((Article) data).shareDescription, ((Article) data).sharePicture,
                    ((Article) data).shareUrl, new ShareListener(), ArticleFragmentThirdClickListener.create(this), getFragmentManager());
        }
    }

    final void onShareToChat(View v) {
        // Does nothing before an article is loaded. The card copies only the picture, id, title
        // and description; its other fields keep whatever the ShareCard constructor gives them.
        if (data != null) {
            shareCard = new ShareCard();
            shareCard.picture = ((Article) data).sharePicture;
            shareCard.articleId = ((Article) data).articleId;
            shareCard.title = ((Article) data).shareTitle;
            shareCard.description = ((Article) data).shareDescription;
            shareCard.type = ShareCardType.TOPIC;

            // Request code 100 must match the case in onActivityResult, which receives the chosen
            // conversation.
            startActivityForResult(new Intent(activity, ChooseContactActivity.class), 100);
        }
    }

    void onBackClick(View v) {
        // The result must be set before finish so that the caller sees the updated counts.
        putResultData();
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick for request 100 that carries a result intent continues; super is
        // called in every case.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        conversationType = (ConversationType) data.getSerializableExtra("chat_type");
                        conversationId = data.getStringExtra("conversation_id");
                        showConfirmDialog();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showConfirmDialog() {
        // Looks up an earlier dialog by tag so that a second share reuses it instead of adding a
        // duplicate.
        TitledConfirmDialogFragment existingFragment = (TitledConfirmDialogFragment)
                getFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        TitledConfirmDialogFragment confirmDialogFragment = existingFragment;
        if (existingFragment == null) {
            confirmDialogFragment = new TitledConfirmDialogFragment();
        }
        FragmentTransaction ft = getFragmentManager()
                .beginTransaction();
        if (existingFragment == null) {
            ft.add(confirmDialogFragment, "ConfirmDialogFragment");
            ft.commit();
        }
        // Texts and listener are set on every call, so the dialog confirms for the latest chosen
        // conversation.
        confirmDialogFragment.setTexts(null, "将该话题分享到当前聊天吗？", getString(R.string.cancel), "发送");
        confirmDialogFragment.setConfirmListener(this);
        ft.show(confirmDialogFragment);
    }

    @Override
    public void onConfirm() {
        // The share is recorded on the server before sending, so it counts even when no
        // conversation is found below.
        recordShare();
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        EMConversation conversation = null;
        // Only single chats and class groups get a conversation; any other type leaves it null, so
        // nothing is sent and no toast is shown, though the share was already recorded.
        if (ConversationType.SINGLE_CHAT == conversationType) {
            message.setChatType(EMMessage.ChatType.Chat);
            conversation = EMChatManager.getInstance().getConversationByType(conversationId, EMConversation.EMConversationType.Chat);
        } else if (ConversationType.CLASS_GROUP == conversationType) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            conversation = EMChatManager.getInstance().getConversationByType(conversationId, EMConversation.EMConversationType.GroupChat);
        }
        // The type attribute marks this as a topic message; the text body carries only the card
        // type's name.
        message.setAttribute("type", MessageType.TOPICS_MESSAGE.getValue());
        message.addBody(new TextMessageBody(shareCard.type.getName()));
        message.setReceipt(conversationId);
        // Each card field is sent as an attribute with null replaced by an empty string, so every
        // key is always set.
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
        ChatMessageHelper.attachPersonInfo(message);
        if (conversation != null) {
            // The message is added to the local conversation and sent with no callback, so the
            // toast appears without waiting for the send result.
            conversation.addMessage(message);
            EMChatManager.getInstance().sendMessage(message, null);
            Toast.makeText(AppUtils.getAppContext(), "分享成功", Toast.LENGTH_SHORT).show();
        }
    }

    private void recordShare() {
        ArticleService.getInstance().shareArticle(new ArticleFragmentEmptySubscriber(this), ((Article) data).articleId);
    }

    protected ArticlePresenter buildPresenter() {
        return new ArticlePresenter(articleId, AppUtils.getDeviceId(AppUtils.getAppContext()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_send:
                if (AppUtils.isLoggedIn()) {
                    // Whitespace is trimmed, so a comment of only spaces counts as empty.
                    String comment = mEtContent.getText().toString().trim();
                    if (TextUtils.isEmpty(comment)) {
                        showToast("内容为空");
                    } else {
                        ((ArticlePresenter) presenter).praise(articleId, comment);
                    }
                } else {
                    showToast("请先登录");
                    activity.navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ib_comment_jump:
                // 在评论区与之前的阅读位置之间切换
                int scrollY = ((ScrollView) mSvArticle.getRefreshableView()).getScrollY();
                // Worked example: with the article block 3000 pixels high and a 1920-pixel screen,
                // the threshold is 1080. At scrollY 1500 the view returns to savedScrollY. At 400
                // it saves 400 and jumps to 3000, just below the article block.
                if (scrollY > (mLlTop.getMeasuredHeight() - screenHeight)) {
                    ((ScrollView) mSvArticle.getRefreshableView()).smoothScrollTo(0, savedScrollY);
                } else {
                    savedScrollY = scrollY;
                    ((ScrollView) mSvArticle.getRefreshableView()).smoothScrollTo(0, mLlTop.getMeasuredHeight());
                }
                break;
            case R.id.tv_favorite:
            case R.id.ib_good:
                if (AppUtils.isLoggedIn()) {
                    // Likes only once; after favStatus turns true, taps on the count or the button
                    // do nothing.
                    if (!((Article) data).favStatus) {
                        ((ArticlePresenter) presenter).read(articleId);
                    }
                } else {
                    showToast("请先登录");
                    activity.navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ib_collection:
                if (AppUtils.isLoggedIn()) {
                    // An existing collectionId means the article is collected, so the tap cancels
                    // with that id; otherwise it collects.
                    if (TextUtils.isEmpty(((Article) data).collectionId)) {
                        ((ArticlePresenter) presenter).collect(articleId, AppUtils.getPersonId());
                    } else {
                        ((ArticlePresenter) presenter).cancelCollect(((Article) data).collectionId, AppUtils.getPersonId());
                    }
                } else {
                    showToast("请先登录");
                    activity.navigateTo(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Storing the returned id makes the next collection tap a cancel.
     */
    @Override
    public void showCollectResult(CollectionModel collectionModel) {
        ((Article) data).collectionId = collectionModel.collectionId;
        mIbCollection.setImageResource(R.mipmap.article_collected);
    }

    @Override
    public void onCancelSuccess() {
        ((Article) data).collectionId = null;
        mIbCollection.setImageResource(R.mipmap.article_uncollected);
    }

    /**
     * Updates the count locally rather than reloading; a count of 5 becomes 6, and favStatus
     * turning true blocks further likes.
     */
    @Override
    public void onReadSuccess() {
        Drawable drawable = getResources().getDrawable(R.mipmap.article_favorited);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvFavorite.setCompoundDrawables(drawable, null, null, null);
        ((Article) data).favCount = ((Article) data).favCount + 1;
        ((Article) data).favStatus = true;
        mTvFavorite.setText(((Article) data).favCount + "");
        mIbGood.setImageResource(R.mipmap.article_good);
    }

    @Override
    public void onPraiseSuccess() {
        AppUtils.hideKeyboard(activity);
        showToast("评论成功");
        mEtContent.setText("");
        ((ScrollView) mSvArticle.getRefreshableView()).smoothScrollTo(0, mLlTop.getMeasuredHeight());
        // Goes back to the first page so the new comment appears; without the reset, the request
        // would continue from the old offset.
        commentOffset = 0;
        loadComments();
    }

    public void finishWithResult() {
        putResultData();
        activity.finish();
    }

    private void putResultData() {
        // When the activity or article is missing, no result is set here.
        if (activity != null && data != null) {
            Intent intent = new Intent();
            // Returns the counts as currently held in data, including the local like increment
            // from onReadSuccess.
            intent.putExtra("commentCount", ((Article) data).commentCount);
            intent.putExtra("favCount", ((Article) data).favCount);
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }
}
