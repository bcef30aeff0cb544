// Stands in for the app's REST server (see ApiServer): school. Classes (seed) and their members,
// children, join applications (school.api.ApplyApi, ClassApi, http.ChildApi), homework with read
// state and feedback (HomeworkApi), leave requests with replies (LeaveApi), notices (NoticeApi),
// schedules (ScheduleApi, seed) and scores (ScoreApi; nothing in the app makes one: ApiServer.publishScore
// stands in for the school portal's score entry). Members join
// through ApiServer.joinClass (the portal's part) and the master's answer to the application.
package com.cyvaria.ziyue.stub.server;

import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.stub.server.ApiServer.ApiError;
import com.cyvaria.ziyue.stub.server.ApiServer.Req;
import com.cyvaria.ziyue.stub.server.Store.Account;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static com.cyvaria.ziyue.stub.server.Store.array;
import static com.cyvaria.ziyue.stub.server.Store.empty;
import static com.cyvaria.ziyue.stub.server.Store.obj;
import static com.cyvaria.ziyue.stub.server.Store.str;

/**
 * Maps each HTTP method and path onto a handler, and each handler works on the JSON records held
 * in the shared Store. A typical handler finds the caller with q.me(), checks that caller against
 * the class members or the record's sender, and then changes the records in place. Homework,
 * notices and scores each carry a "recv" array with one record per receiving child, and the
 * readFlag values in that array drive the read and unread counts, which are worked out for each
 * viewer. The list handlers insert each row at index 0 before Store.page pages them. A failed
 * check throws ApiError.
 */
final class SchoolRoutes {

    static void register(ApiServer r) {
        // school.api.ApplyApi
        r.add("GET", "api/classes/apply", SchoolRoutes::applies);
        r.add("GET", "api/classes/apply/{applyId}", q -> apply(q, q.me()));
        r.add("PUT", "api/classes/apply/{applyId}", SchoolRoutes::answerApply);
        // school.api.ClassApi, ScheduleApi
        r.add("GET", "api/classes", SchoolRoutes::myClasses);
        r.add("GET", "api/classes/{classCode}", SchoolRoutes::classDetail);
        r.add("DELETE", "api/classes/{classId}", SchoolRoutes::dissolve);
        r.add("DELETE", "api/classes/{classId}/person/{personId}", SchoolRoutes::removeMember);
        r.add("GET", "api/classes/{classId}/schedule", q -> q.s.found(q.s.seed.getAsJsonObject("schedules").get(clazz(q.s, q.v("classId")).classId), "课程表"));
        // http.ChildApi
        r.add("GET", "api/person/childrenlist", q -> childModels(q.s, q.me().id));
        r.add("GET", "api/person/{personId}/children", q -> childModels(q.s, q.self("personId").id));
        r.add("GET", "api/person/{personId}/children/{childId}", q -> childModel(q.s, myChild(q, q.self("personId"), q.v("childId"))));
        r.add("DELETE", "api/person/{personId}/children/{childId}", SchoolRoutes::deleteChild);
        // school.api.HomeworkApi
        r.add("POST", "api/homework", SchoolRoutes::publishHomework);
        r.add("GET", "api/homework", SchoolRoutes::homeworkList);
        r.add("GET", "api/homework/{homeworkId}", SchoolRoutes::homeworkDetail);
        r.add("GET", "api/homework/{homeworkId}/feedback", q -> feedbacks(homework(q), q.v("childId"), q.v("parentId")));
        r.add("DELETE", "api/homework/{homeworkId}", SchoolRoutes::withdrawHomework);
        r.add("PUT", "api/homework/{homeworkId}", q -> markRead(q, homework(q)));
        r.add("POST", "api/homework/{homeworkId}/feedback", SchoolRoutes::postFeedback);
        // school.api.LeaveApi
        r.add("GET", "api/leave", SchoolRoutes::leaveList);
        r.add("GET", "api/leave/{leaveId}", q -> leaveDetail(q.s, leave(q), q.me()));
        r.add("POST", "api/leave/{leaveId}", SchoolRoutes::readLeave);
        r.add("PUT", "api/leave/{leaveId}", SchoolRoutes::replyLeave);
        r.add("POST", "api/leave", SchoolRoutes::createLeave);
        // school.api.NoticeApi
        r.add("POST", "api/information", SchoolRoutes::publishNotice);
        r.add("GET", "api/information", SchoolRoutes::noticeList);
        r.add("GET", "api/information/{informationId}", SchoolRoutes::noticeDetail);
        r.add("DELETE", "api/information/{informationId}", SchoolRoutes::withdrawNotice);
        r.add("PUT", "api/information/{informationId}", q -> markRead(q, notice(q)));
        // school.api.ScoreApi
        r.add("GET", "api/score", SchoolRoutes::scoreList);
        r.add("GET", "api/score/{scoreId}", SchoolRoutes::scoreDetail);
    }

