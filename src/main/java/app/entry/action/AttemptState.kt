/*
 * Makes the entry result's AttemptState usable under this action package's name.
 */
package app.entry.action

typealias AttemptState = app.entry.model.result.AttemptState
