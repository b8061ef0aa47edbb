package app.task2

import Qu.b_2

interface AsyncAction {
    /**
     * Implementations hand back a Qu.b_2 rather than running the action directly.
     */
    fun execute(): b_2
}
