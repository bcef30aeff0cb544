/*
 * Loads a chat group's members for display. It shows the loading state, then passes the member ids
 * of the locally stored group to PersonInfoManager. The results go to a MembersSubscriber bound to
 * this presenter.
 */
package com.cyvaria.ziyue.chat.group;

import com.easemob.chat.EMGroupManager;
import com.cyvaria.ziyue.PagerPresenter;
import com.cyvaria.ziyue.chat.utils.PersonInfoManager;
import com.cyvaria.ziyue.model.Person;

import java.util.List;

public class GroupMembersPresenter extends PagerPresenter<GroupMembersContract.View2,List<Person>> implements GroupMembersContract.Presenter {

    /**
     * Id of the group; MembersSubscriber also reads it to refresh the group from the server.
     */
    final String groupId;

    public GroupMembersPresenter(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void loadData() {
        view.showLoading();
       PersonInfoManager.loadPersons(EMGroupManager.getInstance().getGroup(groupId).getMembers(), new MembersSubscriber(this));
    }

}
