package com.cyvaria.ziyue.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.cyvaria.ziyue.BaseApplication;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Service.DownloadService;
import com.cyvaria.ziyue.api.UserInfoApi;
import com.cyvaria.ziyue.chat.ChatClient;
import com.cyvaria.ziyue.chat.ChatHelper;
import com.cyvaria.ziyue.chat.activity.ChatActivity;
import com.cyvaria.ziyue.chat.listener.BaseConnectionListener;
import com.cyvaria.ziyue.chat.listener.BaseContactListener;
import com.cyvaria.ziyue.chat.listener.BaseGroupChangeListener;
import com.cyvaria.ziyue.chat.model.InviteMessage;
import com.cyvaria.ziyue.chat.utils.ChatUserHelper;
import com.cyvaria.ziyue.chat.utils.MessageInfoLoader;
import com.cyvaria.ziyue.db.FriendDao;
import com.cyvaria.ziyue.db.InviteMessageDao;
import com.cyvaria.ziyue.db.PersonChangeListener;
import com.cyvaria.ziyue.executor.TaskExecutor;
import com.cyvaria.ziyue.fragment.ChatPagerFragment;
import com.cyvaria.ziyue.fragment.CoursePagerFragment;
import com.cyvaria.ziyue.fragment.ExitClassDialogFragment;
import com.cyvaria.ziyue.frame.MainTab;
import com.cyvaria.ziyue.model.ModuleSwitch;
import com.cyvaria.ziyue.model.PushType;
import com.cyvaria.ziyue.school.ui.HomeworkActivity;
import com.cyvaria.ziyue.school.ui.ScoreActivity;
import com.cyvaria.ziyue.utils.ActivityStack;
import com.cyvaria.ziyue.utils.AppInitializer;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.DownloadUtils;
import com.cyvaria.ziyue.utils.PrefUtils;

import java.util.List;

/**
 * Home screen holding the tab host; it also routes push intents, listens for chat SDK events and
 * shows conflict, removal and update dialogs.
 */
