/*
 * Gives code the app's custom push-message permission name as a string constant.
 */
package com.evlalio.selectcar;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.evlalio.selectcar.permission.JPUSH_MESSAGE";
  }
}
