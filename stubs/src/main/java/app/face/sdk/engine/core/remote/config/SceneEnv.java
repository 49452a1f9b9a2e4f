package app.face.sdk.engine.core.remote.config;

/**
 * Stand-in for the ZOLOZ remote scene environment config: RemoteConfig only holds it, so it
 * declares no members.
 */
public class SceneEnv {
}
