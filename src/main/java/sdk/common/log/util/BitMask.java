/*
 * Reports whether every bit of flag is set in self. For example, hasFlag(6, 2) is true.
 */
package sdk.common.log.util;

public final class BitMask {
    public static final boolean hasFlag(int self, int flag) {
        return flag == (flag & self);
    }
}
