/*
 * Dagger members injector that sets WebViewCardViewModel's repository field, taking a value from
 * the provider on every injectMembers call.
 */
package com.jalritor.app.ui.customView.cards;

import app.data.CustomCardRepository;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewCardViewModelInjector implements MembersInjector<WebViewCardViewModel> {
  @Override
  public void injectMembers(WebViewCardViewModel instance) {
    injectSaveUseCase(instance, saveUseCaseProvider.get());
  }

  private final Provider<CustomCardRepository> saveUseCaseProvider;

  public WebViewCardViewModelInjector(
      Provider<CustomCardRepository> saveUseCaseProvider) {
    this.saveUseCaseProvider = saveUseCaseProvider;
  }

  /**
   * Static setter that assigns the package-private field directly.
   */
  public static void injectSaveUseCase(
      WebViewCardViewModel instance, CustomCardRepository saveUseCase) {
    instance.saveUseCase = saveUseCase;
  }
}
