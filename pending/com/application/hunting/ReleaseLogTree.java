package com.application.hunting;

/**
 * Logging tree planted in release builds.
 */
public final class ReleaseLogTree extends nh.b_2 {}
