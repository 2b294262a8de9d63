/*
 * Binds a plan record and a fragment to the views of the fragment_form_finish_add_sh layout. It
 * fills text views with the plan's fields, and it shows or hides rows of that layout according to
 * the fragment's isShow answers for those fields. The static tables and the constructor resolve 54
 * views once into final fields. setPlan, setFrag and invalidateAll then OR bits into the shared
 * mDirtyFlags word and request a rebind. executeBindings later takes and clears those bits under
 * the object lock and redoes only the work they call for. The static inflate and bind methods are
 * the entry points, and bind rejects any root view whose tag doesn't name this layout.
 */
package cn.brimetec.amms;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds every view of the layout that code or bindings touch. Views reached by layout tag fill
 * slots 0 to 34 of the bindings array, and views reached by resource id fill slots 35 to 53.
 * mDirtyFlags starts with every bit set, but the constructor's invalidateAll call lowers it to 0x4
 * before any binding runs.
 */
public class FormPlanFinishAddBinding extends ViewDataBinding {
  /**
   * Set to null, because this layout pulls in no included layouts for mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps a view resource id to its slot in the bindings array, so that mapBindings can place views
   * that carry an id but no binding tag.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The slots run from 35 to 53 without gaps and sit right after the 35 tag-based slots (0 to
    // 34). That is why the constructor asks mapBindings for 54 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView3, 35);
    sViewsWithIds.put(R.id.doorhead_fee_et, 36);
    sViewsWithIds.put(R.id.textView, 37);
    sViewsWithIds.put(R.id.congzhuang_fee_et, 38);
    sViewsWithIds.put(R.id.yersqshow_fee_et, 39);
    sViewsWithIds.put(R.id.yeyzshow_fee_et, 40);
    sViewsWithIds.put(R.id.yeyzxshow_fee_et, 41);
    sViewsWithIds.put(R.id.yejsshow_fee_tv, 42);
    sViewsWithIds.put(R.id.ssrsqshow_fee_et, 43);
    sViewsWithIds.put(R.id.ssyzshow_fee_et, 44);
    sViewsWithIds.put(R.id.ssyzxshow_fee_et, 45);
    sViewsWithIds.put(R.id.hhzdg_fee_et, 46);
    sViewsWithIds.put(R.id.ptzdg_tv, 47);
    sViewsWithIds.put(R.id.ptzdg_fee_et, 48);
    sViewsWithIds.put(R.id.hhkqlg_fee_et, 49);
    sViewsWithIds.put(R.id.xdt_fee_et, 50);
    sViewsWithIds.put(R.id.paint_fee_tv, 51);
    sViewsWithIds.put(R.id.image_upload_fl, 52);
    sViewsWithIds.put(R.id.submit_btn, 53);
  }
  // views
  public final android.widget.EditText congzhuangFeeEt;
  public final android.widget.TextView congzhuangTv;
  public final android.widget.TextView depnameTv;
  public final android.widget.EditText doorheadFeeEt;
  public final android.widget.TextView doorheadTv;
  public final android.widget.TextView finishDateDateTv;
  public final android.widget.EditText hhkqlgFeeEt;
  public final android.widget.TextView hhkqlgTv;
  public final android.widget.EditText hhzdgFeeEt;
  public final android.widget.TextView hhzdgTv;
  public final android.widget.FrameLayout imageUploadFl;
  /**
   * The mboundView fields are views with no id that bindings still write to. Most are row
   * containers whose visibility executeBindings toggles, and mboundView28 shows the ptzdg text.
   */
  private final android.widget.LinearLayout mboundView0;
  private final android.widget.LinearLayout mboundView1;
  private final android.widget.LinearLayout mboundView11;
  private final android.widget.LinearLayout mboundView13;
  private final android.widget.LinearLayout mboundView15;
  private final android.widget.LinearLayout mboundView17;
  private final android.widget.LinearLayout mboundView19;
  private final android.widget.LinearLayout mboundView21;
  private final android.widget.LinearLayout mboundView23;
  private final android.widget.LinearLayout mboundView25;
  private final android.widget.LinearLayout mboundView27;
  private final android.widget.TextView mboundView28;
  private final android.widget.LinearLayout mboundView29;
  private final android.widget.LinearLayout mboundView31;
  private final android.widget.LinearLayout mboundView33;
  private final android.widget.LinearLayout mboundView7;
  private final android.widget.LinearLayout mboundView9;
  public final android.widget.TextView operationManTv;
  public final android.widget.EditText paintFeeTv;
  public final android.widget.TextView paintTv;
  public final android.widget.EditText ptzdgFeeEt;
  public final android.widget.TextView ptzdgTv;
  public final android.widget.TextView shopidTv;
  public final android.widget.TextView shopnameTv;
  public final android.widget.EditText ssrsqshowFeeEt;
  public final android.widget.TextView ssrsqshowTv;
  public final android.widget.EditText ssyzshowFeeEt;
  public final android.widget.TextView ssyzshowTv;
  public final android.widget.EditText ssyzxshowFeeEt;
  public final android.widget.TextView ssyzxshowTv;
  public final android.widget.Button submitBtn;
  public final android.widget.TextView textView;
  public final android.widget.TextView textView3;
  public final android.widget.EditText xdtFeeEt;
  public final android.widget.TextView xdtTv;
  public final android.widget.EditText yejsshowFeeTv;
  public final android.widget.TextView yejsshowTv;
  public final android.widget.EditText yersqshowFeeEt;
  public final android.widget.TextView yersqshowTv;
  public final android.widget.EditText yeyzshowFeeEt;
  public final android.widget.TextView yeyzshowTv;
  public final android.widget.EditText yeyzxshowFeeEt;
  public final android.widget.TextView yeyzxshowTv;
  // variables
  private cn.brimetec.ammssh.entity.form.FormPlanEntity mPlan;
  /**
   * The fragment is asked, through isShow, whether each fee row should be visible. While it is
   * null, executeBindings leaves every isShow result false.
   */
  private cn.brimetec.ammssh.ui.form.FormPlanFinishAddFragment mFrag;

