/*
 * Lists binding variable ids; only the catch-all id zero is defined.
 */
package com.evlalio.selectcar;

public class BR {
  public static final int _all = 0;
}
