package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Visitors (the visits api/user/info records in {@link User#visits}):
 * api/visit/getList {type, page, pageSize}: "visitList" [Vistor {uid, name, head, headHD, age,
 * gender, about, status, visiTime}], newest first; type 1 who viewed the caller (which also sets
 * their count of new visits back to 0), type 2 whom the caller viewed. A user appears once, with the
 * latest visit.
 */
class VisitApi implements ApiArea {

    @Override
    public void register(StandInServer server) {
        server.register("api/visit/getList", this::list);
    }

    private Object list(Request request) throws Exception {
        User user = request.requireUser();
        int type = request.num("type", 1);
        List<long[]> visits = new ArrayList<>();
        if (type == 1) {
            visits.addAll(user.visits);
            user.newVisitNum = 0;
        } else {
            for (User other : request.store().users()) {
                for (long[] visit : other.visits) {
                    if (visit[0] == user.uid) {
                        visits.add(new long[]{other.uid, visit[1]});
                    }
                }
            }
            visits.sort((a, b) -> Long.compare(a[1], b[1]));
        }
        List<Long> seen = new ArrayList<>();
        List<long[]> latest = new ArrayList<>();
        for (int i = visits.size() - 1; i >= 0; i--) {
            if (!seen.contains(visits.get(i)[0])) {
                seen.add(visits.get(i)[0]);
                latest.add(visits.get(i));
            }
        }
        int pageSize = Math.max(1, request.num("pageSize", 10));
        int from = (Math.max(1, request.num("page", 1)) - 1) * pageSize;
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        JSONArray list = new JSONArray();
        for (int i = from; i < latest.size() && list.length() < pageSize; i++) {
            User other = request.store().user(latest.get(i)[0]);
            if (other == null) {
                continue;
            }
            list.put(new JSONObject()
                    .put("uid", other.uid)
                    .put("name", other.name)
                    .put("head", other.head)
                    .put("headHD", other.headHD)
                    .put("age", other.age)
                    .put("gender", other.gender)
                    .put("about", other.about)
                    .put("status", ChatApi.status(request.server(), other.uid))
                    .put("visiTime", format.format(new Date(latest.get(i)[1]))));
        }
        return AccountApi.ok().put("visitList", list);
    }
}
