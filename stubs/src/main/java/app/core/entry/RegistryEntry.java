package app.core.entry;

/**
 * Stand-in for the bio framework's registry entry (ZOLOZ / Alipay face SDK): ComponentRegistry
 * only keeps entries by name, so it declares no members.
 */
public class RegistryEntry {
}
