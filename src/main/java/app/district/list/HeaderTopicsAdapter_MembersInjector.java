/*
 * Sets the adapter's two injected fields from providers. Each injectMembers call fetches a fresh
 * value from each provider, settings first. The static setters let either field be assigned
 * without building the injector.
 */
package app.district.list;

import com.jalritor.app.utils.ImageUrlBuilder;

import app.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeaderTopicsAdapter_MembersInjector  implements MembersInjector<HeaderTopicsAdapter> {
  private final Provider<AppPreferences> settingsProvider;
  private final Provider<ImageUrlBuilder> textFormatterProvider;

  public HeaderTopicsAdapter_MembersInjector(
      Provider<AppPreferences> settingsProvider,
      Provider<ImageUrlBuilder> textFormatterProvider) {
    this.settingsProvider = settingsProvider;
    this.textFormatterProvider = textFormatterProvider;
  }

  @Override
  public void injectMembers(HeaderTopicsAdapter instance) {
    injectSettings(instance, settingsProvider.get());
    injectTextFormatter(instance, textFormatterProvider.get());
  }

  public static void injectSettings(HeaderTopicsAdapter instance, AppPreferences settings) {
    instance.settings = settings;
  }

  public static void injectTextFormatter(HeaderTopicsAdapter instance,     ImageUrlBuilder textFormatter) {
    instance.textFormatter = textFormatter;
  }
}