  /**
   * Runs once per inflated or bound root. The binding array must hold 54 slots, matching the
   * highest index 53 used below plus one.
   */
  public FormPlanFinishAddBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Walks the view tree from root and fills each slot, either by matching the view's binding tag
    // or by looking up its id in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);
    this.congzhuangFeeEt = (android.widget.EditText) bindings[38];
    this.congzhuangTv = (android.widget.TextView) bindings[10];
    // Clears the binding tag that mapBindings used to find this view, so the view's tag is free
    // again. Views taken by id, such as the fee EditTexts, had no such tag, so they are left as
    // they are.
    this.congzhuangTv.setTag(null);
    this.depnameTv = (android.widget.TextView) bindings[4];
    this.depnameTv.setTag(null);
    this.doorheadFeeEt = (android.widget.EditText) bindings[36];
    this.doorheadTv = (android.widget.TextView) bindings[8];
    this.doorheadTv.setTag(null);
    this.finishDateDateTv = (android.widget.TextView) bindings[6];
    this.finishDateDateTv.setTag(null);
    this.hhkqlgFeeEt = (android.widget.EditText) bindings[49];
    this.hhkqlgTv = (android.widget.TextView) bindings[30];
    this.hhkqlgTv.setTag(null);
    this.hhzdgFeeEt = (android.widget.EditText) bindings[46];
    this.hhzdgTv = (android.widget.TextView) bindings[26];
    this.hhzdgTv.setTag(null);
    this.imageUploadFl = (android.widget.FrameLayout) bindings[52];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (android.widget.LinearLayout) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView13 = (android.widget.LinearLayout) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView15 = (android.widget.LinearLayout) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView17 = (android.widget.LinearLayout) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView19 = (android.widget.LinearLayout) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView21 = (android.widget.LinearLayout) bindings[21];
    this.mboundView21.setTag(null);
    this.mboundView23 = (android.widget.LinearLayout) bindings[23];
    this.mboundView23.setTag(null);
    this.mboundView25 = (android.widget.LinearLayout) bindings[25];
    this.mboundView25.setTag(null);
    this.mboundView27 = (android.widget.LinearLayout) bindings[27];
    this.mboundView27.setTag(null);
    this.mboundView28 = (android.widget.TextView) bindings[28];
    this.mboundView28.setTag(null);
    this.mboundView29 = (android.widget.LinearLayout) bindings[29];
    this.mboundView29.setTag(null);
    this.mboundView31 = (android.widget.LinearLayout) bindings[31];
    this.mboundView31.setTag(null);
    this.mboundView33 = (android.widget.LinearLayout) bindings[33];
    this.mboundView33.setTag(null);
    this.mboundView7 = (android.widget.LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (android.widget.LinearLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.operationManTv = (android.widget.TextView) bindings[5];
    this.operationManTv.setTag(null);
    this.paintFeeTv = (android.widget.EditText) bindings[51];
    this.paintTv = (android.widget.TextView) bindings[34];
    this.paintTv.setTag(null);
    this.ptzdgFeeEt = (android.widget.EditText) bindings[48];
    this.ptzdgTv = (android.widget.TextView) bindings[47];
    this.shopidTv = (android.widget.TextView) bindings[3];
    this.shopidTv.setTag(null);
    this.shopnameTv = (android.widget.TextView) bindings[2];
    this.shopnameTv.setTag(null);
    this.ssrsqshowFeeEt = (android.widget.EditText) bindings[43];
    this.ssrsqshowTv = (android.widget.TextView) bindings[20];
    this.ssrsqshowTv.setTag(null);
    this.ssyzshowFeeEt = (android.widget.EditText) bindings[44];
    this.ssyzshowTv = (android.widget.TextView) bindings[22];
    this.ssyzshowTv.setTag(null);
    this.ssyzxshowFeeEt = (android.widget.EditText) bindings[45];
    this.ssyzxshowTv = (android.widget.TextView) bindings[24];
    this.ssyzxshowTv.setTag(null);
    this.submitBtn = (android.widget.Button) bindings[53];
    this.textView = (android.widget.TextView) bindings[37];
    this.textView3 = (android.widget.TextView) bindings[35];
    this.xdtFeeEt = (android.widget.EditText) bindings[50];
    this.xdtTv = (android.widget.TextView) bindings[32];
    this.xdtTv.setTag(null);
    this.yejsshowFeeTv = (android.widget.EditText) bindings[42];
    this.yejsshowTv = (android.widget.TextView) bindings[18];
    this.yejsshowTv.setTag(null);
    this.yersqshowFeeEt = (android.widget.EditText) bindings[39];
    this.yersqshowTv = (android.widget.TextView) bindings[12];
    this.yersqshowTv.setTag(null);
    this.yeyzshowFeeEt = (android.widget.EditText) bindings[40];
    this.yeyzshowTv = (android.widget.TextView) bindings[14];
    this.yeyzshowTv.setTag(null);
    this.yeyzxshowFeeEt = (android.widget.EditText) bindings[41];
    this.yeyzxshowTv = (android.widget.TextView) bindings[16];
    this.yeyzxshowTv.setTag(null);
    // Stores this binding on the root view, so that the data binding library can later return it
    // for that root.
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings pass. Until it runs, the
    // views still show what the layout file put in them.
    invalidateAll();
  }

  /**
   * Replaces all pending bits with 0x4, the bit that forces both the text block and the visibility
   * block of executeBindings to run. The rebind is requested outside the lock.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * Returns true while any bit is set, that is, between a setter or invalidateAll call and the
   * next executeBindings pass, which zeroes the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  /**
   * Routes a variable by its numeric id: 5 goes to setPlan and 4 goes to setFrag. Any other id is
   * ignored and returns false. A value of the wrong type for a known id throws ClassCastException
   * at the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // variable ids: 5 is plan, 4 is frag
    if (5 == variableId) {
      setPlan((cn.brimetec.ammssh.entity.form.FormPlanEntity) variable);
    }
    else if (4 == variableId) {
      setFrag((cn.brimetec.ammssh.ui.form.FormPlanFinishAddFragment) variable);
    }
    else {
      // Tells the caller that this layout declares no variable with that id.
      variableSet = false;
    }
        return variableSet;
  }

  /**
   * Sets bit 0x1, which executeBindings tests with mask 0x5 for texts and 0x7 for visibility. A
   * new plan therefore refreshes both the texts and the row visibility.
   */
  public void setPlan(cn.brimetec.ammssh.entity.form.FormPlanEntity Plan) {
    this.mPlan = Plan;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that property 5, the plan, changed. This happens before the
    // rebind request.
    notifyPropertyChanged(5);
    // Schedules executeBindings. Several setter calls made before it runs are merged into one
    // pass, because their bits accumulate in mDirtyFlags.
    super.requestRebind();
  }
  /**
   * Returns the last value passed to setPlan, which may be null.
   */
  public cn.brimetec.ammssh.entity.form.FormPlanEntity getPlan() {
    return mPlan;
  }
  /**
   * Sets bit 0x2. For example, after setFrag alone the flags are 0x2: 0x2 & 0x5 is 0, so the texts
   * are skipped, while 0x2 & 0x7 is 2, so every row's visibility is worked out again.
   */
  public void setFrag(cn.brimetec.ammssh.ui.form.FormPlanFinishAddFragment Frag) {
    this.mFrag = Frag;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  /**
   * Returns the last value passed to setFrag, which may be null.
   */
  public cn.brimetec.ammssh.ui.form.FormPlanFinishAddFragment getFrag() {
    return mFrag;
  }

  /**
   * Always returns false. This binding registers no observable fields, so no field change can mark
   * it dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Applies the pending changes to the views. The visibility block reads the plan's fee fields and
   * asks the fragment about each one, and the text block reads every shown plan field and adds a
   * unit string. Each block is guarded by its own mask on the snapshot of the dirty bits.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and clears them in one locked step. A setter that runs during
    // this pass sets fresh bits and requests another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String planYEYzxShow = null;
    boolean fragIsShowPlanHhkqlg = false;
    java.lang.String planPtzdgMboundView28AndroidStringGroup = null;
    boolean fragIsShowPlanYEYzShow = false;
    java.lang.String planDepName = null;
    java.lang.String planDoorHeadDoorheadTvAndroidStringYuan = null;
    int fragIsShowPlanYEYzShowViewVISIBLEViewGONE = 0;
    java.lang.String planHhzdgHhzdgTvAndroidStringGroup = null;
    java.lang.String planCongzhuangCongzhuangTvAndroidStringYuan = null;
    boolean fragIsShowPlanYEYzxShow = false;
    java.lang.String planCongzhuang = null;
    // Reads the fields once into locals, so the whole pass works from one plan and one fragment
    // even if a setter swaps them meanwhile.
    cn.brimetec.ammssh.entity.form.FormPlanEntity plan = mPlan;
    java.lang.String planPtzdg = null;
    java.lang.String planPaintPaintTvAndroidStringYuan = null;
    java.lang.String planSSRsqShow = null;
    int fragIsShowPlanSSYzxShowViewVISIBLEViewGONE = 0;
    java.lang.String planYEJsShowYejsshowTvAndroidStringGroup = null;
    int fragIsShowPlanXdtViewVISIBLEViewGONE = 0;
    java.lang.String planYERsqShow = null;
    int fragIsShowPlanYERsqShowViewVISIBLEViewGONE = 0;
    int fragIsShowPlanHhzdgViewVISIBLEViewGONE = 0;
    java.lang.String planSSYzShowSsyzshowTvAndroidStringGroup = null;
    java.lang.String planYEYzxShowYeyzxshowTvAndroidStringGroup = null;
    java.lang.String planHhzdg = null;
    boolean fragIsShowPlanPtzdg = false;
    int fragIsShowPlanSSYzShowViewVISIBLEViewGONE = 0;
    java.lang.String planShopID = null;
    boolean fragIsShowPlanYERsqShow = false;
    boolean fragIsShowPlanYEJsShow = false;
    boolean fragIsShowPlanSSYzxShow = false;
    java.lang.String planYERsqShowYersqshowTvAndroidStringGroup = null;
    boolean fragIsShowPlanCongzhuang = false;
    java.lang.String planHhkqlg = null;
    java.lang.String planOperationMan = null;
    boolean fragIsShowPlanPaint = false;
    int fragIsShowPlanSSRsqShowViewVISIBLEViewGONE = 0;
    java.lang.String planHhkqlgHhkqlgTvAndroidStringGroup = null;
    cn.brimetec.ammssh.ui.form.FormPlanFinishAddFragment frag = mFrag;
    java.lang.String planYEJsShow = null;
    boolean fragIsShowPlanHhzdg = false;
    boolean fragIsShowPlanDoorHead = false;
    int fragIsShowPlanDoorHeadViewVISIBLEViewGONE = 0;
    int fragIsShowPlanPaintViewVISIBLEViewGONE = 0;
    java.lang.String planYEYzShowYeyzshowTvAndroidStringGroup = null;
    java.lang.String planXdtXdtTvAndroidStringGroup = null;
    java.lang.String planSSRsqShowSsrsqshowTvAndroidStringGroup = null;
    int fragIsShowPlanCongzhuangViewVISIBLEViewGONE = 0;
    int fragIsShowPlanPtzdgViewVISIBLEViewGONE = 0;
    java.lang.String planYEYzShow = null;
    int fragIsShowPlanHhkqlgViewVISIBLEViewGONE = 0;
    boolean fragIsShowPlanXdt = false;
    java.lang.String planXdt = null;
    int fragIsShowPlanYEYzxShowViewVISIBLEViewGONE = 0;
    java.lang.String planPaint = null;
    boolean fragIsShowPlanSSYzShow = false;
    boolean fragIsShowPlanSSRsqShow = false;
    java.lang.String planShopName = null;
    java.lang.String planSSYzxShow = null;
    java.lang.String planSSYzxShowSsyzxshowTvAndroidStringGroup = null;
    java.lang.String planDoorHead = null;
    java.lang.String planSSYzShow = null;
    java.lang.String planPlanDate = null;
    int fragIsShowPlanYEJsShowViewVISIBLEViewGONE = 0;

    // Runs for any of the three bits. It re-reads the plan's fee fields here because isShow needs
    // their current values even when only the fragment changed.
    if ((dirtyFlags & 0x7L) != 0) {
        // With a null plan every field local stays null. If the fragment is set, it is then asked
        // isShow about nulls.
        if (plan != null) {
            // read plan.YEYzxShow
            planYEYzxShow = plan.getYEYzxShow();
            // read plan.congzhuang
            planCongzhuang = plan.getCongzhuang();
            // read plan.ptzdg
            planPtzdg = plan.getPtzdg();
            // read plan.SSRsqShow
            planSSRsqShow = plan.getSSRsqShow();
            // read plan.YERsqShow
            planYERsqShow = plan.getYERsqShow();
            // read plan.hhzdg
            planHhzdg = plan.getHhzdg();
            // read plan.hhkqlg
            planHhkqlg = plan.getHhkqlg();
            // read plan.YEJsShow
            planYEJsShow = plan.getYEJsShow();
            // read plan.YEYzShow
            planYEYzShow = plan.getYEYzShow();
            // read plan.xdt
            planXdt = plan.getXdt();
            // read plan.paint
            planPaint = plan.getPaint();
            // read plan.SSYzxShow
            planSSYzxShow = plan.getSSYzxShow();
            // read plan.doorHead
            planDoorHead = plan.getDoorHead();
            // read plan.SSYzShow
            planSSYzShow = plan.getSSYzShow();
        }
        // With no fragment, every isShow local keeps its false default, so each of the fourteen
        // rows below ends up GONE.
        if (frag != null) {
            // read frag.isShow(planYEYzxShow)
            fragIsShowPlanYEYzxShow = frag.isShow(planYEYzxShow);
            // read frag.isShow(planCongzhuang)
            fragIsShowPlanCongzhuang = frag.isShow(planCongzhuang);
            // read frag.isShow(planPtzdg)
            fragIsShowPlanPtzdg = frag.isShow(planPtzdg);
            // read frag.isShow(planSSRsqShow)
            fragIsShowPlanSSRsqShow = frag.isShow(planSSRsqShow);
            // read frag.isShow(planYERsqShow)
            fragIsShowPlanYERsqShow = frag.isShow(planYERsqShow);
            // read frag.isShow(planHhzdg)
            fragIsShowPlanHhzdg = frag.isShow(planHhzdg);
            // read frag.isShow(planHhkqlg)
            fragIsShowPlanHhkqlg = frag.isShow(planHhkqlg);
            // read frag.isShow(planYEJsShow)
            fragIsShowPlanYEJsShow = frag.isShow(planYEJsShow);
            // read frag.isShow(planYEYzShow)
            fragIsShowPlanYEYzShow = frag.isShow(planYEYzShow);
            // read frag.isShow(planXdt)
            fragIsShowPlanXdt = frag.isShow(planXdt);
            // read frag.isShow(planPaint)
            fragIsShowPlanPaint = frag.isShow(planPaint);
            // read frag.isShow(planSSYzxShow)
            fragIsShowPlanSSYzxShow = frag.isShow(planSSYzxShow);
            // read frag.isShow(planDoorHead)
            fragIsShowPlanDoorHead = frag.isShow(planDoorHead);
            // read frag.isShow(planSSYzShow)
            fragIsShowPlanSSYzShow = frag.isShow(planSSYzShow);
        }
        // Each isShow result adds one bit of a pair to the local snapshot: the higher bit for
        // true, the lower for false. For example, a true YEYzxShow adds 0x10000000, and a false
        // one adds 0x8000000. These bits stay in the local copy and never reach mDirtyFlags.
        if((dirtyFlags & 0x7L) != 0) {
            if(fragIsShowPlanYEYzxShow) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(fragIsShowPlanCongzhuang) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(fragIsShowPlanPtzdg) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(fragIsShowPlanSSRsqShow) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(fragIsShowPlanYERsqShow) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(fragIsShowPlanHhzdg) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(fragIsShowPlanHhkqlg) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(fragIsShowPlanYEJsShow) {
                    dirtyFlags |= 0x40000000L;
            }
            else {
                    dirtyFlags |= 0x20000000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(fragIsShowPlanYEYzShow) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(fragIsShowPlanXdt) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(fragIsShowPlanPaint) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(fragIsShowPlanSSYzxShow) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(fragIsShowPlanDoorHead) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(fragIsShowPlanSSYzShow) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
            // read fragIsShow(planYEYzxShow) ? VISIBLE : GONE
            fragIsShowPlanYEYzxShowViewVISIBLEViewGONE = ((fragIsShowPlanYEYzxShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fragIsShow(planCongzhuang) ? VISIBLE : GONE
            fragIsShowPlanCongzhuangViewVISIBLEViewGONE = ((fragIsShowPlanCongzhuang) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fragIsShow(planPtzdg) ? VISIBLE : GONE
            fragIsShowPlanPtzdgViewVISIBLEViewGONE = ((fragIsShowPlanPtzdg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fragIsShow(planSSRsqShow) ? VISIBLE : GONE
            fragIsShowPlanSSRsqShowViewVISIBLEViewGONE = ((fragIsShowPlanSSRsqShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fragIsShow(planYERsqShow) ? VISIBLE : GONE
            fragIsShowPlanYERsqShowViewVISIBLEViewGONE = ((fragIsShowPlanYERsqShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fragIsShow(planHhzdg) ? VISIBLE : GONE
            fragIsShowPlanHhzdgViewVISIBLEViewGONE = ((fragIsShowPlanHhzdg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fragIsShow(planHhkqlg) ? VISIBLE : GONE
            fragIsShowPlanHhkqlgViewVISIBLEViewGONE = ((fragIsShowPlanHhkqlg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fragIsShow(planYEJsShow) ? VISIBLE : GONE
            fragIsShowPlanYEJsShowViewVISIBLEViewGONE = ((fragIsShowPlanYEJsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fragIsShow(planYEYzShow) ? VISIBLE : GONE
            fragIsShowPlanYEYzShowViewVISIBLEViewGONE = ((fragIsShowPlanYEYzShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fragIsShow(planXdt) ? VISIBLE : GONE
            fragIsShowPlanXdtViewVISIBLEViewGONE = ((fragIsShowPlanXdt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fragIsShow(planPaint) ? VISIBLE : GONE
            fragIsShowPlanPaintViewVISIBLEViewGONE = ((fragIsShowPlanPaint) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fragIsShow(planSSYzxShow) ? VISIBLE : GONE
            fragIsShowPlanSSYzxShowViewVISIBLEViewGONE = ((fragIsShowPlanSSYzxShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fragIsShow(planDoorHead) ? VISIBLE : GONE
            fragIsShowPlanDoorHeadViewVISIBLEViewGONE = ((fragIsShowPlanDoorHead) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fragIsShow(planSSYzShow) ? VISIBLE : GONE
            fragIsShowPlanSSYzShowViewVISIBLEViewGONE = ((fragIsShowPlanSSYzShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Only a plan change (0x1) or a full invalidation (0x4) rebuilds the texts. Each text is a
    // plan field followed by the R.string.group or R.string.yuan text, fetched from the target
    // view's resources. If a field is null, Java string concatenation yields "null" followed by
    // that suffix.
    if ((dirtyFlags & 0x5L) != 0) {
        // read plan.YEYzxShow + (yeyzxshowTv.getResources().getString(R.string.group))
        planYEYzxShowYeyzxshowTvAndroidStringGroup = planYEYzxShow + (yeyzxshowTv.getResources().getString(R.string.group));
        // read plan.congzhuang + (congzhuangTv.getResources().getString(R.string.yuan))
        planCongzhuangCongzhuangTvAndroidStringYuan = planCongzhuang + (congzhuangTv.getResources().getString(R.string.yuan));
        // read plan.ptzdg + (mboundView28.getResources().getString(R.string.group))
        planPtzdgMboundView28AndroidStringGroup = planPtzdg + (mboundView28.getResources().getString(R.string.group));
        // read plan.SSRsqShow + (ssrsqshowTv.getResources().getString(R.string.group))
        planSSRsqShowSsrsqshowTvAndroidStringGroup = planSSRsqShow + (ssrsqshowTv.getResources().getString(R.string.group));
        // read plan.YERsqShow + (yersqshowTv.getResources().getString(R.string.group))
        planYERsqShowYersqshowTvAndroidStringGroup = planYERsqShow + (yersqshowTv.getResources().getString(R.string.group));
        // read plan.hhzdg + (hhzdgTv.getResources().getString(R.string.group))
        planHhzdgHhzdgTvAndroidStringGroup = planHhzdg + (hhzdgTv.getResources().getString(R.string.group));
        // read plan.hhkqlg + (hhkqlgTv.getResources().getString(R.string.group))
        planHhkqlgHhkqlgTvAndroidStringGroup = planHhkqlg + (hhkqlgTv.getResources().getString(R.string.group));
        // read plan.YEJsShow + (yejsshowTv.getResources().getString(R.string.group))
        planYEJsShowYejsshowTvAndroidStringGroup = planYEJsShow + (yejsshowTv.getResources().getString(R.string.group));
        // read plan.YEYzShow + (yeyzshowTv.getResources().getString(R.string.group))
        planYEYzShowYeyzshowTvAndroidStringGroup = planYEYzShow + (yeyzshowTv.getResources().getString(R.string.group));
        // read plan.xdt + (xdtTv.getResources().getString(R.string.group))
        planXdtXdtTvAndroidStringGroup = planXdt + (xdtTv.getResources().getString(R.string.group));
        // read plan.paint + (paintTv.getResources().getString(R.string.yuan))
        planPaintPaintTvAndroidStringYuan = planPaint + (paintTv.getResources().getString(R.string.yuan));
        // read plan.SSYzxShow + (ssyzxshowTv.getResources().getString(R.string.group))
        planSSYzxShowSsyzxshowTvAndroidStringGroup = planSSYzxShow + (ssyzxshowTv.getResources().getString(R.string.group));
        // read plan.doorHead + (doorheadTv.getResources().getString(R.string.yuan))
        planDoorHeadDoorheadTvAndroidStringYuan = planDoorHead + (doorheadTv.getResources().getString(R.string.yuan));
        // read plan.SSYzShow + (ssyzshowTv.getResources().getString(R.string.group))
        planSSYzShowSsyzshowTvAndroidStringGroup = planSSYzShow + (ssyzshowTv.getResources().getString(R.string.group));
    }
    // These five header fields are shown without a suffix. When the plan is null, they stay null
    // and are passed to setText as null.
    if ((dirtyFlags & 0x5L) != 0) {
        if (plan != null) {
            // read plan.DepName
            planDepName = plan.getDepName();
            // read plan.ShopID
            planShopID = plan.getShopID();
            // read plan.OperationMan
            planOperationMan = plan.getOperationMan();
            // read plan.ShopName
            planShopName = plan.getShopName();
            // read plan.PlanDate
            planPlanDate = plan.getPlanDate();
        }
    }
    // TextViewBindingAdapter.setText compares the new text with the view's current text and skips
    // the set when they match, which avoids needless layout work.
    if ((dirtyFlags & 0x5L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.congzhuangTv, planCongzhuangCongzhuangTvAndroidStringYuan);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.depnameTv, planDepName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.doorheadTv, planDoorHeadDoorheadTvAndroidStringYuan);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.finishDateDateTv, planPlanDate);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.hhkqlgTv, planHhkqlgHhkqlgTvAndroidStringGroup);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.hhzdgTv, planHhzdgHhzdgTvAndroidStringGroup);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, planPtzdgMboundView28AndroidStringGroup);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.operationManTv, planOperationMan);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.paintTv, planPaintPaintTvAndroidStringYuan);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.shopidTv, planShopID);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.shopnameTv, planShopName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.ssrsqshowTv, planSSRsqShowSsrsqshowTvAndroidStringGroup);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.ssyzshowTv, planSSYzShowSsyzshowTvAndroidStringGroup);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.ssyzxshowTv, planSSYzxShowSsyzxshowTvAndroidStringGroup);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.xdtTv, planXdtXdtTvAndroidStringGroup);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.yejsshowTv, planYEJsShowYejsshowTvAndroidStringGroup);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.yersqshowTv, planYERsqShowYersqshowTvAndroidStringGroup);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.yeyzshowTv, planYEYzShowYeyzshowTvAndroidStringGroup);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.yeyzxshowTv, planYEYzxShowYeyzxshowTvAndroidStringGroup);
    }
    // Applies VISIBLE or GONE to each row container. For example, if isShow(doorHead) returns
    // true, mboundView7 becomes VISIBLE. If it returns false, the row becomes GONE and takes no
    // space.
    if ((dirtyFlags & 0x7L) != 0) {
        this.mboundView11.setVisibility(fragIsShowPlanYERsqShowViewVISIBLEViewGONE);
        this.mboundView13.setVisibility(fragIsShowPlanYEYzShowViewVISIBLEViewGONE);
        this.mboundView15.setVisibility(fragIsShowPlanYEYzxShowViewVISIBLEViewGONE);
        this.mboundView17.setVisibility(fragIsShowPlanYEJsShowViewVISIBLEViewGONE);
        this.mboundView19.setVisibility(fragIsShowPlanSSRsqShowViewVISIBLEViewGONE);
        this.mboundView21.setVisibility(fragIsShowPlanSSYzShowViewVISIBLEViewGONE);
        this.mboundView23.setVisibility(fragIsShowPlanSSYzxShowViewVISIBLEViewGONE);
        this.mboundView25.setVisibility(fragIsShowPlanHhzdgViewVISIBLEViewGONE);
        this.mboundView27.setVisibility(fragIsShowPlanPtzdgViewVISIBLEViewGONE);
        this.mboundView29.setVisibility(fragIsShowPlanHhkqlgViewVISIBLEViewGONE);
        this.mboundView31.setVisibility(fragIsShowPlanXdtViewVISIBLEViewGONE);
        this.mboundView33.setVisibility(fragIsShowPlanPaintViewVISIBLEViewGONE);
        this.mboundView7.setVisibility(fragIsShowPlanDoorHeadViewVISIBLEViewGONE);
        this.mboundView9.setVisibility(fragIsShowPlanCongzhuangViewVISIBLEViewGONE);
    }
  }

  /**
   * Inflates the layout with the default binding component.
   */
  public static FormPlanFinishAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through DataBindingUtil, which picks the binding class for this layout. The cast
   * holds because that layout maps to this class.
   */
  public static FormPlanFinishAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (FormPlanFinishAddBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_form_finish_add_sh, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, using the default binding component.
   */
  public static FormPlanFinishAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent, and then binds
   * the result through the tag-checking bind method.
   */
  public static FormPlanFinishAddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.fragment_form_finish_add_sh, null, false), bindingComponent);
  }

  /**
   * Binds an inflated view with the default binding component.
   */
  public static FormPlanFinishAddBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated root of this layout in a new binding. The constructor resolves the
   * views and schedules the first full bind.
   */
  public static FormPlanFinishAddBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root tag must name this layout with a trailing 0. Any other tag, including null, throws
    // a RuntimeException whose message shows the tag that was found.
    if (!"layout/fragment_form_finish_add_sh_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // Each call builds a fresh binding and sets it as the root's tag, replacing the layout tag
    // that was just checked.
    return new FormPlanFinishAddBinding(bindingComponent, view);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
