package com.application.hunting;

import timber.log.Timber;

public class EasyhuntReleaseApp extends EasyhuntApp {

  @Override
  public final void onCreate() {
    super.onCreate();
    // Plants the release logging tree into the shared list of trees.
    ReleaseLogTree tree = new ReleaseLogTree();
    Timber.plant(tree);
  }
}
