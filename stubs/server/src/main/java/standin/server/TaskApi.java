package standin.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Daily tasks (finishState 0 not done, 1 done and reward waiting, 2 reward claimed; a claimed
 * reward goes to the balance, "jewel") and the 7-day sign-in.
 */
class TaskApi implements ApiArea {

    private static final int TASK_HEAD = 1;
    private static final int TASK_ABOUT = 2;
    private static final int TASK_SIGN_IN = 3;
    private static final int[] SIGN_IN_REWARDS = {5, 5, 10, 10, 15, 15, 30};

    @Override
    public void register(StandInServer server) {
        server.register("api/task/getTaskList", this::taskList);
        server.register("api/task/updateTask", this::updateTask);
        server.register("api/task/getNewSignInTaskList", this::signInList);
        server.register("api/task/signInNew", this::signIn);
    }

    private static void newDay(User user) {
        int today = Store.today();
        if (user.claimedDay != today) {
            user.claimedTasks.clear();
            user.claimedDay = today;
        }
    }

    private static boolean done(User user, int taskId) {
        switch (taskId) {
            case TASK_HEAD:
                return !user.head.isEmpty();
            case TASK_ABOUT:
                return !user.about.isEmpty();
            case TASK_SIGN_IN:
                return user.signInDays.contains(Store.today());
            default:
                return false;
        }
    }

    /**
     * skipUrl is the API path of the action that does the task, which the app maps to its screen
     * ("/api/user/update": the profile editor); "" where the task is done in place.
     */
    private static JSONObject task(User user, int id, String name, String description, int balance, String skipUrl)
            throws JSONException {
        int state = user.claimedTasks.contains(id) ? 2 : done(user, id) ? 1 : 0;
        return new JSONObject().put("id", id).put("name", name).put("type", id).put("number", 1)
                .put("image", "").put("description", description).put("course", "").put("skipUrl", skipUrl)
                .put("finishState", state).put("balance", balance).put("createTime", date(Store.today()));
    }

    private static JSONArray tasks(User user) throws JSONException {
        newDay(user);
        return new JSONArray()
                .put(task(user, TASK_HEAD, "上传头像", "上传一张本人头像", 10, "/api/user/update"))
                .put(task(user, TASK_ABOUT, "填写个性签名", "写一句介绍自己的话", 10, "/api/user/update"))
                .put(task(user, TASK_SIGN_IN, "每日签到", "今日签到一次", 5, ""));
    }

    private Object taskList(Request request) throws Exception {
        return AccountApi.ok().put("taskInfos", tasks(request.requireUser()));
    }

    private Object updateTask(Request request) throws Exception {
        User user = request.requireUser();
        int id = request.num("id", 0);
        JSONArray tasks = tasks(user);
        for (int i = 0; i < tasks.length(); i++) {
            JSONObject task = tasks.getJSONObject(i);
            if (task.getInt("id") == id) {
                if (task.getInt("finishState") == 0) {
                    throw new Failure("任务未完成", Failure.BAD_REQUEST);
                }
                if (task.getInt("finishState") == 2) {
                    throw new Failure("奖励已领取", Failure.BAD_REQUEST);
                }
                user.claimedTasks.add(id);
                user.jewel += task.getInt("balance");
                return AccountApi.ok().put("balance", user.jewel);
            }
        }
        throw new Failure("任务不存在", Failure.BAD_REQUEST);
    }

    /**
     * The current run of consecutive sign-in days (ending today or yesterday), its length.
     */
    private static int streak(User user) {
        int day = Store.today();
        if (!user.signInDays.contains(day)) {
            day--;
        }
        int count = 0;
        while (user.signInDays.contains(day) && count < SIGN_IN_REWARDS.length) {
            count++;
            day--;
        }
        return count;
    }

    /**
     * Seven days of the sign-in: the days of the current run are signed (finishState 2, their
     * reward given), today's day while not yet signed can be signed (1), later days not yet (0).
     */
    private Object signInList(Request request) throws Exception {
        User user = request.requireUser();
        int streak = streak(user);
        boolean todayDone = user.signInDays.contains(Store.today());
        // A finished week starts over on the next day.
        if (streak == SIGN_IN_REWARDS.length && !todayDone) {
            streak = 0;
        }
        int firstDay = Store.today() - streak + (todayDone ? 1 : 0);
        JSONArray list = new JSONArray();
        for (int i = 0; i < SIGN_IN_REWARDS.length; i++) {
            list.put(new JSONObject().put("id", i + 1).put("name", "第" + (i + 1) + "天").put("type", 1)
                    .put("number", i + 1).put("sortIndex", i + 1).put("description", "签到奖励" + SIGN_IN_REWARDS[i] + "金币")
                    .put("course", "").put("balance", SIGN_IN_REWARDS[i]).put("finishState", i < streak ? 2 : i == streak && !todayDone ? 1 : 0)
                    .put("createTime", date(firstDay + i)));
        }
        return AccountApi.ok().put("taskInfos", list);
    }

    private Object signIn(Request request) throws Exception {
        User user = request.requireUser();
        int today = Store.today();
        if (user.signInDays.contains(today)) {
            throw new Failure("今天已经签到过了", Failure.BAD_REQUEST);
        }
        int streak = streak(user);
        int reward = SIGN_IN_REWARDS[streak % SIGN_IN_REWARDS.length];
        user.signInDays.add(today);
        user.jewel += reward;
        return AccountApi.ok().put("balance", user.jewel).put("reward", reward)
                .put("msg", "签到成功，获得" + reward + "金币");
    }

    private static String date(int day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(day * 86400000L));
    }
}
