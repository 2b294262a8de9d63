/*
 * Integer ids for bindable names; each value indexes DataBinderMapper's key array.
 */
package cn.brimetec.amms;

public class BR {
  public static final int _all = 0;
  public static final int entity = 1;
  public static final int finish = 2;
  public static final int formFinish = 3;
  public static final int frag = 4;
  public static final int plan = 5;
}