public class MainActivity extends BaseActivity implements EMEventListener, PersonChangeListener,
        ExitClassDialogFragment.OnConfirmListener {

    /**
     * Static handle for other components; it is set in initMain and cleared in onDestroy, so it is
     * null outside that window.
     */
    public static MainActivity instance;
    public boolean conflictHandled;
    AlertDialog.Builder dialogBuilder;
    private long lastBackPressTime = 0;
    @Bind(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    boolean hasNewMessage;
    boolean showProgress;
    String downloadUrl;
    private GroupChangeHandler groupListener;
    private ConnectionHandler connectionListener;
    private boolean removedShown;
    private boolean pendingFocusCheck;
    private TextView messageBadge;
    ExitClassDialogFragment tempDialog;
    private ExitClassDialogFragment updateDialog;

    @Override
    protected boolean handleLaunchState(Bundle state) {
        // A saved state with account_removed or isConflict means the session is no longer valid.
        // The activity logs out (removal only), sends the user to login and finishes every
        // activity, and returns false so the base launch handling is skipped.
        if (state != null && state.getBoolean("account_removed", false)) {
            ChatClient.getInstance().logout(true, null);
            startActivity(new Intent(this, LoginActivity.class));
            ActivityStack.getInstance().finishAll();
        } else if (state != null && state.getBoolean("isConflict", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            ActivityStack.getInstance().finishAll();
        } else {
            if (getIntent() != null) {
                // The conflict flag wins over account removal when both extras are set.
                // conflictHandled and removedShown keep each dialog from being shown more than
                // once.
                if (getIntent().getBooleanExtra("isConflict", false) && !conflictHandled) {
                    showConflictDialog();
                } else if (getIntent().getBooleanExtra("account_removed", false)
                        && !removedShown) {
                    showAccountRemovedDialog();
                }
            }
            // Push routing runs on every normal launch. onNewIntent repeats it for intents that
            // reach the already running activity.
            handlePushIntent(getIntent());
            return super.handleLaunchState(state);
        }
        return false;
    }

    private void handlePushIntent(Intent intent) {
        // An absent or empty PUSH_TYPE does nothing, and so does an unrecognised value, since none
        // of the branches match.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("PUSH_TYPE"))) {
            if (PushType.HOMEWORK.getName().equals(intent.getStringExtra("PUSH_TYPE"))) {
                startActivity(new Intent(this, HomeworkActivity.class));
            } else if (PushType.LEAVE.getName().equals(intent.getStringExtra("PUSH_TYPE"))) {
                startActivity(new Intent(this, LeaveActivity.class));
            } else if (PushType.SCORE.getName().equals(intent.getStringExtra("PUSH_TYPE"))) {
                startActivity(new Intent(this, ScoreActivity.class));
            } else if (PushType.INFORMATION.getName().equals(
                    intent.getStringExtra("PUSH_TYPE"))) {
                startActivity(new Intent(this, NoticeActivity.class));
            } else if (PushType.APPLY.getName().equals(intent.getStringExtra("PUSH_TYPE"))) {
                // This relies on the chat tab being present. setCurrentTabByTag with a tag that
                // was never added leaves the current tab as it is.
                mTabHost.setCurrentTabByTag(getString(MainTab.CHAT.getResName()));
            } else if (PushType.CHAT.getName().equals(intent.getStringExtra("PUSH_TYPE"))) {
                // The message manager is reset before the chat tab is selected and the
                // conversation is opened from the push extras.
                BaseApplication.chatClient.getMessageManager().reset();
                mTabHost.setCurrentTabByTag(getString(MainTab.CHAT.getResName()));
                Intent intent1 = new Intent(this, ChatActivity.class);
                intent1.putExtra("conversation_id",
                        intent.getStringExtra("conversation_id"));
                intent1.putExtra("chat_type",
                        intent.getStringExtra("chat_type"));
                startActivity(intent1);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePushIntent(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initMain() {
        instance = this;
        // Set so the first window-focus event runs the chat-pager check, and so onResume skips its
        // unread refresh until that has happened.
        pendingFocusCheck = true;
        fetchInitialData();
        // Tabs must exist before refreshMessageBadge, because messageBadge is only assigned while
        // the chat tab is built.
        setupTabs();
        AppInitializer.initialize();
        registerNetworkListener();
        refreshMessageBadge();
    }

    private void registerNetworkListener() {
        TaskExecutor.getInstance().execute(new NetworkListenerTask(this));
    }

    @Override
    protected void initComponents() {
        mTabHost.setOnTabChangedListener(new MainTabChangeListener(this));
        registerChatListeners();
        InviteMessageDao.addListener(this);
        FriendDao.addListener(this);
    }

    private void fetchInitialData() {
        fetchConfig();
        fetchUserInfo();
    }

    private void fetchUserInfo() {
        new UserInfoApi<>().fetch(AppUtils.getUserId(), new UserInfoCallback(this));
    }

    private void fetchConfig() {
        new UserInfoApi<>().fetch(new ConfigCallback(this));
    }

    final void setupTabs() {
        boolean isEmpty = true;
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Clearing first lets the method run again when the module switches change, without adding
        // duplicate tabs.
        mTabHost.clearAllTabs();
        // Tabs come from the JSON list stored under module_switch, in list order. Only entries
        // with bit 0 of mainSwitch set are shown, and entries whose mainIndex is null or unmapped
        // are skipped.
        if (!TextUtils.isEmpty(PrefUtils.getPref("module_switch"))) {
            List<ModuleSwitch> removeSwitch = new Gson().fromJson(
                    PrefUtils.getPref("module_switch"),
                    new ModuleSwitchListToken(this).getType());
            if (removeSwitch != null) {
                for (int i = 0; i < removeSwitch.size(); i++) {
                    // For example, mainSwitch 3 (binary 11) shows the tab and mainSwitch 2 (binary
                    // 10) does not.
                    if (1 == (removeSwitch.get(i).mainSwitch & 0x01)) {
                        MainTab tab = null;
                        if (removeSwitch.get(i).mainIndex != null) {
                            switch (removeSwitch.get(i).mainIndex) {
                                case MILIAO:
                                    tab = MainTab.CHAT;
                                    break;
                                case COURSE:
                                    tab = MainTab.SYLLABUS;
                                    break;
                                case DISCOVERY:
                                    tab = MainTab.EXPLORE;
                                    break;
                                case ME:
                                    tab = MainTab.ME;
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (tab != null) {
                            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(getString(tab.getResName()));
                            View tabIndicator = LayoutInflater.from(getApplicationContext()).inflate(
                                    R.layout.tab_indicator, null);
                            TextView title = (TextView) tabIndicator.findViewById(R.id.tab_title);
                            if (tab == MainTab.CHAT) {
                                // Only the chat tab keeps a reference to its unread badge view.
                                messageBadge = (TextView) tabIndicator.findViewById(R.id.tab_mes);
                            }
                            title.setCompoundDrawablesWithIntrinsicBounds(null,
                                    getResources().getDrawable(tab.getResIcon()), null, null);
                            title.setText(getString(tab.getResName()));
                            tabSpec.setIndicator(tabIndicator);
                            mTabHost.addTab(tabSpec, tab.getClz(), null);
                            isEmpty = false;
                        }
                    }
                }
            }
        }
        // If the preference is missing, cannot be parsed or enables no tab, a single ME tab is
        // added and the host is hidden, so setCurrentTab(0) always has a tab to select.
        if (isEmpty) {
            setupEmptyTab();
        }
        mTabHost.setCurrentTab(0);
    }

    private void setupEmptyTab() {
        System.out.println("initEmptyTab");
        MainTab tab = MainTab.ME;
        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(getString(tab.getResName()));
        View tabIndicator = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.tab_indicator, null);
        TextView title = (TextView) tabIndicator.findViewById(R.id.tab_title);
        title.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(tab.getResIcon()), null, null);
        title.setText(getString(tab.getResName()));
        tabSpec.setIndicator(tabIndicator);
        mTabHost.addTab(tabSpec, tab.getClz(), null);
        // The host is not empty, only invisible, so the ME fragment still gets created.
        mTabHost.setVisibility(View.INVISIBLE);
        findViewById(R.id.realtabcontent).setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back within 2 seconds of the previous back press finishes the activity. Otherwise
            // only a toast is shown and the timer restarts. Back is always consumed.
            if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
                Toast.makeText(this, "再按一次退出子曰行", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    private void registerChatListeners() {
        EMContactManager.getInstance().setContactListener(new ContactHandler());
        connectionListener = new ConnectionHandler();
        EMChatManager.getInstance().addConnectionListener(connectionListener);
        groupListener = new GroupChangeHandler();
        EMGroupManager.getInstance().addGroupChangeListener(groupListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs only once after initMain, when the first window focus arrives. If the current
        // tab is the chat pager, work is posted 200 ms later.
        if (pendingFocusCheck) {
            pendingFocusCheck = false;
            Fragment fragment = getSupportFragmentManager()
                    .findFragmentByTag(mTabHost.getCurrentTabTag());
            if (fragment != null && fragment instanceof ChatPagerFragment) {
                AppUtils.runDelayed(new ChatPagerFocusRunnable(this, fragment), 200);
            }
        }
    }

    final void showAccountRemovedDialog() {
        // The flag is set before the dialog is built, so a failure while showing it still prevents
        // another attempt.
        removedShown = true;
        ChatClient.getInstance().logout(true, null);
        if (!isFinishing()) {
            try {
                if (dialogBuilder == null)
                    dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setTitle("remove");
                dialogBuilder.setMessage("remove");
                dialogBuilder.setPositiveButton("ok",
                        new AccountRemovedClickListener(this));
                // The dialog cannot be cancelled, so the only way out is its OK button.
                dialogBuilder.setCancelable(false);
                dialogBuilder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefreshNeeded() {
        hasNewMessage = true;
        refreshUnread();
    }

    private class GroupChangeHandler extends BaseGroupChangeListener {

        @Override
        public void onGroupLoaded() {
        }

        @Override
        public void onMemberRemoved(String groupId, String groupName) {
            showKickedToast(groupId, "你已被移出该群组");
            refreshUnread();
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            showKickedToast(groupId, "该群已被解散");
            refreshUnread();
        }

        @Override
        public void onGroupInfoChanged(String groupId, String groupName,
                String groupAvatar, String groupNotice) {

        }
    }

    /**
     * This only closes the open chat screen when it shows the group that was left or destroyed.
     * Other screens get no toast.
     */
    private void showKickedToast(String groupId, String message) {
        if (ChatActivity.activityInstance != null && groupId != null
                && groupId.equals(ChatActivity.activityInstance.getConversationId())) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            ChatActivity.activityInstance.finish();
        }
    }

    public void refreshMessageBadge() {
        if (messageBadge != null) {
            // The count is read twice, so the text may differ from the value that passed the > 0
            // check if messages arrive in between.
            if (ChatUserHelper.getUnreadCount() > 0) {
                messageBadge.setVisibility(View.VISIBLE);
                messageBadge.setText("" + ChatUserHelper.getUnreadCount());
            } else {
                messageBadge.setVisibility(View.GONE);
            }
        }
        // This runs even when there is no chat tab, so the syllabus prompt stays current.
        refreshSyllabusPrompt();
    }

    private void refreshOnUiThread() {
        runOnUiThread(new ContactRefreshRunnable(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        // Listeners registered in initComponents are removed here. The null checks cover a destroy
        // that happens before registration.
        if (connectionListener != null) {
            EMChatManager.getInstance().removeConnectionListener(connectionListener);
        }
        if (groupListener != null) {
            EMGroupManager.getInstance().removeGroupChangeListener(groupListener);
        }
        EMContactManager.getInstance().removeContactListener();
        InviteMessageDao.removeListener(this);
        FriendDao.removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Event and person listeners are added on resume and removed in onStop, so events arriving
        // while the activity is stopped are not delivered here.
        EMChatManager.getInstance().registerEventListener(this);
        ((ChatClient) ChatClient.getInstance()).addPersonChangeListener(this);
        // The first resume after initMain is skipped because the focus check and
        // refreshMessageBadge already cover it.
        if (!pendingFocusCheck) {
            refreshUnread();
        }
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage:
                hasNewMessage = true;
                EMMessage message = (EMMessage) event.getData();
                // Invalid messages are ignored apart from setting hasNewMessage. Only one-to-one
                // messages are also passed to the message manager's onNewMsg.
                if (ChatUserHelper.isValidMessage(message)) {
                    MessageInfoLoader.load(message, new NewMessageCallback(this));
                    if (ChatUserHelper.isGroupMessage(message)) {
                        refreshUnread();
                    } else {
                        ChatHelper.getInstance().getMessageManager().onNewMsg(message);
                        refreshUnread();
                    }
                }
                break;
            case EventConversationListChanged:
                hasNewMessage = true;
                EMMessage receivedMessage = (EMMessage) event.getData();
                if (ChatUserHelper.isValidMessage(receivedMessage)) {
                    refreshUnread();
                }
                break;
            default:
                break;
        }
    }

    /**
     * SDK callbacks may arrive off the main thread, so UI refreshes are always posted to the UI
     * thread.
     */
    final void refreshUnread() {
        runOnUiThread(new UnreadRefreshRunnable(this));
    }

    public void refreshSyllabusPrompt() {
        try {
            // The syllabus tab is found by comparing its title text with the tab name, so a
            // renamed title would stop the prompt from updating.
            for (int jndex = 0; jndex < mTabHost.getTabWidget().getChildCount(); jndex++) {
                TextView title = (TextView) mTabHost.getTabWidget().getChildTabViewAt(jndex)
                        .findViewById(R.id.tab_title);

                if (title.getText().toString()
                        .trim().equals(getString(MainTab.SYLLABUS.getResName()))) {
                    mTabHost.getTabWidget().getChildTabViewAt(jndex).findViewById(
                            R.id.tab_prompt).setVisibility(
                            AppUtils.hasSyllabusPrompt() ? View.VISIBLE : View.GONE);
                    break;
                }
            }
            // Any exception in this method, including a null current tag, is caught and printed so
            // a badge refresh cannot crash the activity.
            if (mTabHost.getCurrentTabTag().equals(
                    getString(MainTab.SYLLABUS.getResName()))) {
                Fragment fragment = getSupportFragmentManager()
                        .findFragmentByTag(mTabHost.getCurrentTabTag());
                if (fragment != null && fragment instanceof CoursePagerFragment) {
                    ((CoursePagerFragment) fragment).refreshCourse();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((ChatClient) ChatClient.getInstance()).removePersonChangeListener(this);
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    class ContactHandler extends BaseContactListener {

        private ContactHandler() {
        }

        @Override
        public void onContactsChanged(List<String> changedGroupNames) {
            refreshOnUiThread();
        }

        @Override
        public void onContactAdded(List<String> addedGroupNames) {
            runOnUiThread(new ContactAddedRunnable(this, addedGroupNames));
        }

        @Override
        public void onInviteReceived(InviteMessage message) {
        }

        @Override
        public void onContactDeleted(String groupName) {
            refreshOnUiThread();
        }

        @Override
        public void onInviteAccepted(InviteMessage message) {
        }
    }

    class ConnectionHandler extends BaseConnectionListener {

        private ConnectionHandler() {
        }

        @Override
        public void onConnected() {
        }

        /**
         * Two SDK error codes are handled: -1023 runs the user-removed flow and -1014 shows the
         * conflict dialog. Other codes are ignored.
         */
        @Override
        public void onConnectionError(int error) {
            // error codes reported by the chat SDK
            if (error == -1023) {
                runOnUiThread(new UserRemovedRunnable(this));
            } else if (error == -1014) {
                showConflictDialog();
            }
        }
    }

    private void showConflictDialog() {
        runOnUiThread(new ConflictDialogRunnable(this));
    }

    private void showUpdateDialog(String updateInfo, boolean mustUpdate) {
        // An existing fragment with the same tag is reused, so a dialog restored by the fragment
        // manager is not added twice.
        ExitClassDialogFragment fragment = (ExitClassDialogFragment) getSupportFragmentManager()
                .findFragmentByTag("UpdateDialogFragment");
        updateDialog = fragment != null ? fragment : new ExitClassDialogFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // If the update info is empty, a default "new version available" text is used.
        if (TextUtils.isEmpty(updateInfo)) {
            updateInfo = "检查到有新的版本可下载";
        }
        // A mandatory update offers only the download button. An optional one also offers cancel.
        if (mustUpdate) {
            updateDialog.setContent(getString(R.string.version_update), updateInfo, "下载");
        } else {
            updateDialog.setContent(getString(R.string.version_update), updateInfo,
                    getString(R.string.cancel), "下载");
        }
        updateDialog.setOnConfirmListener(this);
        if (fragment == null) {
            transaction.add(updateDialog, "UpdateDialogFragment");
        }
        transaction.show(updateDialog);
        transaction.commit();
    }

    @Override
    public void startUpdate() {
        // The download runs in DownloadService when possible. Otherwise the URL is handed to an
        // external viewer, so downloadUrl must already be set.
        if (DownloadUtils.canDownloadInBackground()) {
            Toast.makeText(this, "正在后台下载中，请耐心等待", Toast.LENGTH_SHORT).show();
            Intent service = new Intent(this, DownloadService.class);
            service.putExtra("download_url", downloadUrl);
            service.putExtra("show_progress", showProgress);
            startService(service);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        }
    }
}
