// Stand-in for a Firebase component holder: keeps one instance.
package app.component;

import app.core.ComponentInstance;

public class InstanceHolder {
    public final ComponentInstance instance;

    public InstanceHolder(ComponentInstance instance) {
        this.instance = instance;
    }
}
