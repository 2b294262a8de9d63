/*
 * Binds a GoodsPlanEntity to the views of the fragment_goods_finish_add_sh layout. The constructor
 * locates 53 views once, and invalidateAll then schedules a first pass. setPlan stores the entity,
 * marks it dirty and schedules another pass. executeBindings takes and clears the dirty bits under
 * a lock, reads fifteen quantity strings plus the department, operator and shop names, writes each
 * quantity with a shared suffix into its EditText, and shows or hides the row around it. The
 * static inflate and bind methods are the entry points, and bind accepts only a root view whose
 * tag names this layout.
 */
package cn.brimetec.amms;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.amms.utils.ValueFormUtil;
import cn.brimetec.ammssh.entity.form.GoodsPlanEntity;

public class GoodsPlanFinishAddBinding extends ViewDataBinding {
    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 35 through 52; these views carry no binding expression and
     * are found by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public views the host can read or wire up. Of these, executeBindings writes only depnameTv,
     * editText2, operationManTv, shopnameTv and zlEt; the views found by id, from cgjspNumEt to
     * submitBtn, are never written here.
     */
    public final EditText cgjspNumEt;
    public final EditText cglpNumEt;
    public final EditText cwhcNumEt;
    public final EditText cwzyNumEt;
    public final TextView depnameTv;
    public final EditText doorNumEt;
    public final EditText editText2;
    public final TextView finishDateDateTv;
    public final EditText flagNumEt;
    public final FrameLayout imageUploadFl;
    public final EditText ljjspNumEt;
    public final EditText ljlpNumEt;
    /**
     * Pending-change bits: setPlan sets 1 and invalidateAll sets 2. executeBindings rebinds when
     * either bit is set (mask 3) and resets the field to zero. Every access to the field is inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * The entity last given to setPlan. It may be null, in which case every bound string stays
     * null.
     */
    private GoodsPlanEntity mPlan;
    /**
     * Private views that have binding expressions: the LinearLayouts are per-quantity rows whose
     * visibility is set, and the EditTexts receive the quantity text.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final EditText mboundView10;
    private final LinearLayout mboundView11;
    private final EditText mboundView12;
    private final LinearLayout mboundView13;
    private final LinearLayout mboundView15;
    private final EditText mboundView16;
    private final LinearLayout mboundView17;
    private final EditText mboundView18;
    private final LinearLayout mboundView19;
    private final EditText mboundView20;
    private final LinearLayout mboundView21;
    private final EditText mboundView22;
    private final LinearLayout mboundView23;
    private final EditText mboundView24;
    private final LinearLayout mboundView25;
    private final EditText mboundView26;
    private final LinearLayout mboundView27;
    private final EditText mboundView28;
    private final LinearLayout mboundView29;
    private final EditText mboundView30;
    private final LinearLayout mboundView31;
    private final EditText mboundView32;
    private final LinearLayout mboundView33;
    private final EditText mboundView34;
    private final LinearLayout mboundView5;
    private final LinearLayout mboundView7;
    private final EditText mboundView8;
    private final LinearLayout mboundView9;
    public final TextView operationManTv;
    public final EditText rsqjspNumEt;
    public final EditText rsqlpNumEt;
    public final TextView shopnameTv;
    public final Button submitBtn;
    public final EditText xdhcNumEt;
    public final EditText xdzyNumEt;
    public final EditText yzxjspNumEt;
    public final EditText yzxlpNumEt;
    public final EditText zlEt;
    public final EditText zpNumEt;

    static {
        // Slots 0 to 34 hold views bound by expressions. The ids below fill the remaining slots,
        // so the array covers 0 to 52, matching the size 53 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finishDate_date_tv, 35);
        sViewsWithIds.put(R.id.cwhc_num_et, 36);
        sViewsWithIds.put(R.id.cwzy_num_et, 37);
        sViewsWithIds.put(R.id.xdzy_num_et, 38);
        sViewsWithIds.put(R.id.xdhc_num_et, 39);
        sViewsWithIds.put(R.id.yzxlp_num_et, 40);
        sViewsWithIds.put(R.id.yzxjsp_num_et, 41);
        sViewsWithIds.put(R.id.rsqlp_num_et, 42);
        sViewsWithIds.put(R.id.rsqjsp_num_et, 43);
        sViewsWithIds.put(R.id.ljlp_num_et, 44);
        sViewsWithIds.put(R.id.ljjsp_num_et, 45);
        sViewsWithIds.put(R.id.cglp_num_et, 46);
        sViewsWithIds.put(R.id.cgjsp_num_et, 47);
        sViewsWithIds.put(R.id.door_num_et, 48);
        sViewsWithIds.put(R.id.flag_num_et, 49);
        sViewsWithIds.put(R.id.zp_num_et, 50);
        sViewsWithIds.put(R.id.image_upload_fl, 51);
        sViewsWithIds.put(R.id.submit_btn, 52);
    }

    /**
     * Takes a root already inflated from the layout, fills every view field from the slot array,
     * and starts a first bind.
     */
    public GoodsPlanFinishAddBinding(DataBindingComponent bindingComponent, View root) {
        // The zero is the count of observable local fields, so onFieldChange never has anything to
        // react to.
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll replaces the value with 2, so hasPendingBindings
        // reports true throughout construction.
        this.mDirtyFlags = -1;
        // Returns one entry per slot: tagged views at their tag index, and id-listed views at the
        // index taken from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds);
        this.cgjspNumEt = (EditText) bindings[47];
        this.cglpNumEt = (EditText) bindings[46];
        this.cwhcNumEt = (EditText) bindings[36];
        this.cwzyNumEt = (EditText) bindings[37];
        this.depnameTv = (TextView) bindings[3];
        // A view found through its binding tag has that tag cleared once it is captured, so the
        // tag does not linger on the live view. Views found by id, such as cgjspNumEt, keep their
        // tags.
        this.depnameTv.setTag(null);
        this.doorNumEt = (EditText) bindings[48];
        // Slot 6 is the EditText that receives the CWHC quantity text.
        this.editText2 = (EditText) bindings[6];
        this.editText2.setTag(null);
        this.finishDateDateTv = (TextView) bindings[35];
        this.flagNumEt = (EditText) bindings[49];
        this.imageUploadFl = (FrameLayout) bindings[51];
        this.ljjspNumEt = (EditText) bindings[45];
        this.ljlpNumEt = (EditText) bindings[44];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (EditText) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (EditText) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (EditText) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (EditText) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (EditText) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (EditText) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (EditText) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (EditText) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (EditText) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.operationManTv = (TextView) bindings[4];
        this.operationManTv.setTag(null);
        this.rsqjspNumEt = (EditText) bindings[43];
        this.rsqlpNumEt = (EditText) bindings[42];
        this.shopnameTv = (TextView) bindings[2];
        this.shopnameTv.setTag(null);
        this.submitBtn = (Button) bindings[52];
        this.xdhcNumEt = (EditText) bindings[39];
        this.xdzyNumEt = (EditText) bindings[38];
        this.yzxjspNumEt = (EditText) bindings[41];
        this.yzxlpNumEt = (EditText) bindings[40];
        // Slot 14 receives the YZXLP quantity text.
        this.zlEt = (EditText) bindings[14];
        this.zlEt.setTag(null);
        this.zpNumEt = (EditText) bindings[50];
        // Stores this binding on the root so the view can later be mapped back to it.
        setRootTag(root);
        // Sets the dirty bits to 2 and requests a rebind, so the views get their first values even
        // if no plan is ever set.
        invalidateAll();
    }

