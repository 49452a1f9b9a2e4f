package cn.com.chinatelecom.account.api;

/**
 * Stand-in for the China Telecom account SDK result listener (cn.com.chinatelecom.account.api):
 * receives the JSON result of a request.
 */
public interface ResultListener {
    void onResult(String result);
}
