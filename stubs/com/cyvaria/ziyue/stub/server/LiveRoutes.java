// Stands in for the app's REST server (see ApiServer): live streaming (live.manager.LiveApi). Each
// person has one live room (bannerId, a fixed stream id, title, cover); starting a live makes a live
// (currentLiveId) with an Easemob group for its bullets on the chat stand-in, marked LIVE_GROUP in
// the group description as the app reads it. Viewers are the group's members besides the anchor;
// likes and gifts are counted per live; a gift costs the sender its price in coins (10001 when
// short). The anchor's completion page (api/live/{liveId}/complete) ends the live. The gifts offered
// are the seed's liveGifts.
package com.cyvaria.ziyue.stub.server;

import com.cyvaria.ziyue.model.LiveGift;
import com.cyvaria.ziyue.model.LiveInfo;
import com.cyvaria.ziyue.model.StreamStatus;
import com.cyvaria.ziyue.stub.server.ApiServer.ApiError;
import com.cyvaria.ziyue.stub.server.ApiServer.Req;
import com.cyvaria.ziyue.stub.server.Store.Account;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.JsonElement;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LiveRoutes {

    /** A person's live room. */
    static final class Room {
        String bannerId;
        String personId;
        String streamId;
        String title;
        String liveCover;
        String liveDescription;
        Live current;
    }

    /** One live of a room. */
    static final class Live {
        String liveId;
        Room room;
        String groupId;
        StreamStatus status = StreamStatus.CONNECT;
        long startTime;
        int favCount;
        int giftCount;
        /** Chat names of everyone who watched (besides the anchor). */
        final Set<String> watched = new LinkedHashSet<>();
    }

    private final Store s;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Live> lives = new LinkedHashMap<>();

    private LiveRoutes(Store s) {
        this.s = s;
    }

    static void register(ApiServer r) {
        LiveRoutes live = new LiveRoutes(r.store);
        r.store.live = live;
        r.add("GET", "api/live/person/{personId}", q -> live.anchorRoom(q));
        r.add("POST", "api/live/person/{personId}", q -> live.create(q));
        r.add("GET", "api/live/{liveId}", q -> live.info(live.live(q), q.optMe()));
        r.add("GET", "api/live/{liveId}/complete", q -> live.complete(q));
        r.add("POST", "api/live/{liveId}/favorite", q -> live.favorite(q));
        r.add("POST", "api/live/{liveId}/gift", q -> live.gift(q));
        r.add("GET", "api/live/banner/{bannerId}", q -> live.roomInfo(existing(q, live.rooms.get(q.v("bannerId"))), q.optMe()));
        r.add("GET", "api/live/stream/{streamId}", q -> live.stream(q));
    }

    private static Room existing(Req q, Room room) {
        return q.s.found(room, "直播间");
    }

    // ------------------------------------------------------------------ handlers

    /** The anchor's own room before going live; made on first ask. */
    Object anchorRoom(Req q) {
        Account a = q.self("personId");
        return roomInfo(room(a), a);
    }

    /** Starts a live in the anchor's room: publish URL, live id and bullet group. */
    Object create(Req q) {
        Account a = q.self("personId");
        String title = q.need("title");
        String cover = q.need("liveCover");
        Room room = room(a);
        if (room.current != null && room.current.status == StreamStatus.CONNECT) {
            end(room.current);
        }
        room.title = title.trim();
        room.liveCover = cover;
        if (!Store.empty(q.v("liveDescription"))) {
            room.liveDescription = q.v("liveDescription");
        }
        Live live = new Live();
        live.liveId = Store.newId();
        live.room = room;
        live.startTime = Store.now();
        String desc = URLEncoder.encode("{\"group_type\":\"LIVE_GROUP\",\"id\":\"" + live.liveId + "\"}", StandardCharsets.UTF_8);
        try {
            live.groupId = EMGroupManager.getInstance()
                    .createPublicGroup(room.title, desc, new String[]{a.person.chatUsername}, false).getGroupId();
        } catch (EaseMobException e) {
            throw new ApiError(ApiServer.BAD_STATE, "弹幕群组创建失败: " + e.getMessage());
        }
        room.current = live;
        lives.put(live.liveId, live);
        LiveInfo info = info(live, a);
        info.publishUrl = "rtmp://127.0.0.1/ziyue/" + room.streamId + "?key=" + Store.hex(8);
        return info;
    }

    /** The anchor's summary: the live ends; likes and how many watched. */
    Object complete(Req q) {
        Account a = q.me();
        Live live = live(q);
        if (!a.id.equals(live.room.personId)) {
            throw new ApiError(ApiServer.FORBIDDEN, "无权访问");
        }
        end(live);
        return info(live, a);
    }

    Object favorite(Req q) {
        Account a = q.me();
        Live live = live(q);
        if (live.status != StreamStatus.CONNECT) {
            throw new ApiError(ApiServer.BAD_STATE, "直播已结束");
        }
        live.favCount++;
        if (!a.id.equals(live.room.personId)) {
            live.watched.add(a.person.chatUsername);
        }
        return null;
    }

    /** A gift to the anchor, paid with the sender's coins; answers the sender's new balance. */
    Object gift(Req q) {
        Account a = q.me();
        Live live = live(q);
        if (live.status != StreamStatus.CONNECT) {
            throw new ApiError(ApiServer.BAD_STATE, "直播已结束");
        }
        if (!live.room.personId.equals(q.need("anchorId"))) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "主播不存在");
        }
        LiveGift gift = s.found(gift(q.need("giftId")), "礼物");
        int count = q.i("count", 1);
        if (count <= 0) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "礼物数量错误");
        }
        s.coins(a, -Long.parseLong(gift.ziyueBean) * count, "直播礼物" + gift.giftName, live.room.title);
        live.giftCount += count;
        live.watched.add(a.person.chatUsername);
        return (int) a.coins;
    }

    /** The stream's state and counters, by stream id (anchor's polling and the player's check). */
    Object stream(Req q) {
        Room room = null;
        for (Room each : rooms.values()) {
            if (each.streamId.equals(q.v("streamId"))) {
                room = each;
            }
        }
        return roomInfo(existing(q, room), q.optMe());
    }

    // ------------------------------------------------------------------ state

    Live live(Req q) {
        return s.found(lives.get(q.v("liveId")), "直播");
    }

    Room room(Account a) {
        Room room = rooms.get("r" + a.id);
        if (room == null) {
            room = new Room();
            room.bannerId = "r" + a.id;
            room.personId = a.id;
            room.streamId = "z" + a.person.ziyueId;
            room.title = a.person.name + "的直播间";
            rooms.put(room.bannerId, room);
        }
        return room;
    }

    void end(Live live) {
        watchers(live);
        live.status = StreamStatus.CLOSE;
    }

    /** Who watches now: the group's members besides the anchor (also kept as having watched). */
    List<String> watchers(Live live) {
        List<String> now = new ArrayList<>();
        if (live.status != StreamStatus.CONNECT) {
            return now;
        }
        String anchor = s.accounts.get(live.room.personId).person.chatUsername;
        try {
            EMGroup group = EMGroupManager.getInstance().getGroupFromServer(live.groupId);
            for (String member : group.getMembers()) {
                if (!member.equals(anchor)) {
                    now.add(member);
                }
            }
        } catch (EaseMobException e) {
            return now;
        }
        live.watched.addAll(now);
        return now;
    }

    LiveGift gift(String id) {
        for (LiveGift g : gifts()) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    List<LiveGift> gifts() {
        List<LiveGift> l = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("liveGifts")) {
            l.add(ApiServer.GSON.fromJson(e, LiveGift.class));
        }
        return l;
    }

    /** The lives broadcasting now, as the home feed lists them. */
    List<LiveInfo> current(Account me) {
        List<LiveInfo> l = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.current != null && room.current.status == StreamStatus.CONNECT) {
                l.add(info(room.current, me));
            }
        }
        return l;
    }

    // ------------------------------------------------------------------ answers

    /** The room: its current (or last) live when there is one, else not begun. */
    LiveInfo roomInfo(Room room, Account me) {
        if (room.current != null) {
            return info(room.current, me);
        }
        LiveInfo info = base(room, me);
        info.streamStatus = StreamStatus.NO_BEGIN;
        return info;
    }

    /** One live as the anchor and the viewers see it; gifts and balance for the asking person. */
    LiveInfo info(Live live, Account me) {
        LiveInfo info = base(live.room, me);
        info.currentLiveId = live.liveId;
        info.groupId = live.groupId;
        info.streamStatus = live.status;
        info.rtmpLiveUrl = "rtmp://127.0.0.1/ziyue/" + live.room.streamId;
        info.liveTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(live.startTime));
        info.onLineNum = watchers(live).size();
        info.favCount = live.favCount;
        info.giftCount = live.giftCount;
        info.watchCount = String.valueOf(live.watched.size());
        return info;
    }

    LiveInfo base(Room room, Account me) {
        Account anchor = s.accounts.get(room.personId);
        LiveInfo info = new LiveInfo();
        info.bannerId = room.bannerId;
        info.anchorId = room.personId;
        info.streamId = room.streamId;
        info.title = room.title;
        info.liveCover = room.liveCover;
        info.imageUrl = room.liveCover;
        info.liveDescription = room.liveDescription;
        info.orgName = anchor.person.name;
        info.logo = anchor.person.headPic;
        info.shareTitle = room.title;
        info.shareDescription = anchor.person.name + "正在子曰直播";
        info.sharePicture = room.liveCover != null ? room.liveCover : anchor.person.headPic;
        info.shareUrl = s.base + "pages/live/" + room.bannerId;
        info.giftInfos = gifts();
        info.ziyueBean = me == null ? 0 : me.coins;
        return info;
    }
}
