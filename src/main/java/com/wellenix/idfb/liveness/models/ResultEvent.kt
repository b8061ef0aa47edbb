/*
 * Lists the possible outcomes of an action. Each one has an integer code used in parcels and a
 * private localized string reference.
 */
package com.wellenix.idfb.liveness.models

import liveness.support.LocalizedStrings

enum class ResultEvent(val value: Int, private val localizedName: Int) {
            Failed(0, LocalizedStrings.failed),
            Passed(1, LocalizedStrings.passed),
            ActionTimedOut(2, LocalizedStrings.actionTimedOut),
            Interrupted(3, LocalizedStrings.interrupted),
            Undefined(4, LocalizedStrings.undefined);

            companion object {
                /**
                 * Unknown codes such as 7 map to Undefined instead of throwing.
                 */
                fun fromValue(value: Int): ResultEvent {
                    return enumValues<ResultEvent>().find { it.value == value } ?: Undefined
                }
            }
        }
