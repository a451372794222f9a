/*
 * Supplies the calling thread's ThreadLocalRandom instead of a shared Random.
 */
package app.modern;

import app.platform.a_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ModernPlatform extends a_2 {
    @Override
    public Random a() {
        return ThreadLocalRandom.current();
    }
}
