/*
 * Stand-in for the simulation framework the model was written for: a locale a page or the view can
 * be given in. "_default_" is the default item; a locale name such as "es" or "en_US" that Java
 * knows is an item of its own.
 */
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final String DEFAULT_NAME = "_default_";
  private static final LocaleItem DEFAULT_ITEM = new LocaleItem(DEFAULT_NAME);
  private final String name;

  private LocaleItem(String _name) { name = _name; }

  /** The item for the name, or null when it names no known locale */
  public static LocaleItem getLocaleItem(String _name) {
    if (DEFAULT_NAME.equals(_name)) return DEFAULT_ITEM;
    if (_name == null || _name.isEmpty()) return null;
    String[] parts = _name.split("_", 3);
    Locale locale = new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    return Arrays.asList(Locale.getAvailableLocales()).contains(locale) ? new LocaleItem(_name) : null;
  }

  public boolean isDefaultItem() { return DEFAULT_NAME.equals(name); }

  @Override
  public boolean equals(Object _other) {
    return _other instanceof LocaleItem && name.equals(((LocaleItem) _other).name);
  }

  @Override
  public int hashCode() { return name.hashCode(); }

  @Override
  public String toString() { return name; }
}
