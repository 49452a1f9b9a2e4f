/*
 * Formats collections, map entries and arrays as one string of the form [size=N: a,b], skipping
 * null elements, and tests strings for blankness.
 */
package app.core.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class StringUtils {
    /**
     * True for a null, empty or whitespace-only string; trim removes characters up to and
     * including the space.
     */
    public static boolean isBlank(String str) {
        return str == null || "".equals(str.trim());
    }

    /**
     * Empty string for a null or empty map; otherwise each entry prints through its toString, as
     * key=value for HashMap entries.
     */
    public static <K, V> String mapToString(Map<K, V> map) {
        String mapToStr = "";

        if (map != null && !map.isEmpty()) {
            mapToStr = collectionToString(map.entrySet());
        }

        return mapToStr;
    }

    public static <T> String collectionToString(Collection<T> list) {
        String collToString = "";

        if (list != null && !list.isEmpty()) {
            StringBuilder strBuilder = new StringBuilder("[size=" + list.size() + ": ");
            Iterator<T> iterator = list.iterator();
            while (iterator.hasNext()) {
                T ele = iterator.next();
                if (ele != null) {
                    strBuilder.append(ele.toString()).append(",");
                }
            }

            // Removes the trailing comma. When every element is null there is no comma, so two
            // nulls give [size=2: ], since the count includes nulls.
            int of = strBuilder.lastIndexOf(",");
            if (-1 != of) {// lastIndexOf() returns -1 if it doesn't exist.
                strBuilder.deleteCharAt(of);
            }
            strBuilder.append("]");
            collToString = strBuilder.toString();
        }

        return collToString;
    }

    public static <T> String arrayToString(T[] array) {
        String arrayToString = "";

        if (array != null && array.length > 0) {
            StringBuilder strBuilder = new StringBuilder("[size=" + array.length + ": ");
            int len = array.length;
            for (int i = 0; i < len; i++) {
                T ele = array[i];
                if (ele != null) {
                    strBuilder.append(ele.toString()).append(",");
                }
            }

            // Strips the final separator, so {"a", null, "b"} gives [size=3: a,b].
            int lastIndexOf = strBuilder.lastIndexOf(",");
            if (-1 != lastIndexOf) {
                strBuilder.deleteCharAt(lastIndexOf);
            }
            strBuilder.append("]");
            arrayToString = strBuilder.toString();
        }

        return arrayToString;
    }
}
