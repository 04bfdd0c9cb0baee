/*
 * Dagger factory for CommonUtils. Each get() pulls one Application, Gson and SharedPref from its
 * three providers, in that order, passes them to NetModule.provideCommonUtils, and rejects a null
 * result. The static create method builds the factory. proxyProvideCommonUtils calls the module
 * method directly with arguments the caller already has, skipping both the providers and the null
 * check.
 */
package com.transaction.dagger.module;

import android.app.Application;

import com.google.gson.Gson;
import com.transaction.global.CommonUtils;
import com.transaction.global.SharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideCommonUtilsFactory implements Factory<CommonUtils> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  public NetModule_ProvideCommonUtilsFactory(
      NetModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPref> sharedPrefProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public CommonUtils get() {
    // The providers are resolved when get() runs, not when the factory is built, so a provider
    // that cannot supply its value fails only at this point.
    return Preconditions.checkNotNull(
        module.provideCommonUtils(
            applicationProvider.get(), gsonProvider.get(), sharedPrefProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonUtils> create(
      NetModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPref> sharedPrefProvider) {
    return new NetModule_ProvideCommonUtilsFactory(
        module, applicationProvider, gsonProvider, sharedPrefProvider);
  }

  /** Proxies {@link NetModule#provideCommonUtils(Application, Gson, SharedPref)}. */
  public static CommonUtils proxyProvideCommonUtils(
      NetModule instance, Application application, Gson gson, SharedPref sharedPref) {
    // Unlike get(), a null returned here passes straight back to the caller.
    return instance.provideCommonUtils(application, gson, sharedPref);
  }
}
