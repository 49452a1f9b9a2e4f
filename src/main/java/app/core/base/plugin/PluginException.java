/*
 * Unchecked exception with no message or fields of its own.
 */
package app.core.base.plugin;

public class PluginException extends RuntimeException {
}
