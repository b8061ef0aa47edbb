package ui.compose.text

/**
 * The copy-text kinds CopyText knows. Each flavor maps every kind to one of its text styles (see
 * copyTextStyle in CopyText.kt), so the hierarchy is sealed and those mappings stay exhaustive.
 */
sealed interface CopyTextType {

    sealed class CopyTextTypeBase : CopyTextType {
        object AzCopyTextType : CopyTextTypeBase()

        object LhCopyTextType : CopyTextTypeBase()

        object LxCopyTextType : CopyTextTypeBase()

        object OsCopyTextType : CopyTextTypeBase()

        /** Section titles (the small copy text, a title style) and page headlines (the large one). */
        companion object {
            val TitleCopyTextType: CopyTextType get() = SmallCopyTextType
            val HeadlineCopyTextType: CopyTextType get() = LargeCopyTextType
        }
    }

    /** Section header kinds: the default one (large copy text) and an alternate (medium). */
    object Header {
        val DefaultCopyTextType: CopyTextType get() = LargeCopyTextType
        val AlternateCopyTextType: CopyTextType get() = MediumCopyTextType
    }

    /** Bold copy texts by size (the kinds' own weights). */
    object Bold {
        val Medium: CopyTextType get() = MediumCopyTextType
        val Small: CopyTextType get() = SmallCopyTextType
    }

    /** Title kinds: the main one is the large copy text (guess). */
    object Title {
        val Main: CopyTextType get() = LargeCopyTextType
        // Guess: a section's default title is the medium copy text.
        val Default: CopyTextType get() = MediumCopyTextType
    }

    /** Emphasized copy texts by size; Large is the large copy text. */
    object Emphasized {
        val Large: CopyTextType get() = LargeCopyTextType
    }

    /** Headline sizes by name; Large is the large copy text. */
    object Headline {
        val Large: CopyTextType get() = LargeCopyTextType
    }

    companion object {
        /** The kind of section headers: the large copy text. */
        val header: CopyTextType get() = LargeCopyTextType
    }
}
