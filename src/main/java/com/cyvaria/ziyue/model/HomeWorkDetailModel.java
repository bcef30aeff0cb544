/*
 * Serializable detail for one homework: the Homework itself plus three lists of per-person rows
 * for recipients, unread and read. The three row types are non-static inner classes. Each instance
 * therefore holds a hidden reference to an enclosing HomeWorkDetailModel and can only be created
 * from one. Serializing a row also writes out that enclosing object.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

public class HomeWorkDetailModel implements Serializable {

	private static final long serialVersionUID = 9015145815277419075L;

    public List<HomeworkRecv> recv;

    public Homework homework;

    public List<UnRead> unread;

    public List<Read> read;

    /**
     * Row type for the read list; it adds classId, className and homeworkId to the fields it
     * shares with UnRead.
     */
    public class Read implements Serializable{
		private static final long serialVersionUID = -2078419684606954307L;
		public String informationId;
        public String partyId;
        public String ownerPartyName;
        public String ownerPartyHeadPic;
        public String readFlag;
        public String readTime;
        public String classId;
        public String className;
        public String ownerPartyId;
        public String homeworkId;
    }

    /**
     * Row type for the unread list; it has the same owner and party fields as Read but no class or
     * homework id.
     */
    public class UnRead implements Serializable{
		private static final long serialVersionUID = 349505161108613492L;
		public String informationId;
        public String partyId;
        public String ownerPartyName;
        public String ownerPartyHeadPic;
        public String readFlag;
        public String readTime;
        public String ownerPartyId;
    }

    /**
     * Row type for the recv list; it has class and homework ids and a readFlag, but no readTime or
     * informationId.
     */
    public class HomeworkRecv implements Serializable{
		public String homeworkId;

        public String ownerPartyId;
        public String ownerPartyHeadPic;
        public String className;
        public String classId;
        public String ownerPartyName;
        public String readFlag;
        public String partyId;

    }


}
