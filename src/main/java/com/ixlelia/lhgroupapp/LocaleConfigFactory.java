/*
 * Builds a fresh android.app.LocaleConfig from the given LocaleList on every call.
 */
package com.ixlelia.lhgroupapp;

import android.app.LocaleConfig;
import android.os.LocaleList;

public final class LocaleConfigFactory {
  public static LocaleConfig createLocaleConfig(LocaleList list) {
    return new LocaleConfig(list);
  }
}
