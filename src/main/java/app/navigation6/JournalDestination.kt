package app.navigation6

import java.io.File

internal sealed interface JournalDestination : NavDestination {

    data class TalteVelScreen(
        val boundId: String,
        val index: Int
    ) : JournalDestination {
        /**
         * Prints as DorviVo rather than the class name, keeping both fields.
         */
        override fun toString(): String {
            return "DorviVo(boundId=$boundId, index=$index)"
        }
    }

    data class CalteVioDelightsScreen(
        val pdfFile: File,
        val title: String
    ) : JournalDestination {
        /**
         * Prints as CalteVioDelights; the file appears as its path via File.toString.
         */
        override fun toString(): String {
            return "CalteVioDelights(pdfFile=$pdfFile, title=$title)"
        }
    }
}
