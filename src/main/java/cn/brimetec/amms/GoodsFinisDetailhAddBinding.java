/*
 * Shows the fields of one GoodsFinishEntity on a screen inflated from
 * R.layout.fragment_goods_finish_detail_sh, using the Android data binding library. Callers get an
 * instance through inflate or bind, then pass the entity through setEntity or setVariable; the
 * library later calls executeBindings, which pushes text and visibility into views that the
 * constructor located once. The state these paths share is the mEntity reference and the
 * mDirtyFlags bit set, and every read or write of the bits happens inside synchronized(this).
 * Either of the two low bits causes a full pass: every getter is read, every display string is
 * rebuilt, and every bound view is rewritten.
 */
package cn.brimetec.amms;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.brimetec.amms.utils.ValueFormUtil;
import cn.brimetec.ammssh.entity.form.GoodsFinishEntity;

/**
 * Holds final references to 52 views of the layout. Views in slots 0 to 50 are found through their
 * binding tags, and slot 51 is found through its id. Of the 17 LinearLayouts, 15 are rows whose
 * visibility is bound, and each of those rows is followed by the two TextViews that show its value
 * and its Num value. TextViews 2 to 5 show plain entity strings with no suffix.
 */
public class GoodsFinisDetailhAddBinding extends ViewDataBinding {
    /**
     * A null value tells mapBindings that this layout has no included sub-layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that carry an id but no binding expression. These
     * views are found by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 51 is one past the last tagged view (50), so mapBindings must be given an array
        // length of 52.
        sViewsWithIds.put(R.id.image_show_fl, 51);
    }
    /**
     * This is the only public view field. executeBindings never writes to it, so anything shown in
     * it is up to the caller.
     */
    public final android.widget.FrameLayout imageShowFl;
    /**
     * Neither mboundView0 nor mboundView1 receives a value in executeBindings. They are kept only
     * because the constructor casts and clears the tag of every tagged slot.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.LinearLayout mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.LinearLayout mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.widget.LinearLayout mboundView18;
    private final android.widget.TextView mboundView19;
    /**
     * Receives entity.shopName as is, with no resource suffix.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView20;
    private final android.widget.LinearLayout mboundView21;
    private final android.widget.TextView mboundView22;
    private final android.widget.TextView mboundView23;
    private final android.widget.LinearLayout mboundView24;
    private final android.widget.TextView mboundView25;
    private final android.widget.TextView mboundView26;
    private final android.widget.LinearLayout mboundView27;
    private final android.widget.TextView mboundView28;
    private final android.widget.TextView mboundView29;
    /**
     * Receives entity.depName as is, with no resource suffix.
     */
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView30;
    private final android.widget.TextView mboundView31;
    private final android.widget.TextView mboundView32;
    private final android.widget.LinearLayout mboundView33;
    private final android.widget.TextView mboundView34;
    private final android.widget.TextView mboundView35;
    private final android.widget.LinearLayout mboundView36;
    private final android.widget.TextView mboundView37;
    private final android.widget.TextView mboundView38;
    private final android.widget.LinearLayout mboundView39;
    /**
     * Receives entity.operationMan as is, with no resource suffix.
     */
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView40;
    private final android.widget.TextView mboundView41;
    private final android.widget.LinearLayout mboundView42;
    private final android.widget.TextView mboundView43;
    private final android.widget.TextView mboundView44;
    private final android.widget.LinearLayout mboundView45;
    private final android.widget.TextView mboundView46;
    private final android.widget.TextView mboundView47;
    private final android.widget.LinearLayout mboundView48;
    private final android.widget.TextView mboundView49;
    /**
     * Receives entity.finishDate as is, with no resource suffix.
     */
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView50;
    /**
     * Row for CWHC. It is shown or hidden from ValueFormUtil.isShow(entity.CWHC), and TextViews 7
     * and 8 below it show CWHC and CWHCNum.
     */
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    /**
     * Row for CWZY. Its visibility follows ValueFormUtil.isShow(entity.CWZY), and TextViews 10 and
     * 11 show CWZY and CWZYNum.
     */
    private final android.widget.LinearLayout mboundView9;
    /**
     * The entity currently bound. It is written by setEntity outside the lock and read once per
     * pass by executeBindings.
     */
    private GoodsFinishEntity mEntity;
    /**
     * Bit 0x1 means the entity changed and bit 0x2 means everything was invalidated.
     * executeBindings acts when either bit is set. The all-ones start value never survives
     * construction, because the constructor ends with invalidateAll, which assigns 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Locates every view, clears its binding tag, registers this object on the root view, and
     * schedules the first bind. The 0 passed to super says that no observable fields are watched,
     * which is why onFieldChange has nothing to handle.
     */
    public GoodsFinisDetailhAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root and returns an array indexed by binding slot. Tagged
        // views land in their tag number, and image_show_fl lands in slot 51 through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds);
        // Each cast has to match the view type in the layout, or a ClassCastException is thrown
        // here during construction.
        this.imageShowFl = (android.widget.FrameLayout) bindings[51];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, and the same is done for every
        // other tagged view below. The root's own tag is replaced through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.LinearLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.LinearLayout) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.LinearLayout) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.LinearLayout) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so the library can find the binding again from the
        // view alone.
        setRootTag(root);
        // Marks everything dirty and requests a rebind. The views are not filled here; they are
        // filled when the scheduled executeBindings runs.
        invalidateAll();
    }

    /**
     * Forces the next pass to rewrite every view even if no entity was set. This works because
     * executeBindings tests the mask 0x3, which includes 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 bit, and nothing is lost by
                // this: bit 0x2 alone passes the same 0x3 test and makes the pass read mEntity
                // afresh.
                mDirtyFlags = 0x2L;
        }
        // Asks the library to run executeBindings later instead of running it on this call.
        requestRebind();
    }

    /**
     * Reports whether a change is waiting that executeBindings has not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After construction this is true (0x2) until the first
            // pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point that the library uses to set a layout variable by numeric id. It returns
     * true only for id 1, which this class routes to setEntity.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            // The cast throws ClassCastException if the value for id 1 is not a GoodsFinishEntity.
            // A null value passes the cast and clears the entity.
            case 1 :
                setEntity((GoodsFinishEntity) variable);
                return true;
        }
        // Any other id is not a variable of this layout, and false lets the caller know the value
        // was ignored.
        return false;
    }

    /**
     * Binds a new entity. The views change only when the scheduled executeBindings runs, not
     * during this call.
     */
    public void setEntity(GoodsFinishEntity entity) {
        // The reference is stored before the lock is taken. A pass that starts between this line
        // and the flag update still reads the new entity through mEntity, and the 0x1 bit set next
        // forces one more pass.
        this.mEntity = entity;
        synchronized(this) {
            // OR keeps a pending 0x2 bit. For example, with flags at 0x2, they become 0x3, and the
            // next pass still rebinds everything once.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners of this binding that property id 1 changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings. Calling setEntity several times before it runs gives a single
        // pass that uses the last entity stored.
        super.requestRebind();
    }

    /**
     * Returns the entity most recently stored by setEntity, or null before the first call.
     */
    public GoodsFinishEntity getEntity() {
        return mEntity;
    }

    /**
     * Always returns false, because the constructor registered zero observed fields, so no field
     * change can ever reach this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the binding pass. It takes a snapshot of the dirty bits, reads the entity, derives 30
     * suffixed strings and 15 visibility values, and writes them together with 4 plain strings
     * into 49 views. Nothing is written when neither bit 0x1 nor bit 0x2 was set.
     */
    @Override
    protected void executeBindings() {
        // A local copy, so that the bit tests below stay consistent even if another thread changes
        // mDirtyFlags during the pass.
        long dirtyFlags = 0;
        // Reading and clearing under one lock means any setEntity or invalidateAll that arrives
        // after this point sets fresh bits, and those bits lead to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null. These nulls stay in place if the entity is null, and
        // they are then written into the views.
        java.lang.String entityCWZYNum = null;
        java.lang.String entityFinishDate = null;
        java.lang.String entityRSQLPMboundView25AndroidStringSingleton = null;
        java.lang.String entityYZXJSPMboundView22AndroidStringSingleton = null;
        java.lang.String entityLJLPNumMboundView32AndroidStringSingleton = null;
        java.lang.String entityCGLPNumMboundView38AndroidStringSingleton = null;
        java.lang.String entityRSQLP = null;
        java.lang.String entityRSQLPNumMboundView26AndroidStringSingleton = null;
        java.lang.String entityYZXJSPNumMboundView23AndroidStringSingleton = null;
        java.lang.String entityDoorNum = null;
        java.lang.String entityRSQLPNum = null;
        java.lang.String entityXDZYNumMboundView14AndroidStringSingleton = null;
        java.lang.String entityLJJSPMboundView34AndroidStringSingleton = null;
        java.lang.String entityCWZYMboundView10AndroidStringSingleton = null;
        java.lang.String entityCWZYNumMboundView11AndroidStringSingleton = null;
        java.lang.String entityCGLPNum = null;
        java.lang.String entityFlagNum = null;
        java.lang.String entityRSQJSP = null;
        java.lang.String entityXDZY = null;
        java.lang.String entityXDZYNum = null;
        java.lang.String entityXDZYMboundView13AndroidStringSingleton = null;
        java.lang.String entityDepName = null;
        java.lang.String entityCWHC = null;
        java.lang.String entityLJJSP = null;
        java.lang.String entityXDHCNum = null;
        java.lang.String entityFlag = null;
        java.lang.String entityFlagMboundView46AndroidStringSingleton = null;
        java.lang.String entityZPNum = null;
        java.lang.String entityLJJSPNumMboundView35AndroidStringSingleton = null;
        java.lang.String entityDoorMboundView43AndroidStringSingleton = null;
        java.lang.String entityOperationMan = null;
        java.lang.String entityZPMboundView49AndroidStringSingleton = null;
        java.lang.String entityYZXJSPNum = null;
        // The entity is read once into a local, so that all getters in this pass come from the
        // same object even if setEntity swaps mEntity meanwhile.
        GoodsFinishEntity entity = mEntity;
        java.lang.String entityXDHCNumMboundView17AndroidStringSingleton = null;
        java.lang.String entityZP = null;
        java.lang.String entityCWZY = null;
        java.lang.String entityXDHC = null;
        java.lang.String entityCGLP = null;
        java.lang.String entityDoorNumMboundView44AndroidStringSingleton = null;
        java.lang.String entityLJLPMboundView31AndroidStringSingleton = null;
        java.lang.String entityXDHCMboundView16AndroidStringSingleton = null;
        java.lang.String entityYZXLPMboundView19AndroidStringSingleton = null;
        java.lang.String entityRSQJSPMboundView28AndroidStringSingleton = null;
        java.lang.String entityYZXLPNumMboundView20AndroidStringSingleton = null;
        java.lang.String entityCWHCNumMboundView8AndroidStringSingleton = null;
        java.lang.String entityCGJSP = null;
        java.lang.String entityCGJSPNum = null;
        java.lang.String entityDoor = null;
        java.lang.String entityZPNumMboundView50AndroidStringSingleton = null;
        java.lang.String entityLJLP = null;
        java.lang.String entityLJLPNum = null;
        java.lang.String entityYZXLP = null;
        java.lang.String entityYZXLPNum = null;
        java.lang.String entityRSQJSPNum = null;
        java.lang.String entityShopName = null;
        java.lang.String entityCWHCMboundView7AndroidStringSingleton = null;
        java.lang.String entityLJJSPNum = null;
        java.lang.String entityCGLPMboundView37AndroidStringSingleton = null;
        java.lang.String entityCWHCNum = null;
        java.lang.String entityRSQJSPNumMboundView29AndroidStringSingleton = null;
        java.lang.String entityFlagNumMboundView47AndroidStringSingleton = null;
        java.lang.String entityCGJSPMboundView40AndroidStringSingleton = null;
        java.lang.String entityCGJSPNumMboundView41AndroidStringSingleton = null;
        java.lang.String entityYZXJSP = null;
        // These start at 0, which is View.VISIBLE. They are only replaced inside the 0x3 block and
        // only used inside the matching 0x3 block.
        int entityZPViewVISIBLEViewGONE = 0;
        int entityLJJSPViewVISIBLEViewGONE = 0;
        int entityLJLPViewVISIBLEViewGONE = 0;
        int entityYZXLPViewVISIBLEViewGONE = 0;
        int entityCGLPViewVISIBLEViewGONE = 0;
        int entityXDZYViewVISIBLEViewGONE = 0;
        int entityCGJSPViewVISIBLEViewGONE = 0;
        int entityCWHCViewVISIBLEViewGONE = 0;
        int entityFlagViewVISIBLEViewGONE = 0;
        int entityCWZYViewVISIBLEViewGONE = 0;
        int entityDoorViewVISIBLEViewGONE = 0;
        int entityYZXJSPViewVISIBLEViewGONE = 0;
        int entityXDHCViewVISIBLEViewGONE = 0;
        int entityRSQLPViewVISIBLEViewGONE = 0;
        int entityRSQJSPViewVISIBLEViewGONE = 0;

        // True when bit 0x1 (entity set) or bit 0x2 (invalidateAll) was set. For example, flags
        // 0x1 give 0x1 & 0x3 = 0x1, so the pass proceeds, while flags 0x0 skip both blocks and
        // leave the views unchanged.
        if (((dirtyFlags & 0x3L) != 0)) {
            // With a null entity, every string local stays null. The concatenations below then
            // produce "null" followed by the text of R.string.singleton, because Java string
            // concatenation turns a null into "null". The same null values are also passed to
            // ValueFormUtil.isShow.
            if (entity != null) {
                // read entity.CWZYNum
                entityCWZYNum = entity.getCWZYNum();
                // read entity.finishDate
                entityFinishDate = entity.getFinishDate();
                // read entity.RSQLP
                entityRSQLP = entity.getRSQLP();
                // read entity.RSQLPNum
                entityRSQLPNum = entity.getRSQLPNum();
                // read entity.LJJSPNum
                entityLJJSPNum = entity.getLJJSPNum();
                // read entity.CGLPNum
                entityCGLPNum = entity.getCGLPNum();
                // read entity.flagNum
                entityFlagNum = entity.getFlagNum();
                // read entity.RSQJSP
                entityRSQJSP = entity.getRSQJSP();
                // read entity.XDZY
                entityXDZY = entity.getXDZY();
                // read entity.depName
                entityDepName = entity.getDepName();
                // read entity.CWHC
                entityCWHC = entity.getCWHC();
                // read entity.LJJSP
                entityLJJSP = entity.getLJJSP();
                // read entity.XDHCNum
                entityXDHCNum = entity.getXDHCNum();
                // read entity.flag
                entityFlag = entity.getFlag();
                // read entity.ZPNum
                entityZPNum = entity.getZPNum();
                // read entity.operationMan
                entityOperationMan = entity.getOperationMan();
                // read entity.YZXJSPNum
                entityYZXJSPNum = entity.getYZXJSPNum();
                // read entity.ZP
                entityZP = entity.getZP();
                // read entity.XDZYNum
                entityXDZYNum = entity.getXDZYNum();
                // read entity.CGLP
                entityCGLP = entity.getCGLP();
                // read entity.XDHC
                entityXDHC = entity.getXDHC();
                // read entity.door
                entityDoor = entity.getDoor();
                // read entity.LJLP
                entityLJLP = entity.getLJLP();
                // read entity.doorNum
                entityDoorNum = entity.getDoorNum();
                // read entity.CGJSP
                entityCGJSP = entity.getCGJSP();
                // read entity.YZXJSP
                entityYZXJSP = entity.getYZXJSP();
                // read entity.YZXLP
                entityYZXLP = entity.getYZXLP();
                // read entity.YZXLPNum
                entityYZXLPNum = entity.getYZXLPNum();
                // read entity.RSQJSPNum
                entityRSQJSPNum = entity.getRSQJSPNum();
                // read entity.shopName
                entityShopName = entity.getShopName();
                // read entity.CWHCNum
                entityCWHCNum = entity.getCWHCNum();
                // read entity.LJLPNum
                entityLJLPNum = entity.getLJLPNum();
                // read entity.CGJSPNum
                entityCGJSPNum = entity.getCGJSPNum();
                // read entity.CWZY
                entityCWZY = entity.getCWZY();
            }


            // read entity.flagNum + @string/singleton
            entityFlagNumMboundView47AndroidStringSingleton = (entityFlagNum) + (mboundView47.getResources().getString(R.string.singleton));
            // read ValueFormUtil.isShow(entity.CWZY)
            boolean valueFormUtilIsShowEntityCWZY = ValueFormUtil.isShow(entityCWZY);
            // read entity.CWZY + @string/singleton
            entityCWZYMboundView10AndroidStringSingleton = (entityCWZY) + (mboundView10.getResources().getString(R.string.singleton));
            // read ValueFormUtil.isShow(entity.ZP)
            boolean valueFormUtilIsShowEntityZP = ValueFormUtil.isShow(entityZP);
            // read entity.ZP + @string/singleton
            entityZPMboundView49AndroidStringSingleton = (entityZP) + (mboundView49.getResources().getString(R.string.singleton));
            // read entity.YZXJSPNum + @string/singleton
            entityYZXJSPNumMboundView23AndroidStringSingleton = (entityYZXJSPNum) + (mboundView23.getResources().getString(R.string.singleton));
            // read ValueFormUtil.isShow(entity.CGLP)
            boolean valueFormUtilIsShowEntityCGLP = ValueFormUtil.isShow(entityCGLP);
            // read entity.CGLP + @string/singleton
            entityCGLPMboundView37AndroidStringSingleton = (entityCGLP) + (mboundView37.getResources().getString(R.string.singleton));
            // read entity.CWZYNum + @string/singleton
            entityCWZYNumMboundView11AndroidStringSingleton = (entityCWZYNum) + (mboundView11.getResources().getString(R.string.singleton));
            // read entity.XDHCNum + @string/singleton
            entityXDHCNumMboundView17AndroidStringSingleton = (entityXDHCNum) + (mboundView17.getResources().getString(R.string.singleton));
            // read entity.CGJSP + @string/singleton
            entityCGJSPMboundView40AndroidStringSingleton = (entityCGJSP) + (mboundView40.getResources().getString(R.string.singleton));
            // read ValueFormUtil.isShow(entity.CGJSP)
            boolean valueFormUtilIsShowEntityCGJSP = ValueFormUtil.isShow(entityCGJSP);
            // read entity.LJJSPNum + @string/singleton
            entityLJJSPNumMboundView35AndroidStringSingleton = (entityLJJSPNum) + (mboundView35.getResources().getString(R.string.singleton));
            // read ValueFormUtil.isShow(entity.RSQLP)
            boolean valueFormUtilIsShowEntityRSQLP = ValueFormUtil.isShow(entityRSQLP);
            // read entity.RSQLP + @string/singleton
            entityRSQLPMboundView25AndroidStringSingleton = (entityRSQLP) + (mboundView25.getResources().getString(R.string.singleton));
            // read ValueFormUtil.isShow(entity.LJJSP)
            boolean valueFormUtilIsShowEntityLJJSP = ValueFormUtil.isShow(entityLJJSP);
            // read entity.LJJSP + @string/singleton
            entityLJJSPMboundView34AndroidStringSingleton = (entityLJJSP) + (mboundView34.getResources().getString(R.string.singleton));
            // read entity.ZPNum + @string/singleton
            entityZPNumMboundView50AndroidStringSingleton = (entityZPNum) + (mboundView50.getResources().getString(R.string.singleton));
            // read ValueFormUtil.isShow(entity.XDHC)
            boolean valueFormUtilIsShowEntityXDHC = ValueFormUtil.isShow(entityXDHC);
            // read entity.XDHC + @string/singleton
            entityXDHCMboundView16AndroidStringSingleton = (entityXDHC) + (mboundView16.getResources().getString(R.string.singleton));
            // read entity.CGJSPNum + @string/singleton
            entityCGJSPNumMboundView41AndroidStringSingleton = (entityCGJSPNum) + (mboundView41.getResources().getString(R.string.singleton));
            // read entity.LJLPNum + @string/singleton
            entityLJLPNumMboundView32AndroidStringSingleton = (entityLJLPNum) + (mboundView32.getResources().getString(R.string.singleton));
            // read ValueFormUtil.isShow(entity.YZXLP)
            boolean valueFormUtilIsShowEntityYZXLP = ValueFormUtil.isShow(entityYZXLP);
            // read entity.YZXLP + @string/singleton
            entityYZXLPMboundView19AndroidStringSingleton = (entityYZXLP) + (mboundView19.getResources().getString(R.string.singleton));
            // read entity.CGLPNum + @string/singleton
            entityCGLPNumMboundView38AndroidStringSingleton = (entityCGLPNum) + (mboundView38.getResources().getString(R.string.singleton));
            // read entity.RSQJSP + @string/singleton
            entityRSQJSPMboundView28AndroidStringSingleton = (entityRSQJSP) + (mboundView28.getResources().getString(R.string.singleton));
            // read ValueFormUtil.isShow(entity.RSQJSP)
            boolean valueFormUtilIsShowEntityRSQJSP = ValueFormUtil.isShow(entityRSQJSP);
            // read entity.CWHC + @string/singleton
            entityCWHCMboundView7AndroidStringSingleton = (entityCWHC) + (mboundView7.getResources().getString(R.string.singleton));
            // read ValueFormUtil.isShow(entity.CWHC)
            boolean valueFormUtilIsShowEntityCWHC = ValueFormUtil.isShow(entityCWHC);
            // read entity.XDZYNum + @string/singleton
            entityXDZYNumMboundView14AndroidStringSingleton = (entityXDZYNum) + (mboundView14.getResources().getString(R.string.singleton));
            // read entity.door + @string/singleton
            entityDoorMboundView43AndroidStringSingleton = (entityDoor) + (mboundView43.getResources().getString(R.string.singleton));
            // read ValueFormUtil.isShow(entity.door)
            boolean valueFormUtilIsShowEntityDoor = ValueFormUtil.isShow(entityDoor);
            // read ValueFormUtil.isShow(entity.LJLP)
            boolean valueFormUtilIsShowEntityLJLP = ValueFormUtil.isShow(entityLJLP);
            // read entity.LJLP + @string/singleton
            entityLJLPMboundView31AndroidStringSingleton = (entityLJLP) + (mboundView31.getResources().getString(R.string.singleton));
            // read entity.doorNum + @string/singleton
            entityDoorNumMboundView44AndroidStringSingleton = (entityDoorNum) + (mboundView44.getResources().getString(R.string.singleton));
            // read entity.CWHCNum + @string/singleton
            entityCWHCNumMboundView8AndroidStringSingleton = (entityCWHCNum) + (mboundView8.getResources().getString(R.string.singleton));
            // read entity.YZXJSP + @string/singleton
            entityYZXJSPMboundView22AndroidStringSingleton = (entityYZXJSP) + (mboundView22.getResources().getString(R.string.singleton));
            // read ValueFormUtil.isShow(entity.YZXJSP)
            boolean valueFormUtilIsShowEntityYZXJSP = ValueFormUtil.isShow(entityYZXJSP);
            // read entity.XDZY + @string/singleton
            entityXDZYMboundView13AndroidStringSingleton = (entityXDZY) + (mboundView13.getResources().getString(R.string.singleton));
            // read ValueFormUtil.isShow(entity.XDZY)
            boolean valueFormUtilIsShowEntityXDZY = ValueFormUtil.isShow(entityXDZY);
            // read entity.YZXLPNum + @string/singleton
            entityYZXLPNumMboundView20AndroidStringSingleton = (entityYZXLPNum) + (mboundView20.getResources().getString(R.string.singleton));
            // read entity.RSQLPNum + @string/singleton
            entityRSQLPNumMboundView26AndroidStringSingleton = (entityRSQLPNum) + (mboundView26.getResources().getString(R.string.singleton));
            // read entity.RSQJSPNum + @string/singleton
            entityRSQJSPNumMboundView29AndroidStringSingleton = (entityRSQJSPNum) + (mboundView29.getResources().getString(R.string.singleton));
            // read entity.flag + @string/singleton
            entityFlagMboundView46AndroidStringSingleton = (entityFlag) + (mboundView46.getResources().getString(R.string.singleton));
            // read ValueFormUtil.isShow(entity.flag)
            boolean valueFormUtilIsShowEntityFlag = ValueFormUtil.isShow(entityFlag);

            // mark which branch of each visibility condition was taken
            if(((dirtyFlags & 0x3L) != 0)) {
                // Each visibility test sets one bit of a pair in the local dirtyFlags: the higher
                // bit when the field is shown and the lower bit when it is hidden. For CWZY these
                // are 0x2000000 and 0x1000000. These bits are set only on the local copy and never
                // reach mDirtyFlags.
                if(valueFormUtilIsShowEntityCWZY) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // ZP uses the pair 0x800 (shown) and 0x400 (hidden). Because the higher bit is always
            // double the lower one, each pair takes two adjacent bit positions.
            if(((dirtyFlags & 0x3L) != 0)) {
                if(valueFormUtilIsShowEntityZP) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // CGLP uses the pair 0x800000 and 0x400000. The pairs run from 0x8/0x4 up to
            // 0x80000000/0x40000000, so together with the two low bits they fill 32 bits of the
            // long.
            if(((dirtyFlags & 0x3L) != 0)) {
                if(valueFormUtilIsShowEntityCGLP) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // CGJSP uses the pair 0x20 and 0x10.
            if(((dirtyFlags & 0x3L) != 0)) {
                if(valueFormUtilIsShowEntityCGJSP) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // RSQLP uses the pair 0x8000000 and 0x4000000.
            if(((dirtyFlags & 0x3L) != 0)) {
                if(valueFormUtilIsShowEntityRSQLP) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if(((dirtyFlags & 0x3L) != 0)) {
                if(valueFormUtilIsShowEntityLJJSP) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // XDHC uses the pair 0x80 and 0x40.
            if(((dirtyFlags & 0x3L) != 0)) {
                if(valueFormUtilIsShowEntityXDHC) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // YZXLP uses the lowest pair, 0x8 and 0x4, which sit directly above the two change
            // bits 0x1 and 0x2.
            if(((dirtyFlags & 0x3L) != 0)) {
                if(valueFormUtilIsShowEntityYZXLP) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if(((dirtyFlags & 0x3L) != 0)) {
                if(valueFormUtilIsShowEntityRSQJSP) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if(((dirtyFlags & 0x3L) != 0)) {
                if(valueFormUtilIsShowEntityCWHC) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if(((dirtyFlags & 0x3L) != 0)) {
                if(valueFormUtilIsShowEntityDoor) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if(((dirtyFlags & 0x3L) != 0)) {
                if(valueFormUtilIsShowEntityLJLP) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // YZXJSP uses the highest pair, 0x80000000 and 0x40000000. These still fit well inside
            // the long because the literals are long (L) constants.
            if(((dirtyFlags & 0x3L) != 0)) {
                if(valueFormUtilIsShowEntityYZXJSP) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if(((dirtyFlags & 0x3L) != 0)) {
                if(valueFormUtilIsShowEntityXDZY) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // The flag field uses the pair 0x200 and 0x100.
            if(((dirtyFlags & 0x3L) != 0)) {
                if(valueFormUtilIsShowEntityFlag) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Converts each isShow result into a visibility value. For example, if
                // isShow(CWZY) returns false, row mboundView9 gets View.GONE, so it takes no
                // layout space, unlike INVISIBLE. Only the first field of each row is tested; the
                // matching Num value does not affect whether the row appears.
                entityCWZYViewVISIBLEViewGONE = valueFormUtilIsShowEntityCWZY ? android.view.View.VISIBLE : android.view.View.GONE;
                entityZPViewVISIBLEViewGONE = valueFormUtilIsShowEntityZP ? android.view.View.VISIBLE : android.view.View.GONE;
                entityCGLPViewVISIBLEViewGONE = valueFormUtilIsShowEntityCGLP ? android.view.View.VISIBLE : android.view.View.GONE;
                entityCGJSPViewVISIBLEViewGONE = valueFormUtilIsShowEntityCGJSP ? android.view.View.VISIBLE : android.view.View.GONE;
                entityRSQLPViewVISIBLEViewGONE = valueFormUtilIsShowEntityRSQLP ? android.view.View.VISIBLE : android.view.View.GONE;
                entityLJJSPViewVISIBLEViewGONE = valueFormUtilIsShowEntityLJJSP ? android.view.View.VISIBLE : android.view.View.GONE;
                entityXDHCViewVISIBLEViewGONE = valueFormUtilIsShowEntityXDHC ? android.view.View.VISIBLE : android.view.View.GONE;
                entityYZXLPViewVISIBLEViewGONE = valueFormUtilIsShowEntityYZXLP ? android.view.View.VISIBLE : android.view.View.GONE;
                entityRSQJSPViewVISIBLEViewGONE = valueFormUtilIsShowEntityRSQJSP ? android.view.View.VISIBLE : android.view.View.GONE;
                entityCWHCViewVISIBLEViewGONE = valueFormUtilIsShowEntityCWHC ? android.view.View.VISIBLE : android.view.View.GONE;
                entityDoorViewVISIBLEViewGONE = valueFormUtilIsShowEntityDoor ? android.view.View.VISIBLE : android.view.View.GONE;
                entityLJLPViewVISIBLEViewGONE = valueFormUtilIsShowEntityLJLP ? android.view.View.VISIBLE : android.view.View.GONE;
                entityYZXJSPViewVISIBLEViewGONE = valueFormUtilIsShowEntityYZXJSP ? android.view.View.VISIBLE : android.view.View.GONE;
                entityXDZYViewVISIBLEViewGONE = valueFormUtilIsShowEntityXDZY ? android.view.View.VISIBLE : android.view.View.GONE;
                // The flag field is tested through isShow(entity.flag) alone; entity.flagNum is
                // shown in the same row but never tested.
                entityFlagViewVISIBLEViewGONE = valueFormUtilIsShowEntityFlag ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The same 0x3 mask as above decides whether the computed values are written. So an entity
        // change and an invalidateAll both rewrite all 49 bound views; there is no per-field
        // update.
        if ((dirtyFlags & 0x3L) != 0) {
            // Shows CWZY plus the R.string.singleton suffix inside row mboundView9. The text is
            // set even when the row is GONE, so it is already current if a later pass shows the
            // row.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, entityCWZYMboundView10AndroidStringSingleton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, entityCWZYNumMboundView11AndroidStringSingleton);
            // Rows and their TextViews are written in ascending slot order as text. Each row's
            // visibility is written next to its own two TextViews, so a hidden row still has its
            // text refreshed.
            this.mboundView12.setVisibility(entityXDZYViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, entityXDZYMboundView13AndroidStringSingleton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, entityXDZYNumMboundView14AndroidStringSingleton);
            this.mboundView15.setVisibility(entityXDHCViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, entityXDHCMboundView16AndroidStringSingleton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, entityXDHCNumMboundView17AndroidStringSingleton);
            this.mboundView18.setVisibility(entityYZXLPViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, entityYZXLPMboundView19AndroidStringSingleton);
            // Shop name is written without a suffix. With a null entity this passes null rather
            // than the string "null", unlike the suffixed fields.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, entityYZXLPNumMboundView20AndroidStringSingleton);
            this.mboundView21.setVisibility(entityYZXJSPViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, entityYZXJSPMboundView22AndroidStringSingleton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, entityYZXJSPNumMboundView23AndroidStringSingleton);
            this.mboundView24.setVisibility(entityRSQLPViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, entityRSQLPMboundView25AndroidStringSingleton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, entityRSQLPNumMboundView26AndroidStringSingleton);
            this.mboundView27.setVisibility(entityRSQJSPViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, entityRSQJSPMboundView28AndroidStringSingleton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, entityRSQJSPNumMboundView29AndroidStringSingleton);
            // Department name, like the other plain fields, comes straight from the getter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityDepName);
            this.mboundView30.setVisibility(entityLJLPViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, entityLJLPMboundView31AndroidStringSingleton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, entityLJLPNumMboundView32AndroidStringSingleton);
            this.mboundView33.setVisibility(entityLJJSPViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, entityLJJSPMboundView34AndroidStringSingleton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, entityLJJSPNumMboundView35AndroidStringSingleton);
            this.mboundView36.setVisibility(entityCGLPViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, entityCGLPMboundView37AndroidStringSingleton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, entityCGLPNumMboundView38AndroidStringSingleton);
            // Row mboundView39 holds CGJSP, which is shown in TextViews 40 and 41 written just
            // below.
            this.mboundView39.setVisibility(entityCGJSPViewVISIBLEViewGONE);
            // The operation-man value is written without a suffix.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityOperationMan);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, entityCGJSPMboundView40AndroidStringSingleton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, entityCGJSPNumMboundView41AndroidStringSingleton);
            this.mboundView42.setVisibility(entityDoorViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView43, entityDoorMboundView43AndroidStringSingleton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView44, entityDoorNumMboundView44AndroidStringSingleton);
            this.mboundView45.setVisibility(entityFlagViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView46, entityFlagMboundView46AndroidStringSingleton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView47, entityFlagNumMboundView47AndroidStringSingleton);
            // Row mboundView48 holds ZP, which is shown in TextViews 49 and 50.
            this.mboundView48.setVisibility(entityZPViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView49, entityZPMboundView49AndroidStringSingleton);
            // The finish date is shown exactly as the getter returns it; no date formatting
            // happens in this class.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, entityFinishDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView50, entityZPNumMboundView50AndroidStringSingleton);
            this.mboundView6.setVisibility(entityCWHCViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, entityCWHCMboundView7AndroidStringSingleton);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, entityCWHCNumMboundView8AndroidStringSingleton);
            // CWZY's row is written last, although its TextViews 10 and 11 were written first.
            this.mboundView9.setVisibility(entityCWZYViewVISIBLEViewGONE);
        }
    }

    /**
     * Inflates the layout into root using the library's default binding component. Whether the new
     * view is attached to root follows attachToRoot.
     */
    public static GoodsFinisDetailhAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsFinisDetailhAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it. The type argument
        // must match the class the library links to this layout, or the returned object fails the
        // cast.
        return DataBindingUtil.<GoodsFinisDetailhAddBinding>inflate(inflater, R.layout.fragment_goods_finish_detail_sh, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, using the default binding component.
     */
    public static GoodsFinisDetailhAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsFinisDetailhAddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and is not attached, so layout params that depend on
        // a parent are not resolved here. The view then goes through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.fragment_goods_finish_detail_sh, null, false), bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default binding
     * component.
     */
    public static GoodsFinisDetailhAddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates a binding for an existing view, but only after checking that the view came from this
     * layout.
     */
    public static GoodsFinisDetailhAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/fragment_goods_finish_detail_sh_0". Any
        // other tag, including null, means the view was not inflated from this layout, and binding
        // it would fail at the casts in the constructor.
        if (!"layout/fragment_goods_finish_detail_sh_0".equals(view.getTag())) {
            // Fails fast and includes the tag that was actually found in the message, so a wrong
            // view is reported before any cast is tried.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor finds the child views, clears their tags and schedules the first bind;
        // no entity is set until setEntity is called.
        return new GoodsFinisDetailhAddBinding(bindingComponent, view);
    }
}