    static String time(String epochMs) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(Instant.ofEpochMilli(Store.time(epochMs)).atZone(ZoneId.systemDefault()));
    }

    // ------------------------------------------------------------------ classes and members

    static Clazz clazz(Store s, String idOrCode) {
        for (Clazz c : s.classes.values()) {
            if (c.classId.equals(idOrCode) || c.classCode.equals(idOrCode)) {
                return c;
            }
        }
        throw new ApiError(ApiServer.NOT_FOUND, "班级不存在");
    }

    static JsonObject master(Store s, String classId) {
        for (JsonObject m : s.members) {
            if (classId.equals(str(m, "classId")) && m.get("master").getAsBoolean()) {
                return m;
            }
        }
        return null;
    }

    static List<JsonObject> members(Store s, String classId, String role) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : s.members) {
            if (classId.equals(str(m, "classId")) && (role == null || role.equals(str(m, "role")))) {
                l.add(m);
            }
        }
        return l;
    }

    static boolean isTeacher(Store s, String personId, String classId) {
        for (JsonObject m : members(s, classId, "TEACHER")) {
            if (personId.equals(str(m, "personId"))) {
                return true;
            }
        }
        return false;
    }

    /** Adds a member; a parent's child is made (or found by name) and joins with them. */
    static void addMember(Store s, String classId, Account a, String role, String childName, boolean master) {
        String childId = null;
        if ("PARENT".equals(role)) {
            JsonObject child = null;
            for (JsonObject c : s.children.values()) {
                if (a.id.equals(str(c, "personId")) && childName.equals(str(c, "name"))) {
                    child = c;
                }
            }
            if (child == null) {
                String id = Store.newId();
                child = obj("id", id, "childPersonId", id, "personId", a.id, "name", childName, "childName", childName,
                        "kinship", "家长", "ziyueId", String.valueOf(20_000_000L + Long.parseLong(id)), "headPic", s.base + "static/child.png", "coins", 0);
                s.children.put(id, child);
            }
            childId = str(child, "id");
        }
        for (JsonObject m : s.members) {
            if (classId.equals(str(m, "classId")) && a.id.equals(str(m, "personId")) && role.equals(str(m, "role"))
                    && (childId == null || childId.equals(str(m, "childId")))) {
                return;
            }
        }
        s.members.add(obj("classId", classId, "personId", a.id, "role", role, "childId", childId, "master", master, "subjectName", "PARENT".equals(role) ? null : "语文"));
        ChatRoutes.joinClassGroup(s, classId, a);
        if (master) {
            for (JsonObject apply : s.applies.values()) {
                if (classId.equals(str(apply, "classId")) && str(apply, "masterId") == null) {
                    apply.addProperty("masterId", a.id);
                }
            }
        }
    }

    /** The class as a member sees it (Clazz). */
    static Clazz classModel(Store s, Clazz c, JsonObject member) {
        Clazz m = Store.copy(c);
        JsonObject master = master(s, c.classId);
        m.memberCount = members(s, c.classId, null).size();
        m.classMasterName = master == null ? null : s.accounts.get(str(master, "personId")).person.name;
        m.classHeader = m.classMasterName;
        if (member != null) {
            m.classMaster = member.get("master").getAsBoolean();
            m.subjectName = str(member, "subjectName");
            m.partyId = c.classId;
            m.childId = str(member, "childId");
            JsonObject child = m.childId == null ? null : s.children.get(m.childId);
            m.childName = child == null ? null : str(child, "name");
        }
        return m;
    }

    static Object myClasses(Req q) {
        Account me = q.me();
        JsonObject r = obj("teacherClass", new JsonArray(), "childClass", new JsonArray());
        for (JsonObject m : q.s.members) {
            if (me.id.equals(str(m, "personId"))) {
                r.getAsJsonArray("PARENT".equals(str(m, "role")) ? "childClass" : "teacherClass")
                        .add(Store.tree(classModel(q.s, q.s.classes.get(str(m, "classId")), m)));
            }
        }
        return r;
    }

    /** GroupDetail: the class, my children in it, and its members (teachers, parents with their children). */
    static Object classDetail(Req q) {
        Account me = q.me();
        String key = q.v("classCode");
        Clazz c = null;
        if ("GROUP_ID".equals(q.v("searchKeyType"))) {
            for (Clazz each : q.s.classes.values()) {
                if (key.equals(each.classId) || key.equals(each.alias)) {
                    c = each;
                }
            }
            q.s.found(c, "班级");
        } else {
            c = clazz(q.s, key);
        }
        JsonObject mine = null;
        for (JsonObject m : members(q.s, c.classId, null)) {
            if (me.id.equals(str(m, "personId"))) {
                mine = m;
            }
        }
        JsonObject detail = obj("classInfo", classModel(q.s, c, mine));
        if (q.i("needChildList", 0) == 1) {
            JsonArray children = new JsonArray();
            for (JsonObject m : members(q.s, c.classId, "PARENT")) {
                if (me.id.equals(str(m, "personId"))) {
                    children.add(Store.tree(childModel(q.s, q.s.children.get(str(m, "childId")))));
                }
            }
            detail.add("child", children);
        }
        if (q.i("needMemberList", 0) == 1) {
            JsonArray list = new JsonArray();
            for (JsonObject m : members(q.s, c.classId, null)) {
                Account a = q.s.accounts.get(str(m, "personId"));
                boolean parent = "PARENT".equals(str(m, "role"));
                JsonObject gm = obj("memberType", parent ? "CLASS_PARENT" : m.get("master").getAsBoolean() ? "CLASS_MASTER_TEACHER" : "CLASS_LESSON_TEACHER",
                        "memberName", a.person.name, "memberHeadPic", a.person.headPic, "memberPhone", a.phone, "memberPartyId", a.id,
                        "memberChatUsername", a.person.chatUsername, "classId", c.classId,
                        "groupRemarkName", ChatRoutes.remarks(q.s, a).get("group:" + c.alias));
                if (parent) {
                    JsonObject child = q.s.children.get(str(m, "childId"));
                    gm.addProperty("kinship", str(child, "kinship"));
                    JsonArray kids = new JsonArray();
                    kids.add(obj("memberType", "CLASS_CHILD", "memberName", str(child, "name"), "memberPartyId", str(child, "id"),
                            "memberHeadPic", str(child, "headPic"), "classId", c.classId));
                    gm.add("child", kids);
                }
                list.add(gm);
            }
            detail.add("classMember", list);
        }
        return detail;
    }

    static Object dissolve(Req q) {
        Account me = q.me();
        Clazz c = clazz(q.s, q.v("classId"));
        JsonObject master = master(q.s, c.classId);
        if (master == null || !me.id.equals(str(master, "personId"))) {
            throw new ApiError(ApiServer.FORBIDDEN, "只有班主任可以解散班级");
        }
        q.s.members.removeIf(m -> c.classId.equals(str(m, "classId")));
        return "解散成功";
    }

    /** The master removes a member (or a member leaves); childId picks one child of a parent. */
    static Object removeMember(Req q) {
        Account me = q.me();
        Clazz c = clazz(q.s, q.v("classId"));
        String personId = q.v("personId");
        JsonObject master = master(q.s, c.classId);
        if (!me.id.equals(personId) && (master == null || !me.id.equals(str(master, "personId")))) {
            throw new ApiError(ApiServer.FORBIDDEN, "只有班主任可以移除成员");
        }
        String childId = q.v("childId");
        if (!q.s.members.removeIf(m -> c.classId.equals(str(m, "classId")) && personId.equals(str(m, "personId"))
                && (empty(childId) || childId.equals(str(m, "childId"))))) {
            throw new ApiError(ApiServer.NOT_FOUND, "成员不存在");
        }
        return "移除成功";
    }

    // ------------------------------------------------------------------ applications

    static Object applies(Req q) {
        Account me = q.me();
        String personId = empty(q.v("personId")) ? me.id : q.v("personId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : q.s.applies.values()) {
            if (personId.equals(str(a, "masterId")) || personId.equals(str(a, "partyId"))) {
                l.add(0, a);
            }
        }
        return Store.page(l, q.i("page", 1), q.i("perPage", 10), false);
    }

    static JsonObject apply(Req q, Account me) {
        JsonObject a = q.s.found(q.s.applies.get(q.v("applyId")), "申请");
        if (!me.id.equals(str(a, "masterId")) && !me.id.equals(str(a, "partyId"))) {
            throw new ApiError(ApiServer.FORBIDDEN, "无权查看该申请");
        }
        return a;
    }

    /** The master agrees (the applicant joins) or disagrees. */
    static Object answerApply(Req q) {
        Account me = q.me();
        JsonObject a = apply(q, me);
        String status = q.need("status");
        if (!me.id.equals(str(a, "masterId"))) {
            throw new ApiError(ApiServer.FORBIDDEN, "只有班主任可以审核");
        }
        if (!"UNREAD".equals(str(a, "applyStatus"))) {
            throw new ApiError(ApiServer.BAD_STATE, "该申请已处理");
        }
        if (!"AGREE".equals(status) && !"DISAGREE".equals(status)) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "参数错误 status");
        }
        a.addProperty("applyStatus", status);
        if ("AGREE".equals(status)) {
            boolean parent = "PARENT".equals(str(a, "applyType"));
            addMember(q.s, str(a, "classId"), q.s.accounts.get(str(a, "partyId")), parent ? "PARENT" : "TEACHER",
                    parent ? str(a, "ownerPartyName") : null, false);
        }
        return null;
    }

    // ------------------------------------------------------------------ children

    static Child childModel(Store s, JsonObject c) {
        Child child = ApiServer.GSON.fromJson(c, Child.class);
        child.classList = new ArrayList<>();
        for (JsonObject m : s.members) {
            if (child.id.equals(str(m, "childId"))) {
                child.classList.add(classModel(s, s.classes.get(str(m, "classId")), m));
            }
        }
        child.inClass = !child.classList.isEmpty();
        return child;
    }

    static List<Child> childModels(Store s, String parentId) {
        List<Child> l = new ArrayList<>();
        for (JsonObject c : s.children.values()) {
            if (parentId.equals(str(c, "personId"))) {
                l.add(childModel(s, c));
            }
        }
        return l;
    }

    static JsonObject myChild(Req q, Account me, String childId) {
        JsonObject c = q.s.children.get(childId);
        if (c == null || !me.id.equals(str(c, "personId"))) {
            throw new ApiError(ApiServer.NOT_FOUND, "孩子不存在");
        }
        return c;
    }

    static Object deleteChild(Req q) {
        JsonObject c = myChild(q, q.self("personId"), q.v("childId"));
        q.s.children.remove(str(c, "id"));
        q.s.members.removeIf(m -> str(c, "id").equals(str(m, "childId")));
        return "删除成功";
    }

    // ------------------------------------------------------------------ homework

    static JsonObject homework(Req q) {
        return q.s.found(q.s.homework.get(q.v("homeworkId")), "作业");
    }

    /** Receivers of classes: one record per child of the classes' parents (informationId/homeworkId = id). */
    static JsonArray receivers(Store s, String idField, String id, List<String> classIds) {
        JsonArray recv = new JsonArray();
        for (String classId : classIds) {
            Clazz c = clazz(s, classId);
            for (JsonObject m : members(s, c.classId, "PARENT")) {
                Account parent = s.accounts.get(str(m, "personId"));
                JsonObject child = s.children.get(str(m, "childId"));
                recv.add(obj(idField, id, "ownerPartyId", str(child, "id"), "ownerPartyName", str(child, "name"),
                        "ownerPartyHeadPic", str(child, "headPic"), "partyId", parent.id, "partyName", parent.person.name,
                        "classId", c.classId, "className", c.className, "readFlag", "UNREAD"));
            }
        }
        return recv;
    }

    static JsonArray scopes(Store s, String idField, String id, List<String> classIds) {
        JsonArray scope = new JsonArray();
        for (String classId : classIds) {
            Clazz c = clazz(s, classId);
            scope.add(obj(idField, id, "scopePartyId", c.classId, "scopePartyName", c.className));
        }
        return scope;
    }

    static Object publishHomework(Req q) {
        Account me = q.me();
        List<String> classIds = q.list("classes");
        if (classIds.isEmpty()) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "请选择班级");
        }
        for (String classId : classIds) {
            if (!isTeacher(q.s, me.id, clazz(q.s, classId).classId)) {
                throw new ApiError(ApiServer.FORBIDDEN, "您不是该班老师");
            }
        }
        String id = Store.newId();
        JsonObject h = obj("homeworkId", id, "informationId", id, "sendPartyId", me.id, "sendPartyName", me.person.name,
                "content", Objects.toString(q.v("content"), ""), "subject", q.v("subject"), "title", q.v("subject"), "sendTime", Store.nowText(),
                "type", "HOMEWORK", "scope", "CLASS", "status", "ENABLE", "revocable", "ENABLE",
                "fileBusinesses", array(q.list("files")), "receiverScope", scopes(q.s, "homeworkId", id, classIds),
                "recv", receivers(q.s, "homeworkId", id, classIds), "feedbacks", new JsonArray());
        q.s.homework.put(id, h);
        return summary(h, null, me.id);
    }

    /** The Homework / NoticeModel row for a viewer: counts, read flag, whether received. */
    static JsonObject summary(JsonObject item, String childId, String viewerId) {
        JsonObject o = obj();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            if (!"recv".equals(e.getKey()) && !"feedbacks".equals(e.getKey())) {
                o.add(e.getKey(), e.getValue());
            }
        }
        int read = 0;
        JsonArray recv = item.getAsJsonArray("recv");
        for (JsonElement e : recv) {
            JsonObject r = e.getAsJsonObject();
            if (!"UNREAD".equals(str(r, "readFlag"))) {
                read++;
            }
            if (viewerId.equals(str(r, "partyId")) && (childId == null || childId.equals(str(r, "ownerPartyId")))) {
                o.addProperty("isReceive", true);
                o.addProperty("readFlag", str(r, "readFlag"));
                o.addProperty("ownerPartyId", str(r, "ownerPartyId"));
                o.addProperty("ownerPartyName", str(r, "ownerPartyName"));
                o.addProperty("parentPartyId", viewerId);
            }
        }
        o.addProperty("formatSendTime", time(str(item, "sendTime")));
        o.addProperty("sendTotal", String.valueOf(recv.size()));
        o.addProperty("readCount", String.valueOf(read));
        o.addProperty("unReadCount", String.valueOf(recv.size() - read));
        return o;
    }

    /** type "1" = what I sent, "0" = what I (for childId) received, one row per receiving child, otherwise both. */
    static List<JsonObject> inbox(Map<String, JsonObject> items, String type, String personId, String childId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject item : items.values()) {
            boolean mine = personId.equals(str(item, "sendPartyId"));
            List<String> children = new ArrayList<>();
            for (JsonElement e : item.getAsJsonArray("recv")) {
                JsonObject r = e.getAsJsonObject();
                if (personId.equals(str(r, "partyId")) && (empty(childId) || childId.equals(str(r, "ownerPartyId")))) {
                    children.add(str(r, "ownerPartyId"));
                }
            }
            boolean received = !children.isEmpty();
            if ("1".equals(type) || !received) {
                children = Collections.singletonList(empty(childId) ? null : childId);
            }
            if ("1".equals(type) ? mine : "0".equals(type) ? received : mine || received) {
                for (String child : children) {
                    l.add(0, summary(item, child, personId));
                }
            }
        }
        return l;
    }

    static Object homeworkList(Req q) {
        Account me = q.me();
        String personId = empty(q.v("personId")) ? me.id : q.v("personId");
        return Store.page(inbox(q.s.homework, q.v("type"), personId, q.v("childId")), q.i("page", 1), q.i("perPage", 10), false);
    }

    /** HomeWorkDetailModel: a receiving parent sees his own receiver records first; read and unread lists. */
    static Object homeworkDetail(Req q) {
        Account me = q.me();
        JsonObject h = homework(q);
        JsonArray recv = h.getAsJsonArray("recv");
        JsonArray mine = new JsonArray();
        JsonArray read = new JsonArray();
        JsonArray unread = new JsonArray();
        for (JsonElement e : recv) {
            JsonObject r = e.getAsJsonObject();
            if (me.id.equals(str(r, "partyId"))) {
                mine.add(r);
            }
            ("UNREAD".equals(str(r, "readFlag")) ? unread : read).add(r);
        }
        if (!me.id.equals(str(h, "sendPartyId")) && mine.size() == 0) {
            throw new ApiError(ApiServer.FORBIDDEN, "无权查看该作业");
        }
        return obj("homework", summary(h, null, me.id), "recv", mine.size() > 0 ? mine : recv, "read", read, "unread", unread);
    }

    static Object withdrawHomework(Req q) {
        JsonObject h = homework(q);
        if (!q.me().id.equals(str(h, "sendPartyId"))) {
            throw new ApiError(ApiServer.FORBIDDEN, "只有发送人可以撤回");
        }
        q.s.homework.remove(str(h, "homeworkId"));
        return null;
    }

    /** Marks the receiver record of personId (and childId) read. */
    static Object markRead(Req q, JsonObject item) {
        Account me = q.me();
        String personId = empty(q.v("personId")) ? me.id : q.v("personId");
        String childId = q.v("childId");
        boolean found = false;
        for (JsonElement e : item.getAsJsonArray("recv")) {
            JsonObject r = e.getAsJsonObject();
            if (personId.equals(str(r, "partyId")) && (empty(childId) || childId.equals(str(r, "ownerPartyId")))) {
                found = true;
                if ("UNREAD".equals(str(r, "readFlag"))) {
                    r.addProperty("readFlag", "READ");
                    r.addProperty("readTime", Store.nowText());
                }
            }
        }
        if (!found) {
            throw new ApiError(ApiServer.NOT_FOUND, "不是接收人");
        }
        return null;
    }

    static JsonArray feedbacks(JsonObject h, String childId, String parentId) {
        JsonArray l = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("feedbacks")) {
            JsonObject f = e.getAsJsonObject();
            if ((empty(childId) || childId.equals(str(f, "childId"))) && (empty(parentId) || parentId.equals(str(f, "parentId")))) {
                l.add(f);
            }
        }
        return l;
    }

    /** A parent's feedback on a child's homework, or the teacher's reply to one. */
    static Object postFeedback(Req q) {
        Account me = q.me();
        JsonObject h = homework(q);
        String childId = q.need("childId");
        JsonObject record = null;
        for (JsonElement e : h.getAsJsonArray("recv")) {
            if (childId.equals(str(e.getAsJsonObject(), "ownerPartyId"))) {
                record = e.getAsJsonObject();
            }
        }
        q.s.found(record, "接收人");
        if (!me.id.equals(str(record, "partyId")) && !me.id.equals(str(h, "sendPartyId"))) {
            throw new ApiError(ApiServer.FORBIDDEN, "无权反馈");
        }
        Account teacher = q.s.accounts.get(str(h, "sendPartyId"));
        Account parent = q.s.accounts.get(str(record, "partyId"));
        h.getAsJsonArray("feedbacks").add(obj("feedbackId", Store.newId(), "homeworkId", str(h, "homeworkId"),
                "toFeedbackId", q.v("toFeedbackId"), "content", q.need("content"), "feedbackTime", Store.nowText(),
                "teacherId", teacher.id, "teacherName", teacher.person.name, "teacherHeadPic", teacher.person.headPic,
                "parentId", parent.id, "parentName", parent.person.name, "parentHeadPic", parent.person.headPic,
                "childId", childId, "childName", str(record, "ownerPartyName")));
        if (me.id.equals(parent.id)) {
            record.addProperty("readFlag", "FEEDBACK");
        }
        return feedbacks(h, childId, null);
    }

    // ------------------------------------------------------------------ leave

    static JsonObject leave(Req q) {
        return q.s.found(q.s.leaves.get(q.v("leaveId")), "请假");
    }

    static List<String> teachers(Store s, JsonObject leave) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : leave.getAsJsonArray("classIds")) {
            for (JsonObject m : members(s, e.getAsString(), "TEACHER")) {
                if (!l.contains(str(m, "personId"))) {
                    l.add(str(m, "personId"));
                }
            }
        }
        return l;
    }

    /** LeaveModel for a viewer: readFlag and counts over the classes' teachers. */
    static JsonObject leaveModel(Store s, JsonObject leave, String viewerId) {
        List<String> teachers = teachers(s, leave);
        JsonObject reads = leave.getAsJsonObject("reads");
        int read = 0;
        for (String t : teachers) {
            read += reads.has(t) ? 1 : 0;
        }
        JsonObject o = obj();
        for (String key : new String[]{"leaveId", "childId", "childName", "className", "content", "createTime", "beginTime", "endTime", "parentName", "parentId"}) {
            o.add(key, leave.get(key));
        }
        boolean receiver = teachers.contains(viewerId);
        o.addProperty("isReceive", receiver);
        o.addProperty("readFlag", receiver ? (reads.has(viewerId) ? "READ" : "UNREAD") : read > 0 ? "READ" : "UNREAD");
        o.addProperty("sendTotal", String.valueOf(teachers.size()));
        o.addProperty("readCount", String.valueOf(read));
        o.addProperty("unReadCount", String.valueOf(teachers.size() - read));
        return o;
    }

    static Object leaveDetail(Store s, JsonObject leave, Account me) {
        if (!me.id.equals(str(leave, "parentId")) && !teachers(s, leave).contains(me.id)) {
            throw new ApiError(ApiServer.FORBIDDEN, "无权查看该请假");
        }
        return obj("leave", leaveModel(s, leave, me.id), "replyList", leave.get("replies"), "files", leave.get("files"));
    }

    static Object leaveList(Req q) {
        Account me = q.me();
        String personId = empty(q.v("personId")) ? me.id : q.v("personId");
        String type = q.v("type");
        String childId = q.v("childId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject leave : q.s.leaves.values()) {
            boolean sent = personId.equals(str(leave, "parentId")) && (empty(childId) || childId.equals(str(leave, "childId")));
            boolean received = teachers(q.s, leave).contains(personId);
            if ("1".equals(type) ? sent : "0".equals(type) ? received : sent || received) {
                l.add(0, leaveModel(q.s, leave, personId));
            }
        }
        return Store.page(l, q.i("page", 1), q.i("perPage", 10), false);
    }

    /** POST on a leave: the receiving teacher has read it. */
    static Object readLeave(Req q) {
        Account me = q.me();
        JsonObject leave = leave(q);
        String personId = empty(q.v("personId")) ? me.id : q.v("personId");
        if (teachers(q.s, leave).contains(personId) && !leave.getAsJsonObject("reads").has(personId)) {
            leave.getAsJsonObject("reads").addProperty(personId, Store.nowText());
        }
        return leaveDetail(q.s, leave, me);
    }

    /** PUT on a leave: a teacher's reply. */
    static Object replyLeave(Req q) {
        Account me = q.me();
        JsonObject leave = leave(q);
        if (!teachers(q.s, leave).contains(me.id)) {
            throw new ApiError(ApiServer.FORBIDDEN, "只有班级老师可以回复");
        }
        if (!leave.getAsJsonObject("reads").has(me.id)) {
            leave.getAsJsonObject("reads").addProperty(me.id, Store.nowText());
        }
        leave.getAsJsonArray("replies").add(obj("leaveId", str(leave, "leaveId"), "classId", leave.getAsJsonArray("classIds").get(0).getAsString(),
                "partyId", me.id, "partyName", me.person.name, "headPic", me.person.headPic, "readFlag", "READ",
                "readTime", str(leave.getAsJsonObject("reads"), me.id), "reply", q.need("content"), "replyTime", Store.nowText()));
        return leaveDetail(q.s, leave, me);
    }

    static Object createLeave(Req q) {
        Account me = q.me();
        JsonObject child = myChild(q, me, q.need("childId"));
        List<String> classIds = q.list("classIdList");
        if (classIds.isEmpty()) {
            for (JsonObject m : q.s.members) {
                if (str(child, "id").equals(str(m, "childId"))) {
                    classIds.add(str(m, "classId"));
                }
            }
        }
        if (classIds.isEmpty()) {
            throw new ApiError(ApiServer.BAD_STATE, "孩子还没有加入班级");
        }
        List<String> names = new ArrayList<>();
        for (String classId : classIds) {
            names.add(clazz(q.s, classId).className);
        }
        String id = Store.newId();
        q.s.leaves.put(id, obj("leaveId", id, "parentId", me.id, "parentName", me.person.name, "childId", str(child, "id"),
                "childName", str(child, "name"), "classIds", array(classIds), "className", String.join(",", names),
                "content", Objects.toString(q.v("content"), ""), "beginTime", q.need("beginTime"), "endTime", q.need("endTime"),
                "createTime", Store.nowText(), "files", array(q.list("fileIds")), "reads", obj(), "replies", new JsonArray()));
        return null;
    }

    // ------------------------------------------------------------------ notices

    static JsonObject notice(Req q) {
        return q.s.found(q.s.notices.get(q.v("informationId")), "通知");
    }

    /** To classes (their parents) and/or chosen persons. */
    static Object publishNotice(Req q) {
        Account me = q.me();
        List<String> classIds = q.list("classes");
        for (String classId : classIds) {
            if (!isTeacher(q.s, me.id, clazz(q.s, classId).classId)) {
                throw new ApiError(ApiServer.FORBIDDEN, "您不是该班老师");
            }
        }
        String id = Store.newId();
        JsonArray recv = receivers(q.s, "informationId", id, classIds);
        for (String personId : q.list("persons")) {
            Account a = q.s.found(q.s.accounts.get(personId), "接收人");
            recv.add(obj("informationId", id, "ownerPartyId", a.id, "ownerPartyName", a.person.name, "ownerPartyHeadPic", a.person.headPic,
                    "partyId", a.id, "partyName", a.person.name, "readFlag", "UNREAD"));
        }
        if (recv.size() == 0) {
            throw new ApiError(ApiServer.BAD_PARAMETER, "请选择接收人");
        }
        List<String> files = q.list("files");
        q.s.notices.put(id, obj("informationId", id, "businessId", id, "sendPartyId", me.id, "sendPartyName", me.person.name,
                "ownerPartyId", me.id, "ownerPartyName", me.person.name, "content", Objects.toString(q.v("content"), ""), "title", "通知",
                "scope", q.v("scope"), "type", "INFORMATION", "status", "ENABLE", "revocable", "ENABLE", "sendTime", Store.nowText(),
                "files", String.join(",", files), "fileBusinesses", array(files), "receiverScope", scopes(q.s, "informationId", id, classIds),
                "recv", recv));
        return null;
    }

    static Object noticeList(Req q) {
        Account me = q.me();
        String personId = empty(q.v("personId")) ? me.id : q.v("personId");
        return Store.page(inbox(q.s.notices, q.v("type"), personId, q.v("childId")), q.i("page", 1), q.i("perPage", 10), false);
    }

    /** NoticeDetailModel: info, receivers (a receiver sees his own), read and unread. */
    static Object noticeDetail(Req q) {
        Account me = q.me();
        JsonObject n = notice(q);
        JsonArray all = n.getAsJsonArray("recv");
        JsonArray mine = new JsonArray();
        JsonArray read = new JsonArray();
        JsonArray unread = new JsonArray();
        for (JsonElement e : all) {
            JsonObject r = e.getAsJsonObject();
            if (me.id.equals(str(r, "partyId"))) {
                mine.add(r);
            }
            ("UNREAD".equals(str(r, "readFlag")) ? unread : read).add(r);
        }
        if (!me.id.equals(str(n, "sendPartyId")) && mine.size() == 0) {
            throw new ApiError(ApiServer.FORBIDDEN, "无权查看该通知");
        }
        return obj("info", summary(n, null, me.id), "recv", mine.size() > 0 ? mine : all, "read", read, "unread", unread);
    }

    static Object withdrawNotice(Req q) {
        JsonObject n = notice(q);
        if (!q.me().id.equals(str(n, "sendPartyId"))) {
            throw new ApiError(ApiServer.FORBIDDEN, "只有发送人可以撤回");
        }
        q.s.notices.remove(str(n, "informationId"));
        return null;
    }

    // ------------------------------------------------------------------ scores

    /** ScoreModel for a viewer: the exam, and for a receiving parent the child's own score and read flag. */
    static JsonObject scoreModel(JsonObject sc, JsonObject entry) {
        JsonObject o = obj();
        for (Map.Entry<String, JsonElement> e : sc.entrySet()) {
            if (!"recv".equals(e.getKey())) {
                o.add(e.getKey(), e.getValue());
            }
        }
        int read = 0;
        for (JsonElement e : sc.getAsJsonArray("recv")) {
            read += "UNREAD".equals(str(e.getAsJsonObject(), "readFlag")) ? 0 : 1;
        }
        o.addProperty("formatSendTime", time(str(sc, "sendTime")));
        o.addProperty("sendTotal", String.valueOf(sc.getAsJsonArray("recv").size()));
        o.addProperty("readCount", String.valueOf(read));
        o.addProperty("unReadCount", String.valueOf(sc.getAsJsonArray("recv").size() - read));
        o.addProperty("isReceive", entry != null);
        if (entry != null) {
            for (String key : new String[]{"childName", "score", "readFlag"}) {
                o.add(key, entry.get(key));
            }
            o.add("childId", entry.get("ownerPartyId"));
        }
        return o;
    }

    /** My receiver entries of a score (childId picks one child), or all of them for the sender. */
    static List<JsonObject> scoreEntries(JsonObject sc, String personId, String childId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : sc.getAsJsonArray("recv")) {
            JsonObject r = e.getAsJsonObject();
            if (personId.equals(str(sc, "sendPartyId"))
                    || personId.equals(str(r, "partyId")) && (empty(childId) || childId.equals(str(r, "ownerPartyId")))) {
                l.add(r);
            }
        }
        return l;
    }

    static Object scoreList(Req q) {
        Account me = q.me();
        String childId = q.v("childId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject sc : q.s.scores.values()) {
            if (me.id.equals(str(sc, "sendPartyId"))) {
                l.add(0, scoreModel(sc, null));
            } else {
                for (JsonObject r : scoreEntries(sc, me.id, childId)) {
                    l.add(0, scoreModel(sc, r));
                }
            }
        }
        return Store.page(l, q.i("page", 1), q.i("perPage", 10), false);
    }

    /** ScoreDetailModel: the sender sees every child's entry split into read and unread; a parent sees his own, which are then read. */
    static Object scoreDetail(Req q) {
        Account me = q.me();
        JsonObject sc = q.s.found(q.s.scores.get(q.v("scoreId")), "成绩");
        boolean sender = me.id.equals(str(sc, "sendPartyId"));
        List<JsonObject> entries = scoreEntries(sc, me.id, q.v("childId"));
        if (!sender && entries.isEmpty()) {
            throw new ApiError(ApiServer.FORBIDDEN, "无权查看该成绩");
        }
        JsonObject detail = obj("score", scoreModel(sc, sender ? null : entries.get(0)));
        JsonArray read = new JsonArray();
        JsonArray unread = new JsonArray();
        for (JsonObject r : entries) {
            ("UNREAD".equals(str(r, "readFlag")) ? unread : read).add(Store.copy(r));
            if (!sender && "UNREAD".equals(str(r, "readFlag"))) {
                r.addProperty("readFlag", "READ");
                r.addProperty("readTime", Store.nowText());
            }
        }
        detail.add("readList", read);
        detail.add("unReadList", unread);
        return detail;
    }

    private SchoolRoutes() {
    }
}
