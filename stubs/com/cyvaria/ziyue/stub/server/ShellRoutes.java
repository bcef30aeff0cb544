// Stands in for the app's REST server (see ApiServer): pages of the app shell's jobs. An entry of the
// competition (MatchDetailActivity, linked from Store.matchPage): its meta tags name the match (bid)
// and the entry (bt) that the page's vote button (zyx.vote()) votes for, as utils.MetaTags reads them.
package com.cyvaria.ziyue.stub.server;

import com.cyvaria.ziyue.stub.server.ApiServer.Raw;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static com.cyvaria.ziyue.stub.server.Store.str;

final class ShellRoutes {

    static void register(ApiServer r) {
        r.add("GET", "activity/winter_camp/{targetId}", q -> matchEntry(q.s, q.v("targetId")));
    }

    static Object matchEntry(Store s, String targetId) {
        JsonObject match = s.seed.getAsJsonObject("match");
        for (JsonElement e : match.getAsJsonArray("targets")) {
            JsonObject target = e.getAsJsonObject();
            if (targetId.equals(str(target, "id"))) {
                String business = str(match, "businessId");
                String html = "<html><head><meta charset='utf-8'>"
                        + "<meta name='type' content='competition'><meta name='bid' content='" + business + "'>"
                        + "<meta name='bt' content='" + targetId + "'><meta name='comment' content='true'>"
                        + "<meta name='share' content='true'><title>" + str(target, "name") + "</title></head><body>"
                        + "<h3>" + str(target, "name") + "</h3><p>" + s.voteCounts.getOrDefault(business + "/" + targetId, 0)
                        + " 票</p><button onclick=\"zyx.vote()\">投票</button></body></html>";
                return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new Raw(404, "text/plain; charset=utf-8", ("no entry " + targetId).getBytes(StandardCharsets.UTF_8));
    }

    private ShellRoutes() {
    }
}
