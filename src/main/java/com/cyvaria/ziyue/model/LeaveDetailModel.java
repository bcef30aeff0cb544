/*
 * Detail of one leave request: the LeaveModel, its replies and a list of file strings. ReplyList
 * is a non-static inner class, so each instance needs an enclosing LeaveDetailModel. Each element
 * describes one reply, even though the type is called ReplyList.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class LeaveDetailModel {

    public LeaveModel leave;
    public List<ReplyList> replyList;
    public List<String> files;


    public class ReplyList {


        public String leaveId;


        public String classId;

        public String partyId;

        public String partyName;

        public String headPic;

        public String readFlag;

        public String readTime;

        public String reply;

        public String replyTime;

        /**
         * A plain string here, not a LeaveModel.
         */
        public String leave;
    }
}
