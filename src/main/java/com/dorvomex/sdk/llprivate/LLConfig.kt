package com.dorvomex.sdk.llprivate

import com.dorvomex.sdk.llpublic.LLConfiguration

/** The SDK's settings, as its own classes read them. */
internal fun llConfig(): LLConfiguration = LLConfiguration.getSingleton()
