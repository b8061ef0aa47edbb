package app.entry.model.result

/** Which try of a required action the server asks for ("FRONTSIDE:SECONDSCAN" is the second). */
enum class AttemptState {
    REQUIRED_ACTION_FIRST_ATTEMPT,
    REQUIRED_ACTION_SECOND_ATTEMPT,
    REQUIRED_ACTION_THIRD_ATTEMPT
}
