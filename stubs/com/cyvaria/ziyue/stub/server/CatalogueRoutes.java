// Stands in for the app's REST server (see ApiServer): the catalogue. Activities, organisations
// (http.ActivityApi), videos and lecturers (http.VideoApi), articles (home.api.ArticleApi), home
// search and discovery (home.api.HomeApi, http.HomeApi), the quiz (home.api.CrazyAnswerApi), prize
// share, app version and user agreement. The items come from seed.json; counters, likes, views,
// ownership and collection ids are computed from what the app has sent.
package com.cyvaria.ziyue.stub.server;

import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.ActivityTagType;
import com.cyvaria.ziyue.model.Article;
import com.cyvaria.ziyue.model.CrazyAnswer;
import com.cyvaria.ziyue.model.ExamInfo;
import com.cyvaria.ziyue.model.ExamResult;
import com.cyvaria.ziyue.model.HomeSearch;
import com.cyvaria.ziyue.model.HomeSearchType;
import com.cyvaria.ziyue.model.HttpListResult;
import com.cyvaria.ziyue.model.Lecturer;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.model.OrderPaymentStatus;
import com.cyvaria.ziyue.model.OrderStatus;
import com.cyvaria.ziyue.model.OrderType;
import com.cyvaria.ziyue.model.SimilarArticle;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.model.VideoDirInfo;
import com.cyvaria.ziyue.model.VideoStatus;
import com.cyvaria.ziyue.stub.server.ApiServer.ApiError;
import com.cyvaria.ziyue.stub.server.ApiServer.Req;
import com.cyvaria.ziyue.stub.server.Store.Account;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static com.cyvaria.ziyue.stub.server.Store.empty;
import static com.cyvaria.ziyue.stub.server.Store.obj;
import static com.cyvaria.ziyue.stub.server.Store.str;

final class CatalogueRoutes {

    static void register(ApiServer r) {
        // http.ActivityApi (join, cancel, comments and questions are in OrderRoutes)
        r.add("GET", "api/activity/type", q -> types(q.s, "activityTypes"));
        r.add("GET", "api/activity/{activityType}/discover", q -> Store.page(activities(q.s,
                q.e(ActivityTagType.class, "activityType").name(), q.v("districtCode"), q.v("sortType"), null), q.i("page", 1), q.i("perPage", 10), false));
        r.add("POST", "api/activity/{activityId}/share", q -> share(q.s, "activity", q.s.found(q.s.activities.get(q.v("activityId")), "活动").activityId));
        r.add("GET", "api/activity/{activityId}", q -> activity(q.s, q.s.found(q.s.activities.get(q.v("activityId")), "活动"), q.optMe()));
        r.add("GET", "api/activity/search", q -> Store.page(activities(q.s, q.v("activityType"), q.v("districtCode"), q.v("sortType"), q.v("keyWord")),
                q.i("page", 1), q.i("perPage", 10), false));
        r.add("GET", "api/activity/district", q -> districts(q.s, q.v("cityCode")));
        r.add("GET", "api/activity/hotword", q -> q.s.seed.get("hotWords"));
        r.add("GET", "api/activity/org/{organizationId}", q -> q.s.found(q.s.organizations.get(q.v("organizationId")), "机构"));
        r.add("GET", "api/activity/{activityId}/detail", q -> q.s.found(q.s.activities.get(q.v("activityId")), "活动").detail);
        // http.VideoApi (buying and comments are in OrderRoutes); GET api/video/list serves
        // fetchVideos (VideoAll), searchVideosByType and fetchVideoList (HttpListResult) at once.
        r.add("GET", "api/video/type", q -> types(q.s, "videoTypes"));
        r.add("GET", "api/video/list", CatalogueRoutes::videoList);
        r.add("GET", "api/person/{personId}/videos", CatalogueRoutes::myVideos);
        r.add("GET", "api/video/lecturer/{lecturerId}", CatalogueRoutes::lecturer);
        r.add("GET", "api/video/detail", q -> video(q.s, q.s.found(q.s.videos.get(q.need("videoId")), "视频"), q.optMe()));
        r.add("POST", "api/video/{videoId}/share", q -> share(q.s, "video", q.s.found(q.s.videos.get(q.v("videoId")), "视频").videoId));
        // home.api.ArticleApi (comments are in OrderRoutes); GET api/article serves fetchArticles,
        // fetchArticlesBySort (HttpListResult) and fetchAllArticles (ArticleAll) at once.
        r.add("GET", "api/article", CatalogueRoutes::articleList);
        r.add("GET", "api/article/type", q -> types(q.s, "articleTypes"));
        r.add("GET", "api/article/{articleId}", CatalogueRoutes::article);
        r.add("POST", "api/article/{articleId}/share", q -> share(q.s, "article", q.s.found(q.s.articles.get(q.v("articleId")), "文章").articleId));
        r.add("POST", "api/article/{articleId}/favorite", CatalogueRoutes::like);
        // home.api.HomeApi, http.HomeApi
        r.add("GET", "api/home/search", CatalogueRoutes::search);
        r.add("GET", "api/home/maestro/{maestroId}", q -> q.s.found(q.s.lecturers.get(q.v("maestroId")), "讲师"));
        r.add("GET", "api/home/more/article", q -> Store.page(articles(q.s, null, null, null), q.i("page", 1), q.i("perPage", 10), false));
        r.add("GET", "api/home/more/activity", q -> Store.page(activities(q.s, null, null, null, null), q.i("page", 1), q.i("perPage", 10), false));
        r.add("GET", "api/home", CatalogueRoutes::home);
        r.add("GET", "api/home/maestro/change", CatalogueRoutes::maestros);
        // home.api.CrazyAnswerApi, PrizeApi, VersionApi; http.FileApi's agreement
        r.add("GET", "api/crazy/answer", q -> currentQuestion(q.s, q.me()));
        r.add("POST", "api/crazy/answer/help", CatalogueRoutes::help);
        r.add("GET", "api/crazy/answer/rule", q -> q.s.seed.getAsJsonObject("quiz").get("rule"));
        r.add("POST", "api/crazy/answer/{personId}", CatalogueRoutes::answer);
        r.add("POST", "api/prize/share", q -> {
            q.me();
            q.s.prizeShares++;
            return null;
        });
        r.add("GET", "api/app/update/{versionCode}", q ->
                q.i("versionCode", 0) < Integer.parseInt(q.s.version.version) ? q.s.version : null);
        r.add("GET", "api/common/user/agreement", q -> q.s.seed.get("agreement"));
    }

