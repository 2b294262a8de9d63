/*
 * Maps layout resource ids and layout tags to binding objects, and bindable ids back to names.
 * getLayoutId turns a root view's tag string into a layout id, and getDataBinder turns that id
 * plus the view into the matching binding class through its static bind. convertBrIdToString reads
 * a name table whose indices line up with the constants in BR. Unknown tags give 0 and unknown
 * layouts give null, so callers must treat those results as "not a bound layout".
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Each case hands the view to that layout's own bind, which checks the view's tag again and
   * throws if it does not match; a layout id that is not listed falls through to null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
                case cn.brimetec.amms.R.layout.fragment_form_finish_add_sh:
                    return cn.brimetec.amms.FormPlanFinishAddBinding.bind(view, bindingComponent);
                case cn.brimetec.amms.R.layout.fragment_form_finish_detail_sh:
                    return cn.brimetec.amms.FormFinishDetailBinding.bind(view, bindingComponent);
                case cn.brimetec.amms.R.layout.fragment_form_finish_edit_sh:
                    return cn.brimetec.amms.FormPlanFinishEditBinding.bind(view, bindingComponent);
                case cn.brimetec.amms.R.layout.fragment_goods_finish_add_sh:
                    return cn.brimetec.amms.GoodsPlanFinishAddBinding.bind(view, bindingComponent);
                case cn.brimetec.amms.R.layout.fragment_goods_finish_detail_sh:
                    return cn.brimetec.amms.GoodsFinisDetailhAddBinding.bind(view, bindingComponent);
                case cn.brimetec.amms.R.layout.fragment_goods_finish_edit_sh:
                    return cn.brimetec.amms.GoodsPlanFinishEditBinding.bind(view, bindingComponent);
                case cn.brimetec.amms.R.layout.fragment_msg_detail:
                    return cn.brimetec.amms.MessageDetailBinding.bind(view, bindingComponent);
}
    return null;
  }
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Switching on the tag's hash narrows the tag to one candidate; the equals check inside each
   * case rejects a different string that shares the hash, and break then leads to 0.
   */
  int getLayoutId(String tag) {
        // A view without a tag is not a bound layout, so 0 stands for "no layout".
        if (tag == null) {
            return 0;
        }
        final int code = tag.hashCode();
        switch(code) {
            case -1720673477: {
                if(tag.equals("layout/fragment_goods_finish_detail_sh_0")) {
                    return cn.brimetec.amms.R.layout.fragment_goods_finish_detail_sh;
                }
                break;
            }
            case -1701225539: {
                if(tag.equals("layout/fragment_goods_finish_add_sh_0")) {
                    return cn.brimetec.amms.R.layout.fragment_goods_finish_add_sh;
                }
                break;
            }
            case -1356550977: {
                if(tag.equals("layout/fragment_form_finish_add_sh_0")) {
                    return cn.brimetec.amms.R.layout.fragment_form_finish_add_sh;
                }
                break;
            }
            case -1312627168: {
                if(tag.equals("layout/fragment_form_finish_edit_sh_0")) {
                    return cn.brimetec.amms.R.layout.fragment_form_finish_edit_sh;
                }
                break;
            }
            case -1301370070: {
                if(tag.equals("layout/fragment_msg_detail_0")) {
                    return cn.brimetec.amms.R.layout.fragment_msg_detail;
                }
                break;
            }
            case 887363298: {
                if(tag.equals("layout/fragment_goods_finish_edit_sh_0")) {
                    return cn.brimetec.amms.R.layout.fragment_goods_finish_edit_sh;
                }
                break;
            }
            case 1507365625: {
                if(tag.equals("layout/fragment_form_finish_detail_sh_0")) {
                    return cn.brimetec.amms.R.layout.fragment_form_finish_detail_sh;
                }
                break;
            }
        }
        return 0;
  }
  String convertBrIdToString(int id) {
    // Negative or past-the-end ids return null rather than throwing; for example id 1 yields
    // "entity", while id 6 yields null because there are six keys.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
    /**
     * Kept in a nested class, so the key array is built only when convertBrIdToString first
     * touches it.
     */
    private static class InnerBrLookup {
        /**
         * Each name's position must equal its BR constant value, so a new name has to go in at the
         * same index in both places.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"entity"
            ,"finish"
            ,"formFinish"
            ,"frag"
            ,"plan"};
    }
}
