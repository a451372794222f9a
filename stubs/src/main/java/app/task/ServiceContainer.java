// Stand-in for Firebase's ComponentContainer: the container a registrar reads from.
package app.task;

public interface ServiceContainer {
}
