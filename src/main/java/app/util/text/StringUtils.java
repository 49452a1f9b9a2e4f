package app.util.text;

public final class StringUtils {

    /**
     * True when both arguments are null, or when any element equals cs. Once a match is found, the
     * short-circuit skips equals for later elements. A null element before any match throws.
     */
    public static boolean equalsAny(CharSequence cs, CharSequence[] searchCharSequence) {
        boolean isEquals = cs == null && searchCharSequence == null;
        if (searchCharSequence != null) {
            for (int i = 0; i < searchCharSequence.length; i++) {
                isEquals |= isEquals || searchCharSequence[i].equals(cs);
            }
        }
        return isEquals;
    }

    /**
     * Copies the chars into a new array; a String takes the direct toCharArray path.
     */
    private static char[] toCharArray(CharSequence cs) {
        if (cs instanceof String) {
            return ((String) cs).toCharArray();
        }
        int sz = cs.length();
        char[] array = new char[cs.length()];
        for (int i = 0; i < sz; i++) {
            array[i] = cs.charAt(i);
        }
        return array;
    }

    public static boolean containsAny(CharSequence cs, CharSequence searchChars) {
        if (searchChars == null) {
            return false;
        }
        return containsAnyChar(cs, toCharArray(searchChars));
    }

    /**
     * False for null or empty input. A matching high surrogate counts only if the next char also
     * matches, so a supplementary character must match as a whole pair.
     */
    public static boolean containsAnyChar(CharSequence cs, char[] searchChars) {
        if (isEmpty(cs) || isEmptyArray(searchChars)) {
            return false;
        }
        int csLength = cs.length();
        int searchLength = searchChars.length;
        int csLast = csLength - 1;
        int searchLast = searchLength - 1;
        for (int i = 0; i < csLength; i++) {
            char ch = cs.charAt(i);
            for (int j = 0; j < searchLength; j++) {
                if (searchChars[j] == ch) {
                    if (Character.isHighSurrogate(ch)) {
                        if (j == searchLast) {
                            // missing low surrogate, fine, like String.indexOf(String)
                            return true;
                        }
                        // Example: the pair U+D83D U+DE00 in both inputs matches, but U+D83D
                        // followed by another low surrogate does not.
                        if (i < csLast && searchChars[j + 1] == cs.charAt(i + 1)) {
                            return true;
                        }
                    } else {
                        // ch is in the Basic Multilingual Plane
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    private static boolean isEmptyArray(char[] e) {
        return e == null || e.length == 0;
    }

    /**
     * Counts non-overlapping matches because idx skips past each hit: "aaaa" with "aa" gives 2,
     * not 3.
     */
    public static int countMatches(CharSequence str, CharSequence sub) {
        if (isEmpty(str) || isEmpty(sub)) {
            return 0;
        }
        int count = 0;
        int idx = 0;
        while ((idx = indexOf(str, sub, idx)) != -1) {
            count++;
            idx += sub.length();
        }
        return count;
    }

    /**
     * Both arguments are converted to String on every call.
     */
    private static int indexOf(CharSequence cs, CharSequence searchCharSequence, int start) {
        return cs.toString().indexOf(searchCharSequence.toString(), start);
    }
}
