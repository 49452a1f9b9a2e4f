package network.http.request.result.callback;

/**
 * Stand-in for the China Unicom ("wo") auth SDK result listener
 * (network.http.request.result.callback): receives the JSON result of a request.
 */
public interface ResultCallback {
    void onResult(String result);
}
