package kotlin.jvm.internal

internal class Y_2 : Ov.r {

    companion object {
        /** Renders a type parameter with its variance prefix, e.g. "in T" or "out T". */
        fun a(typeParameter: Ov.r): String =
            buildString {
                // Any other variance, such as invariant, adds no prefix, so the result is just the
                // name, e.g. "T".
                when (typeParameter.n()) {
                    Ov.t_2.IN -> append("in ")
                    Ov.t_2.OUT -> append("out ")
                    else -> {}
                }
                append(typeParameter.name)
            }
    }
}
