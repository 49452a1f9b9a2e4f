package com.live.android.erliaorio.bean;

/**
 * A comment row of a circle post's detail list. The rows show no data of their own yet.
 */
public class Comment {
}
