package new_.do_.do_.do_.marker;

/**
 * Stand-in for the marker interface the bio framework's components carry (Alipay face SDK); it
 * declares no members.
 */
public interface Marker {
}
