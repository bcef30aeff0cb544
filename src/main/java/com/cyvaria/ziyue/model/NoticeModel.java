/*
 * Serializable summary of one notice: sender, send time, scope, receiver ids, title, content, type
 * and receiver scope entries. The read counters are strings. isReceive is the only boolean. files
 * is a single string here, while Homework keeps its files as a list.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

public class NoticeModel implements Serializable {

    public String sendPartyId; //通知创建者ID
    public String sendPartyName;//通知创建者名称
    public String sendTime; //发送时间
    public String scope; //发送角色
    public String receiverPartyIds;//发送班级id
    public String title;//标题
    public boolean isReceive;//是否是接收者
    public String businessId; // 任务id
    public String content; // 内容
    public String informationId; //信息id
    public String ownerPartyId;
    public String ownerPartyName; //信息发送人名称
    public String type;//类型
    public String files;
    public List<ReceiverScope> receiverScope; //接收对象

    /**
     * 通告\作业状态
     */
    public String sendTotal;
    public String readCount;
    public String unReadCount;
    public String readFlag;


    /**
     * 接收对象
     */
    public class ReceiverScope implements Serializable {
		private static final long serialVersionUID = 5735142705036769576L;

        public String informationId;
        public String scopePartyId;
        public String scopePartyName;


    }


}
