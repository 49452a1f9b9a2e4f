package sdk.connect.login.auth;

/**
 * Stand-in for the QQ Connect SDK auth-map entry data (sdk.connect.login.auth): the callers keep
 * it in {@link CallbackRegistry.Entry} as a type only.
 */
public class EntryInfo {
}
