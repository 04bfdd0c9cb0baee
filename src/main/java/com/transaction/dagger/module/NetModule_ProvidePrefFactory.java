/*
 * Dagger factory for SharedPref: get() takes the Application from its provider, passes it to
 * NetModule.providePref, and throws if the module returns null.
 */
package com.transaction.dagger.module;

import android.app.Application;

import com.transaction.global.SharedPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidePrefFactory implements Factory<SharedPref> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvidePrefFactory(
      NetModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPref get() {
    // The Application is fetched on every call and is not cached in the factory.
    return Preconditions.checkNotNull(
        module.providePref(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPref> create(
      NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvidePrefFactory(module, applicationProvider);
  }

  /** Proxies {@link NetModule#providePref(Application)}. */
  public static SharedPref proxyProvidePref(NetModule instance, Application application) {
    // Direct call for a caller that already holds the Application; the result is not checked for
    // null.
    return instance.providePref(application);
  }
}
