package app.core.base;

/**
 * Stand-in for the bio framework's plugin type (ZOLOZ / Alipay face SDK): ComponentRegistry and
 * PluginRegistry only keep plugins by name or in a list, so it declares no members.
 */
public interface Plugin {
}
