/*
 * Supplies plural rule objects by locale and plural type. Four shared instances cover cardinal and
 * ordinal rules, each with and without a default; DefaultPluralRulesProvider returns the
 * defaulting variant only for a locale with an empty language. ProviderHolder fixes the provider
 * on first access, taking the first one found by ServiceLoaders and otherwise the default.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public abstract class PluralRules {
  public static final PluralRules CARDINAL_WITH_DEFAULT =
      new CustomPluralRules(PluralType.CARDINALS, true);

  public static final PluralRules CARDINAL = new CustomPluralRules(PluralType.CARDINALS, false);

  public static final PluralRules ORDINAL_WITH_DEFAULT =
      new CustomPluralRules(PluralType.ORDINALS, true);

  public static final PluralRules ORDINAL = new CustomPluralRules(PluralType.ORDINALS, false);

  public static final Map<String,PluralRules> CARDINAL_CACHE = new ConcurrentHashMap<>();

  public static final Map<String, PluralRules> ORDINAL_CACHE = new ConcurrentHashMap<>();

  /**
   * Plural rules for one plural type.
   */
  public static class CustomPluralRules extends PluralRules {
    private CustomPluralRules(PluralType pluralType, boolean default2) {
      
    }
  }

  public static class DefaultPluralRulesProvider implements PluralRulesProvider {
    private DefaultPluralRulesProvider() {

    }

    @Override public PluralRules forLocale(Locale locale, PluralType type) {
      // An empty language code, as in the root locale, selects the variants built with default set
      // to true.
      boolean isRoot = locale.getLanguage().equals("");
      switch (type) {
        case CARDINALS:
          return isRoot ? CARDINAL_WITH_DEFAULT : CARDINAL;
        case ORDINALS:
          return isRoot ? ORDINAL_WITH_DEFAULT : ORDINAL;
        default:
          // Any other plural type is rejected with its name.
          throw new UnsupportedOperationException(type.name());
      }
    }
  }

  /**
   * Uses the first service-loaded provider, falling back to the default rules.
   */
  public static class ProviderHolder {
    public static final PluralRulesProvider PROVIDER;

    static {
      // Class initialisation runs once, on first use of ProviderHolder, so the lookup happens at
      // most once.
      Iterator objects = ServiceLoaders.INSTANCE.load(PluralRulesProvider.class).iterator();
      PluralRulesProvider provider = objects.hasNext() ? (PluralRulesProvider) objects.next() : null;
      PROVIDER = provider != null ? provider : new DefaultPluralRulesProvider();
    }
  }
}
