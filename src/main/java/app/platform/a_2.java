/*
 * Abstract PlatformApi whose one method a() supplies a Random.
 */
package app.platform;

import java.util.Random;

public abstract class a_2 implements PlatformApi {
    public abstract Random a();
}
