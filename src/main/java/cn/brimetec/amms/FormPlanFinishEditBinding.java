/*
 * Binds one layout, a form with a header of shop, department, operator and date fields plus
 * fourteen fee rows, to two variables: a FormFinishEntity that supplies the text and a
 * FormPlanFinishEditFragment whose isShow decides which rows appear. Setting either variable ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * reads the entity's getters, asks the fragment about each row's value, then pushes text and
 * visibility into the views. Text is rewritten only when the entity changed or everything was
 * invalidated, while visibility is recomputed on any change. The static inflate and bind methods
 * create instances, and bind accepts only a root view that carries this layout's tag.
 */
package cn.brimetec.amms;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.ammssh.entity.form.FormFinishEntity;
import cn.brimetec.ammssh.ui.form.FormPlanFinishEditFragment;

/**
 * Holds typed references to the layout's views and the two bound variables, and turns pending
 * changes into view updates on each rebind pass. Views are reached by slot index in the array
 * filled by mapBindings.
 */
public class FormPlanFinishEditBinding extends ViewDataBinding {
    /**
     * The layout includes no other binding layouts, so mapBindings receives null for the
     * included-layout table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to binding slots for views that have an id but no binding expression;
     * mapBindings finds these by id and stores them in the slots given here.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Slots 0 to 48 hold views with binding expressions, so these five id-only views take
        // slots 49 to 53, the last indices of the 54-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 49);
        sViewsWithIds.put(R.id.textView, 50);
        sViewsWithIds.put(R.id.ptzdg_tv, 51);
        sViewsWithIds.put(R.id.image_show_fl, 52);
        sViewsWithIds.put(R.id.submit_btn, 53);
    }
    
    /**
     * Each fee row occupies three consecutive slots: its container LinearLayout at slot n, the
     * label TextView at n+1 and the fee EditText at n+2. For example, the congzhuang row uses
     * container 10, congzhuangTv 11 and congzhuangFeeEt 12.
     */
    public final EditText congzhuangFeeEt;
    public final TextView congzhuangTv;
    public final TextView depnameTv;
    public final EditText doorheadFeeEt;
    public final TextView doorheadTv;
    public final TextView finishDateDateTv;
    public final EditText hhkqlgFeeEt;
    public final TextView hhkqlgTv;
    public final EditText hhzdgFeeEt;
    public final TextView hhzdgTv;
    public final FrameLayout imageShowFl;
    /**
     * Private views that binding expressions touch but the layout gives no id: mboundView0 is the
     * root (slot 0) and mboundView1 the header container (slot 1). The rest are row containers at
     * slots 7, 10, 13 and so on up to 46, stepping by three. mboundView38 is the label TextView of
     * the ptzdg row.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView10;
    private final LinearLayout mboundView13;
    private final LinearLayout mboundView16;
    private final LinearLayout mboundView19;
    private final LinearLayout mboundView22;
    private final LinearLayout mboundView25;
    private final LinearLayout mboundView28;
    private final LinearLayout mboundView31;
    private final LinearLayout mboundView34;
    private final LinearLayout mboundView37;
    private final TextView mboundView38;
    private final LinearLayout mboundView40;
    private final LinearLayout mboundView43;
    private final LinearLayout mboundView46;
    private final LinearLayout mboundView7;
    public final TextView operationManTv;
    public final EditText paintFeeTv;
    public final TextView paintTv;
    public final EditText ptzdgFeeEt;
    public final TextView ptzdgTv;
    public final TextView shopidTv;
    public final TextView shopnameTv;
    public final EditText ssrsqshowFeeEt;
    public final TextView ssrsqshowTv;
    public final EditText ssyzshowFeeEt;
    public final TextView ssyzshowTv;
    public final EditText ssyzxshowFeeEt;
    public final TextView ssyzxshowTv;
    public final Button submitBtn;
    public final TextView textView;
    public final TextView textView3;
    public final EditText xdtFeeEt;
    public final TextView xdtTv;
    public final EditText yejsshowFeeTv;
    public final TextView yejsshowTv;
    public final EditText yersqshowFeeEt;
    public final TextView yersqshowTv;
    public final EditText yeyzshowFeeEt;
    public final TextView yeyzshowTv;
    public final EditText yeyzxshowFeeEt;
    public final TextView yeyzxshowTv;
    /**
     * The two bound variables, stored by setFinish and setFrag and copied into locals at the start
     * of each executeBindings pass; either may be null.
     */
    private FormFinishEntity mFinish;
    private FormPlanFinishEditFragment mFrag;
    /**
     * Bit 0x1 marks a new finish, 0x2 a new frag and 0x4 a full invalidation, so 0x7 means
     * anything changed and 0x5 means the entity changed or all did. The value starts as -1, every
     * bit set, until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    
    public FormPlanFinishEditBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed here is the count of observable fields this binding listens to, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Walks the view tree from root and fills a 54-entry array. Tagged views land at the slot
        // encoded in their tag, and the id-only views land at the slots from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);
        this.congzhuangFeeEt = (EditText) bindings[12];
        // Clearing the tag on each expression-bound view removes the marker mapBindings used to
        // place it, so the tag is free for other uses. The five id-only views never had such a tag
        // and are not cleared.
        this.congzhuangFeeEt.setTag(null);
        this.congzhuangTv = (TextView) bindings[11];
        this.congzhuangTv.setTag(null);
        this.depnameTv = (TextView) bindings[4];
        this.depnameTv.setTag(null);
        this.doorheadFeeEt = (EditText) bindings[9];
        this.doorheadFeeEt.setTag(null);
        this.doorheadTv = (TextView) bindings[8];
        this.doorheadTv.setTag(null);
        this.finishDateDateTv = (TextView) bindings[6];
        this.finishDateDateTv.setTag(null);
        this.hhkqlgFeeEt = (EditText) bindings[42];
        this.hhkqlgFeeEt.setTag(null);
        this.hhkqlgTv = (TextView) bindings[41];
        this.hhkqlgTv.setTag(null);
        this.hhzdgFeeEt = (EditText) bindings[36];
        this.hhzdgFeeEt.setTag(null);
        this.hhzdgTv = (TextView) bindings[35];
        this.hhzdgTv.setTag(null);
        // Slot 52 is one of the id-only views, found through sViewsWithIds, so its tag is left as
        // is.
        this.imageShowFl = (FrameLayout) bindings[52];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView25 = (LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView31 = (LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView34 = (LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView37 = (LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        // mboundView38 is a TextView, not a container. It shows the ptzdg value with the group
        // suffix, in the row whose container is mboundView37.
        this.mboundView38 = (TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView40 = (LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView43 = (LinearLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView46 = (LinearLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.operationManTv = (TextView) bindings[5];
        this.operationManTv.setTag(null);
        this.paintFeeTv = (EditText) bindings[48];
        this.paintFeeTv.setTag(null);
        this.paintTv = (TextView) bindings[47];
        this.paintTv.setTag(null);
        this.ptzdgFeeEt = (EditText) bindings[39];
        this.ptzdgFeeEt.setTag(null);
        // ptzdgTv sits at id-only slot 51 and no expression writes to it. The ptzdg row's bound
        // label is mboundView38, and its fee field is ptzdgFeeEt at slot 39.
        this.ptzdgTv = (TextView) bindings[51];
        this.shopidTv = (TextView) bindings[3];
        this.shopidTv.setTag(null);
        this.shopnameTv = (TextView) bindings[2];
        this.shopnameTv.setTag(null);
        this.ssrsqshowFeeEt = (EditText) bindings[27];
        this.ssrsqshowFeeEt.setTag(null);
        this.ssrsqshowTv = (TextView) bindings[26];
        this.ssrsqshowTv.setTag(null);
        this.ssyzshowFeeEt = (EditText) bindings[30];
        this.ssyzshowFeeEt.setTag(null);
        this.ssyzshowTv = (TextView) bindings[29];
        this.ssyzshowTv.setTag(null);
        this.ssyzxshowFeeEt = (EditText) bindings[33];
        this.ssyzxshowFeeEt.setTag(null);
        this.ssyzxshowTv = (TextView) bindings[32];
        this.ssyzxshowTv.setTag(null);
        // The submit button is id-only (slot 53); this class attaches no click handling to it.
        this.submitBtn = (Button) bindings[53];
        this.textView = (TextView) bindings[50];
        this.textView3 = (TextView) bindings[49];
        this.xdtFeeEt = (EditText) bindings[45];
        this.xdtFeeEt.setTag(null);
        this.xdtTv = (TextView) bindings[44];
        this.xdtTv.setTag(null);
        this.yejsshowFeeTv = (EditText) bindings[24];
        this.yejsshowFeeTv.setTag(null);
        this.yejsshowTv = (TextView) bindings[23];
        this.yejsshowTv.setTag(null);
        this.yersqshowFeeEt = (EditText) bindings[15];
        this.yersqshowFeeEt.setTag(null);
        this.yersqshowTv = (TextView) bindings[14];
        this.yersqshowTv.setTag(null);
        this.yeyzshowFeeEt = (EditText) bindings[18];
        this.yeyzshowFeeEt.setTag(null);
        this.yeyzshowTv = (TextView) bindings[17];
        this.yeyzshowTv.setTag(null);
        this.yeyzxshowFeeEt = (EditText) bindings[21];
        this.yeyzxshowFeeEt.setTag(null);
        this.yeyzxshowTv = (TextView) bindings[20];
        this.yeyzxshowTv.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces the first executeBindings pass to run every branch, because 0x4 satisfies both
        // the 0x5 and the 0x7 tests.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x4 already covers what the other bits would trigger.
        // The lock guards mDirtyFlags against the snapshot-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules a later executeBindings pass instead of updating views immediately, so several
        // setter calls in a row collapse into one pass.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the initial -1 or 0x4, means a pass has not yet consumed the
        // changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 2 (finish) and 4 (frag) belong to this layout. Any other id leaves the binding
        // untouched and returns false, which lets the caller tell that the variable is not part of
        // this layout. A value of the wrong type for ids 2 or 4 makes the cast throw
        // ClassCastException.
        switch (variableId) {
            case 2 :
                setFinish((FormFinishEntity) variable);
                break;
            case 4 :
                setFrag((FormPlanFinishEditFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setFinish(FormFinishEntity Finish) {
        // Null is accepted. In the next pass every entity-derived value then stays null, fee
        // fields get null text and each row label becomes the word null plus its suffix.
        this.mFinish = Finish;
        synchronized(this) {
            // Marks only the entity bit; together with the 0x5 test this makes the next pass
            // rewrite every text and also recompute visibility.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same property id as setVariable, so listeners registered on this binding for id
        // 2 hear of the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public FormFinishEntity getFinish() {
        return mFinish;
    }
    public void setFrag(FormPlanFinishEditFragment Frag) {
        // A null frag leaves every isShow result false in the next pass, so all fourteen rows
        // become GONE.
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x2 alone satisfies the 0x7 test but not 0x5, so a new frag changes row
            // visibility without rewriting any text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public FormPlanFinishEditFragment getFrag() {
        return mFrag;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock, so setter calls made while this pass
        // runs set fresh bits and are picked up by the next scheduled pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String finishSSRsqShowFee = null;
        int fragIsShowFinishYEYzxShowViewVISIBLEViewGONE = 0;
        java.lang.String finishPaintPaintTvAndroidStringYuan = null;
        java.lang.String finishDoorHeadFee = null;
        boolean fragIsShowFinishCongzhuang = false;
        int fragIsShowFinishYEJsShowViewVISIBLEViewGONE = 0;
        java.lang.String finishYEYzShowYeyzshowTvAndroidStringGroup = null;
        boolean fragIsShowFinishHhkqlg = false;
        boolean fragIsShowFinishHhzdg = false;
        int fragIsShowFinishHhzdgViewVISIBLEViewGONE = 0;
        int fragIsShowFinishXdtViewVISIBLEViewGONE = 0;
        int fragIsShowFinishPtzdgViewVISIBLEViewGONE = 0;
        java.lang.String finishSSYzxShow = null;
        java.lang.String finishSSRsqShow = null;
        java.lang.String finishYEYzxShowYeyzxshowTvAndroidStringGroup = null;
        boolean fragIsShowFinishPaint = false;
        java.lang.String finishSSYzShowSsyzshowTvAndroidStringGroup = null;
        java.lang.String finishSSYzShowFee = null;
        java.lang.String finishDoorHead = null;
        java.lang.String finishShopID = null;
        java.lang.String finishShopName = null;
        java.lang.String finishDoorHeadDoorheadTvAndroidStringYuan = null;
        boolean fragIsShowFinishDoorHead = false;
        int fragIsShowFinishSSYzxShowViewVISIBLEViewGONE = 0;
        java.lang.String finishXdtXdtTvAndroidStringGroup = null;
        java.lang.String finishCongzhuangCongzhuangTvAndroidStringYuan = null;
        java.lang.String finishSSYzxShowFee = null;
        boolean fragIsShowFinishSSRsqShow = false;
        boolean fragIsShowFinishYEYzShow = false;
        java.lang.String finishYEYzShow = null;
        boolean fragIsShowFinishYEYzxShow = false;
        // Reads the field once so the whole pass works from one entity reference even if setFinish
        // runs meanwhile.
        cn.brimetec.ammssh.entity.form.FormFinishEntity finish = mFinish;
        java.lang.String finishYEYzxShow = null;
        boolean fragIsShowFinishPtzdg = false;
        java.lang.String finishXdtFee = null;
        java.lang.String finishYERsqShowYersqshowTvAndroidStringGroup = null;
        java.lang.String finishPaint = null;
        java.lang.String finishYERsqShowFee = null;
        java.lang.String finishYEJsShow = null;
        int fragIsShowFinishCongzhuangViewVISIBLEViewGONE = 0;
        java.lang.String finishCongzhuangFee = null;
        java.lang.String finishPtzdg = null;
        java.lang.String finishPtzdgFee = null;
        boolean fragIsShowFinishSSYzxShow = false;
        boolean fragIsShowFinishYERsqShow = false;
        java.lang.String finishSSYzShow = null;
        int fragIsShowFinishHhkqlgViewVISIBLEViewGONE = 0;
        java.lang.String finishHhzdgHhzdgTvAndroidStringGroup = null;
        java.lang.String finishOperationMan = null;
        // Taken once for the same reason as finish; the isShow calls below all go to this one
        // fragment.
        cn.brimetec.ammssh.ui.form.FormPlanFinishEditFragment frag = mFrag;
        java.lang.String finishPtzdgMboundView38AndroidStringGroup = null;
        java.lang.String finishFinishDate = null;
        java.lang.String finishYEYzShowFee = null;
        java.lang.String finishYERsqShow = null;
        java.lang.String finishHhkqlgFee = null;
        int fragIsShowFinishPaintViewVISIBLEViewGONE = 0;
        java.lang.String finishSSRsqShowSsrsqshowTvAndroidStringGroup = null;
        java.lang.String finishHhkqlgHhkqlgTvAndroidStringGroup = null;
        boolean fragIsShowFinishSSYzShow = false;
        java.lang.String finishYEJsShowYejsshowTvAndroidStringGroup = null;
        int fragIsShowFinishSSYzShowViewVISIBLEViewGONE = 0;
        java.lang.String finishHhzdgFee = null;
        java.lang.String finishHhkqlg = null;
        int fragIsShowFinishYEYzShowViewVISIBLEViewGONE = 0;
        java.lang.String finishDepName = null;
        java.lang.String finishXdt = null;
        java.lang.String finishCongzhuang = null;
        boolean fragIsShowFinishYEJsShow = false;
        java.lang.String finishPaintFee = null;
        int fragIsShowFinishDoorHeadViewVISIBLEViewGONE = 0;
        java.lang.String finishYEYzxShowFee = null;
        java.lang.String finishSSYzxShowSsyzxshowTvAndroidStringGroup = null;
        java.lang.String finishHhzdg = null;
        int fragIsShowFinishYERsqShowViewVISIBLEViewGONE = 0;
        int fragIsShowFinishSSRsqShowViewVISIBLEViewGONE = 0;
        boolean fragIsShowFinishXdt = false;
        java.lang.String finishYEJsShowFee = null;

        // All view work depends on at least one of the three change bits; with none set, the pass
        // changes nothing.
        if ((dirtyFlags & 0x7L) != 0) {


                // Fee values and header fields feed only text, which is rewritten only under 0x5,
                // so a frag-only change skips these getters.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (finish != null) {
                        // read finish.SSRsqShowFee
                        finishSSRsqShowFee = finish.getSSRsqShowFee();
                        // read finish.doorHeadFee
                        finishDoorHeadFee = finish.getDoorHeadFee();
                        // read finish.SSYzShowFee
                        finishSSYzShowFee = finish.getSSYzShowFee();
                        // read finish.ShopID
                        finishShopID = finish.getShopID();
                        // read finish.ShopName
                        finishShopName = finish.getShopName();
                        // read finish.SSYzxShowFee
                        finishSSYzxShowFee = finish.getSSYzxShowFee();
                        // read finish.xdtFee
                        finishXdtFee = finish.getXdtFee();
                        // read finish.YERsqShowFee
                        finishYERsqShowFee = finish.getYERsqShowFee();
                        // read finish.CongzhuangFee
                        finishCongzhuangFee = finish.getCongzhuangFee();
                        // read finish.ptzdgFee
                        finishPtzdgFee = finish.getPtzdgFee();
                        // read finish.OperationMan
                        finishOperationMan = finish.getOperationMan();
                        // read finish.FinishDate
                        finishFinishDate = finish.getFinishDate();
                        // read finish.YEYzShowFee
                        finishYEYzShowFee = finish.getYEYzShowFee();
                        // read finish.hhkqlgFee
                        finishHhkqlgFee = finish.getHhkqlgFee();
                        // read finish.hhzdgFee
                        finishHhzdgFee = finish.getHhzdgFee();
                        // read finish.DepName
                        finishDepName = finish.getDepName();
                        // read finish.paintFee
                        finishPaintFee = finish.getPaintFee();
                        // read finish.YEYzxShowFee
                        finishYEYzxShowFee = finish.getYEYzxShowFee();
                        // read finish.YEJsShowFee
                        finishYEJsShowFee = finish.getYEJsShowFee();
                    }
                }
                // Row values are read on any change, not only when the entity changed, because
                // isShow needs them even when only the fragment is new. If finish is null they
                // remain null and are passed to isShow as null.
                if ((dirtyFlags & 0x7L) != 0) {
    
                    if (finish != null) {
                        // read finish.SSYzxShow
                        finishSSYzxShow = finish.getSSYzxShow();
                        // read finish.SSRsqShow
                        finishSSRsqShow = finish.getSSRsqShow();
                        // read finish.doorHead
                        finishDoorHead = finish.getDoorHead();
                        // read finish.YEYzShow
                        finishYEYzShow = finish.getYEYzShow();
                        // read finish.YEYzxShow
                        finishYEYzxShow = finish.getYEYzxShow();
                        // read finish.paint
                        finishPaint = finish.getPaint();
                        // read finish.YEJsShow
                        finishYEJsShow = finish.getYEJsShow();
                        // read finish.ptzdg
                        finishPtzdg = finish.getPtzdg();
                        // read finish.SSYzShow
                        finishSSYzShow = finish.getSSYzShow();
                        // read finish.YERsqShow
                        finishYERsqShow = finish.getYERsqShow();
                        // read finish.hhkqlg
                        finishHhkqlg = finish.getHhkqlg();
                        // read finish.xdt
                        finishXdt = finish.getXdt();
                        // read finish.Congzhuang
                        finishCongzhuang = finish.getCongzhuang();
                        // read finish.hhzdg
                        finishHhzdg = finish.getHhzdg();
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
    
                    // When frag is null these booleans keep their false defaults, which the
                    // mapping below turns into View.GONE for every row.
                    if (frag != null) {
                        // read frag.isShow(finish.SSYzxShow)
                        fragIsShowFinishSSYzxShow = frag.isShow(finishSSYzxShow);
                        // read frag.isShow(finish.SSRsqShow)
                        fragIsShowFinishSSRsqShow = frag.isShow(finishSSRsqShow);
                        // read frag.isShow(finish.doorHead)
                        fragIsShowFinishDoorHead = frag.isShow(finishDoorHead);
                        // read frag.isShow(finish.YEYzShow)
                        fragIsShowFinishYEYzShow = frag.isShow(finishYEYzShow);
                        // read frag.isShow(finish.YEYzxShow)
                        fragIsShowFinishYEYzxShow = frag.isShow(finishYEYzxShow);
                        // read frag.isShow(finish.paint)
                        fragIsShowFinishPaint = frag.isShow(finishPaint);
                        // read frag.isShow(finish.YEJsShow)
                        fragIsShowFinishYEJsShow = frag.isShow(finishYEJsShow);
                        // read frag.isShow(finish.ptzdg)
                        fragIsShowFinishPtzdg = frag.isShow(finishPtzdg);
                        // read frag.isShow(finish.SSYzShow)
                        fragIsShowFinishSSYzShow = frag.isShow(finishSSYzShow);
                        // read frag.isShow(finish.YERsqShow)
                        fragIsShowFinishYERsqShow = frag.isShow(finishYERsqShow);
                        // read frag.isShow(finish.hhkqlg)
                        fragIsShowFinishHhkqlg = frag.isShow(finishHhkqlg);
                        // read frag.isShow(finish.xdt)
                        fragIsShowFinishXdt = frag.isShow(finishXdt);
                        // read frag.isShow(finish.Congzhuang)
                        fragIsShowFinishCongzhuang = frag.isShow(finishCongzhuang);
                        // read frag.isShow(finish.hhzdg)
                        fragIsShowFinishHhzdg = frag.isShow(finishHhzdg);
                    }
                // Each row records its isShow outcome as one of a pair of bits, for this row
                // 0x4000 when shown and 0x2000 when hidden. Only the local copy changes;
                // mDirtyFlags was already cleared and is not touched.
                if((dirtyFlags & 0x7L) != 0) {
                    if(fragIsShowFinishSSYzxShow) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(fragIsShowFinishSSRsqShow) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(fragIsShowFinishDoorHead) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(fragIsShowFinishYEYzShow) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(fragIsShowFinishYEYzxShow) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(fragIsShowFinishPaint) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(fragIsShowFinishYEJsShow) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(fragIsShowFinishPtzdg) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(fragIsShowFinishSSYzShow) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(fragIsShowFinishYERsqShow) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(fragIsShowFinishHhkqlg) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(fragIsShowFinishXdt) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(fragIsShowFinishCongzhuang) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(fragIsShowFinishHhzdg) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                }
                // Converts each isShow result into a visibility constant: true gives View.VISIBLE
                // and false gives View.GONE, so a hidden row takes no layout space.
                if ((dirtyFlags & 0x7L) != 0) {
    
                    if (fragIsShowFinishSSYzxShow) {
                        fragIsShowFinishSSYzxShowViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        fragIsShowFinishSSYzxShowViewVISIBLEViewGONE = View.GONE;
                    }
                    if (fragIsShowFinishSSRsqShow) {
                        fragIsShowFinishSSRsqShowViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        fragIsShowFinishSSRsqShowViewVISIBLEViewGONE = View.GONE;
                    }
                    if (fragIsShowFinishDoorHead) {
                        fragIsShowFinishDoorHeadViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        fragIsShowFinishDoorHeadViewVISIBLEViewGONE = View.GONE;
                    }
                    if (fragIsShowFinishYEYzShow) {
                        fragIsShowFinishYEYzShowViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        fragIsShowFinishYEYzShowViewVISIBLEViewGONE = View.GONE;
                    }
                    if (fragIsShowFinishYEYzxShow) {
                        fragIsShowFinishYEYzxShowViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        fragIsShowFinishYEYzxShowViewVISIBLEViewGONE = View.GONE;
                    }
                    if (fragIsShowFinishPaint) {
                        fragIsShowFinishPaintViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        fragIsShowFinishPaintViewVISIBLEViewGONE = View.GONE;
                    }
                    if (fragIsShowFinishYEJsShow) {
                        fragIsShowFinishYEJsShowViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        fragIsShowFinishYEJsShowViewVISIBLEViewGONE = View.GONE;
                    }
                    if (fragIsShowFinishPtzdg) {
                        fragIsShowFinishPtzdgViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        fragIsShowFinishPtzdgViewVISIBLEViewGONE = View.GONE;
                    }
                    if (fragIsShowFinishSSYzShow) {
                        fragIsShowFinishSSYzShowViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        fragIsShowFinishSSYzShowViewVISIBLEViewGONE = View.GONE;
                    }
                    if (fragIsShowFinishYERsqShow) {
                        fragIsShowFinishYERsqShowViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        fragIsShowFinishYERsqShowViewVISIBLEViewGONE = View.GONE;
                    }
                    if (fragIsShowFinishHhkqlg) {
                        fragIsShowFinishHhkqlgViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        fragIsShowFinishHhkqlgViewVISIBLEViewGONE = View.GONE;
                    }
                    if (fragIsShowFinishXdt) {
                        fragIsShowFinishXdtViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        fragIsShowFinishXdtViewVISIBLEViewGONE = View.GONE;
                    }
                    if (fragIsShowFinishCongzhuang) {
                        fragIsShowFinishCongzhuangViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        fragIsShowFinishCongzhuangViewVISIBLEViewGONE = View.GONE;
                    }
                    if (fragIsShowFinishHhzdg) {
                        fragIsShowFinishHhzdgViewVISIBLEViewGONE = View.VISIBLE;
                    } else {
                        fragIsShowFinishHhzdgViewVISIBLEViewGONE = View.GONE;
                    }
                }
                // Each label is the row's value followed by a string resource, looked up through
                // the label's own view resources. A null value yields the four characters null
                // before the suffix, because Java string concatenation turns null into that text.
                if ((dirtyFlags & 0x5L) != 0) {
                    // value followed by the @string/group or @string/yuan suffix
                    finishSSYzxShowSsyzxshowTvAndroidStringGroup = finishSSYzxShow + this.ssyzxshowTv.getResources().getString(R.string.group);
                    finishSSRsqShowSsrsqshowTvAndroidStringGroup = finishSSRsqShow + this.ssrsqshowTv.getResources().getString(R.string.group);
                    // The door head, paint and congzhuang labels take the yuan suffix; the other
                    // eleven rows take the group suffix.
                    finishDoorHeadDoorheadTvAndroidStringYuan = finishDoorHead + this.doorheadTv.getResources().getString(R.string.yuan);
                    finishYEYzShowYeyzshowTvAndroidStringGroup = finishYEYzShow + this.yeyzshowTv.getResources().getString(R.string.group);
                    finishYEYzxShowYeyzxshowTvAndroidStringGroup = finishYEYzxShow + this.yeyzxshowTv.getResources().getString(R.string.group);
                    finishPaintPaintTvAndroidStringYuan = finishPaint + this.paintTv.getResources().getString(R.string.yuan);
                    finishYEJsShowYejsshowTvAndroidStringGroup = finishYEJsShow + this.yejsshowTv.getResources().getString(R.string.group);
                    // The ptzdg label's text goes to mboundView38, the row's expression-bound
                    // TextView, not to ptzdgTv.
                    finishPtzdgMboundView38AndroidStringGroup = finishPtzdg + this.mboundView38.getResources().getString(R.string.group);
                    finishSSYzShowSsyzshowTvAndroidStringGroup = finishSSYzShow + this.ssyzshowTv.getResources().getString(R.string.group);
                    finishYERsqShowYersqshowTvAndroidStringGroup = finishYERsqShow + this.yersqshowTv.getResources().getString(R.string.group);
                    finishHhkqlgHhkqlgTvAndroidStringGroup = finishHhkqlg + this.hhkqlgTv.getResources().getString(R.string.group);
                    finishXdtXdtTvAndroidStringGroup = finishXdt + this.xdtTv.getResources().getString(R.string.group);
                    finishCongzhuangCongzhuangTvAndroidStringYuan = finishCongzhuang + this.congzhuangTv.getResources().getString(R.string.yuan);
                    finishHhzdgHhzdgTvAndroidStringGroup = finishHhzdg + this.hhzdgTv.getResources().getString(R.string.group);
                }
        }
        // Writes the entity's text into the header TextViews, the fee EditTexts and the suffixed
        // row labels. This only sets the views; no listener is registered here, so edits the user
        // types into the fee fields are not copied back into the entity by this class.
        if ((dirtyFlags & 0x5L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.congzhuangFeeEt, finishCongzhuangFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.congzhuangTv, finishCongzhuangCongzhuangTvAndroidStringYuan);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.depnameTv, finishDepName);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.doorheadFeeEt, finishDoorHeadFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doorheadTv, finishDoorHeadDoorheadTvAndroidStringYuan);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.finishDateDateTv, finishFinishDate);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.hhkqlgFeeEt, finishHhkqlgFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hhkqlgTv, finishHhkqlgHhkqlgTvAndroidStringGroup);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.hhzdgFeeEt, finishHhzdgFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hhzdgTv, finishHhzdgHhzdgTvAndroidStringGroup);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, finishPtzdgMboundView38AndroidStringGroup);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.operationManTv, finishOperationMan);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.paintFeeTv, finishPaintFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paintTv, finishPaintPaintTvAndroidStringYuan);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.ptzdgFeeEt, finishPtzdgFee);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.shopidTv, finishShopID);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.shopnameTv, finishShopName);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.ssrsqshowFeeEt, finishSSRsqShowFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ssrsqshowTv, finishSSRsqShowSsrsqshowTvAndroidStringGroup);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.ssyzshowFeeEt, finishSSYzShowFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ssyzshowTv, finishSSYzShowSsyzshowTvAndroidStringGroup);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.ssyzxshowFeeEt, finishSSYzxShowFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ssyzxshowTv, finishSSYzxShowSsyzxshowTvAndroidStringGroup);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.xdtFeeEt, finishXdtFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.xdtTv, finishXdtXdtTvAndroidStringGroup);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yejsshowFeeTv, finishYEJsShowFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yejsshowTv, finishYEJsShowYejsshowTvAndroidStringGroup);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yersqshowFeeEt, finishYERsqShowFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yersqshowTv, finishYERsqShowYersqshowTvAndroidStringGroup);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yeyzshowFeeEt, finishYEYzShowFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yeyzshowTv, finishYEYzShowYeyzshowTvAndroidStringGroup);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.yeyzxshowFeeEt, finishYEYzxShowFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yeyzxshowTv, finishYEYzxShowYeyzxshowTvAndroidStringGroup);
        }
        // Applies the fourteen row visibilities on any change. For example, after setFrag alone,
        // flags are 0x2, so this block runs while the 0x5 text block above is skipped and the
        // labels keep their previous text.
        if ((dirtyFlags & 0x7L) != 0) {
                    this.mboundView10.setVisibility(fragIsShowFinishCongzhuangViewVISIBLEViewGONE);
                    this.mboundView13.setVisibility(fragIsShowFinishYERsqShowViewVISIBLEViewGONE);
                    this.mboundView16.setVisibility(fragIsShowFinishYEYzShowViewVISIBLEViewGONE);
                    this.mboundView19.setVisibility(fragIsShowFinishYEYzxShowViewVISIBLEViewGONE);
                    this.mboundView22.setVisibility(fragIsShowFinishYEJsShowViewVISIBLEViewGONE);
                    this.mboundView25.setVisibility(fragIsShowFinishSSRsqShowViewVISIBLEViewGONE);
                    this.mboundView28.setVisibility(fragIsShowFinishSSYzShowViewVISIBLEViewGONE);
                    this.mboundView31.setVisibility(fragIsShowFinishSSYzxShowViewVISIBLEViewGONE);
                    this.mboundView34.setVisibility(fragIsShowFinishHhzdgViewVISIBLEViewGONE);
                    this.mboundView37.setVisibility(fragIsShowFinishPtzdgViewVISIBLEViewGONE);
                    this.mboundView40.setVisibility(fragIsShowFinishHhkqlgViewVISIBLEViewGONE);
                    this.mboundView43.setVisibility(fragIsShowFinishXdtViewVISIBLEViewGONE);
                    this.mboundView46.setVisibility(fragIsShowFinishPaintViewVISIBLEViewGONE);
                    this.mboundView7.setVisibility(fragIsShowFinishDoorHeadViewVISIBLEViewGONE);
        }
    }

    /**
     * Inflates through DataBindingUtil with the default binding component; attachToRoot decides
     * whether the new view is added to root.
     */
    public static FormPlanFinishEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FormPlanFinishEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for it, which is
        // cast to this class.
        return (FormPlanFinishEditBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_form_finish_edit_sh,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and the default component.
     */
    public static FormPlanFinishEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FormPlanFinishEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passing a null parent with attachToRoot false leaves the new view unattached and without
        // layout params from a parent. bind then checks its tag and wraps it.
        return bind(inflater.inflate(R.layout.fragment_form_finish_edit_sh, null, false), bindingComponent);
    }

    /**
     * Wraps an already inflated view using the default binding component.
     */
    public static FormPlanFinishEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FormPlanFinishEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag. Any other view, including a root from a
        // different layout or one with no tag, is rejected with a RuntimeException naming the tag
        // that was found.
        if (!"layout/fragment_form_finish_edit_sh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the child views, stores the root tag and schedules the first full
        // binding pass.
        return new FormPlanFinishEditBinding(bindingComponent, view);
    }
}
