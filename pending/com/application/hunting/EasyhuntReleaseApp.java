package com.application.hunting;

import java.util.ArrayList;

public class EasyhuntReleaseApp extends EasyhuntApp {

  @Override
  public final void onCreate() {
    super.onCreate();
    // Plants the release logging tree into the shared list of trees.
    ReleaseLogTree tree = new ReleaseLogTree();
    if (tree == nh.c_2.b) {
      throw new IllegalArgumentException("Cannot plant Timber into itself.");
    }
    ArrayList forest = nh.c_2.a;
    // The list is shared, so adding the tree and copying the array both happen under its lock.
    synchronized (forest) {
      forest.add(tree);
      nh.b_2[] trees = (nh.b_2[]) forest.toArray(new nh.b_2[forest.size()]);
    }
  }
}
