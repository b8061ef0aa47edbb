/*
 * Two-state outcome marker: OK for success, ERROR for failure.
 */
package app.status

enum class ResultStatus
{
    OK,
    ERROR
}
