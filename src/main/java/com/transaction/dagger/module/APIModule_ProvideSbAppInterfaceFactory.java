/*
 * Dagger factory for the REST interface: each get() asks the Retrofit provider for an instance and
 * passes it to APIModule.provideSbAppInterface, which builds the interface with retrofit.create.
 */
package com.transaction.dagger.module;

import com.transaction.rest.SBAppInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class APIModule_ProvideSbAppInterfaceFactory implements Factory<SBAppInterface> {
  private final APIModule module;

  private final Provider<Retrofit> retrofitProvider;

  public APIModule_ProvideSbAppInterfaceFactory(
      APIModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SBAppInterface get() {
    // A null from the module method throws a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideSbAppInterface(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SBAppInterface> create(
      APIModule module, Provider<Retrofit> retrofitProvider) {
    return new APIModule_ProvideSbAppInterfaceFactory(module, retrofitProvider);
  }
}
