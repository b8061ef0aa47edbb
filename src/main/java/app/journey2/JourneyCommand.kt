/*
 * A closed set of journey commands; CommandResolver passes on only HardStart and SoftStart.
 */
package app.journey2

sealed class JourneyCommand {
    data object HardStart : JourneyCommand()

    data object SoftStart : JourneyCommand()

    data object Stop : JourneyCommand()
}
