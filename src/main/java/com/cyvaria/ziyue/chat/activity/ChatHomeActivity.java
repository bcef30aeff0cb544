/*
 * Runs the chat home screen, which hosts a conversation tab and a contact tab in one container and
 * switches between them by hiding one fragment and showing the other. Push intents are handled on
 * launch and again through onNewIntent. Chat SDK events are received only between onResume and
 * onStop, when the listener is registered. Contact and group broadcasts arrive through an inner
 * receiver, registered in initViews and unregistered in onDestroy. Broadcasts that arrive while
 * the activity is not resumed set pending flags, and onResume carries out the deferred refreshes;
 * an add button opens a popup that dims the window until it is dismissed.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.libs.zxing.CaptureActivity;
import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.ChatHelper;
import com.cyvaria.ziyue.chat.ui.ChooseClassActivity;
import com.cyvaria.ziyue.chat.ui.SearchFriendsActivity;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.fragment.ChatConversationFragment;
import com.cyvaria.ziyue.fragment.ContactFragment;
import com.cyvaria.ziyue.model.PushType;
import com.cyvaria.ziyue.utils.BadgeUtils;
import com.cyvaria.ziyue.utils.UiUtils;

/**
 * 聊天主界面
 *
 */
public class ChatHomeActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener,
        EMEventListener {

    /**
     * The back button; its click calls finish.
     */
    @Bind(R.id.ib_back)
    ImageButton mIbBack;

    //聊天列表界面
    private ChatConversationFragment conversationFragment;

    //联系人界面
    private ContactFragment contactFragment;
    //联系人改变广播接收器
    private ChatHomeActivity.ContactChangeReceiver contactReceiver;
    //fragment集合
    private Fragment[] tabFragments;

    //底部消息
    @Bind(R.id.bt_message)
    Button mBtMessage;
    //底部联系人
    @Bind(R.id.bt_contact)
    Button mBtContact;
    //当前选中的fragment
    private int currentTab;


    //添加按钮
    @Bind(R.id.ib_add)
    ImageButton mIbAdd;
    //添加PopupWindow
    private PopupWindow addPopup;

    /**
     * Window coordinates of the add button. They are measured on the first click and reused for
     * every later popup placement.
     */
    private int[] addButtonLocation;

    /**
     * True from onResume until onPause; the receiver reads it to decide whether to refresh now or
     * defer.
     */
    private boolean resumed;
    /**
     * Set by contact broadcasts that arrive while paused; onResume clears it and refreshes the
     * contacts.
     */
    private boolean pendingContactRefresh;
    /**
     * Set while paused by delete, group-removal and group-destroy broadcasts; onResume clears it
     * and refreshes the conversations.
     */
    private boolean pendingGroupRefresh;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        //初始化时处理启动时传过来的参数
        if (getIntent() != null) {
            // The APPLY branch switches tabs only when the fragment and the message button already
            // exist, so it does nothing while they are still null.
            handlePushIntent(getIntent());
        }
    }

    /**
     * 处理接收消息后，点击通知进入activity的操作
     * @param intent 启动该activity的Intent
     */
    private void handlePushIntent(Intent intent) {
        // The same PUSH_TYPE extra is read as a string for APPLY and compared by identity as a
        // serialized enum for CHAT and FRIEND_APPLY; an intent that matches none of them does
        // nothing.
        if (PushType.APPLY.getName().equals(intent.getStringExtra("PUSH_TYPE"))) {
            if (conversationFragment != null && mBtMessage != null) {
                switchTab(0);
            }
        } else if (PushType.CHAT == intent.getSerializableExtra("PUSH_TYPE")) {
            // The conversation id and chat type are passed to ChatActivity unchanged.
            Intent i = new Intent(this, ChatActivity.class);
            i.putExtra("conversation_id", intent.getStringExtra("conversation_id"));
            i.putExtra("chat_type", intent.getSerializableExtra("chat_type"));
            startActivity(i);
        } else if (PushType.FRIEND_APPLY == intent.getSerializableExtra("PUSH_TYPE")) {
            //新朋友界面
            navigateTo(NewFriendsActivity.class);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Intents delivered to the existing instance go through the same push dispatch as the
            // launch intent.
            handlePushIntent(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_home;
    }

    @Override
    protected void initViews() {
        currentTab = 0;
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments are looked up by tag first so that, after recreation, the ones the fragment
        // manager restored are reused; only the missing ones are created and added, which avoids
        // stacking duplicates in fl_chat.
        conversationFragment = (ChatConversationFragment) fragmentManager.findFragmentByTag("tab_conversation");
        contactFragment = (ContactFragment) fragmentManager.findFragmentByTag("tab_contact");
        android.support.v4.app.FragmentTransaction initTransaction = fragmentManager.beginTransaction();
        if (conversationFragment == null) {
            conversationFragment = new ChatConversationFragment();
            initTransaction.add(R.id.fl_chat, conversationFragment, "tab_conversation");
        }
        if (contactFragment == null) {
            contactFragment = new ContactFragment();
            initTransaction.add(R.id.fl_chat, contactFragment, "tab_contact");
        }
        // Index 0 is the conversation tab and index 1 is the contact tab, matching currentTab and
        // the arguments to switchTab.
        tabFragments = new Fragment[]{conversationFragment, contactFragment};
        //添加
        initTransaction.show(conversationFragment).hide(contactFragment).commit();

        //添加按钮
        mIbAdd.setOnClickListener(this);
        //切换Tab
        mBtMessage.setOnClickListener(this);
        mBtContact.setOnClickListener(this);
        mIbBack.setOnClickListener(this);
        initPopupWindow();
        //注册接收器
        registerContactReceiver();
    }

    /**
     * 注册接收器
     */
    private void registerContactReceiver() {
        // Listens for five actions; onDestroy unregisters the receiver.
        contactReceiver = new ChatHomeActivity.ContactChangeReceiver();
        IntentFilter contactIntentFilter = new IntentFilter();
        contactIntentFilter.addAction("com.cyvaria.ziyue.on.contact.deleted");
        contactIntentFilter.addAction("com.cyvaria.ziyue.on.contact.added");
        contactIntentFilter.addAction("com.cyvaria.ziyue.on.group.user.removed");
        contactIntentFilter.addAction("com.cyvaria.ziyue.on.group.destroy");
        contactIntentFilter.addAction("com.cyvaria.ziyue.on.contact.invited");
        registerReceiver(contactReceiver, contactIntentFilter);
    }

    final void refreshConversationsOnUi() {
        // Posts to the UI thread so that onEvent and the receiver can call it from any thread.
        runOnUiThread(() -> refreshConversationFragment());
    }

    final void refreshConversationFragment() {
        conversationFragment.refreshIfVisible(false);
    }

    /**
     * 从UI线程运行刷新联系人列表
     */
    private void refreshContacts() {
        runOnUiThread(() -> refreshContactFragment());
    }

    /**
     * 刷新联系人列表
     */
    final void refreshContactFragment() {
        contactFragment.requestRefresh(false);
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Only arrives while the listener is registered, from onResume until onStop.
        switch (event.getEvent()) {
            case EventNewMessage:
                //获取到message
                EMMessage emMessage = (EMMessage) event.getData();
                // Only non-live messages are dispatched or refresh anything; others
                // are dropped.
                if (ChatMessageHelper.isNonLiveMessage(emMessage)) {
                    // Person info is handled before the interrupted check, so every non-live
                    // message goes through PersonInfoManager, interrupted or not.
                    PersonInfoManager.handlePersonInfo(emMessage, new ChatHomePersonSubscriber(this));
                    // Muted (interrupted) chats still refresh the list but skip the notifier and the
                    // new-message count.
                    if (ChatMessageHelper.isChatInterrupted(emMessage)) {
                        refreshConversationsOnUi();
                        return;
                    }
                    // For chats that are not interrupted, the order is notifier, then badge
                    // update, then list refresh.
                    ChatHelper.getInstance().getNotifier().onNewMsg(emMessage);
                    BadgeUtils.updateBadge();
                    refreshConversationsOnUi();
                }
                break;
            case EventConversationListChanged:
                // Only refreshes when the event data is a non-live message.
                if (ChatMessageHelper.isNonLiveMessage((EMMessage) event.getData())) {
                    refreshConversationsOnUi();
                    break;
                }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The deferred refreshes run only once each, because each flag is cleared before its
        // refresh is posted.
        resumed = true;
        //刷新联系人界面
        if (pendingContactRefresh) {
            pendingContactRefresh = false;
            refreshContacts();
        }
        //刷新聊天界面
        if (pendingGroupRefresh) {
            pendingGroupRefresh = false;
            refreshConversationsOnUi();
        }
        // Registering here and unregistering in onStop keeps SDK events, and the helper's push/pop
        // of this activity, limited to the visible period.
        EMChatManager.getInstance().registerEventListener(this);
        ((ChatHelper) ChatHelper.getInstance()).pushActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((ChatHelper) ChatHelper.getInstance()).popActivity(this);
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here until the next onResume, receiver actions set pending flags instead of
        // refreshing.
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset ensure the receiver is unregistered at most once.
        if (contactReceiver != null) {
            unregisterReceiver(contactReceiver);
            contactReceiver = null;
        }
    }

    private void initPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.popwindow_add_friend_bg, null);
        view.findViewById(R.id.ll_add_friend).setOnClickListener(this);
        view.findViewById(R.id.ll_add_group).setOnClickListener(this);
        view.findViewById(R.id.ll_add_scanner).setOnClickListener(this);
        //初始化PopupWindow
        addPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable, outside-touchable popup can be closed by a touch outside it, which calls
        // onDismiss and restores the window brightness.
        addPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        addPopup.setFocusable(true);
        addPopup.setOnDismissListener(this);
        addPopup.setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //添加PopupWindow
            case R.id.ib_add:
                // Measured only once, so a later move of the button does not change where the
                // popup appears.
                if (addButtonLocation == null) {
                    addButtonLocation = new int[2];
                    v.getLocationInWindow(addButtonLocation);
                }
                if (addPopup.isShowing()) {
                    addPopup.dismiss();
                } else {
                    // The popup is anchored top-right, 10dp from the right edge, with its top at
                    // the button's top plus its height plus 5dp. For example, with the button top
                    // at 48px, a height of 96px and dpToPx(5) giving 10, y is 154.
                    addPopup.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, UiUtils.dpToPx(10), addButtonLocation[1] + v.getHeight() + UiUtils.dpToPx(5));
                    // The window is dimmed to 0.7 alpha until onDismiss restores it.
                    dimBackground(false);
                }
                break;
            case R.id.ib_back:
                finish();
                break;
            // Each popup entry navigates and then dismisses the popup, and that dismissal undims
            // the window.
            case R.id.ll_add_scanner:
                //扫码
                navigateTo(CaptureActivity.class);
                addPopup.dismiss();
                break;
            case R.id.ll_add_friend:
                navigateTo(SearchFriendsActivity.class);
                addPopup.dismiss();
                break;
            case R.id.ll_add_group:
                //选择班级
                navigateTo(ChooseClassActivity.class);
                addPopup.dismiss();
                break;
            case R.id.bt_message:
                switchTab(0);
                break;
            case R.id.bt_contact:
                switchTab(1);
                break;
            default:
                break;
        }
    }

    /**
     * 切换tab
     *
     * @param tab 0聊天界面1联系人界面
     */
    public void switchTab(final int tab) {
        // Selecting the tab that is already current does nothing. A tab other than 0 or 1 returns
        // before any transaction, leaving currentTab unchanged. For example, switchTab(1) from 0
        // restyles both buttons, hides fragment 0, shows fragment 1 and sets currentTab to 1.
        if (tab != currentTab) {
            // Clamps a negative currentTab to 0 so it can safely index tabFragments.
            currentTab = currentTab < 0 ? 0 : currentTab;
            switch (tab) {
                case 0:
                    mBtMessage.setBackgroundResource(R.mipmap.chat_left_indicator_selected);
                    mBtMessage.setTextColor(getResources().getColor(R.color.top_bar_white));
                    mBtContact.setBackgroundResource(R.mipmap.chat_right_indicator_unselected);
                    mBtContact.setTextColor(getResources().getColor(R.color.assist_hint));
                    // resetChatState runs only when switching to the conversation tab.
                    UiUtils.resetChatState(this);
                    break;
                case 1:
                    mBtMessage.setBackgroundResource(R.mipmap.chat_left_indicator_unselected);
                    mBtMessage.setTextColor(getResources().getColor(R.color.assist_hint));
                    mBtContact.setBackgroundResource(R.mipmap.chat_right_indicator_selected);
                    mBtContact.setTextColor(getResources().getColor(R.color.top_bar_white));
                    break;
                default:
                    return;
            }
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(tabFragments[currentTab]);
            // Both fragments are added in initViews, so this add applies only if one is not
            // attached.
            if (!tabFragments[tab].isAdded()) {
                transaction.add(R.id.fl_chat, tabFragments[tab]);
            }
            transaction.show(tabFragments[tab]).commit();
            currentTab = tab;
        }
    }

    @Override
    public void onDismiss() {
        dimBackground(true);
    }

    /**
     * true restores full opacity (1.0); false dims the window to 0.7.
     */
    private void dimBackground(boolean light) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (light) {
            params.alpha = 1.0f;
        } else {
            params.alpha = 0.7f;
        }
        getWindow().setAttributes(params);
    }

    /**
     * An inner class, so it can read resumed and call the activity's refresh methods directly.
     */
    class ContactChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // An added contact refreshes only the contacts; a deleted contact, a removed group
                // member or a destroyed group refreshes both lists.
                if ("com.cyvaria.ziyue.on.contact.added".equals(intent.getAction())) {
                    if (resumed) {
                        refreshContacts();
                    } else {
                        pendingContactRefresh = true;
                    }
                } else if ("com.cyvaria.ziyue.on.contact.deleted".equals(intent.getAction())
                        || "com.cyvaria.ziyue.on.group.user.removed".equals(intent.getAction())
                        || "com.cyvaria.ziyue.on.group.destroy".equals(intent.getAction())) {
                    if (resumed) {
                        refreshContacts();
                        refreshConversationsOnUi();
                    } else {
                        pendingContactRefresh = true;
                        pendingGroupRefresh = true;
                    }
                } else if ("com.cyvaria.ziyue.on.contact.invited".equals(intent.getAction())) {
                    // An invitation refreshes the conversations immediately, whether or not the
                    // activity is resumed.
                    refreshConversationsOnUi();
                }
            }
        }
    }
}
