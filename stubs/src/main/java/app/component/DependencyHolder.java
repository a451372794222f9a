// Stand-in for a Firebase component holder: keeps one dependency.
package app.component;

public class DependencyHolder {
    public final Dependency dependency;

    public DependencyHolder(Dependency dependency) {
        this.dependency = dependency;
    }
}
