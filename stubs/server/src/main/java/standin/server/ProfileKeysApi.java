package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * The choices the profile editor offers (api/user/keyList): "jobs" (职业) and "kinds" (类型),
 * kept as the server's configuration.
 */
class ProfileKeysApi implements ApiArea {

    /** The offered choices, in display order. */
    public static class Keys {
        public final List<String> jobs = new ArrayList<>(Arrays.asList(
                "学生", "教师", "医生", "护士", "设计师", "程序员", "销售", "自由职业"));
        public final List<String> kinds = new ArrayList<>(Arrays.asList(
                "温柔体贴", "活泼开朗", "成熟稳重", "幽默风趣", "文艺清新"));
    }

    @Override
    public void register(StandInServer server) {
        server.register("api/user/keyList", this::keyList);
    }

    private Object keyList(Request request) throws Exception {
        request.requireUser();
        Keys keys = request.store().area(Keys.class, Keys::new);
        return AccountApi.ok().put("jobs", new JSONArray(keys.jobs)).put("kinds", new JSONArray(keys.kinds));
    }
}
