package standin.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports of users (api/accusation/report {tid, type, reason, remark}): kept for the operators,
 * answered with the envelope alone. The app does not read the reply.
 */
public class ReportApi implements ApiArea {

    /** One report as received. */
    public static class Report {
        public final long fromUid;
        public final long tid;
        public final int type;
        public final String reason;
        public final String remark;
        public final long time;

        Report(long fromUid, long tid, int type, String reason, String remark, long time) {
            this.fromUid = fromUid;
            this.tid = tid;
            this.type = type;
            this.reason = reason;
            this.remark = remark;
            this.time = time;
        }
    }

    /** The reports received, oldest first. */
    public static class Reports {
        public final List<Report> all = new ArrayList<>();
    }

    public static List<Report> of(Store store) {
        synchronized (store) {
            return new ArrayList<>(store.area(Reports.class, Reports::new).all);
        }
    }

    @Override
    public void register(StandInServer server) {
        server.register("api/accusation/report", this::report);
    }

    private Object report(Request request) throws Exception {
        User user = request.requireUser();
        User target = request.store().user(request.lng("tid", 0L));
        if (target == null || target == user) {
            throw new Failure("举报对象不存在", Failure.BAD_REQUEST);
        }
        String reason = request.need("reason", "请选择举报类型");
        request.store().area(Reports.class, Reports::new).all.add(new Report(user.uid, target.uid,
                request.num("type", 0), reason, request.str("remark"), System.currentTimeMillis()));
        return AccountApi.ok();
    }
}
