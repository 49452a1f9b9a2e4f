/*
 * Returns a new SimpleDateFormat with the default locale on each call, because these objects are
 * not thread-safe.
 */
package sdk.common.log.util;

import java.text.SimpleDateFormat;

public class DateFormats {

    public static SimpleDateFormat newDateFormat(String pattern) {
        return new SimpleDateFormat(pattern);
    }
}
