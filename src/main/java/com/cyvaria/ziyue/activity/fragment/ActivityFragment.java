/*
 * Drives the activity detail screen. Once the activity model has loaded, it places a top and a
 * bottom child fragment in a drag layout that switches between the two halves. It also wires a
 * button bar for customer service chat, collecting, sharing and enrolling. Collect taps go through
 * the presenter, and showCollection and showRemoved write the collection id back into the model
 * and redraw the icon. Sharing into a chat takes three steps: onRetry fills shareCard and opens
 * the contact picker, onActivityResult stores the chosen conversation and shows a confirm dialog,
 * and onConfirm builds and sends the message.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.cyvaria.ziyue.activity.ui.ActivityEnrollActivity;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.activity.ChooseContactActivity;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.chat.model.MessageType;
import com.cyvaria.ziyue.chat.model.ShareCard;
import com.cyvaria.ziyue.chat.model.ShareCardType;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.fragment.TitledConfirmDialogFragment;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.login.ui.LoginActivity;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.CollectionModel;
import com.cyvaria.ziyue.model.CollectionType;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.ShareUtils;
import com.cyvaria.ziyue.view.DragLayout;

import java.io.Serializable;

public class ActivityFragment extends LoadPagerFragment<CollectionPresenter, ActiveModel> implements View.OnClickListener, CollectionContract.CollectionContractView, TitledConfirmDialogFragment.OnConfirmListener {
    @Bind(R.id.dl_activity)
    DragLayout mDlActivity;
    @Bind(R.id.tv_collection)
    TextView mTvCollection;
    @Bind(R.id.tv_share)
    TextView mTvShare;
    @Bind(R.id.tv_enroll)
    TextView mTvEnroll;
    @Bind(R.id.tv_server)
    TextView mTvServer;
    @Bind(R.id.toolbar)
    View mToolBar;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Both child fragments are created anew on each initContent call. The tab-click handlers
     * forward page selection to bottomFragment, so they can only work after initContent has run.
     */
    private ActivityTopFragment topFragment;
    private ActivityBottomFragment bottomFragment;
    /**
     * Read from the arguments in initBeforeView and passed to the presenter, so it must be set
     * before createPresenter runs.
     */
    private String activityId;
    /**
     * shareCard, chatType and conversationId carry one share from onRetry through onActivityResult
     * to onConfirm.
     */
    private ShareCard shareCard;
    private ConversationType chatType;
    private String conversationId;

    @Override
    protected void onDataLoaded(ActiveModel data) {
        // The content is built only after the model has loaded, because every child fragment and
        // button handler reads it.
        initContent((ActiveModel) data);
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return createDetailPresenter();
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getArguments() != null) {
            activityId = getArguments().getString("activityId");
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_activity;
    }

    protected void initContent(ActiveModel model) {
        topFragment = new ActivityTopFragment();
        bottomFragment = new ActivityBottomFragment();

        // One bundle holding the loaded model under "activity" is shared by both children;
        // ActivityBottomFragment reads that key before it builds its view.
        Bundle bundle = new Bundle();
        bundle.putSerializable("activity", (Serializable) data);
        topFragment.setArguments(bundle);
        bottomFragment.setArguments(bundle);
        // replace, not add, so a repeated load swaps out the earlier children in fl_top and
        // fl_bottom instead of stacking them.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_top, topFragment).replace(R.id.fl_bottom, bottomFragment).commit();

        // The same page listener goes to the drag layout and to both tab listeners, so a tab tap
        // reports a page change the same way a drag does.
        DragLayout.NextPageListener listener = ActivityDragCallback.create(this);
        mDlActivity.setNextPageListener(listener);
        topFragment.setIntroduceListener(ActivityDragTapListener.create(this, listener));
        topFragment.setCommentListener(ActivityDragClickListener.create(this, listener));

        mTvCollection.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
        mTvEnroll.setOnClickListener(this);
        mTvServer.setOnClickListener(this);

        // 初始化标题栏
        mToolBar.setVisibility(View.GONE);
        mIvBack.setOnClickListener(ActivityFirstClickListener.create(this));
        // Names longer than 8 characters are cut to their first 8 plus "...". A 10-character name
        // shows as 8 characters and an ellipsis, while a name of exactly 8 is kept whole.
        String activityName = ((ActiveModel) data).name;
        if (!TextUtils.isEmpty(activityName) && activityName.length() > 8) {
            activityName = activityName.substring(0, 8) + "...";
        }
        mTvTitle.setText(activityName);
        mIvBack.setImageResource(R.mipmap.back);

    }

    /**
     * Inverts its input: VISIBLE hides the toolbar with GONE, and any other value shows it.
     */
    void setToolbarVisible(int visible) {
        mToolBar.setVisibility(View.VISIBLE == visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the lower half on the comment tab. It reports page 1 to the listener, slides the drag
     * layout to its second child and selects bottom page 2.
     */
    final void onCommentTabClick(DragLayout.NextPageListener listener, View v) {
        listener.onPageChanged(1);
        mDlActivity.slideTo(mDlActivity.getChildAt(1), 0.0F);
        bottomFragment.selectPage(2);
    }

    /**
     * Same as onCommentTabClick, but it lands on the introduction tab, bottom page 0.
     */
    final void onIntroduceTabClick(DragLayout.NextPageListener listener, View view) {
        listener.onPageChanged(1);
        mDlActivity.slideTo(mDlActivity.getChildAt(1), 0.0F);
        bottomFragment.selectPage(0);
    }

    void onBackClick(View view) {
        activity.finish();
    }

    protected CollectionPresenter createDetailPresenter() {
        // Built from the activity id and this device's id; the collection toggle in onClick calls
        // this presenter.
        CollectionPresenter presenter = new CollectionPresenter(activityId, AppUtils.getDeviceId(AppUtils.getAppContext()));
        return presenter;
    }

    /**
     * Storing the id means the next collection tap takes the remove branch in onClick.
     */
    @Override
    public void showCollection(CollectionModel model) {
        ((ActiveModel) data).collectionId = model.collectionId;
        refreshCollectionIcon();
    }

    /**
     * Clearing the id means the next collection tap adds the activity again.
     */
    @Override
    public void showRemoved() {
        ((ActiveModel) data).collectionId = null;
        refreshCollectionIcon();
    }


    /**
     * Picks the icon from collectionId: null or empty shows the uncollected image, and anything
     * else shows the collected one.
     */
    private void refreshCollectionIcon() {
        if (TextUtils.isEmpty(((ActiveModel) data).collectionId)) {
            Drawable uncollected = getResources().getDrawable(R.mipmap.video_uncollected);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first; the image goes in the top slot.
            uncollected.setBounds(0, 0, uncollected.getMinimumWidth(), uncollected.getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, uncollected, null, null);
        } else {
            Drawable uncollected = getResources().getDrawable(R.mipmap.video_collected);
            uncollected.setBounds(0, 0, uncollected.getMinimumWidth(), uncollected.getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, uncollected, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        // The service, collection and enroll actions check login first. The service branch goes to
        // login without a toast, collection and enroll show one first, and share needs no login.
        switch (v.getId()) {
            case R.id.tv_server:
                if (!AppUtils.isLoggedIn()) {
                    navigateTo(LoginActivity.class);
                    return;
                }
                // Without a consultant user name there is no one to chat with, so a toast says the
                // activity offers no service.
                if (TextUtils.isEmpty(((ActiveModel) data).consultUserName)) {
                    showToast("该活动暂不提供客服服务");
                    return;
                }
                Intent intent = new Intent(activity, ChatActivity.class);
                // The consultant's user name is used as the conversation id of a single chat.
                intent.putExtra("conversation_id", ((ActiveModel) data).consultUserName);
                intent.putExtra("chat_type", ConversationType.SINGLE_CHAT);
                startActivity(intent);
                break;
            case R.id.tv_collection:
                if (!AppUtils.isLoggedIn()) {
                    Toast.makeText(AppUtils.getAppContext(), getString(R.string.login_first), Toast.LENGTH_SHORT).show();
                    navigateTo(LoginActivity.class);
                    return;
                }
                // Toggles the collection: an empty collectionId adds the activity as a collection
                // of type ACTIVITY; otherwise the stored id is removed.
                if (TextUtils.isEmpty(((ActiveModel) data).collectionId)) {
                    ((CollectionPresenter) this.presenter).addCollection(AppUtils.getPersonId(),
                            CollectionType.ACTIVITY, ((ActiveModel) data).activityId);
                } else {
                    ((CollectionPresenter) this.presenter).removeCollection(AppUtils.getPersonId(), ((ActiveModel) data).collectionId);
                }
                break;
            case R.id.tv_share:

                // The share dialog opens only when the model has a share URL; otherwise the tap
                // does nothing.
                if(!TextUtils.isEmpty(((ActiveModel) data).shareUrl)){
                    ShareUtils.showShareDialog(((ActiveModel) data).shareTitle, ((ActiveModel) data).shareDescription, ((ActiveModel) data).sharePicture, ((ActiveModel) data).shareUrl, new ActivityShareListener(this),
                            ActivitySecondClickListener.create(this), getFragmentManager());
                }
                break;
            case R.id.tv_enroll:
                if (!AppUtils.isLoggedIn()) {
                    Toast.makeText(AppUtils.getAppContext(), getString(R.string.login_first), Toast.LENGTH_SHORT).show();
                    navigateTo(LoginActivity.class);
                    return;
                }
                // Enrollment opens only while quantity is above zero; at zero or below, a toast
                // reports that stock is short.
                if (((ActiveModel) data).quantity > 0) {
                    startActivity(ActivityEnrollActivity.createIntent(activity, (ActiveModel) data));
                } else {
                    Toast.makeText(AppUtils.getAppContext(), "库存不足", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Does nothing until the model has loaded. After that, it copies the share fields into a new
     * card and opens the contact picker with request code 100, the code onActivityResult waits
     * for.
     */
    void onRetry(View view) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Acts only on RESULT_OK for request 100 with a non-null intent. Every result, whatever
        // its code, is still passed on to super.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 100:
                        if (intent != null) {
                            chatType = (ConversationType) intent.getSerializableExtra("chat_type");
                            conversationId = intent.getStringExtra("conversation_id");
                            showShareConfirmDialog();
                        }
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void showShareConfirmDialog() {
        // The dialog is looked up by tag, so a second share reuses the existing one; it is added
        // under that tag only when it is newly created.
        TitledConfirmDialogFragment confirmDialog = (TitledConfirmDialogFragment) getFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        boolean isCreate = false;
        if (confirmDialog == null) {
            confirmDialog = new TitledConfirmDialogFragment();
            isCreate = true;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (isCreate) {
            ft.add(confirmDialog, "ConfirmDialogFragment");
            ft.commit();
        }
        // The texts and listener are set on every call, so a reused dialog also confirms into this
        // fragment.
        confirmDialog.setTexts(null, "将该活动分享到当前聊天吗？", this.getString(R.string.cancel), "发送");
        confirmDialog.setConfirmListener(this);
        ft.show(confirmDialog);
    }

    @Override
    public void onConfirm() {
        // The share is counted before the message is built, whatever the chat type turns out to
        // be.
        countShare();
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        EMConversation conv = null;

        // SINGLE_CHAT maps to a one-to-one conversation and CLASS_GROUP to a group conversation.
        // Any other type leaves conv null, and the message is built but not sent.
        if (ConversationType.SINGLE_CHAT == chatType) {
            message.setChatType(EMMessage.ChatType.Chat);
            conv = EMChatManager.getInstance().getConversationByType(conversationId, EMConversation.EMConversationType.Chat);

        } else if (ConversationType.CLASS_GROUP == chatType) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            conv = EMChatManager.getInstance().getConversationByType(conversationId, EMConversation.EMConversationType.GroupChat);

        }

        message.setAttribute("type",
                MessageType.ACTIVITY_MESSAGE.getValue());
        // The body carries the card type's name. The card fields go into attributes, with each
        // null turned into an empty string so that every key is present.
        message.addBody(new TextMessageBody(shareCard.type.getName()));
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

        // The helper adds the sender's details before the message is stored and sent.
        ChatMessageHelper.attachPersonInfo(message);

        // Only when a conversation was found is the message added locally, sent with no callback
        // and confirmed with a toast.
        if (conv != null) {
            conv.addMessage(message);
            EMChatManager.getInstance().sendMessage(message, null);
            Toast.makeText(AppUtils.getAppContext(), "分享成功", Toast.LENGTH_SHORT).show();
        }
    }

    private void countShare() {
        // Asks the detail fetch for the current activity id, with a callback tied to this
        // fragment.
        ActiveService.getInstance().fetchActiveDetail(new ActivityFragmentCallback(this), ((ActiveModel) data).activityId);

    }
}
