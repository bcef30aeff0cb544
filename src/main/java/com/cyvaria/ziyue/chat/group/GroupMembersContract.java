/*
 * Pairs the group-member presenter with a view that displays a loaded list of Person entries.
 */
package com.cyvaria.ziyue.chat.group;

import com.cyvaria.ziyue.LoadView;
import com.cyvaria.ziyue.model.Person;

import java.util.List;

public interface GroupMembersContract {

    interface Presenter extends com.cyvaria.ziyue.Presenter<View2> {

    }

    interface View2 extends LoadView<List<Person>> {

    }


}
