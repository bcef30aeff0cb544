/*
 * Serializable order record shared by activities, videos and goods. It holds buyer contact, money
 * amounts, status enums, times, items, video directory, organization, lecturer, share data and
 * fields for the training camp. Money types differ: realMoney is a long, while totalMoney and
 * discountMoney are ints. The start, end, creation and payment times are longs. checkStatus,
 * checkType and activityType stay plain strings; paymentStatus, status, verifyStatus and type use
 * enums from this package.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

/**
 * 姓名、手机、及详细地址
 */
public class Order implements Serializable {


    public String orderId; //订单id

    public String orderIdString;

    public String productId; //商品id

    public String personId; //个人id

    public String personPhone; //联系电话

    public String personName; //姓名

    public String address; //省市区街道

    public long realMoney; //实付金额

    public int totalMoney; //总金额

    public int discountMoney; //优惠

    public OrderPaymentStatus paymentStatus; //订单支付状态 "PAYMENT"是已支付，"NOT_PAYMENT"未支付，"REFUND"是已退款，"REFUNDING"退款中

    public OrderStatus status; //订单状态 "NEW"是新订单，"CANCEL"取消订单，"FINISH"完成订单

    public long startTime; //开始时间

    public long endTime; //结束时间

    /**
     * Uses OrderVerifyStatus, whose constants each carry a display label read through getName.
     */
    public OrderVerifyStatus verifyStatus;

    public String activityType; //小活动类型 PARTY("派对"),INSPIRE("演讲")；

    public String videoType; // 视频类型

    public OrderType type; //订单类型 ACTIVITY("线下活动"),VIDEO("视频活动"),GOOD("商品")；

    public List<OrderItem> itemList;

    public String checkStatus; //"NOT_USE"是未使用，"USED"是已使用

    public boolean commented; //是否已评论,true：已评论，false：未评论

    public String checkType; //验证方式 CODE,CLICK;

    public List<VideoDirInfo> dirInfoList; //目录列表

    public long createTime; // 创建订单时间
    public long paymentTime;
    public String remark;

    /**
     * Points needed are held as longs, both here and in needZiyueBean.
     */
    public long exchangeScore;
    public String consultPhone;
    public String consultUserName;

    public String organizationId;
    public String organizationName;

    //图片
    public String picture;
    public String headPic;
    public String lecturerName;
    public String orderDescription;

    //导师训练营专用
    public long itemPrice;
    public int itemQuantity;
    public int classHour;
    public String shareTitle;
    public String shareDescription;
    public String shareUrl;
    public String sharePicture;
    public long needZiyueBean;
}
