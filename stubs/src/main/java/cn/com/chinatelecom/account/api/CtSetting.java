package cn.com.chinatelecom.account.api;

/**
 * Stand-in for the China Telecom account SDK request timeouts (cn.com.chinatelecom.account.api):
 * connect, read and total timeouts in milliseconds.
 */
public class CtSetting {
    final int connTimeout;
    final int readTimeout;
    final int totalTimeout;

    public CtSetting(int connTimeout, int readTimeout, int totalTimeout) {
        this.connTimeout = connTimeout;
        this.readTimeout = readTimeout;
        this.totalTimeout = totalTimeout;
    }
}
