/*
 * Builds the contact list behind a searchable ListView from chat groups and locally stored
 * friends, and rebuilds it on demand. refreshContacts clears the shared contacts list and appends
 * class groups, activity groups, competition groups and then sorted friends. It then hands the
 * result to the adapter and reapplies the current search text. Friends with no stored person
 * record are collected, and their details are requested through PersonInfoManager. requestRefresh
 * defers a rebuild while the fragment is paused or hidden, and onResume or onHiddenChanged runs it
 * once the fragment can show it again.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.google.gson.Gson;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.adapter.ContactAdapter;
import com.cyvaria.ziyue.chat.model.ConversationType;
import com.cyvaria.ziyue.chat.model.Friend;
import com.cyvaria.ziyue.chat.model.GroupDesc;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.db.FriendDao;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.model.Contact;
import com.cyvaria.ziyue.model.ContactType;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.CommonUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录片段
 */
public class ContactFragment extends BaseFragment {
    @Bind(R.id.lv_contact)
    ListView mLv_contact;
    @Bind(R.id.query)
    EditText mEt_query;
    @Bind(R.id.search_clear)
    ImageButton mIb_clear;

    /**
     * Created in init over contacts; refreshContacts passes it the rebuilt list through
     * setAllContacts and then filters it.
     */
    ContactAdapter adapter;

    private List<Contact> contacts = new ArrayList<>();
    /**
     * Set when a refresh is requested while paused or hidden; onResume or onHiddenChanged clears
     * it and runs a single refresh, so several deferred requests collapse into one.
     */
    private boolean pendingRefresh;
    /**
     * True between onResume and onPause; requestRefresh reads it together with isHidden to decide
     * whether to refresh now.
     */
    private boolean resumed;

