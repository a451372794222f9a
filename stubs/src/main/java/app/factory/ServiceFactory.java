// Stand-in for Firebase's ComponentFactory: makes a component from its container.
package app.factory;

import app.task.ServiceContainer;

public interface ServiceFactory {
    Object analyticsRegistrar(ServiceContainer container);
}
