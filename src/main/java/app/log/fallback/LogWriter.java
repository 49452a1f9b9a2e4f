/*
 * Contract for a writer that takes single string events, keyed events with an Android Bundle of
 * extras, boolean flags, a flush and access to the Context. NullLogWriter, which LoggerFactory
 * hands out, implements each method by reporting that nothing is bound.
 */
package app.log.fallback;

import android.content.Context;
import android.os.Bundle;

public interface LogWriter {

    void recordBreak(String value);

    void recordByte(String value);

    void recordCase(String value);

    void recordCatch(String value);

    void recordChar(String value);

    void recordClass(String value);

    void flush();

    void recordDo(String value);

    void recordEventWithParams(String key, String value, Bundle extras);

    void setFlag(String key, boolean value);

    /**
     * Returns a boolean answer for the key, value and flag; NullLogWriter always answers false.
     */
    boolean checkFlag(String key, String value, boolean flag);

    void recordElse(String value);

    void recordFor(String value);

    void recordGoto(String value);

    Context getContext();

    void recordIf(String value);

    void logEventWithParams(String key, String value, Bundle extras);

    void recordInt(String value);

    void recordLong(String value);

    void recordNew(String value);

    void recordThis(String value);

    void recordTry(String value);

    void recordVoid(String value);
}
