package com.dorvomex.sdk.llprivate

import com.dorvomex.sdk.llpublic.LLDependencyInjector

/** The app's listeners, as the SDK's own classes read them. */
internal fun llPublicDI(): LLDependencyInjector = LLDependencyInjector.getSingleton()

/** Reports a failure to the app's failure listener, if it set one. */
internal fun llLogFailure(throwable: Throwable) {
    llPublicDI().onFailureListener?.onFailure(throwable)
}

/** Reports a problem the SDK recovered from to the app's warning listener, if it set one. */
internal fun llLogWarning(throwable: Throwable) {
    llPublicDI().onWarningListener?.onWarning(throwable)
}
