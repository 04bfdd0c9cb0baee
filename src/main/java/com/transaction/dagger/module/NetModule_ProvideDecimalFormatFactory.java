/*
 * Dagger factory for DecimalFormat: get() calls NetModule.provideDecimalFormat, which takes no
 * dependencies, and throws if it returns null. proxyProvideDecimalFormat makes the same call
 * without that check.
 */
package com.transaction.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class NetModule_ProvideDecimalFormatFactory implements Factory<DecimalFormat> {
  private final NetModule module;

  public NetModule_ProvideDecimalFormatFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public DecimalFormat get() {
    // Each call asks the module again, so whether callers share one DecimalFormat is decided by
    // the module method, not by this factory.
    return Preconditions.checkNotNull(
        module.provideDecimalFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DecimalFormat> create(NetModule module) {
    return new NetModule_ProvideDecimalFormatFactory(module);
  }

  /** Proxies {@link NetModule#provideDecimalFormat()}. */
  public static DecimalFormat proxyProvideDecimalFormat(NetModule instance) {
    return instance.provideDecimalFormat();
  }
}
