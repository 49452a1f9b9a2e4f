/*
 * Two request methods: GET sends no body, and POST carries the map.
 */
package com.chuanglan.shanyan_sdk.http;

/**
 * HTTP请求模型定义
 */

public enum HttpMethod {
    GET, POST
}