    @Override
    public View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.fragment_contact, null);
        ButterKnife.bind(this, view);

        CommonUtils.setEmptyView(activity, mLv_contact, R.mipmap.contact_empty);
        return view;
    }

    @Override
    public void init() {
        adapter = new ContactAdapter(activity, contacts);
        mLv_contact.setAdapter(adapter);

        // Fills the list once at start-up; later rebuilds come through requestRefresh or
        // refreshData.
        refreshContacts(false);
    }

    @Override
    protected void postInit() {
        mEt_query.addTextChangedListener(new QueryTextWatcher(this));
        mIb_clear.setOnClickListener(new ClearQueryClickListener(this));
    }

    /**
     * 刷新通讯录
     */
    final void refreshContacts(boolean isRetry) {
        // Returns when the views are not bound, because the binder's unbind sets this field to
        // null. A refresh that arrives without a view then does nothing.
        if (mLv_contact == null)
            return;
        try {
            // The order of the loaders below fixes the order in the list: class groups, activity
            // groups, competition groups, then friends sorted by ContactComparator.
            contacts.clear();
            loadClassGroups();
            loadAllGroups();
            loadFriends();
            adapter.setAllContacts(contacts);
            // Reapplies the trimmed text still in the search box, so a rebuild keeps an active
            // filter.
            if (mEt_query != null)
                adapter.filterContacts(mEt_query.getText().toString().trim());
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * 加载好友
     */
    private void loadFriends() {
        // Chat usernames of friends without a local person record; they are requested in one batch
        // after the loop.
        List<String> ids = new ArrayList<>();
        List<Friend> list = new FriendDao(AppUtils.getAppContext()).getAll();
        if (list != null) {
            List<Contact> friends = new ArrayList<>();
            for (Friend f : list) {
                if (f == null)
                    continue;
                Contact contact = new Contact();
                contact.id = f.id;
                Person p = new PersonDao(AppUtils.getAppContext()).getByChatUsername(contact.id);
                if (p != null) {
                    contact.name = ChatMessageHelper.getPersonDisplayName(contact.id);
                    contact.headPic = p.headPic;
                    contact.remarkName = p.remarkName;
                } else {
                    ids.add(contact.id);
                }
                // The section header comes from the pinyin initial of the name set above.
                contact.header = AppUtils.getPinyinInitial(contact.name);
                contact.image = R.mipmap.single_icon;
                contact.type = ContactType.FRIEND;
                friends.add(contact);
            }
            if (friends.size() > 0) {
                // Only friends are sorted; groups keep the order in which the group manager
                // returns them.
                Collections.sort(friends, new ContactComparator(this));
                contacts.addAll(friends);
            }
        }
        if (ids.size() > 0) {
            // Asks PersonInfoManager for the missing people; ContactListSubscriber receives the
            // result and holds a reference to this fragment.
            PersonInfoManager.loadPersons(ids, new ContactListSubscriber(this));
        }
    }

    /**
     * 加载班群
     */

    private void loadClassGroups() {

        // Reads every group the EMGroupManager instance holds; the activity and competition
        // loaders read the same list again and keep other group types.
        List<EMGroup> list = EMGroupManager.getInstance().getAllGroups();
        if (list != null) {
            for (EMGroup eg : list) {
                if (eg != null) {
                    Contact contact = new Contact();
                    try {

                        // The description holds URL-encoded JSON for GroupDesc. A null
                        // description, bad encoding, malformed JSON or a null parse result throws,
                        // and the catch skips that group.
                        String desc = URLDecoder.decode(eg.getDescription(), "UTF-8");
                        Gson gson = new Gson();
                        GroupDesc gd = gson.fromJson(desc, GroupDesc.class);
                        // Keeps only groups whose group_type equals CLASS_GROUP and gives each the
                        // chat_class header.
                        if (ConversationType.CLASS_GROUP == gd.group_type) {
                            contact.header = AppUtils.getString(R.string.chat_class);
                        } else {
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                    contact.id = eg.getGroupId();
                    contact.name = eg.getGroupName();
                    contact.image = R.mipmap.class_group;
                    // All three group loaders tag their contacts as ContactType.CLASS and use the
                    // class_group icon; only the header tells the kinds apart.
                    contact.type = ContactType.CLASS;
                    contacts.add(contact);
                }
            }
        }
    }

    /**
     * Activity groups are added before competition groups, after the class groups that
     * refreshContacts has already added.
     */
    private void loadAllGroups() {
        loadActivityGroups();
        loadCompetitionGroups();
    }

    /**
     * 加载活动群
     */
    private void loadActivityGroups() {
        List<EMGroup> list = EMGroupManager.getInstance().getAllGroups();
        if (list != null) {
            for (EMGroup eg : list) {
                if (eg != null) {
                    Contact contact = new Contact();
                    try {
                        String desc = URLDecoder.decode(eg.getDescription(), "UTF-8");
                        Gson gson = new Gson();
                        GroupDesc gd = gson.fromJson(desc, GroupDesc.class);
                        // Same parsing as loadClassGroups, keeping only ACTIVITY_GROUP with the
                        // chat_activity header.
                        if (ConversationType.ACTIVITY_GROUP == gd.group_type) {
                            contact.header = AppUtils.getString(R.string.chat_activity);
                        } else {
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                    contact.id = eg.getGroupId();
                    contact.name = eg.getGroupName();
                    contact.image = R.mipmap.class_group;
                    contact.type = ContactType.CLASS;
                    contacts.add(contact);
                }
            }
        }
    }

    /**
     * 加载竞赛活动群
     */
    private void loadCompetitionGroups() {
        List<EMGroup> list = EMGroupManager.getInstance().getAllGroups();
        if (list != null) {
            for (EMGroup eg : list) {
                if (eg != null) {
                    Contact contact = new Contact();
                    try {
                        String desc = URLDecoder.decode(eg.getDescription(), "UTF-8");
                        Gson gson = new Gson();
                        GroupDesc gd = gson.fromJson(desc, GroupDesc.class);
                        // Keeps only COMPETITION_GROUP, with the competition_activity header.
                        if (ConversationType.COMPETITION_GROUP == gd.group_type) {
                            contact.header = AppUtils.getString(R.string.competition_activity);
                        } else {
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                    contact.id = eg.getGroupId();
                    contact.name = eg.getGroupName();
                    contact.image = R.mipmap.class_group;
                    contact.type = ContactType.CLASS;
                    contacts.add(contact);
                }
            }
        }

    }

    /**
     * Refreshes at once only when resumed and not hidden; otherwise it marks a pending refresh.
     * Example: a call made after onPause sets pendingRefresh, and the next onResume runs
     * refreshData(false) once.
     */
    public void requestRefresh(boolean isRetry) {
        if (resumed && !isHidden()) {
            refreshData(isRetry);
        } else {
            pendingRefresh = true;
        }
    }

    public void refreshData(boolean isRetry) {
        refreshContacts(isRetry);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs the deferred refresh when the fragment becomes visible; hiding it does nothing.
        if (!hidden && pendingRefresh) {
            pendingRefresh = false;
            refreshData(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before pendingRefresh is checked, so requestRefresh calls from here on run at once.
        resumed = true;
        if (pendingRefresh) {
            pendingRefresh = false;
            refreshData(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, requestRefresh only records a pending refresh until the next onResume.
        resumed = false;
    }
}
