// Stand-in for the obfuscated per-thread Random holder: each thread gets its own java.util.Random.
package Z4;

import java.util.Random;

public final class ThreadLocalRandomHolder extends ThreadLocal<Object> {
    public final int kind;

    public ThreadLocalRandomHolder(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
