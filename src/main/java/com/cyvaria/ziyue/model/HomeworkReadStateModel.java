/*
 * Serializable row for one person's homework read state. Two booleans record whether it is unread
 * and whether feedback exists, next to the teacher, parent and child ids.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;

public class HomeworkReadStateModel implements Serializable {

	private static final long serialVersionUID = 4565888354785333599L;
	public String teacherId;
    public String homeworkId;
    public String ownerPartyName;
    public String ownerPartyHeadPic;
    public boolean isUnRead;
    public boolean hasFeedback;
    public String parentId;
    public String childId;
}
