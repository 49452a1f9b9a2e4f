/*
 * Exposes getValue, which never returns a value to any caller.
 */
package app.log.stub;

public class StubValueProvider {
    // 占位实现，调用时抛出 NullPointerException
    public int getValue() {
        throw null;
    }
}
