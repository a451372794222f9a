package app.collect;

import java.util.Set;

public final class Handler2 {
    public final Set first;
    public final Set second;

    public Handler2(Set first, Set second) {
        this.first = first;
        this.second = second;
    }
}
