package q.rorbin.badgeview;

/**
 * Stand-in for BadgeView's Badge type (q.rorbin.badgeview): the app only declares a field of this
 * type and never sets or reads it, so the type carries no members.
 */
public interface Badge {
}
