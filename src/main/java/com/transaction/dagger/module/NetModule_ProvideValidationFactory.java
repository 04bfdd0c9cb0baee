/*
 * Dagger factory for Validation: get() asks its provider for the Application and passes it to
 * NetModule.provideValidation. A null return is rejected with a NullPointerException that carries
 * the message shown.
 */
package com.transaction.dagger.module;

import android.app.Application;

import com.transaction.global.Validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideValidationFactory implements Factory<Validation> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvideValidationFactory(
      NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Validation get() {
    // The module method runs on every call; this factory keeps no instance of its own.
    return Preconditions.checkNotNull(
        module.provideValidation(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Validation> create(
      NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvideValidationFactory(module, applicationProvider);
  }

  /** Proxies {@link NetModule#provideValidation(Application)}. */
  public static Validation proxyProvideValidation(NetModule instance, Application application) {
    // Bypasses the provider and the null check, so a null from the module passes straight through.
    return instance.provideValidation(application);
  }
}
