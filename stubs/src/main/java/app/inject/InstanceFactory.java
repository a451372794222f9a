// Stand-in for Dagger's InstanceFactory: holds a ready instance.
package app.inject;

public class InstanceFactory {
    public Object instance;
}
