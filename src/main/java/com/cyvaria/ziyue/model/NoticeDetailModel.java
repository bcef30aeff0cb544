/*
 * Detail of one notice: its Info block plus three lists of per-person rows for recipients, unread
 * and read. Unlike HomeWorkDetailModel, none of these types is Serializable. Every nested type is
 * a non-static inner class, so each instance needs an enclosing object. ReceiverScope, nested one
 * level deeper, needs an Info instance.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class NoticeDetailModel {

    public Info info;

    public List<NoticeRecv> recv;

    public List<UnRead> unread;
    public List<Read> read;

    /**
     * Recipient row; it adds class data and partyName to the fields Read and UnRead have.
     */
    public class NoticeRecv {
        public String classId;
        public String className;
        public String informationId;
        public String ownerPartyHeadPic;
        public String ownerPartyId;
        public String ownerPartyName;
        public String partyId;
        public String partyName;
        public String readFlag;
    }

    /**
     * Unread row; it has the same fields as Read, so the list it sits in is what tells the two
     * apart.
     */
    public class UnRead {
        public String ownerPartyId;
        public String ownerPartyName;
        public String ownerPartyHeadPic;
        public String partyId;
        public String readFlag;
        public String readTime;
        public String informationId;
    }

    public class Read {
        public String ownerPartyId;
        public String ownerPartyName;
        public String ownerPartyHeadPic;
        public String partyId;
        public String readFlag;
        public String readTime;
        public String informationId;
    }

    /**
     * The notice body: content, send times, sender, type, status, revocable flag as a string, file
     * entries and receiver scopes.
     */
    public class Info {

        public String content;
        public String formatSendTime;
        public String sendTime;
        public String sendPartyId;
        public String sendPartyName;
        public String type;
        public String status;
        public String revocable;
        public List<String> fileBusinesses;
        public List<ReceiverScope> receiverScope;

        /**
         * Only the scope name is kept here, not the scope id.
         */
        public class ReceiverScope {
            public String scopePartyName;
        }
    }


}
