package unnamed;

import java.util.Locale;

/**
 * Lookup of locale-dependent formatting data: patterns, language tags, decimal and group
 * separators, country names and the list of available locales.
 */
public interface LocaleSource {
    LocalePattern getPattern(Locale locale);

    String getLanguageTag(Locale locale);

    Locale[] getLocales();

    char getDecimalSeparator(Locale locale);

    String getCountryName(Locale defaultLocale);

    char getGroupSeparator(Locale locale);
}
