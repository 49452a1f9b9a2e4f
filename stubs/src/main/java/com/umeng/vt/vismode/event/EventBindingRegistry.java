package com.umeng.vt.vismode.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Umeng visual-tracking binding registry (com.umeng.vt.vismode.event): every
 * binding made so far.
 */
public class EventBindingRegistry {
    final List<EventBinding> bindings = new ArrayList<EventBinding>();
}
