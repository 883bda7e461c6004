/*
 * Integer ids for bindable names. _all is 0, and the rest are numbered from 1 in alphabetical
 * order. The binding classes compare incoming field ids with BR._all to detect a change to a whole
 * included binding.
 */
package com.app.debugger;

public class BR {
  public static final int _all = 0;

  public static final int characteristic = 1;

  public static final int collect = 2;

  public static final int command = 3;

  public static final int data = 4;

  public static final int descriptor = 5;

  public static final int head = 6;

  public static final int helpInfo = 7;

  public static final int laboratoryInfo = 8;

  public static final int logData = 9;

  public static final int logInfo = 10;

  public static final int menu = 11;

  public static final int permission = 12;

  public static final int rawData = 13;

  public static final int service = 14;

  public static final int size = 15;

  public static final int textInfo = 16;
}
