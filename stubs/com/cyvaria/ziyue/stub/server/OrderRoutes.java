// Stands in for the app's REST server (see ApiServer): orders and what hangs on them. Enrolling in
// an activity and buying a video make orders (paid at once when coins cover the price), the order
// list, detail, cancel (DELETE api/activity/{id}/{orderId}/{type}) and delete (order.api.OrderService),
// payment strings (recharge.api.PaymentService), comments and questions on activities, videos and
// articles, collections (collection.http.CollectionApi), file upload and the competition vote
// (http.FileApi), and the agent's enrolment list (http.AgentApi).
package com.cyvaria.ziyue.stub.server;

import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.ArticleComment;
import com.cyvaria.ziyue.model.CheckType;
import com.cyvaria.ziyue.model.CollectionModel;
import com.cyvaria.ziyue.model.CollectionType;
import com.cyvaria.ziyue.model.CommentModel;
import com.cyvaria.ziyue.model.ExtryData;
import com.cyvaria.ziyue.model.FileModel;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.ImageUrl;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderItem;
import com.cyvaria.ziyue.model.OrderPaymentStatus;
import com.cyvaria.ziyue.model.OrderStatus;
import com.cyvaria.ziyue.model.OrderType;
import com.cyvaria.ziyue.model.OrderVerifyStatus;
import com.cyvaria.ziyue.model.Progress;
import com.cyvaria.ziyue.model.RechargeOrder;
import com.cyvaria.ziyue.model.Ticket;
import com.cyvaria.ziyue.model.TicketStatus;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.model.VideoComment;
import com.cyvaria.ziyue.model.WeChatOrderInfo;
import com.cyvaria.ziyue.stub.server.ApiServer.ApiError;
import com.cyvaria.ziyue.stub.server.ApiServer.Req;
import com.cyvaria.ziyue.stub.server.Store.Account;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.cyvaria.ziyue.stub.server.Store.empty;

final class OrderRoutes {

    static void register(ApiServer r) {
        // http.ActivityApi: enrol, cancel, comments, questions
        r.add("POST", "api/activity/join/{activityId}", OrderRoutes::join);
        r.add("DELETE", "api/activity/{activityId}/{orderId}/{orderType}", OrderRoutes::cancel);
        r.add("GET", "api/activity/{activityId}/comment", q -> Store.page(Store.listOf(q.s.activityComments,
                q.s.found(q.s.activities.get(q.v("activityId")), "活动").activityId), q.i("page", 1), q.i("perPage", 10), false));
        r.add("POST", "api/activity/{activityId}/comment", OrderRoutes::commentActivity);
        r.add("GET", "api/activity/{activityId}/askquestion", OrderRoutes::questions);
        r.add("POST", "api/comment/ask/{activityId}", OrderRoutes::ask);
        // http.VideoApi: buy, comments
        r.add("POST", "api/video/{videoId}", OrderRoutes::buyVideo);
        r.add("GET", "api/video/comment/list", q -> Store.page(Store.listOf(q.s.videoComments,
                q.s.found(q.s.videos.get(q.need("videoId")), "视频").videoId), q.i("page", 1), q.i("perPager", 10), false));
        r.add("POST", "api/video/{videoId}/comment", OrderRoutes::commentVideo);
        // home.api.ArticleApi: comments (paged from 0, as ArticleFragment asks)
        r.add("GET", "api/article/{articleId}/comment", q -> Store.page(Store.listOf(q.s.articleComments,
                q.s.found(q.s.articles.get(q.v("articleId")), "文章").articleId), q.i("page", 0), q.i("perPage", 10), true));
        r.add("POST", "api/article/{articleId}/comment", OrderRoutes::commentArticle);
        // order.api.OrderService
        r.add("GET", "api/person/{personId}/orders", OrderRoutes::orders);
        r.add("GET", "api/person/{personId}/orders/{orderId}", q -> Store.copy(q.s.refresh(mine(q, q.self("personId"), q.v("orderId")))));
        r.add("DELETE", "api/person/{personId}/orders/{orderId}", OrderRoutes::delete);
        // recharge.api.PaymentService: the envelope whose value JsonResultExtractor reads
        r.add("GET", "api/payment/ali/app/integral/{orderId}", q -> alipay(q, recharge(q)));
        r.add("GET", "api/payment/weixin/app/integral/{orderId}", q -> weixin(q, recharge(q)));
        r.add("GET", "api/payment/weixin/app/order/{orderId}", q -> weixin(q, payable(q)));
        r.add("GET", "api/payment/ali/app/order/{orderId}", q -> alipay(q, payable(q)));
        // collection.http.CollectionApi
        r.add("GET", "api/person/{personId}/collections", OrderRoutes::collections);
        r.add("POST", "api/person/{personId}/collections", OrderRoutes::collect);
        r.add("DELETE", "api/person/{personId}/collection/{collectionId}", OrderRoutes::uncollect);
        // http.FileApi: upload and vote (the agreement is in CatalogueRoutes)
        r.add("POST", "api/common/file", OrderRoutes::upload);
        r.add("POST", "api/vote/target/{mBusinessId}", OrderRoutes::vote);
        // http.AgentApi
        r.add("GET", "api/agent/activity", OrderRoutes::agentActivities);
        r.add("GET", "api/agent/activity/enroll", OrderRoutes::agentEnrolments);
    }

