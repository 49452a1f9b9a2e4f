/*
 * Context-aware component that runs work for a named use case.
 */
package app.core.base.plugin.task;

import app.core.base.plugin.ContextAwareComponent;

public abstract class TaskComponent extends ContextAwareComponent {
    public abstract void execute(String useCase);
}
