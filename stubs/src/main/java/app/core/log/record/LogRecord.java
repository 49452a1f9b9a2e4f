package app.core.log.record;

/**
 * Stand-in for the bio framework's log record (ZOLOZ / Alipay face SDK): LogReporter only takes it
 * as a parameter type, so it declares no members.
 */
public class LogRecord {
}
