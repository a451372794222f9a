/*
 * Immutable pair holding two sets as given; it computes no union itself.
 */
package app.collect;

import java.util.Set;

public final class SetUnion {
    public final Set first;
    public final Set second;

    public SetUnion(Set first, Set second) {
        this.first = first;
        this.second = second;
    }
}
