/*
 * Declares an abstract, empty subclass of ComponentBase that adds no members.
 */
package app.log;

import app.core.base.ComponentBase;

public abstract class LogBridge extends ComponentBase {
}
