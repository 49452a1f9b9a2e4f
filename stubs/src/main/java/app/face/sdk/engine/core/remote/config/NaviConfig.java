package app.face.sdk.engine.core.remote.config;

/**
 * Stand-in for the ZOLOZ remote navigation-page config: RemoteConfig only holds it, so it declares
 * no members.
 */
public class NaviConfig {
}