    static Object share(Store s, String kind, String id) {
        s.shares.merge(kind + ":" + id, 1, Integer::sum);
        return null;
    }

    /** VideoHome: the first city's districts, the types and sorts of the seed. */
    static Object types(Store s, String key) {
        JsonObject home = new com.google.gson.JsonParser().parse(s.seed.get(key).toString()).getAsJsonObject();
        home.add("districts", s.seed.getAsJsonObject("cities").entrySet().iterator().next().getValue());
        return home;
    }

    static Object districts(Store s, String cityCode) {
        JsonElement d = cityCode == null ? null : s.seed.getAsJsonObject("cities").get(cityCode);
        return d != null ? d : new JsonArray();
    }

    // ------------------------------------------------------------------ activities

    static List<ActiveModel> activities(Store s, String type, String district, String sort, String keyWord) {
        List<ActiveModel> l = new ArrayList<>();
        for (ActiveModel a : s.activities.values()) {
            if ((empty(type) || "ALL".equals(type) || type.equals(a.activityType))
                    && (empty(district) || district.equals(a.cityId) || district.equals(a.provinceId))
                    && (empty(keyWord) || contains(keyWord, a.name, a.address, a.organizationName, a.tags))) {
                l.add(a);
            }
        }
        if ("POPULAR".equals(sort)) {
            l.sort(Comparator.comparingInt((ActiveModel a) -> a.enrollCount).reversed());
        } else if ("EVALUATION".equals(sort)) {
            l.sort(Comparator.comparingDouble((ActiveModel a) -> a.star).reversed());
        }
        return l;
    }

