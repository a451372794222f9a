/*
 * Implements a_2 by returning the Random held in randomPool.
 */
package app.platform

import Z4.ThreadLocalRandomHolder
import java.util.Random
import app.platform.a_2

class RandomSource : a_2() {

    val randomPool = ThreadLocalRandomHolder(12)

    override fun a(): Random = randomPool.get() as Random
}
