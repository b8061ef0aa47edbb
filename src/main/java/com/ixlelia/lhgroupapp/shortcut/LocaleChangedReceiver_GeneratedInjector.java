package com.ixlelia.lhgroupapp.shortcut;

/** Hilt's injector of LocaleChangedReceiver; the application's component implements it. */
public interface LocaleChangedReceiver_GeneratedInjector {
    void injectLocaleChangedReceiver(LocaleChangedReceiver localeChangedReceiver);
}
