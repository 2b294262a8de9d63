/*
 * Binds a FormFinishEntity to the views of the fragment_form_finish_detail_sh layout. It shows
 * five plain header texts and fourteen label/value rows, each of which is hidden or shown
 * according to one value. setFormFinish and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads each getter once, builds
 * suffixed strings from string resources, and pushes texts and visibilities to the views. Views
 * are looked up once in the constructor from the array that mapBindings fills, and the static
 * inflate and bind methods create instances; every read and write of mDirtyFlags after its
 * initializer sits inside synchronized(this).
 */
package cn.brimetec.amms;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import cn.brimetec.amms.utils.ValueFormUtil;

/**
 * Holds one bindable variable, formFinish, and no observable fields, so any change reaches the
 * views only through setFormFinish or invalidateAll followed by a rebind pass.
 */
public class FormFinishDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null here and every view comes
     * straight from this one layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view ids that have no binding expression to fixed slots in the bindings array.
     * Slots 49 and 50 sit after slots 0 to 48, which hold the bound views, so the array size of 51
     * passed to mapBindings must cover them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
    	// textView carries no expression, so it is found by id into slot 49 rather than by a
    	// binding tag.
    	sViewsWithIds.put(cn.brimetec.amms.R.id.textView, 49);
    	// image_show_fl is located the same way into slot 50. executeBindings never writes to it,
    	// so callers fill it themselves through the public field.
    	sViewsWithIds.put(cn.brimetec.amms.R.id.image_show_fl, 50);
    }
    // views
    public final android.widget.TextView depnameTv;
    public final android.widget.TextView finishDateDateTv;
    public final android.widget.FrameLayout imageShowFl;
    /**
     * Slot 0. setRootTag is called on the root view passed in, and this view is cleared like the
     * other tagged views.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Row container whose visibility follows isShow of Congzhuang. mboundView11 and mboundView12
     * are its two texts, both suffixed with R.string.yuan.
     */
    private final android.widget.LinearLayout mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    /**
     * Row container for YERsqShow. Like rows 16 through 46, which step by three, its two following
     * slots hold the value text and the fee text, both suffixed with R.string.group.
     */
    private final android.widget.LinearLayout mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.LinearLayout mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView18;
    private final android.widget.LinearLayout mboundView19;
    private final android.widget.TextView mboundView20;
    private final android.widget.TextView mboundView21;
    private final android.widget.LinearLayout mboundView22;
    private final android.widget.TextView mboundView23;
    private final android.widget.TextView mboundView24;
    private final android.widget.LinearLayout mboundView25;
    private final android.widget.TextView mboundView26;
    private final android.widget.TextView mboundView27;
    private final android.widget.LinearLayout mboundView28;
    private final android.widget.TextView mboundView29;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView30;
    private final android.widget.LinearLayout mboundView31;
    private final android.widget.TextView mboundView32;
    private final android.widget.TextView mboundView33;
    private final android.widget.LinearLayout mboundView34;
    private final android.widget.TextView mboundView35;
    private final android.widget.TextView mboundView36;
    private final android.widget.LinearLayout mboundView37;
    private final android.widget.TextView mboundView38;
    private final android.widget.TextView mboundView39;
    private final android.widget.LinearLayout mboundView40;
    private final android.widget.TextView mboundView41;
    private final android.widget.TextView mboundView42;
    private final android.widget.LinearLayout mboundView43;
    private final android.widget.TextView mboundView44;
    private final android.widget.TextView mboundView45;
    private final android.widget.LinearLayout mboundView46;
    private final android.widget.TextView mboundView47;
    private final android.widget.TextView mboundView48;
    /**
     * Row container for DoorHead, the first row in slot order. mboundView8 and mboundView9 hold
     * its value and fee, suffixed with R.string.yuan.
     */
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    public final android.widget.TextView operationManTv;
    public final android.widget.TextView shopnameTv;
    public final android.widget.TextView textView;
    // variables
    private cn.brimetec.ammssh.entity.form.FormFinishEntity mFormFinish;

    /**
     * Starts at -1 so that every bit is set and a binding counts as pending from construction. Bit
     * 0x1 marks a new formFinish and bit 0x2 marks a full invalidation. executeBindings tests both
     * together with the mask 0x3, so either one causes a complete refresh of every view.
     */
    private long mDirtyFlags = -1;
    public FormFinishDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 0 tells the base class that no observable fields are registered. This
        // matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree under root and fills 51 slots, taking the tagged views
        // by their tag index and textView and image_show_fl through sViewsWithIds. The casts below
        // depend on each slot holding the view type the layout puts there.
        final Object[] bindings = mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds);
        this.depnameTv = (android.widget.TextView) bindings[4];
        // Each tagged view has its tag cleared once it has been captured, which frees the tag for
        // app code; the same pattern repeats for every mboundViewN below.
        this.depnameTv.setTag(null);
        this.finishDateDateTv = (android.widget.TextView) bindings[6];
        this.finishDateDateTv.setTag(null);
        // Views found by id carry no binding tag, so imageShowFl and textView skip the
        // setTag(null) step.
        this.imageShowFl = (android.widget.FrameLayout) bindings[50];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.LinearLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.LinearLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // operationManTv and shopnameTv sit in slots 5 and 2. Field order here is alphabetical,
        // not slot order, so a new view must be matched to its slot index and not to its position
        // in this list.
        this.operationManTv = (android.widget.TextView) bindings[5];
        this.operationManTv.setTag(null);
        this.shopnameTv = (android.widget.TextView) bindings[2];
        this.shopnameTv.setTag(null);
        this.textView = (android.widget.TextView) bindings[49];
        // Stores this binding on the root view, so that DataBindingUtil can return the same
        // instance for that view later.
        setRootTag(root);
        // Schedules the first binding pass. Without this call the views would keep their layout
        // defaults until setFormFinish is called.
        invalidateAll();
    }

    /**
     * Replaces the flags with exactly 0x2 instead of OR-ing them in. Any pending 0x1 bit is
     * dropped, but that is harmless because 0x2 alone passes the 0x3 test and rebinds every view
     * from the current mFormFinish.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. For example, right after setFormFinish the flags
     * hold 0x1 and this returns true until executeBindings clears them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 3 is formFinish, the same id that setFormFinish passes to notifyPropertyChanged.
     * An object of another type makes the cast throw ClassCastException. Any other id returns
     * false, which tells the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 3 :
                setFormFinish((cn.brimetec.ammssh.entity.form.FormFinishEntity) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the reference and marks bit 0x1 under the lock. It then notifies listeners of
     * property 3 and asks for a rebind, so the views change on the next pass and not during this
     * call. Passing null is accepted and leads executeBindings down its null-entity path.
     */
    public void setFormFinish(cn.brimetec.ammssh.entity.form.FormFinishEntity FormFinish) {
        this.mFormFinish = FormFinish;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Returns the stored entity as it was last set, or null before any call to setFormFinish.
     */
    public cn.brimetec.ammssh.entity.form.FormFinishEntity getFormFinish() {
        return mFormFinish;
    }

    /**
     * Always false, because the constructor registered no observable fields. Changes made inside
     * the entity after it is set do not reach the views until setFormFinish or invalidateAll runs
     * again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the current formFinish into every bound view in one pass. It reads all getters,
     * computes fourteen visibility values with ValueFormUtil.isShow, appends the yuan or group
     * resource string to each row text, and writes everything only when bit 0x1 or 0x2 was set.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setFormFinish that runs while this
        // pass is still working then sets fresh bits and requests another pass, so its change is
        // not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formFinishSSRsqShowMboundView26AndroidStringGroup = null;
        java.lang.String formFinishCongzhuangFee = null;
        java.lang.String formFinishShopName = null;
        java.lang.String formFinishYERsqShowMboundView14AndroidStringGroup = null;
        java.lang.String formFinishSSYzxShowMboundView32AndroidStringGroup = null;
        java.lang.String formFinishYEYzShowFeeMboundView18AndroidStringGroup = null;
        java.lang.String formFinishYERsqShowFee = null;
        java.lang.String formFinishSSRsqShowFeeMboundView27AndroidStringGroup = null;
        java.lang.String formFinishSSYzShowMboundView29AndroidStringGroup = null;
        java.lang.String formFinishYEJsShow = null;
        java.lang.String formFinishYEYzxShowMboundView20AndroidStringGroup = null;
        java.lang.String formFinishXdtMboundView44AndroidStringGroup = null;
        java.lang.String formFinishYEYzShowFee = null;
        java.lang.String formFinishPtzdgFee = null;
        int valueFormUtilIsShowFormFinishYEYzxShowViewVISIBLEViewGONE = 0;
        java.lang.String formFinishHhzdgFee = null;
        java.lang.String formFinishSSRsqShow = null;
        java.lang.String formFinishFinishDate = null;
        java.lang.String formFinishHhkqlg = null;
        java.lang.String formFinishXdtFeeMboundView45AndroidStringGroup = null;
        int valueFormUtilIsShowFormFinishPaintViewVISIBLEViewGONE = 0;
        java.lang.String formFinishPtzdgMboundView38AndroidStringGroup = null;
        java.lang.String formFinishXdtFee = null;
        java.lang.String formFinishSSYzxShowFeeMboundView33AndroidStringGroup = null;
        int valueFormUtilIsShowFormFinishSSYzShowViewVISIBLEViewGONE = 0;
        java.lang.String formFinishSSYzxShowFee = null;
        java.lang.String formFinishOperationMan = null;
        int valueFormUtilIsShowFormFinishXdtViewVISIBLEViewGONE = 0;
        java.lang.String formFinishCongzhuang = null;
        java.lang.String formFinishYEJsShowFeeMboundView24AndroidStringGroup = null;
        java.lang.String formFinishDoorHead = null;
        java.lang.String formFinishSSRsqShowFee = null;
        java.lang.String formFinishPaint = null;
        java.lang.String formFinishHhkqlgMboundView41AndroidStringGroup = null;
        java.lang.String formFinishSSYzShowFeeMboundView30AndroidStringGroup = null;
        java.lang.String formFinishSSYzShow = null;
        int valueFormUtilIsShowFormFinishYEJsShowViewVISIBLEViewGONE = 0;
        java.lang.String formFinishYERsqShow = null;
        java.lang.String formFinishDepName = null;
        int valueFormUtilIsShowFormFinishCongzhuangViewVISIBLEViewGONE = 0;
        java.lang.String formFinishPaintMboundView47AndroidStringGroup = null;
        java.lang.String formFinishCongzhuangFeeMboundView12AndroidStringYuan = null;
        java.lang.String formFinishHhkqlgFeeMboundView42AndroidStringGroup = null;
        int valueFormUtilIsShowFormFinishHhkqlgViewVISIBLEViewGONE = 0;
        int valueFormUtilIsShowFormFinishDoorHeadViewVISIBLEViewGONE = 0;
        java.lang.String formFinishSSYzShowFee = null;
        int valueFormUtilIsShowFormFinishSSYzxShowViewVISIBLEViewGONE = 0;
        java.lang.String formFinishYEJsShowMboundView23AndroidStringGroup = null;
        int valueFormUtilIsShowFormFinishYEYzShowViewVISIBLEViewGONE = 0;
        java.lang.String formFinishYEYzShowMboundView17AndroidStringGroup = null;
        java.lang.String formFinishPaintFeeMboundView48AndroidStringGroup = null;
        java.lang.String formFinishHhzdgMboundView35AndroidStringGroup = null;
        java.lang.String formFinishYERsqShowFeeMboundView15AndroidStringGroup = null;
        java.lang.String formFinishHhzdg = null;
        java.lang.String formFinishCongzhuangMboundView11AndroidStringYuan = null;
        java.lang.String formFinishDoorHeadMboundView8AndroidStringYuan = null;
        java.lang.String formFinishYEYzShow = null;
        // Reads mFormFinish once into a local, so the whole pass uses one entity even if the
        // setter swaps the field while the views are being written.
        cn.brimetec.ammssh.entity.form.FormFinishEntity formFinish = mFormFinish;
        int valueFormUtilIsShowFormFinishSSRsqShowViewVISIBLEViewGONE = 0;
        java.lang.String formFinishShopCode = null;
        java.lang.String formFinishDoorHeadFee = null;
        java.lang.String formFinishHhzdgFeeMboundView36AndroidStringGroup = null;
        java.lang.String formFinishDoorHeadFeeMboundView9AndroidStringYuan = null;
        java.lang.String formFinishYEYzxShowFeeMboundView21AndroidStringGroup = null;
        java.lang.String formFinishPtzdg = null;
        java.lang.String formFinishHhkqlgFee = null;
        int valueFormUtilIsShowFormFinishHhzdgViewVISIBLEViewGONE = 0;
        int valueFormUtilIsShowFormFinishYERsqShowViewVISIBLEViewGONE = 0;
        java.lang.String formFinishPtzdgFeeMboundView39AndroidStringGroup = null;
        java.lang.String formFinishSSYzxShow = null;
        java.lang.String formFinishYEYzxShowFee = null;
        java.lang.String formFinishXdt = null;
        java.lang.String formFinishYEJsShowFee = null;
        int valueFormUtilIsShowFormFinishPtzdgViewVISIBLEViewGONE = 0;
        java.lang.String formFinishPaintFee = null;
        java.lang.String formFinishYEYzxShow = null;

        // Mask 0x3 covers both triggers, the new-variable bit 0x1 and the invalidate bit 0x2. When
        // neither is set, nothing below is computed and no view is touched.
        if ((dirtyFlags & 0x3l) != 0) {

                // With a null entity every getter is skipped and all strings stay null.
                // StringBuilder.append(null) writes the four characters null, so each row text
                // becomes that word followed by its suffix, while the header texts receive null.
                if (formFinish != null) {
                    // Every getter is called exactly once per pass, even for rows that end up
                    // hidden. A getter with side effects would therefore run on each rebind.
                    formFinishCongzhuangFee = formFinish.getCongzhuangFee();
                    formFinishShopName = formFinish.getShopName();
                    formFinishYERsqShowFee = formFinish.getYERsqShowFee();
                    formFinishYEJsShow = formFinish.getYEJsShow();
                    formFinishYEYzShowFee = formFinish.getYEYzShowFee();
                    formFinishPtzdgFee = formFinish.getPtzdgFee();
                    formFinishHhzdgFee = formFinish.getHhzdgFee();
                    formFinishSSRsqShow = formFinish.getSSRsqShow();
                    formFinishFinishDate = formFinish.getFinishDate();
                    formFinishHhkqlg = formFinish.getHhkqlg();
                    formFinishXdtFee = formFinish.getXdtFee();
                    formFinishSSYzxShowFee = formFinish.getSSYzxShowFee();
                    formFinishOperationMan = formFinish.getOperationMan();
                    formFinishCongzhuang = formFinish.getCongzhuang();
                    formFinishDoorHead = formFinish.getDoorHead();
                    formFinishSSRsqShowFee = formFinish.getSSRsqShowFee();
                    formFinishPaint = formFinish.getPaint();
                    formFinishSSYzShow = formFinish.getSSYzShow();
                    formFinishYERsqShow = formFinish.getYERsqShow();
                    formFinishDepName = formFinish.getDepName();
                    formFinishSSYzShowFee = formFinish.getSSYzShowFee();
                    formFinishHhzdg = formFinish.getHhzdg();
                    formFinishYEYzShow = formFinish.getYEYzShow();
                    formFinishShopCode = formFinish.getShopCode();
                    formFinishDoorHeadFee = formFinish.getDoorHeadFee();
                    formFinishPtzdg = formFinish.getPtzdg();
                    formFinishHhkqlgFee = formFinish.getHhkqlgFee();
                    formFinishSSYzxShow = formFinish.getSSYzxShow();
                    formFinishYEYzxShowFee = formFinish.getYEYzxShowFee();
                    formFinishXdt = formFinish.getXdt();
                    formFinishYEJsShowFee = formFinish.getYEJsShowFee();
                    formFinishPaintFee = formFinish.getPaintFee();
                    formFinishYEYzxShow = formFinish.getYEYzxShow();
                }
                // each value is shown with its unit suffix taken from the string resources
                formFinishCongzhuangFeeMboundView12AndroidStringYuan = new java.lang.StringBuilder().append(formFinishCongzhuangFee).append(mboundView12.getResources().getString(cn.brimetec.amms.R.string.yuan)).toString();
                // Fee values in the twelve rows other than Congzhuang and DoorHead take the
                // R.string.group suffix, the same suffix as their item value, and not
                // R.string.yuan.
                formFinishYERsqShowFeeMboundView15AndroidStringGroup = new java.lang.StringBuilder().append(formFinishYERsqShowFee).append(mboundView15.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                // Visibility of a row depends only on the item value passed to isShow. The
                // matching fee value is never tested, so a row with a shown item but an empty fee
                // still appears, and its fee text is the suffix alone.
                boolean valueFormUtilIsShowFormFinishYEJsShow = ValueFormUtil.isShow(formFinishYEJsShow);
                formFinishYEJsShowMboundView23AndroidStringGroup = new java.lang.StringBuilder().append(formFinishYEJsShow).append(mboundView23.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                formFinishYEYzShowFeeMboundView18AndroidStringGroup = new java.lang.StringBuilder().append(formFinishYEYzShowFee).append(mboundView18.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                formFinishPtzdgFeeMboundView39AndroidStringGroup = new java.lang.StringBuilder().append(formFinishPtzdgFee).append(mboundView39.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                formFinishHhzdgFeeMboundView36AndroidStringGroup = new java.lang.StringBuilder().append(formFinishHhzdgFee).append(mboundView36.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                formFinishSSRsqShowMboundView26AndroidStringGroup = new java.lang.StringBuilder().append(formFinishSSRsqShow).append(mboundView26.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                boolean valueFormUtilIsShowFormFinishSSRsqShow = ValueFormUtil.isShow(formFinishSSRsqShow);
                formFinishHhkqlgMboundView41AndroidStringGroup = new java.lang.StringBuilder().append(formFinishHhkqlg).append(mboundView41.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                boolean valueFormUtilIsShowFormFinishHhkqlg = ValueFormUtil.isShow(formFinishHhkqlg);
                formFinishXdtFeeMboundView45AndroidStringGroup = new java.lang.StringBuilder().append(formFinishXdtFee).append(mboundView45.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                formFinishSSYzxShowFeeMboundView33AndroidStringGroup = new java.lang.StringBuilder().append(formFinishSSYzxShowFee).append(mboundView33.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                // The Congzhuang row tests getCongzhuang(). Its result later drives mboundView10,
                // the container that holds both the Congzhuang text and the CongzhuangFee text.
                boolean valueFormUtilIsShowFormFinishCongzhuang = ValueFormUtil.isShow(formFinishCongzhuang);
                // Congzhuang and DoorHead are the only two rows whose texts use R.string.yuan.
                // Swapping the resource here changes only the mboundView11 text, because each text
                // builds its own suffix.
                formFinishCongzhuangMboundView11AndroidStringYuan = new java.lang.StringBuilder().append(formFinishCongzhuang).append(mboundView11.getResources().getString(cn.brimetec.amms.R.string.yuan)).toString();
                formFinishDoorHeadMboundView8AndroidStringYuan = new java.lang.StringBuilder().append(formFinishDoorHead).append(mboundView8.getResources().getString(cn.brimetec.amms.R.string.yuan)).toString();
                // DoorHead visibility drives the mboundView7 row. That row comes first in slot
                // order, even though the view writes below reach it near the end.
                boolean valueFormUtilIsShowFormFinishDoorHead = ValueFormUtil.isShow(formFinishDoorHead);
                formFinishSSRsqShowFeeMboundView27AndroidStringGroup = new java.lang.StringBuilder().append(formFinishSSRsqShowFee).append(mboundView27.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                formFinishPaintMboundView47AndroidStringGroup = new java.lang.StringBuilder().append(formFinishPaint).append(mboundView47.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                boolean valueFormUtilIsShowFormFinishPaint = ValueFormUtil.isShow(formFinishPaint);
                boolean valueFormUtilIsShowFormFinishSSYzShow = ValueFormUtil.isShow(formFinishSSYzShow);
                formFinishSSYzShowMboundView29AndroidStringGroup = new java.lang.StringBuilder().append(formFinishSSYzShow).append(mboundView29.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                formFinishYERsqShowMboundView14AndroidStringGroup = new java.lang.StringBuilder().append(formFinishYERsqShow).append(mboundView14.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                boolean valueFormUtilIsShowFormFinishYERsqShow = ValueFormUtil.isShow(formFinishYERsqShow);
                formFinishSSYzShowFeeMboundView30AndroidStringGroup = new java.lang.StringBuilder().append(formFinishSSYzShowFee).append(mboundView30.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                boolean valueFormUtilIsShowFormFinishHhzdg = ValueFormUtil.isShow(formFinishHhzdg);
                formFinishHhzdgMboundView35AndroidStringGroup = new java.lang.StringBuilder().append(formFinishHhzdg).append(mboundView35.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                formFinishYEYzShowMboundView17AndroidStringGroup = new java.lang.StringBuilder().append(formFinishYEYzShow).append(mboundView17.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                boolean valueFormUtilIsShowFormFinishYEYzShow = ValueFormUtil.isShow(formFinishYEYzShow);
                formFinishDoorHeadFeeMboundView9AndroidStringYuan = new java.lang.StringBuilder().append(formFinishDoorHeadFee).append(mboundView9.getResources().getString(cn.brimetec.amms.R.string.yuan)).toString();
                formFinishPtzdgMboundView38AndroidStringGroup = new java.lang.StringBuilder().append(formFinishPtzdg).append(mboundView38.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                boolean valueFormUtilIsShowFormFinishPtzdg = ValueFormUtil.isShow(formFinishPtzdg);
                formFinishHhkqlgFeeMboundView42AndroidStringGroup = new java.lang.StringBuilder().append(formFinishHhkqlgFee).append(mboundView42.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                formFinishSSYzxShowMboundView32AndroidStringGroup = new java.lang.StringBuilder().append(formFinishSSYzxShow).append(mboundView32.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                boolean valueFormUtilIsShowFormFinishSSYzxShow = ValueFormUtil.isShow(formFinishSSYzxShow);
                formFinishYEYzxShowFeeMboundView21AndroidStringGroup = new java.lang.StringBuilder().append(formFinishYEYzxShowFee).append(mboundView21.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                formFinishXdtMboundView44AndroidStringGroup = new java.lang.StringBuilder().append(formFinishXdt).append(mboundView44.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                // Xdt follows the same rule as the other rows: the boolean from isShow is the only
                // input to the mboundView43 visibility, and the two strings are built whether or
                // not the row will be shown.
                boolean valueFormUtilIsShowFormFinishXdt = ValueFormUtil.isShow(formFinishXdt);
                formFinishYEJsShowFeeMboundView24AndroidStringGroup = new java.lang.StringBuilder().append(formFinishYEJsShowFee).append(mboundView24.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                formFinishPaintFeeMboundView48AndroidStringGroup = new java.lang.StringBuilder().append(formFinishPaintFee).append(mboundView48.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                formFinishYEYzxShowMboundView20AndroidStringGroup = new java.lang.StringBuilder().append(formFinishYEYzxShow).append(mboundView20.getResources().getString(cn.brimetec.amms.R.string.group)).toString();
                boolean valueFormUtilIsShowFormFinishYEYzxShow = ValueFormUtil.isShow(formFinishYEYzxShow);
            if ((dirtyFlags & 0x3l) != 0) {
                if (valueFormUtilIsShowFormFinishYEJsShow) {
                        dirtyFlags |= 0x800l;
                }
                else {
                        dirtyFlags |= 0x400l;
                }
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (valueFormUtilIsShowFormFinishSSRsqShow) {
                        dirtyFlags |= 0x800000l;
                }
                else {
                        dirtyFlags |= 0x400000l;
                }
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (valueFormUtilIsShowFormFinishHhkqlg) {
                        dirtyFlags |= 0x8000l;
                }
                else {
                        dirtyFlags |= 0x4000l;
                }
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (valueFormUtilIsShowFormFinishCongzhuang) {
                        dirtyFlags |= 0x2000l;
                }
                else {
                        dirtyFlags |= 0x1000l;
                }
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (valueFormUtilIsShowFormFinishDoorHead) {
                        dirtyFlags |= 0x20000l;
                }
                else {
                        dirtyFlags |= 0x10000l;
                }
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (valueFormUtilIsShowFormFinishPaint) {
                        dirtyFlags |= 0x20l;
                }
                else {
                        dirtyFlags |= 0x10l;
                }
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (valueFormUtilIsShowFormFinishSSYzShow) {
                        dirtyFlags |= 0x80l;
                }
                else {
                        dirtyFlags |= 0x40l;
                }
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (valueFormUtilIsShowFormFinishYERsqShow) {
                        dirtyFlags |= 0x8000000l;
                }
                else {
                        dirtyFlags |= 0x4000000l;
                }
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (valueFormUtilIsShowFormFinishHhzdg) {
                        dirtyFlags |= 0x2000000l;
                }
                else {
                        dirtyFlags |= 0x1000000l;
                }
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (valueFormUtilIsShowFormFinishYEYzShow) {
                        dirtyFlags |= 0x200000l;
                }
                else {
                        dirtyFlags |= 0x100000l;
                }
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (valueFormUtilIsShowFormFinishPtzdg) {
                        dirtyFlags |= 0x20000000l;
                }
                else {
                        dirtyFlags |= 0x10000000l;
                }
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (valueFormUtilIsShowFormFinishSSYzxShow) {
                        dirtyFlags |= 0x80000l;
                }
                else {
                        dirtyFlags |= 0x40000l;
                }
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (valueFormUtilIsShowFormFinishXdt) {
                        dirtyFlags |= 0x200l;
                }
                else {
                        dirtyFlags |= 0x100l;
                }
            }
            if ((dirtyFlags & 0x3l) != 0) {
                if (valueFormUtilIsShowFormFinishYEYzxShow) {
                        dirtyFlags |= 0x8l;
                }
                else {
                        dirtyFlags |= 0x4l;
                }
            }

                // rows whose value is not to be shown are hidden (View.VISIBLE : View.GONE)
                valueFormUtilIsShowFormFinishYEJsShowViewVISIBLEViewGONE = ((valueFormUtilIsShowFormFinishYEJsShow) ? (0) : (8));
                // In each ternary, 0 is View.VISIBLE and 8 is View.GONE. GONE also removes the
                // row's space from the layout, so hidden rows leave no gap between the visible
                // ones.
                valueFormUtilIsShowFormFinishSSRsqShowViewVISIBLEViewGONE = ((valueFormUtilIsShowFormFinishSSRsqShow) ? (0) : (8));
                valueFormUtilIsShowFormFinishHhkqlgViewVISIBLEViewGONE = ((valueFormUtilIsShowFormFinishHhkqlg) ? (0) : (8));
                // Worked case: if isShow(getCongzhuang()) is false, this becomes 8, and
                // mboundView10 is set to GONE together with the two texts inside it, even though
                // those texts were still filled.
                valueFormUtilIsShowFormFinishCongzhuangViewVISIBLEViewGONE = ((valueFormUtilIsShowFormFinishCongzhuang) ? (0) : (8));
                // The DoorHead result is kept in its own local and applied to mboundView7. Each of
                // the fourteen locals maps to exactly one container, so adding a row needs a new
                // local, a new isShow call and a new setVisibility call.
                valueFormUtilIsShowFormFinishDoorHeadViewVISIBLEViewGONE = ((valueFormUtilIsShowFormFinishDoorHead) ? (0) : (8));
                valueFormUtilIsShowFormFinishPaintViewVISIBLEViewGONE = ((valueFormUtilIsShowFormFinishPaint) ? (0) : (8));
                valueFormUtilIsShowFormFinishSSYzShowViewVISIBLEViewGONE = ((valueFormUtilIsShowFormFinishSSYzShow) ? (0) : (8));
                valueFormUtilIsShowFormFinishYERsqShowViewVISIBLEViewGONE = ((valueFormUtilIsShowFormFinishYERsqShow) ? (0) : (8));
                valueFormUtilIsShowFormFinishHhzdgViewVISIBLEViewGONE = ((valueFormUtilIsShowFormFinishHhzdg) ? (0) : (8));
                valueFormUtilIsShowFormFinishYEYzShowViewVISIBLEViewGONE = ((valueFormUtilIsShowFormFinishYEYzShow) ? (0) : (8));
                valueFormUtilIsShowFormFinishPtzdgViewVISIBLEViewGONE = ((valueFormUtilIsShowFormFinishPtzdg) ? (0) : (8));
                valueFormUtilIsShowFormFinishSSYzxShowViewVISIBLEViewGONE = ((valueFormUtilIsShowFormFinishSSYzxShow) ? (0) : (8));
                valueFormUtilIsShowFormFinishXdtViewVISIBLEViewGONE = ((valueFormUtilIsShowFormFinishXdt) ? (0) : (8));
                valueFormUtilIsShowFormFinishYEYzxShowViewVISIBLEViewGONE = ((valueFormUtilIsShowFormFinishYEYzxShow) ? (0) : (8));
        }
        // Texts and visibilities are written in one block under the same 0x3 test as the
        // computation. When the test fails, the locals keep their defaults, but they are never
        // applied to the views.
        if ((dirtyFlags & 0x3l) != 0) {

            // The five header views, depnameTv, finishDateDateTv, mboundView3 with the shop code,
            // operationManTv and shopnameTv, get raw getter values with no suffix and no
            // visibility rule.
            TextViewBindingAdapter.setText(this.depnameTv, formFinishDepName);
            TextViewBindingAdapter.setText(this.finishDateDateTv, formFinishFinishDate);
            // Each row is written as its container's visibility followed by its two texts. The
            // texts are set even when the container is GONE, so showing the row later needs no
            // extra rebind of its content.
            this.mboundView10.setVisibility(valueFormUtilIsShowFormFinishCongzhuangViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView11, formFinishCongzhuangMboundView11AndroidStringYuan);
            TextViewBindingAdapter.setText(this.mboundView12, formFinishCongzhuangFeeMboundView12AndroidStringYuan);
            this.mboundView13.setVisibility(valueFormUtilIsShowFormFinishYERsqShowViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView14, formFinishYERsqShowMboundView14AndroidStringGroup);
            TextViewBindingAdapter.setText(this.mboundView15, formFinishYERsqShowFeeMboundView15AndroidStringGroup);
            this.mboundView16.setVisibility(valueFormUtilIsShowFormFinishYEYzShowViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView17, formFinishYEYzShowMboundView17AndroidStringGroup);
            TextViewBindingAdapter.setText(this.mboundView18, formFinishYEYzShowFeeMboundView18AndroidStringGroup);
            this.mboundView19.setVisibility(valueFormUtilIsShowFormFinishYEYzxShowViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView20, formFinishYEYzxShowMboundView20AndroidStringGroup);
            TextViewBindingAdapter.setText(this.mboundView21, formFinishYEYzxShowFeeMboundView21AndroidStringGroup);
            this.mboundView22.setVisibility(valueFormUtilIsShowFormFinishYEJsShowViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView23, formFinishYEJsShowMboundView23AndroidStringGroup);
            TextViewBindingAdapter.setText(this.mboundView24, formFinishYEJsShowFeeMboundView24AndroidStringGroup);
            this.mboundView25.setVisibility(valueFormUtilIsShowFormFinishSSRsqShowViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView26, formFinishSSRsqShowMboundView26AndroidStringGroup);
            TextViewBindingAdapter.setText(this.mboundView27, formFinishSSRsqShowFeeMboundView27AndroidStringGroup);
            this.mboundView28.setVisibility(valueFormUtilIsShowFormFinishSSYzShowViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView29, formFinishSSYzShowMboundView29AndroidStringGroup);
            // The shop code lands in mboundView3 between the shop-name and department texts in
            // slot order. The write order in this block carries no meaning, because each view is
            // written exactly once per pass.
            TextViewBindingAdapter.setText(this.mboundView3, formFinishShopCode);
            TextViewBindingAdapter.setText(this.mboundView30, formFinishSSYzShowFeeMboundView30AndroidStringGroup);
            this.mboundView31.setVisibility(valueFormUtilIsShowFormFinishSSYzxShowViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView32, formFinishSSYzxShowMboundView32AndroidStringGroup);
            TextViewBindingAdapter.setText(this.mboundView33, formFinishSSYzxShowFeeMboundView33AndroidStringGroup);
            this.mboundView34.setVisibility(valueFormUtilIsShowFormFinishHhzdgViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView35, formFinishHhzdgMboundView35AndroidStringGroup);
            TextViewBindingAdapter.setText(this.mboundView36, formFinishHhzdgFeeMboundView36AndroidStringGroup);
            this.mboundView37.setVisibility(valueFormUtilIsShowFormFinishPtzdgViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView38, formFinishPtzdgMboundView38AndroidStringGroup);
            TextViewBindingAdapter.setText(this.mboundView39, formFinishPtzdgFeeMboundView39AndroidStringGroup);
            this.mboundView40.setVisibility(valueFormUtilIsShowFormFinishHhkqlgViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView41, formFinishHhkqlgMboundView41AndroidStringGroup);
            TextViewBindingAdapter.setText(this.mboundView42, formFinishHhkqlgFeeMboundView42AndroidStringGroup);
            this.mboundView43.setVisibility(valueFormUtilIsShowFormFinishXdtViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView44, formFinishXdtMboundView44AndroidStringGroup);
            TextViewBindingAdapter.setText(this.mboundView45, formFinishXdtFeeMboundView45AndroidStringGroup);
            this.mboundView46.setVisibility(valueFormUtilIsShowFormFinishPaintViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView47, formFinishPaintMboundView47AndroidStringGroup);
            TextViewBindingAdapter.setText(this.mboundView48, formFinishPaintFeeMboundView48AndroidStringGroup);
            // Rows are applied here in name order of their slot fields rather than in layout
            // order. Reordering these calls changes nothing visible, because all writes finish
            // within one pass on the same thread.
            this.mboundView7.setVisibility(valueFormUtilIsShowFormFinishDoorHeadViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView8, formFinishDoorHeadMboundView8AndroidStringYuan);
            TextViewBindingAdapter.setText(this.mboundView9, formFinishDoorHeadFeeMboundView9AndroidStringYuan);
            TextViewBindingAdapter.setText(this.operationManTv, formFinishOperationMan);
            TextViewBindingAdapter.setText(this.shopnameTv, formFinishShopName);
        }
    }
    /**
     * Inflates the layout under an optional parent, using the process-wide default binding
     * component from DataBindingUtil.
     */
    public static FormFinishDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FormFinishDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_form_finish_detail_sh and returns its binding. The
        // cast holds only because that layout id maps to this class, and attachToRoot decides
        // whether the inflated tree is added to root.
        return (FormFinishDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.brimetec.amms.R.layout.fragment_form_finish_detail_sh, root, attachToRoot, bindingComponent);
    }
    /**
     * Parent-less form, again with the default binding component.
     */
    public static FormFinishDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FormFinishDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so no layout parameters from a
        // parent apply, then hands the new view to bind for the tag check and construction.
        return bind(inflater.inflate(cn.brimetec.amms.R.layout.fragment_form_finish_detail_sh, null, false), bindingComponent);
    }
    /**
     * Wraps an already inflated view using the default binding component.
     */
    public static FormFinishDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FormFinishDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must equal the marker string for this layout. Any other tag,
        // including null, throws a RuntimeException that shows the actual tag. This keeps the
        // constructor's slot casts from being applied to a different view tree.
        if (!"layout/fragment_form_finish_detail_sh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding for the view. The constructor's invalidateAll then
        // schedules a first pass, which runs with a null formFinish unless setFormFinish is called
        // before it.
        return new FormFinishDetailBinding(bindingComponent, view);
    }
}
