/*
 * Orders message entries for display. Type 12313 comes first, then types 3002 and 3003, then every
 * other entry by descending top value, with ties broken by descending sort index. Two 3002/3003
 * entries compare equal, so a stable sort keeps their original order.
 */
package com.live.android.erliaorio.utils;

import com.live.android.erliaorio.bean.MessageInfo;

import java.util.Comparator;

public class MessageSort implements Comparator<MessageInfo> {

    @Override
    public int compare(MessageInfo lhs, MessageInfo rhs) {

        if (lhs.getMsgType() == 12313) {
            return -1;
        }
        if (rhs.getMsgType() == 12313) {
            return 1;
        }
        if (rhs.getMsgType() == 3002 || rhs.getMsgType() == 3003) {
            return (lhs.getMsgType() == 3002 || lhs.getMsgType() == 3003) ? 0 : 1;
        }
        if (lhs.getMsgType() == 3002 || lhs.getMsgType() == 3003) {
            return -1;
        }
        if (lhs.getTop() > rhs.getTop()) {
            return -1;
        } else if (lhs.getTop() < rhs.getTop()) {
            return 1;
        } else {
            if (lhs.getSortIndex() > rhs.getSortIndex()) {
                return -1;
            } else if (lhs.getSortIndex() < rhs.getSortIndex()) {
                return 1;
            } else {
                return 0;
            }

        }
    }
}
