/*
 * Handles the response to a report upload owned by an AuthSession. When output is set, a success
 * deletes the queried cached records, counts one batch down and sends the next while any remain,
 * and a failure calls handleFailure. Network errors are retried once per owner, because the
 * retried flag lives on the AuthSession.
 */
package com.chuanglan.shanyan_sdk.privacy;

import org.json.JSONException;
import org.json.JSONObject;

import com.chuanglan.shanyan_sdk.http.CharsetResponseHandler;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

class TokenRequestCallback extends CharsetResponseHandler {
    final String payload;
    final boolean output;
    final AuthSession owner;
    final String requestUrl;

    TokenRequestCallback(AuthSession owner, boolean output, String requestUrl, String payload) {
        this.owner = owner;
        this.output = output;
        this.requestUrl = requestUrl;
        this.payload = payload;
    }

    @Override
    public void onText(String content) {
        try {
            if (StringUtils.isNotEmpty(content)) {
                JSONObject jSONObject = new JSONObject(content);
                // optInt returns 0 when retCode is absent, so a body without it counts as success.
                int retCode = jSONObject.optInt("retCode");
                if (retCode != 0) {
                    if (!this.output) {
                        return;
                    } else {
                        this.owner.handleFailure();
                    }
                } else if (this.output) {
                    this.owner.reportCache.delete(this.owner.reportCache.query());
                    // For example, remainingCount 2 becomes 1 and another batch is sent; 1 becomes
                    // 0 and the chain stops.
                    this.owner.remainingCount -= 1;
                    if (this.owner.remainingCount > 0) {
                        this.owner.sendNext();
                    }
                }
            } else if (!this.output) {
                return;
            } else {
                this.owner.handleFailure();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.output) {
                this.owner.handleFailure();
            }
        }
    }

    @Override
    public void onError(String code, String message) {
        try {
            // retry once before giving up
            if (!this.owner.retried) {
                this.owner.retried = true;
                this.owner.sendRequest(this.requestUrl, this.output, this.payload);
            } else if (this.output) {
                this.owner.handleFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
