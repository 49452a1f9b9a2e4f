package app.media.api;

/**
 * Stand-in for the OPPO ColorOS OCS API client type (app.media.api): the client handed to the
 * connection callbacks; the callers use it as a type only.
 */
public interface MediaApiClient<T> {
}
