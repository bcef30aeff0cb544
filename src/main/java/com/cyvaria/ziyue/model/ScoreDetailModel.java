/*
 * Holds one ScoreModel together with two lists of per-recipient entries, split into those that
 * have read the score and those that have not. Both entry classes carry the same fields.
 */
package com.cyvaria.ziyue.model;

import java.util.List;

public class ScoreDetailModel {
	public ScoreModel score;
	public List<ReadList> readList;
	public List<unReadList> unReadList;

	/**
	 * Declared non-static, so an instance needs an enclosing ScoreDetailModel to be created.
	 */
	public class ReadList {
		public String ownerPartyId;
		public String ownerHeadPic;
		public String scoreId;
		public String readFlag;
		public String classId;
		public String readTime;
		public String score;
		public String parentName;
		public String className;
		public String partyId;
		public String childName;
	}

	/**
	 * Same fields as ReadList; also non-static and tied to an enclosing instance.
	 */
	public class unReadList {
		public String ownerPartyId;
		public String ownerHeadPic;
		public String scoreId;
		public String readFlag;
		public String classId;
		public String readTime;
		public String score;
		public String parentName;
		public String className;
		public String partyId;
		public String childName;
	}
}
