package com.tencent.stat.event;

/**
 * Stand-in for the Tencent MTA event kinds (com.tencent.stat.event): each kind with the number
 * written as "et" in an encoded event.
 */
public enum EventType {
    PAGE_VIEW(1),
    SESSION_ENV(2),
    ERROR(3),
    CUSTOM(4),
    ADDITION(5);

    private final int value;

    EventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
