/*
 * Wraps one value, possibly null, that is fixed when the holder is built.
 */
package app.core.model;

public class ValueHolder<T> {
    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue(){
        return this.value;
    }
}
