/*
 * Abstract context element whose subclasses share one static IndexedFunction built with 1.
 */
package app.shared;

import app.functions.IndexedFunction;
import app.runtime.ContextElement;

public abstract class BaseExecutor implements ContextElement
{
    public static final IndexedFunction executor =
        new IndexedFunction(1);
}