    // ------------------------------------------------------------------ making orders

    static Order newOrder(Store s, Account me, OrderType type, String productId, String name, String picture, long price, int count, long coins) {
        long total = price * count;
        if (coins < 0 || coins > total) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "抵扣金额错误");
        }
        Order o = new Order();
        o.orderId = Store.newId();
        o.orderIdString = o.orderId;
        o.type = type;
        o.productId = productId;
        o.personId = me.id;
        o.personName = me.person.name;
        o.personPhone = me.phone;
        o.headPic = me.person.headPic;
        o.totalMoney = (int) total;
        o.discountMoney = (int) coins;
        o.exchangeScore = coins;
        o.realMoney = total - coins;
        o.itemPrice = price;
        o.itemQuantity = count;
        o.orderDescription = name;
        o.picture = picture;
        o.createTime = Store.now();
        o.status = OrderStatus.NEW;
        o.paymentStatus = OrderPaymentStatus.NOT_PAYMENT;
        o.verifyStatus = OrderVerifyStatus.NOT_PAYMENT;
        OrderItem item = new OrderItem();
        item.orderItemId = o.orderId;
        item.orderId = o.orderId;
        item.productId = productId;
        item.itemProductId = productId;
        item.productName = name;
        item.itemName = name;
        item.itemQuantity = count;
        item.itemPrice = price;
        item.itemTotalMoney = total;
        item.itemRealMoney = o.realMoney;
        item.itemDiscountMoney = String.valueOf(coins);
        item.picture = picture;
        item.createTime = Store.nowText();
        item.checkType = CheckType.ALL;
        o.itemList = new ArrayList<>();
        o.itemList.add(item);
        s.coins(me, -coins, (type == OrderType.VIDEO ? "购买" : "报名") + name, name);
        s.orders.put(o.orderId, o);
        if (o.realMoney == 0) {
            s.markPaid(o);
        }
        return o;
    }

    /** Enrols in an activity: stock, the per-person limit and the coin deduction are checked. */
    static Object join(Req q) {
        Account me = q.me();
        ActiveModel a = q.s.found(q.s.activities.get(q.v("activityId")), "活动");
        int count = q.i("buyNum", 1);
        long coins = q.l("ziyueBean", 0);
        if (count <= 0) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "报名数量错误");
        }
        if (a.quantity < count) {
            throw new ApiError(ApiServer.BAD_STATE, "名额不足");
        }
        if (a.restriction > 0) {
            long mine = 0;
            for (Order o : q.s.orders.values()) {
                if (o.type == OrderType.ACTIVITY && a.activityId.equals(o.productId) && me.id.equals(o.personId) && o.status != OrderStatus.CANCEL) {
                    mine += o.itemQuantity;
                }
            }
            if (mine + count > a.restriction) {
                throw new ApiError(ApiServer.BAD_STATE, "每人限购" + a.restriction + "件");
            }
        }
        if (coins > 0 && a.useScore != 1) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "该活动不支持子曰币抵扣");
        }
        if (a.scoreNum > 0 && coins > a.scoreNum) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "最高可抵扣" + a.scoreNum + "子曰币");
        }
        Order o = newOrder(q.s, me, OrderType.ACTIVITY, a.activityId, a.name, a.picture, a.price, count, coins);
        o.remark = q.v("remark");
        o.address = a.address;
        o.activityType = a.activityType;
        o.organizationId = a.organizationId;
        o.organizationName = a.organizationName;
        o.consultPhone = a.consultPhone;
        o.consultUserName = a.consultUserName;
        o.startTime = Store.time(a.startTime);
        o.endTime = Store.time(a.endTime);
        o.checkType = "CODE";
        o.shareTitle = a.shareTitle;
        o.shareDescription = a.shareDescription;
        o.sharePicture = a.sharePicture;
        o.shareUrl = a.shareUrl;
        o.itemList.get(0).activity = a;
        // The enrolment names no spec: the order is for the activity's first (default) one.
        if (a.specList != null && !a.specList.isEmpty()) {
            o.itemList.get(0).itemProductId = a.specList.get(0).specId;
        }
        a.quantity -= count;
        a.enrollCount += count;
        a.enrollCnt = a.enrollCount;
        q.s.refresh(o);
        return o;
    }

    static Object buyVideo(Req q) {
        Account me = q.me();
        Video v = q.s.found(q.s.videos.get(q.v("videoId")), "视频");
        if (CatalogueRoutes.owns(q.s, me, v)) {
            throw new ApiError(ApiServer.BAD_STATE, v.needZiyueBean == 0 ? "免费视频无需购买" : "已购买该视频");
        }
        for (Order o : q.s.orders.values()) {
            if (o.type == OrderType.VIDEO && v.videoId.equals(o.productId) && me.id.equals(o.personId) && o.status != OrderStatus.CANCEL) {
                throw new ApiError(ApiServer.BAD_STATE, "已有未支付的订单");
            }
        }
        Order o = newOrder(q.s, me, OrderType.VIDEO, v.videoId, v.title, v.playShowImg, v.needZiyueBean, 1, q.l("ziyueBean", 0));
        o.videoType = v.videoType;
        o.lecturerName = v.lecturerName;
        o.headPic = v.lecturerHead;
        o.classHour = v.classHour;
        o.needZiyueBean = v.needZiyueBean;
        o.consultUserName = v.consultUserName;
        o.dirInfoList = v.dirInfoList;
        o.shareTitle = v.shareTitle;
        o.shareDescription = v.shareDescription;
        o.sharePicture = v.sharePicture;
        o.shareUrl = v.shareUrl;
        v.entriesNum = String.valueOf(Store.time(v.entriesNum) + 1);
        return o;
    }

    static Order mine(Req q, Account me, String orderId) {
        Order o = q.s.orders.get(orderId);
        if (o == null || !me.id.equals(o.personId)) {
            throw new ApiError(ApiServer.NOT_FOUND, "订单不存在");
        }
        return o;
    }

    // ------------------------------------------------------------------ order list, cancel, delete

    static Object orders(Req q) {
        Account me = q.self("personId");
        OrderType type = q.e(OrderType.class, "orderType");
        OrderVerifyStatus status = q.e(OrderVerifyStatus.class, "orderVerifyStatus");
        List<Order> l = new ArrayList<>();
        for (Order o : q.s.orders.values()) {
            q.s.refresh(o);
            boolean statusMatches = status == null || status == OrderVerifyStatus.ALL
                    || (o.status != OrderStatus.CANCEL && (status == OrderVerifyStatus.PAYMENT
                    ? o.paymentStatus == OrderPaymentStatus.PAYMENT : o.verifyStatus == status));
            if (me.id.equals(o.personId) && (type == null || o.type == type) && statusMatches) {
                l.add(0, o);
            }
        }
        return Store.page(l, q.i("page", 1), q.i("perPage", 10), false);
    }

    /** Cancels an order: coins come back, a paid order is refunded, the places are freed. */
    static Object cancel(Req q) {
        Account me = q.me();
        Order o = mine(q, me, q.v("orderId"));
        q.s.refresh(o);
        if (!o.productId.equals(q.v("activityId")) || o.type != q.e(OrderType.class, "orderType")) {
            throw new ApiError(ApiServer.NOT_FOUND, "订单不存在");
        }
        if (o.status == OrderStatus.CANCEL || (o.verifyStatus != OrderVerifyStatus.NOT_PAYMENT && o.verifyStatus != OrderVerifyStatus.NOT_USE)) {
            throw new ApiError(ApiServer.BAD_STATE, "订单不能取消");
        }
        if (o.paymentStatus == OrderPaymentStatus.PAYMENT) {
            o.paymentStatus = OrderPaymentStatus.REFUND;
        }
        o.status = OrderStatus.CANCEL;
        q.s.coins(me, o.exchangeScore, "取消订单退还", o.orderDescription);
        ActiveModel a = o.type == OrderType.ACTIVITY ? q.s.activities.get(o.productId) : null;
        if (a != null) {
            a.quantity += o.itemQuantity;
            a.enrollCount -= o.itemQuantity;
            a.enrollCnt = a.enrollCount;
        }
        return null;
    }

    static Object delete(Req q) {
        Order o = mine(q, q.self("personId"), q.v("orderId"));
        q.s.refresh(o);
        if (o.status != OrderStatus.CANCEL && (o.verifyStatus == OrderVerifyStatus.NOT_PAYMENT || o.verifyStatus == OrderVerifyStatus.NOT_USE)) {
            throw new ApiError(ApiServer.BAD_STATE, "订单进行中，不能删除");
        }
        q.s.orders.remove(o.orderId);
        return null;
    }

    // ------------------------------------------------------------------ payments

    /** An order of mine that still waits for payment: [id, amount in cents, subject]. */
    static String[] payable(Req q) {
        Order o = mine(q, q.me(), q.v("orderId"));
        if (o.status == OrderStatus.CANCEL || o.paymentStatus == OrderPaymentStatus.PAYMENT) {
            throw new ApiError(ApiServer.BAD_STATE, "订单无需支付");
        }
        return new String[]{o.orderId, String.valueOf(o.realMoney), o.orderDescription};
    }

    static String[] recharge(Req q) {
        Account me = q.me();
        RechargeOrder r = q.s.recharges.get(q.v("orderId"));
        if (r == null || !me.id.equals(r.buyPersonId)) {
            throw new ApiError(ApiServer.NOT_FOUND, "订单不存在");
        }
        if (r.paymentStatus == OrderPaymentStatus.PAYMENT) {
            throw new ApiError(ApiServer.BAD_STATE, "订单无需支付");
        }
        return new String[]{r.buyId, String.valueOf(r.buyIntegral), r.orderDescribe};
    }

    /** The order string that Alipay's PayTask.pay takes. */
    static Object alipay(Req q, String[] order) {
        String yuan = new BigDecimal(order[1]).movePointLeft(2).toPlainString();
        // The sign here is a hex string from Store.hex, not a signature over the other fields. The
        // string also carries no sign_type, timestamp or version. Alipay needs all of these and
        // checks the signature before PayTask.pay can complete a payment.
        return "app_id=2016000000000001&method=alipay.trade.app.pay&charset=utf-8&notify_url=" + q.s.base + "payment/notify"
                + "&biz_content={\"out_trade_no\":\"" + order[0] + "\",\"total_amount\":\"" + yuan + "\",\"subject\":\"" + order[2] + "\"}"
                + "&sign=" + Store.hex(16);
    }

    /** WeChat's prepay data (WeChatOrderInfo). */
    static Object weixin(Req q, String[] order) {
        WeChatOrderInfo w = new WeChatOrderInfo();
        w.appid = "wx0000000000000001";
        w.partnerid = "1900000001";
        // Here the prepay id is built from the order id, whereas WeChat Pay issues it from its
        // unified order call. The sign is also a hex string from Store.hex rather than a signature
        // over the other fields, which WeChat checks before paying.
        w.prepayid = "wx" + order[0] + Store.hex(4);
        w.noncestr = Store.hex(8);
        w.timestamp = String.valueOf(Store.now() / 1000);
        w.sign = Store.hex(16);
        return w;
    }

    // ------------------------------------------------------------------ comments and questions

    static CommentModel comment(Account me, String businessId) {
        CommentModel c = new CommentModel();
        c.commentId = Store.newId();
        c.businessId = businessId;
        c.personId = me.id;
        c.personName = me.person.name;
        c.personHeadPic = me.person.headPic;
        c.name = me.person.name;
        c.headPic = me.person.headPic;
        c.createTime = Store.nowText();
        return c;
    }

    /** A paid, not yet commented order of mine for the product. */
    static Order commentable(Req q, Account me, OrderType type, String productId) {
        Order o = q.s.refresh(mine(q, me, q.need("orderId")));
        if (o.type != type || !o.productId.equals(productId) || o.status == OrderStatus.CANCEL
                || o.paymentStatus != OrderPaymentStatus.PAYMENT || o.commented) {
            throw new ApiError(ApiServer.BAD_STATE, "该订单不能评价");
        }
        return o;
    }

    static void commented(Order o) {
        o.commented = true;
        o.verifyStatus = OrderVerifyStatus.FINISH;
        o.status = OrderStatus.FINISH;
    }

    /** A rating with up to 3 pictures (fileIds[] carry the uploaded files' URLs). */
    static Object commentActivity(Req q) {
        Account me = q.me();
        ActiveModel a = q.s.found(q.s.activities.get(q.v("activityId")), "活动");
        Order o = commentable(q, me, OrderType.ACTIVITY, a.activityId);
        float star = q.f("star", 5);
        if (star < 0 || star > 5) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "评分错误");
        }
        CommentModel c = comment(me, a.activityId);
        c.content = q.need("content");
        c.star = star;
        c.imageList = new ArrayList<>();
        for (String url : q.list("fileIds")) {
            ImageUrl image = new ImageUrl();
            image.smallUrl = url;
            image.bigUrl = url;
            c.imageList.add(image);
        }
        List<CommentModel> all = Store.listOf(q.s.activityComments, a.activityId);
        all.add(0, c);
        float sum = 0;
        for (CommentModel each : all) {
            sum += each.star;
        }
        a.commentNum = all.size();
        a.star = Math.round(sum / all.size() * 10) / 10f;
        commented(o);
        return null;
    }

    /** Questions on an activity; lookSelf=1 = only mine. */
    static Object questions(Req q) {
        String activityId = q.s.found(q.s.activities.get(q.v("activityId")), "活动").activityId;
        List<CommentModel> l = new ArrayList<>(Store.listOf(q.s.questions, activityId));
        if ("1".equals(q.v("lookSelf"))) {
            String me = q.me().id;
            l.removeIf(c -> !me.equals(c.personId));
        }
        return Store.page(l, q.i("page", 1), q.i("perPage", 10), false);
    }

    static Object ask(Req q) {
        Account me = q.me();
        ActiveModel a = q.s.found(q.s.activities.get(q.v("activityId")), "活动");
        CommentModel c = comment(me, a.activityId);
        c.askQuestion = q.need("askContent");
        c.content = c.askQuestion;
        c.askTime = Store.now();
        Store.listOf(q.s.questions, a.activityId).add(0, c);
        return null;
    }

    static Object commentVideo(Req q) {
        Account me = q.me();
        Video v = q.s.found(q.s.videos.get(q.v("videoId")), "视频");
        Order o = commentable(q, me, OrderType.VIDEO, v.videoId);
        VideoComment c = new VideoComment();
        c.id = Store.newId();
        c.personName = me.person.name;
        c.headPic = me.person.headPic;
        c.content = q.need("content");
        c.commentDate = Store.nowText();
        Store.listOf(q.s.videoComments, v.videoId).add(0, c);
        v.commentNum = String.valueOf(Store.listOf(q.s.videoComments, v.videoId).size());
        commented(o);
        return null;
    }

    static Object commentArticle(Req q) {
        Account me = q.me();
        Article a = q.s.found(q.s.articles.get(q.v("articleId")), "文章");
        ArticleComment c = new ArticleComment();
        c.id = Store.newId();
        c.articleId = a.articleId;
        c.personId = me.id;
        c.personName = me.person.name;
        c.headPic = me.person.headPic;
        c.content = q.need("content");
        c.commentDate = Store.nowText();
        Store.listOf(q.s.articleComments, a.articleId).add(0, c);
        a.commentCount = Store.listOf(q.s.articleComments, a.articleId).size();
        return null;
    }

    // ------------------------------------------------------------------ collections

    /** The person's collection id for the item, or null. */
    static String collectionId(Store s, Account me, String type, String businessId) {
        if (me != null) {
            for (CollectionModel c : s.collections.values()) {
                if (me.id.equals(c.personId) && type.equals(c.type) && businessId.equals(c.businessId)) {
                    return c.collectionId;
                }
            }
        }
        return null;
    }

    static Object collections(Req q) {
        Account me = q.self("personId");
        CollectionType type = q.e(CollectionType.class, "product");
        List<CollectionModel> l = new ArrayList<>();
        for (CollectionModel c : q.s.collections.values()) {
            if (me.id.equals(c.personId) && (type == null || type.name().equals(c.type))) {
                l.add(0, c);
            }
        }
        return Store.page(l, q.i("page", 1), q.i("perPage", 10), false);
    }

    static Object collect(Req q) {
        Account me = q.self("personId");
        CollectionType type = q.e(CollectionType.class, "product");
        String id = q.need("businessId");
        if (type == null) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "缺少参数 product");
        }
        String existing = collectionId(q.s, me, type.name(), id);
        if (existing != null) {
            return q.s.collections.get(existing);
        }
        CollectionModel c = new CollectionModel();
        c.collectionId = Store.newId();
        c.personId = me.id;
        c.businessId = id;
        c.type = type.name();
        c.createTime = Store.nowText();
        if (type == CollectionType.ACTIVITY) {
            c.activity = q.s.found(q.s.activities.get(id), "活动");
            c.title = c.activity.name;
            c.picture = c.activity.picture;
            c.fromName = c.activity.organizationName;
            c.url = c.activity.shareUrl;
        } else if (type == CollectionType.VIDEO) {
            c.video = q.s.found(q.s.videos.get(id), "视频");
            c.title = c.video.title;
            c.picture = c.video.playShowImg;
            c.fromName = c.video.lecturerName;
            c.url = c.video.shareUrl;
        } else {
            c.article = q.s.found(q.s.articles.get(id), "文章");
            c.title = c.article.title;
            c.picture = c.article.picture;
            c.fromName = c.article.author;
            c.url = c.article.shareUrl;
        }
        q.s.collections.put(c.collectionId, c);
        return c;
    }

    static Object uncollect(Req q) {
        Account me = q.self("personId");
        CollectionModel c = q.s.collections.get(q.v("collectionId"));
        if (c == null || !me.id.equals(c.personId)) {
            throw new ApiError(ApiServer.NOT_FOUND, "收藏不存在");
        }
        q.s.collections.remove(c.collectionId);
        return null;
    }

    // ------------------------------------------------------------------ files, vote

    static FileModel store(Store s, ApiServer.Part part) {
        FileModel f = new FileModel();
        f.fileId = Store.newId();
        f.fileName = empty(part.fileName) ? "file" : part.fileName;
        f.fileSize = String.valueOf(part.bytes.length);
        f.uploadTime = Store.nowText();
        f.url = s.fileUrl(f.fileId, f.fileName);
        s.files.put(f.fileId, part);
        return f;
    }

    static Object upload(Req q) {
        q.me();
        ApiServer.Part part = q.files.get("file");
        if (part == null) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "缺少文件 file");
        }
        return store(q.s, part);
    }

    /** One vote per person and competition: value 1 = counted, 0 = already voted. */
    static Object vote(Req q) {
        Account me = q.me();
        String business = q.v("mBusinessId");
        String target = q.need("target");
        if (!Store.setOf(q.s.votes, business).add(me.id)) {
            return 0;
        }
        q.s.voteCounts.merge(business + "/" + target, 1, Integer::sum);
        return 1;
    }

    // ------------------------------------------------------------------ agent

    static Object agentActivities(Req q) {
        Account me = q.me();
        List<ActiveModel> l = new ArrayList<>();
        for (ActiveModel a : q.s.activities.values()) {
            if (me.id.equals(a.managerId)) {
                l.add(a);
            }
        }
        return Store.page(l, q.i("page", 1), q.i("perPage", 10), false);
    }

    /**
     * One row per order item of an activity's paid orders, of one spec when specId is given (an
     * order is for the spec its item names); filterStatus ALL, FINISH (every place checked) or
     * NOT_FINISH. extraData.progress counts the spec's places and checked places.
     */
    static Object agentEnrolments(Req q) {
        q.me();
        ActiveModel a = q.s.found(q.s.activities.get(q.need("activityId")), "活动");
        String specId = q.v("specId");
        String filter = q.v("filterStatus");
        Progress progress = new Progress();
        List<Ticket> l = new ArrayList<>();
        for (Order o : q.s.orders.values()) {
            if (o.type != OrderType.ACTIVITY || !a.activityId.equals(o.productId) || o.status == OrderStatus.CANCEL
                    || o.paymentStatus != OrderPaymentStatus.PAYMENT) {
                continue;
            }
            for (OrderItem item : o.itemList) {
                if (!empty(specId) && !specId.equals(item.itemProductId)) {
                    continue;
                }
                Ticket t = new Ticket();
                t.ticketId = item.orderItemId;
                t.orderItemId = item.orderItemId;
                t.personId = o.personId;
                t.personName = o.personName;
                t.personPhone = o.personPhone;
                t.headPic = o.headPic;
                t.createTime = item.createTime;
                t.checkType = CheckType.SINGLE;
                t.checkedCount = "USED".equals(item.checkStatus) ? item.itemQuantity : 0;
                t.notCheckedCount = item.itemQuantity - t.checkedCount;
                t.checkStatus = t.notCheckedCount == 0 ? TicketStatus.CHECKED : TicketStatus.NOT_CHECK;
                t.itemName = a.name;
                t.organizationId = a.organizationId;
                t.organizationName = a.organizationName;
                for (OrderItem each : o.itemList) {
                    t.totalEnroll += each.itemQuantity;
                    t.checked += "USED".equals(each.checkStatus) ? each.itemQuantity : 0;
                }
                progress.totalEnroll += item.itemQuantity;
                progress.checked += t.checkedCount;
                if (empty(filter) || "ALL".equals(filter) || ("FINISH".equals(filter) == (t.notCheckedCount == 0))) {
                    l.add(t);
                }
            }
        }
        HttpListResult<Ticket> page = Store.page(l, q.i("page", 1), q.i("perPage", 10), false);
        page.extraData = new ExtryData();
        page.extraData.progress = progress;
        return page;
    }

    private OrderRoutes() {
    }
}