    static boolean contains(String key, String... texts) {
        for (String t : texts) {
            if (t != null && t.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** The activity as the person sees it: its collection id. */
    static ActiveModel activity(Store s, ActiveModel a, Account me) {
        ActiveModel c = Store.copy(a);
        c.collectionId = OrderRoutes.collectionId(s, me, "ACTIVITY", a.activityId);
        return c;
    }

    // ------------------------------------------------------------------ videos

    static boolean owns(Store s, Account me, Video v) {
        if (v.needZiyueBean == 0) {
            return true;
        }
        if (me == null) {
            return false;
        }
        for (Order o : s.orders.values()) {
            if (o.type == OrderType.VIDEO && v.videoId.equals(o.productId) && me.id.equals(o.personId)
                    && o.paymentStatus == OrderPaymentStatus.PAYMENT && o.status != OrderStatus.CANCEL) {
                return true;
            }
        }
        return false;
    }

    /** The video as the person sees it: owned (status PAYMENT, play URLs) or not, collected or not. */
    static Video video(Store s, Video v, Account me) {
        Video c = Store.copy(v);
        boolean owned = owns(s, me, v);
        c.status = owned ? VideoStatus.PAYMENT : null;
        if (!owned && c.dirInfoList != null) {
            for (VideoDirInfo d : c.dirInfoList) {
                d.videoPlayUrl = null;
            }
        }
        c.collectionId = OrderRoutes.collectionId(s, me, "VIDEO", v.videoId);
        List<com.cyvaria.ziyue.model.VideoComment> comments = Store.listOf(s.videoComments, v.videoId);
        c.commentNum = String.valueOf(comments.size());
        c.commentInfoList = new ArrayList<>(comments.subList(0, Math.min(3, comments.size())));
        return c;
    }

    static List<Video> videos(Store s, String type, String keyWord, String sort) {
        List<Video> l = new ArrayList<>();
        for (Video v : s.videos.values()) {
            if ((empty(type) || "ALL".equals(type) || type.equals(v.videoType))
                    && (empty(keyWord) || contains(keyWord, v.title, v.lecturerName, v.description))) {
                l.add(v);
            }
        }
        if ("POPULAR".equals(sort)) {
            l.sort(Comparator.comparingLong((Video v) -> Store.time(v.entriesNum)).reversed());
        }
        return l;
    }

    static Object videoList(Req q) {
        HttpListResult<Video> page = Store.page(videos(q.s, q.v("type"), q.v("keyWord"), q.v("sortType")), q.i("page", 1), q.i("perPage", 10), false);
        JsonObject o = Store.tree(page);
        o.add("videos", Store.tree(page));
        o.add("banners", banners(q.s, "videoId"));
        return o;
    }

    /** The videos the person owns, of one video type ("ALL" for all). */
    static Object myVideos(Req q) {
        Account me = q.self("personId");
        List<Video> l = new ArrayList<>();
        for (Video v : videos(q.s, q.v("type"), null, null)) {
            if (v.needZiyueBean > 0 && owns(q.s, me, v)) {
                l.add(video(q.s, v, me));
            }
        }
        return Store.page(l, q.i("page", 1), q.i("perPage", 10), false);
    }

    /** A lecturer; called with a video id too (the app's share counter), then the video's lecturer. */
    static Object lecturer(Req q) {
        String id = q.v("lecturerId");
        Video v = q.s.videos.get(id);
        if (v != null) {
            share(q.s, "video", id);
            id = v.lecturerId;
        }
        return q.s.found(q.s.lecturers.get(id), "讲师");
    }

    static JsonArray banners(Store s, String withField) {
        JsonArray l = new JsonArray();
        for (JsonElement b : s.seed.getAsJsonArray("banners")) {
            if (withField == null || b.getAsJsonObject().has(withField)) {
                l.add(b);
            }
        }
        return l;
    }

    // ------------------------------------------------------------------ articles

    static List<Article> articles(Store s, String type, String keyWord, String sort) {
        List<Article> l = new ArrayList<>();
        for (Article a : s.articles.values()) {
            if ((empty(type) || "ALL".equals(type) || type.equals(a.articleType))
                    && (empty(keyWord) || contains(keyWord, a.title, a.tags, a.author, a.content))) {
                l.add(a);
            }
        }
        if ("POPULAR".equals(sort)) {
            l.sort(Comparator.comparingLong((Article a) -> Store.time(a.viewCount)).reversed());
        } else {
            l.sort(Comparator.comparingLong((Article a) -> Store.time(a.createTime)).reversed());
        }
        return l;
    }

    static Object articleList(Req q) {
        HttpListResult<Article> page = Store.page(articles(q.s, q.v("type"), q.v("keyWord"), q.v("sortType")), q.i("page", 1), q.i("perPage", 10), false);
        JsonObject o = Store.tree(page);
        o.add("articles", Store.tree(page));
        o.add("banners", banners(q.s, null));
        return o;
    }

    /** The article, counted as read, with the person's like and collection and related articles. */
    static Object article(Req q) {
        Article a = q.s.found(q.s.articles.get(q.v("articleId")), "文章");
        Account me = q.optMe();
        a.viewCount = String.valueOf(Store.time(a.viewCount) + 1);
        Article c = Store.copy(a);
        c.favStatus = me != null && Store.setOf(q.s.articleLikes, a.articleId).contains(me.id);
        c.collectionId = OrderRoutes.collectionId(q.s, me, "ARTICLE", a.articleId);
        c.shareCount = q.s.shares.getOrDefault("article:" + a.articleId, 0);
        c.sameArticleList = new ArrayList<>();
        for (Article other : articles(q.s, a.articleType, null, null)) {
            if (!other.articleId.equals(a.articleId)) {
                SimilarArticle sa = new SimilarArticle();
                sa.articleId = other.articleId;
                sa.articleName = other.title;
                c.sameArticleList.add(sa);
            }
        }
        return c;
    }

    /** A like: counted once per person (a guest's like only counts). */
    static Object like(Req q) {
        Article a = q.s.found(q.s.articles.get(q.v("articleId")), "文章");
        Account me = q.optMe();
        if (me == null || Store.setOf(q.s.articleLikes, a.articleId).add(me.id)) {
            a.favCount++;
        }
        return null;
    }

    // ------------------------------------------------------------------ home

    static Object search(Req q) {
        String key = q.v("keyWord");
        HomeSearchType type = q.e(HomeSearchType.class, "searchType");
        boolean all = type == null || type == HomeSearchType.ALL;
        int max = all ? 3 : Integer.MAX_VALUE;
        HomeSearch r = new HomeSearch();
        List<Lecturer> maestros = new ArrayList<>();
        for (Lecturer l : q.s.lecturers.values()) {
            if (empty(key) || contains(key, l.lecturerName, l.lecturerMotto)) {
                maestros.add(l);
            }
        }
        List<ActiveModel> activitys = activities(q.s, null, null, null, key);
        List<Video> videos = videos(q.s, null, key, null);
        List<Article> articles = articles(q.s, null, key, null);
        r.maestros = all || type == HomeSearchType.MAESTRO ? first(maestros, max) : new ArrayList<>();
        r.activitys = all || type == HomeSearchType.ACTIVITY ? first(activitys, max) : new ArrayList<>();
        r.videos = all || type == HomeSearchType.VIDEO ? first(videos, max) : new ArrayList<>();
        r.articles = all || type == HomeSearchType.ARTICLE ? first(articles, max) : new ArrayList<>();
        r.maestrosMore = maestros.size() > r.maestros.size();
        r.activitysMore = activitys.size() > r.activitys.size();
        r.videosMore = videos.size() > r.videos.size();
        r.articlesMore = articles.size() > r.articles.size();
        return r;
    }

    static <T> List<T> first(List<T> l, int n) {
        return new ArrayList<>(l.subList(0, Math.min(n, l.size())));
    }

    /** DiscoveryHome: banners, recommended, coming and past activities, tags, videos, current lives, maestros, articles. */
    static Object home(Req q) {
        Store s = q.s;
        JsonArray recommend = new JsonArray();
        JsonArray coming = new JsonArray();
        JsonArray past = new JsonArray();
        for (ActiveModel a : s.activities.values()) {
            recommend.add(obj("recommendId", a.activityId, "activityId", a.activityId, "name", a.name, "price", a.price,
                    "logo", a.picture, "columnName", a.organizationName, "entriesNumber", String.valueOf(a.enrollCount)));
            JsonObject banner = obj("activityId", a.activityId, "bannerId", a.activityId, "name", a.name, "title", a.name,
                    "picture", a.picture, "imageUrl", a.picture, "bannerType", "ACTIVITY", "visitUrl", a.shareUrl);
            (Store.time(a.endTime) < Store.now() ? past : coming).add(banner);
        }
        return obj("banners", banners(s, null), "recommend", recommend, "activitys", coming, "pastActivitys", past,
                "tags", s.seed.get("activityTags"), "videos", Store.array(first(new ArrayList<>(s.videos.values()), 4)),
                "lives", Store.array(s.live.current(q.optMe())), "maestros", Store.array(first(new ArrayList<>(s.lecturers.values()), 3)),
                "articles", Store.array(first(articles(s, null, null, null), 3)));
    }

    /** "Change": the next lecturers in turn. */
    static Object maestros(Req q) {
        List<Lecturer> all = new ArrayList<>(q.s.lecturers.values());
        List<Lecturer> l = new ArrayList<>();
        for (int i = 0; i < Math.min(3, all.size()); i++) {
            l.add(all.get((q.s.maestroTurn + i) % all.size()));
        }
        q.s.maestroTurn++;
        return l;
    }

    // ------------------------------------------------------------------ quiz

    /** Today's round of the person: question index, correct answers, score, whether the last answer was wrong. */
    static JsonObject round(Store s, Account me) {
        return s.quizRounds.computeIfAbsent(me.id + "/" + LocalDate.now(),
                k -> obj("index", 0, "correct", 0, "score", 0, "failed", false, "rewarded", false));
    }

    static JsonArray questions(Store s) {
        return s.seed.getAsJsonObject("quiz").getAsJsonArray("questions");
    }

    static CrazyAnswer answerOf(Store s, Account me, JsonObject round, ExamResult result) {
        JsonObject quiz = s.seed.getAsJsonObject("quiz");
        JsonArray qs = questions(s);
        int index = round.get("index").getAsInt();
        CrazyAnswer a = new CrazyAnswer();
        a.resultType = result;
        a.title = str(quiz, "title");
        a.totalCount = String.valueOf(qs.size());
        a.totalCorrect = String.valueOf(round.get("correct").getAsInt());
        a.totalScore = String.valueOf(round.get("score").getAsInt());
        a.turntableUrl = str(quiz, "turntableUrl");
        a.shareTitle = str(quiz, "shareTitle");
        a.shareDescription = str(quiz, "shareDescription");
        a.sharePicture = str(quiz, "sharePicture");
        a.shareUrl = str(quiz, "shareUrl");
        if (result == ExamResult.FINISH) {
            if (!round.get("rewarded").getAsBoolean()) {
                round.addProperty("rewarded", true);
                s.coins(me, round.get("score").getAsLong(), "疯狂答题", a.title);
            }
            a.content = "答对" + a.totalCorrect + "题，获得" + a.totalScore + "子曰币";
        } else {
            a.examInfo = ApiServer.GSON.fromJson(qs.get(index), ExamInfo.class);
            a.content = a.examInfo.content;
        }
        a.ziyueBean = me.coins;
        return a;
    }

    static Object currentQuestion(Store s, Account me) {
        JsonObject round = round(s, me);
        if (round.get("failed").getAsBoolean()) {
            round.addProperty("failed", false);
            round.addProperty("index", round.get("index").getAsInt() + 1);
        }
        boolean done = round.get("index").getAsInt() >= questions(s).size();
        return answerOf(s, me, round, done ? ExamResult.FINISH : ExamResult.NEXT);
    }

    /** An answer (null = skipped or timed out): right or skipped moves on, wrong waits for help or "next". */
    static Object answer(Req q) {
        Account me = q.self("personId");
        JsonObject round = round(q.s, me);
        int index = round.get("index").getAsInt();
        JsonArray qs = questions(q.s);
        if (index >= qs.size()) {
            return answerOf(q.s, me, round, ExamResult.FINISH);
        }
        JsonObject question = qs.get(index).getAsJsonObject();
        if (!str(question, "examId").equals(q.v("examId"))) {
            throw new ApiError(ApiServer.BAD_STATE, "题目已过期");
        }
        if (round.get("failed").getAsBoolean()) {
            throw new ApiError(ApiServer.BAD_STATE, "本题已作答");
        }
        String given = q.v("answer");
        if (!empty(given) && !normal(given).equals(normal(str(question, "answer")))) {
            round.addProperty("failed", true);
            return answerOf(q.s, me, round, ExamResult.ERROR);
        }
        if (!empty(given)) {
            round.addProperty("correct", round.get("correct").getAsInt() + 1);
            round.addProperty("score", round.get("score").getAsInt() + question.get("score").getAsInt());
        }
        round.addProperty("index", index + 1);
        return answerOf(q.s, me, round, index + 1 >= qs.size() ? ExamResult.FINISH : ExamResult.NEXT);
    }

    static String normal(String answer) {
        String[] letters = answer.replace(" ", "").split(",");
        Arrays.sort(letters);
        return String.join(",", letters);
    }

    /** Help after a share: the wrong question may be answered once more. */
    static Object help(Req q) {
        Account me = q.me();
        JsonObject round = round(q.s, me);
        int index = round.get("index").getAsInt();
        if (!round.get("failed").getAsBoolean() || index >= questions(q.s).size()
                || !str(questions(q.s).get(index).getAsJsonObject(), "examId").equals(q.v("examId"))) {
            throw new ApiError(ApiServer.BAD_STATE, "无需求助");
        }
        round.addProperty("failed", false);
        return null;
    }

    private CatalogueRoutes() {
    }
}
