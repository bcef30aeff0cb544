/*
 * Serializable record of one homework, with sender, owner, content, send times, subject, title,
 * receiver scope and attached file entries. The counters sendTotal, readCount and unReadCount are
 * strings, so any arithmetic on them needs parsing first. isReceive is the only boolean, and two
 * other lists hold plain strings.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

public class Homework implements Serializable {
	private static final long serialVersionUID = -619209860154194420L;

    public String informationId;
    public String ownerPartyId;
    public String ownerPartyName;
    public String sendPartyId;
    public String sendPartyName;
    public String content;
    public String formatSendTime;
    public String sendTime;
    public String type;
    public String scope;
    public String status;
    public String receiverPartyIds;
    public String revocable;
    public String sendTotal;
    public String readCount;
    public String subject;
    public String subjectLogo;
    public String title;
    public List<ReceiverScope> receiverScope;
    public List<String> fileBusinesses;

    public String readFlag;
    public String homeworkId;
    public String parentPartyId;
    public String unReadCount;
    public boolean isReceive;
    public List<String> sendGroupIdList;

    /**
     * Non-static inner class, so each scope entry needs an enclosing Homework, and serializing it
     * also writes out that Homework.
     */
    public class ReceiverScope implements Serializable{
		private static final long serialVersionUID = 5735142705036769576L;
        public String scopePartyId;
        public String scopePartyName;
        public String homeworkId;
    }
}
