/*
 * Supplies the calling thread's ThreadLocalRandom each time currentRandom is asked for a Random.
 */
package app.random

import random.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProvider() {

    override fun currentRandom(): Random {
        return ThreadLocalRandom.current()
    }

}
