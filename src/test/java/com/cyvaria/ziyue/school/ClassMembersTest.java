package com.cyvaria.ziyue.school;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyvaria.ziyue.chat.activity.ClassMemberActivity;
import com.cyvaria.ziyue.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The members of a class, the one screen of the row that is in the build. */
@RunWith(RobolectricTestRunner.class)
public class ClassMembersTest {

    /**
     * The server is started before and stopped after every test, not once per class.
     */
    @Before
    public void server() throws Exception {
        ApiServer.start();
    }

    @After
    public void stop() {
        ApiServer.stop();
    }

    @Test
    public void masterSeesClassMembers() {
        // Built only for what its constructor sets up; the object is not kept.
        new School();
        // As the class detail screens (MasterClassDetailActivity, TAndCClassDetailActivity, left out of the build) open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassMemberActivity.class);
        // The screen reads the class to show from "classId".
        intent.putExtra("classId", "c1");
        String shown = School.shows(School.open(ClassMemberActivity.class, intent, "小明").get(), "用户0001");
        assertTrue(shown, shown.contains("班级成员") && shown.contains("用户0001") && shown.contains("小明"));
    }
}
