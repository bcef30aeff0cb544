/*
 * Resolves the sender profile behind chat messages and fetches person records through
 * PersonService. handlePersonInfo checks the chat manager's in-memory cache, then the local
 * PersonDao database, and falls back to a remote load that also caches the result. For group
 * messages it then records the sender's per-group remark name, both as a PersonGroupDao row and in
 * the cached Person's groupRemark map. The loadPerson and loadPersons overloads wrap the caller's
 * subscriber in PersonListSubscriber or PersonListSaveSubscriber, which store the fetched records
 * before reporting them.
 */
package com.cyvaria.ziyue.chat.utils;

import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.cyvaria.ziyue.BaseApplication;
import com.cyvaria.ziyue.chat.model.PersonGroup;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.db.PersonGroupDao;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.DebugLog;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonInfoManager {

    /**
     * A null message does nothing. needsSave means a PersonGroup row must be written; needsUpdate
     * means the cached groupRemark map must receive the remark.
     */
    public static void handlePersonInfo(EMMessage message, Subscriber<Person> callback) {
        boolean needsSave = false;
        boolean needsUpdate = true;
        if (message != null) {
            String personInfo = message.getStringAttribute("person_info", "");
            System.out.println(personInfo);
            if (!TextUtils.isEmpty(personInfo)) {
                // The parsed JSON is used only for its id; when the sender is already cached, the
                // lookup is skipped entirely.
                if (BaseApplication.chatManager.getPerson(message.getFrom()) == null) {
                    PersonDao personDao = new PersonDao(AppUtils.getAppContext());
                    Person person = new Gson().fromJson(personInfo, Person.class);
                    if (person != null) {
                        Person p = personDao.getById(person.id);
                        // When the person is not in the local database, it is fetched by chat
                        // username with saveToCache true, so the result also reaches the chat
                        // manager's cache.
                        if (p == null) {
                            //需要调取接口保存到内存里面
                            loadPerson(message.getFrom(), callback, true);
                        } else {
                            BaseApplication.chatManager.cachePerson(p);
                        }
                    }
                }
            } else {
                // 取人物信息
                System.out.println("老数据" + message.getFrom());
                // Messages without the person_info attribute are resolved by chat username
                // instead, with the same database-then-network fallback.
                Person p = new PersonDao(AppUtils.getAppContext()).getByChatUsername(message.getFrom());
                if (p == null) {
                    loadPerson(message.getFrom(), callback, true);
                } else {
                    BaseApplication.chatManager.cachePerson(p);
                }

            }

            // This runs whatever happened above; if loadPerson has not yet cached the sender,
            // getPerson returns null here and the person == null branch is taken.
            if (EMMessage.ChatType.GroupChat ==
                    message.getChatType()) {
                String groupRemarkName = message.getStringAttribute("group_remark_name", "");
                if (groupRemarkName == null) {
                    groupRemarkName = "";
                }
                //保存人物群昵称
                Person person = BaseApplication.chatManager.getPerson(message.getFrom());
                if (person != null) {

                    // First remark seen for this person: create the map and save the row for this
                    // group, which is the message recipient.
                    if (person.groupRemark == null) {
                        person.groupRemark = new HashMap<String, String>();
                        //保存数据
                        PersonGroup personGroup = new PersonGroup();
                        personGroup.remarkName = groupRemarkName;
                        personGroup.chatId = message.getFrom();
                        personGroup.groupId = message.getTo();
                        new PersonGroupDao(AppUtils.getAppContext()).save(personGroup);
                        person.groupRemark.put(message.getTo(), groupRemarkName);
                        needsSave = true;
                    } else {
                        if (person.groupRemark.get(message.getTo()) == null) {
                            //保存数据
                            PersonGroup personGroup = new PersonGroup();
                            personGroup.remarkName = groupRemarkName;
                            personGroup.chatId = message.getFrom();
                            personGroup.groupId = message.getTo();
                            new PersonGroupDao(AppUtils.getAppContext()).save(personGroup);
                            person.groupRemark.put(message.getTo(), groupRemarkName);
                            needsSave = true;
                        } else {
                            // Known group: a changed remark is written again and the map entry is
                            // replaced below, while an unchanged one needs no write and no map
                            // update.
                            if (!groupRemarkName.equals(person.groupRemark.get(message.getTo()))) {
                                //保存数据
                                needsSave = true;
                            } else {
                                needsUpdate = false;
                            }
                        }

                    }
                } else {
                    // Sender not cached: only the PersonGroup row is written, and needsUpdate is
                    // cleared because there is no Person to put the remark in.
                    needsUpdate = false;
                    needsSave = true;
                }
                // For example, if remark "A" is cached and the message carries "B", needsSave and
                // needsUpdate are both true, so the row is saved and the map entry becomes "B".
                if (needsSave) {
                    PersonGroup personGroup = new PersonGroup();
                    personGroup.remarkName = groupRemarkName;
                    personGroup.chatId = message.getFrom();
                    personGroup.groupId = message.getTo();
                    new PersonGroupDao(AppUtils.getAppContext()).save(personGroup);
                }

                if (needsUpdate) {
                    person.groupRemark.put(message.getTo(), groupRemarkName);
                }
            }

        }

    }

    public static void loadPerson(String chatUsername, Subscriber<Person> callback) {
        loadPerson(chatUsername, callback, false);
    }

    public static void loadPerson(String chatUsername, Subscriber<Person> callback, boolean
            saveToCache) {
        // A SYSTEM sender is never fetched, and callback receives nothing at all.
        if ("SYSTEM".equals(chatUsername)) {
            return;
        }
        List<String> personChatUsernames = new ArrayList<>();
        personChatUsernames.add(chatUsername);
        // The single name goes through the list request; PersonListSubscriber hands only the first
        // result to callback.
        loadPersons(personChatUsernames, new PersonListSubscriber(callback), saveToCache);
    }

    public static void loadPersons(List<String> personChatUsernames, Subscriber<List<Person>>
            callback) {
        loadPersons(personChatUsernames, callback, false);
    }


    public static void loadPersons(List<String> personChatUsernames, Subscriber<List<Person>>
            callback, boolean saveToCache) {
        DebugLog.logDebug("EMPersonManager", "根据环信id查询用户信息");
        String[] chatIds = null;
        // A null or empty list leaves chatIds null instead of an empty array, and it is passed
        // that way to fetchFriends along with the current user's person id.
        if (personChatUsernames != null && personChatUsernames.size() != 0) {
            chatIds = personChatUsernames.toArray(new String[personChatUsernames.size()]);
        }
        PersonService.getInstance().fetchFriends(new PersonListSaveSubscriber(saveToCache, callback), AppUtils
                .getPersonId(), chatIds);
    }

    public static void loadPersonById(Subscriber<Person> callback, String personId) {
        // PersonSaveSubscriber stores the fetched record in the database but not in the chat
        // manager's cache.
        PersonService.getInstance().fetchPerson(new
                PersonSaveSubscriber(callback), personId);
    }

}