    /**
     * Runs when a rebind was requested. It snapshots and clears the dirty bits. When bit 1 or 2 is
     * set, it derives every text and visibility value from mPlan and then writes them all to the
     * views; when no bit is set, it writes nothing.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and zeroed in one locked step, so a setPlan during the pass sets bit 1
        // again and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // mPlan is read once into a local, so the whole pass uses one entity even if setPlan
        // replaces it meanwhile.
        GoodsPlanEntity plan = this.mPlan;
        String planXDZY = null;
        String planDepName = null;
        String planFlag = null;
        String planYZXJSP = null;
        String planZP = null;
        String planRSQJSP = null;
        String planCWHC = null;
        String planDoor = null;
        String planCGJSP = null;
        String planOperationMan = null;
        String planLJLP = null;
        String planLJJSP = null;
        String planShopName = null;
        String planYZXLP = null;
        String planXDHC = null;
        String planRSQLP = null;
        String planCWZY = null;
        String planCGLP = null;
        String planXDZYText = null;
        String planFlagText = null;
        String planYZXJSPText = null;
        String planZPText = null;
        String planRSQJSPText = null;
        String planCWHCText = null;
        String planDoorText = null;
        String planCGJSPText = null;
        String planLJLPText = null;
        String planLJJSPText = null;
        String planYZXLPText = null;
        String planXDHCText = null;
        String planRSQLPText = null;
        String planCWZYText = null;
        String planCGLPText = null;
        // Zero is View.VISIBLE and eight is View.GONE. These defaults are only left in place when
        // no bit is set, and then the write block below does not run.
        int planXDZYViewVISIBLEViewGONE = 0;
        int planFlagViewVISIBLEViewGONE = 0;
        int planYZXJSPViewVISIBLEViewGONE = 0;
        int planZPViewVISIBLEViewGONE = 0;
        int planRSQJSPViewVISIBLEViewGONE = 0;
        int planCWHCViewVISIBLEViewGONE = 0;
        int planDoorViewVISIBLEViewGONE = 0;
        int planCGJSPViewVISIBLEViewGONE = 0;
        int planLJLPViewVISIBLEViewGONE = 0;
        int planLJJSPViewVISIBLEViewGONE = 0;
        int planYZXLPViewVISIBLEViewGONE = 0;
        int planXDHCViewVISIBLEViewGONE = 0;
        int planRSQLPViewVISIBLEViewGONE = 0;
        int planCWZYViewVISIBLEViewGONE = 0;
        int planCGLPViewVISIBLEViewGONE = 0;
        if ((3 & dirtyFlags) != 0) {
            // A null plan leaves all eighteen strings null, yet the text and visibility values
            // below are still computed from those nulls.
            if (plan != null) {
                planXDZY = plan.getXDZY();
                planDepName = plan.getDepName();
                planFlag = plan.getFlag();
                planYZXJSP = plan.getYZXJSP();
                planZP = plan.getZP();
                planRSQJSP = plan.getRSQJSP();
                planCWHC = plan.getCWHC();
                planDoor = plan.getDoor();
                planCGJSP = plan.getCGJSP();
                planOperationMan = plan.getOperationMan();
                planLJLP = plan.getLJLP();
                planLJJSP = plan.getLJJSP();
                planShopName = plan.getShopName();
                planYZXLP = plan.getYZXLP();
                planXDHC = plan.getXDHC();
                planRSQLP = plan.getRSQLP();
                planCWZY = plan.getCWZY();
                planCGLP = plan.getCGLP();
            }
            // Each ValueFormUtil.isShow result decides, further down, whether that value's row is
            // shown; the value's text is built either way.
            boolean isShowXDZY = ValueFormUtil.isShow(planXDZY);
            // Each quantity text is the raw value followed by the R.string.singleton resource,
            // read through the EditText that will show it. For a value "12" the text is "12" plus
            // that string. For a null value, StringBuilder appends the four characters "null"
            // before the suffix.
            planXDZYText = new StringBuilder().append(planXDZY).append(this.mboundView10.getResources().getString(R.string.singleton)).toString();
            boolean isShowFlag = ValueFormUtil.isShow(planFlag);
            planFlagText = new StringBuilder().append(planFlag).append(this.mboundView32.getResources().getString(R.string.singleton)).toString();
            planYZXJSPText = new StringBuilder().append(planYZXJSP).append(this.mboundView16.getResources().getString(R.string.singleton)).toString();
            boolean isShowYZXJSP = ValueFormUtil.isShow(planYZXJSP);
            planZPText = new StringBuilder().append(planZP).append(this.mboundView34.getResources().getString(R.string.singleton)).toString();
            boolean isShowZP = ValueFormUtil.isShow(planZP);
            planRSQJSPText = new StringBuilder().append(planRSQJSP).append(this.mboundView20.getResources().getString(R.string.singleton)).toString();
            boolean isShowRSQJSP = ValueFormUtil.isShow(planRSQJSP);
            boolean isShowCWHC = ValueFormUtil.isShow(planCWHC);
            planCWHCText = new StringBuilder().append(planCWHC).append(this.editText2.getResources().getString(R.string.singleton)).toString();
            boolean isShowDoor = ValueFormUtil.isShow(planDoor);
            planDoorText = new StringBuilder().append(planDoor).append(this.mboundView30.getResources().getString(R.string.singleton)).toString();
            boolean isShowCGJSP = ValueFormUtil.isShow(planCGJSP);
            planCGJSPText = new StringBuilder().append(planCGJSP).append(this.mboundView28.getResources().getString(R.string.singleton)).toString();
            boolean isShowLJLP = ValueFormUtil.isShow(planLJLP);
            planLJLPText = new StringBuilder().append(planLJLP).append(this.mboundView22.getResources().getString(R.string.singleton)).toString();
            planLJJSPText = new StringBuilder().append(planLJJSP).append(this.mboundView24.getResources().getString(R.string.singleton)).toString();
            boolean isShowLJJSP = ValueFormUtil.isShow(planLJJSP);
            planYZXLPText = new StringBuilder().append(planYZXLP).append(this.zlEt.getResources().getString(R.string.singleton)).toString();
            boolean isShowYZXLP = ValueFormUtil.isShow(planYZXLP);
            boolean isShowXDHC = ValueFormUtil.isShow(planXDHC);
            planXDHCText = new StringBuilder().append(planXDHC).append(this.mboundView12.getResources().getString(R.string.singleton)).toString();
            boolean isShowRSQLP = ValueFormUtil.isShow(planRSQLP);
            planRSQLPText = new StringBuilder().append(planRSQLP).append(this.mboundView18.getResources().getString(R.string.singleton)).toString();
            planCWZYText = new StringBuilder().append(planCWZY).append(this.mboundView8.getResources().getString(R.string.singleton)).toString();
            boolean isShowCWZY = ValueFormUtil.isShow(planCWZY);
            planCGLPText = new StringBuilder().append(planCGLP).append(this.mboundView26.getResources().getString(R.string.singleton)).toString();
            boolean isShowCGLP = ValueFormUtil.isShow(planCGLP);
            if ((3 & dirtyFlags) != 0) {
                if (isShowXDZY) {
                    dirtyFlags |= 536870912;
                } else {
                    dirtyFlags |= 268435456;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isShowFlag) {
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 4194304;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isShowYZXJSP) {
                    dirtyFlags |= 134217728;
                } else {
                    dirtyFlags |= 67108864;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isShowZP) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isShowRSQJSP) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isShowCWHC) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isShowDoor) {
                    dirtyFlags |= 33554432;
                } else {
                    dirtyFlags |= 16777216;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isShowCGJSP) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isShowLJLP) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isShowLJJSP) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isShowYZXLP) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isShowXDHC) {
                    dirtyFlags |= 2147483648L;
                } else {
                    dirtyFlags |= 1073741824L;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isShowRSQLP) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isShowCWZY) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (isShowCGLP) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
            // Each row container is VISIBLE (0) when isShow returned true and GONE (8) otherwise,
            // so a hidden row takes no space in the layout.
            planXDZYViewVISIBLEViewGONE = isShowXDZY ? 0 : 8;
            planFlagViewVISIBLEViewGONE = isShowFlag ? 0 : 8;
            planYZXJSPViewVISIBLEViewGONE = isShowYZXJSP ? 0 : 8;
            planZPViewVISIBLEViewGONE = isShowZP ? 0 : 8;
            planRSQJSPViewVISIBLEViewGONE = isShowRSQJSP ? 0 : 8;
            planCWHCViewVISIBLEViewGONE = isShowCWHC ? 0 : 8;
            planDoorViewVISIBLEViewGONE = isShowDoor ? 0 : 8;
            planCGJSPViewVISIBLEViewGONE = isShowCGJSP ? 0 : 8;
            planLJLPViewVISIBLEViewGONE = isShowLJLP ? 0 : 8;
            planLJJSPViewVISIBLEViewGONE = isShowLJJSP ? 0 : 8;
            planYZXLPViewVISIBLEViewGONE = isShowYZXLP ? 0 : 8;
            planXDHCViewVISIBLEViewGONE = isShowXDHC ? 0 : 8;
            planRSQLPViewVISIBLEViewGONE = isShowRSQLP ? 0 : 8;
            planCWZYViewVISIBLEViewGONE = isShowCWZY ? 0 : 8;
            planCGLPViewVISIBLEViewGONE = isShowCGLP ? 0 : 8;
        }
        // Uses the same mask as above, so this block runs exactly when the values were just
        // derived. Each quantity pairs an EditText with the LinearLayout row around it; for
        // example, the CWHC text goes to editText2 and its row visibility to mboundView5.
        if ((3 & dirtyFlags) != 0) {
            // The department, operator and shop names go straight to their text views, with no
            // suffix and no visibility logic.
            TextViewBindingAdapter.setText(this.depnameTv, planDepName);
            TextViewBindingAdapter.setText(this.editText2, planCWHCText);
            TextViewBindingAdapter.setText(this.mboundView10, planXDZYText);
            this.mboundView11.setVisibility(planXDHCViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView12, planXDHCText);
            this.mboundView13.setVisibility(planYZXLPViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(planYZXJSPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView16, planYZXJSPText);
            this.mboundView17.setVisibility(planRSQLPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView18, planRSQLPText);
            this.mboundView19.setVisibility(planRSQJSPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView20, planRSQJSPText);
            this.mboundView21.setVisibility(planLJLPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView22, planLJLPText);
            this.mboundView23.setVisibility(planLJJSPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView24, planLJJSPText);
            this.mboundView25.setVisibility(planCGLPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView26, planCGLPText);
            this.mboundView27.setVisibility(planCGJSPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView28, planCGJSPText);
            this.mboundView29.setVisibility(planDoorViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView30, planDoorText);
            this.mboundView31.setVisibility(planFlagViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView32, planFlagText);
            this.mboundView33.setVisibility(planZPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView34, planZPText);
            // Rows 5 and 7 belong to CWHC and CWZY; their text fields, editText2 and mboundView8,
            // are also set in this block.
            this.mboundView5.setVisibility(planCWHCViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(planCWZYViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView8, planCWZYText);
            this.mboundView9.setVisibility(planXDZYViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.operationManTv, planOperationMan);
            TextViewBindingAdapter.setText(this.shopnameTv, planShopName);
            TextViewBindingAdapter.setText(this.zlEt, planYZXLPText);
        }
    }

    /**
     * Replaces, rather than ORs, all pending bits with 2 and schedules a pass, which then rebinds
     * every view from the current mPlan.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a setPlan or invalidateAll call until
     * executeBindings clears the bits.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes a variable by id: 5 is the only id this binding accepts, and it goes to setPlan. Any
     * other id is reported as not handled by returning false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                // The cast throws ClassCastException if the object is not a GoodsPlanEntity; null
                // passes the cast and clears the plan.
                setPlan((GoodsPlanEntity) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the entity, sets bit 1, notifies listeners of property 5 (the same id setVariable
     * matches) and schedules a rebind. The views change only when executeBindings runs, not during
     * this call.
     */
    public void setPlan(GoodsPlanEntity Plan) {
        this.mPlan = Plan;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public GoodsPlanEntity getPlan() {
        return this.mPlan;
    }

    /**
     * No observable fields are registered, so there is nothing to react to and false is always
     * returned.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Inflates using the default binding component from DataBindingUtil.
     */
    public static GoodsPlanFinishAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsPlanFinishAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching the result
        // to root only when attachToRoot is true.
        return (GoodsPlanFinishAddBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_goods_finish_add_sh, root, attachToRoot, bindingComponent);
    }

    public static GoodsPlanFinishAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with no parent, then binds the new root through bind, which checks its
     * tag.
     */
    public static GoodsPlanFinishAddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_goods_finish_add_sh, null, false), bindingComponent);
    }

    /**
     * Binds an existing view using the default binding component.
     */
    public static GoodsPlanFinishAddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsPlanFinishAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag, so any other view, including one from a
        // different layout, is refused. A null tag also fails the equals check.
        if ("layout/fragment_goods_finish_add_sh_0".equals(view.getTag())) {
            return new GoodsPlanFinishAddBinding(bindingComponent, view);
        }
        // The message includes the tag that was found, so the wrong view can be identified.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
