/*
 * Lists the liveness actions. Each one has the integer code used in parcels and a private
 * localized string reference.
 */
package com.wellenix.idfb.liveness.models

import liveness.support.LocalizedStrings

enum class ActionType constructor(val value: Int, private val localizedName: Int) {
            Smile(0, LocalizedStrings.smile),
            Frown(1, LocalizedStrings.frown),
            TiltLeft(2, LocalizedStrings.tiltLeft),
            TiltRight(3, LocalizedStrings.tiltRight),
            TiltUp(4, LocalizedStrings.tiltUp),
            TiltDown(5, LocalizedStrings.tiltDown),
            TiltStraight(6, LocalizedStrings.tiltStraight),
            NoAction(7, LocalizedStrings.noAction);

            companion object {
                /**
                 * Searches every constant in turn, and an unmatched code such as 9 falls back to
                 * NoAction instead of throwing.
                 */
                fun fromValue(value: Int): ActionType {
                    return enumValues<ActionType>().find { it.value == value } ?: NoAction
                }
            }
        }
