/*
 * Creates InfoViewModel objects, which take no dependencies. create returns one shared factory
 * held in a lazily loaded holder class, while get builds a fresh view model on each call.
 */
package com.eltevo.instaloader.screens.info;

import dagger.internal.Factory;

public final class InfoViewModel_Factory implements Factory<InfoViewModel> {
  @Override
  public InfoViewModel get() {
    return newInstance();
  }

  public static InfoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InfoViewModel newInstance() {
    return new InfoViewModel();
  }

  private static final class InstanceHolder {
    private static final InfoViewModel_Factory INSTANCE = new InfoViewModel_Factory();
  }
}
