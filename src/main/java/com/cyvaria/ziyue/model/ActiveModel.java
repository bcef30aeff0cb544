/*
 * Holds one activity's detail as public fields: ids, names, times, location, prices, quotas,
 * counters, sharing data, and nested spec and carousel-image lists. Money fields are longs in fen,
 * so a price of 1999 means 19.99 yuan. Times appear both as raw strings and as preformatted
 * strings such as formatStartTime. useScore is an int flag, where 1 allows points redemption and 0
 * does not. The class implements Serializable, so serializing an instance whose specList,
 * shareType or imageList is non-null also needs SpecModel, ShareType and ImageUrl to be
 * serializable.
 */
package com.cyvaria.ziyue.model;

import java.io.Serializable;
import java.util.List;

/**
 * 活动详情
 */
public class ActiveModel implements Serializable {
    /**
     * 活动id
     */
    public String activityId;
    /**
     * 活动名称
     */
    public String name;
    /**
     * 主办id
     */
    public String organizationId;
    /**
     * 主办人名称
     */
    public String organizationName;
    /**
     * 城市代码
     */
    public String cityId;
    /**
     * 活动标签
     */
    public String tags;
    /**
     * 星级
     */
    public float star;
    /**
     * 活动封面地址
     */
    public String picture;
    /**
     * 活动状态
     */
    public String statusName;
    /**
     * 活动计划
     */
    public String plan;
    /**
     * 字符报名截止时间(格式化 20160101)
     */
    public String formatDeadline;
    /**
     * 字符开始时间(格式化 20160101 17点24分)
     */
    public String formatStartTime;
    /**
     * 字符结束时间(格式化 20160101 17点24分)
     */
    public String formatEndTime;
    /**
     * 地址
     */
    public String address;
    /**
     * 地址纬度
     */
    public double lat;
    /**
     * 地址经度
     */
    public double lng;
    /**
     * 创建人id
     */
    public String managerId;
    /**
     * 主办方(操办人)电话
     */
    public String phone;
    /**
     * 报名咨询电话
     */
    public String consultPhone;
    /**
     * 报名咨询人
     */
    public String consultUserName;
    /**
     * 名额总数
     */
    public long quantity;
    /**
     * 限制购买
     */
    public long restriction;
    /**
     * 报名费用(分)
     */
    public long price;
    /**
     * 报名费用(分,原价)
     */
    public long originPrice;
    /**
     * 限制购买的规格信息
     */
    public List<SpecModel> specList;
    /**
     * 星评数
     */
    public long scoreNum;
    /**
     * 评论数
     */
    public long commentNum;
    /**
     * 需要检票数
     */
    public long checkedNums;
    /**
     * 是否支持积分兑换 0:不支持，1:支持
     */
    public int useScore;
    /**
     * 报名截止时间
     */
    public String enrollDeadline;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 详情地址
     */
    public String detail;
    /**
     * 富文本
     */
    public String richPlan;
    /**
     * 省代码
     */
    public String provinceId;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 活动类目
     */
    public String activityType;
    /**
     * 已报名人数
     */
    public int enrollCnt;
    /**
     * 总的报名数
     */
    public int enrollCount;
    /**
     * 分享名称
     */
    public String shareTitle;
    /**
     * 分享封面
     */
    public String sharePicture;
    /**
     * 分享详情地址
     */
    public String shareUrl;
    /**
     * 分享类型
     */
    public ShareType shareType;
    /**
     * 常见问题
     */
    public String faq;
    /**
     * 购票协议
     */
    public String buyNotice;
    /**
     * 拉取地址(用于收藏)
     */
    public String fetchUrl;
    /**
     * 收藏编号
     */
    public String collectionId;
    /**
     * 轮播图
     */
    public List<ImageUrl> imageList;
    /**
     * 机构图片
     */
    public String institutionImg;
    /**
     * 分享内容
     */
    public String shareDescription;
    /**
     * detailUrl is a separate field from detail, which is documented as the detail address, and
     * from shareUrl; nothing in this class links the three.
     */
    public String detailUrl;
    /**
     * 活动介绍
     */
    public String introduce;
    /**
     * 标题
     */
    public String title;
    /**
     * 更新时间
     */
    public String updateTime;
}
