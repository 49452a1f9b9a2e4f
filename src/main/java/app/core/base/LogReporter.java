/*
 * Component contract for deciding whether a log record is reported, given a parameter map, and
 * then uploading it.
 */
package app.core.base;

import app.core.log.record.LogRecord;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class LogReporter extends ComponentBase {
    /**
     * Fixed set of seven log field names, shared by every reporter.
     */
    public static final HashSet<String> ALLOWED_KEYS = new HashSet<String>(Arrays.asList(
            "zimId", "logModelVersion", "logPlanId", "sceneId", "uiVersion", "logType", "ekycId"
    ));

    public abstract boolean shouldReport(LogRecord record, Map<String, String> params);

    public abstract void setParams(Map<String, String> params);

    public abstract void setIgnoredKeys(Set<String> keys);

    public abstract void upload();
}
