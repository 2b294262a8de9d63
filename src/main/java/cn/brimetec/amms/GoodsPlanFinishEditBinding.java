/*
 * Binds one GoodsFinishEntity onto the views of the fragment_goods_finish_edit_sh layout, pushing
 * its values into text views and edit fields in one direction only. A static bind or inflate
 * method builds the object, and its constructor pulls 53 views out of the inflated tree and then
 * schedules a full rebind. setEntity or setVariable stores the entity, marks a dirty bit and asks
 * for a rebind. The data binding base class later calls executeBindings, which copies and clears
 * the dirty bits under a lock, reads every getter with a null check and writes the results.
 * Fifteen optional rows are shown or hidden by ValueFormUtil.isShow on one entity value each, and
 * each row's first field shows that value followed by the singleton string resource.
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
import cn.brimetec.ammssh.entity.form.GoodsFinishEntity;

/**
 * The views form repeating groups of three. A LinearLayout row sits at slot n, an EditText at n+1
 * shows a value plus the singleton text, and a public EditText at n+2 shows the matching Num
 * value. For example, row 12, mboundView13 and xdzyNumEt at slot 14 all belong to the XDZY value.
 * The mboundView fields are private and named after their slot in the bindings array, so
 * mboundView12 is slot 12.
 */
public class GoodsPlanFinishEditBinding extends ViewDataBinding {
    /**
     * No included layouts are bound, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots for views that are found by id rather than by a
     * binding tag. The static block at the end of the class fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each public Num EditText shows the Num value of the entity field with the same stem, for
     * example cgjspNumEt shows getCGJSPNum, at slot n+2 of its group.
     */
    public final EditText cgjspNumEt;
    public final EditText cglpNumEt;
    public final EditText cwhcNumEt;
    public final EditText cwzyNumEt;
    /**
     * Slot 3, the header text that receives getDepName; slots 2 and 4 hold the shop name and
     * operation man texts.
     */
    public final TextView depnameTv;
    public final EditText doorNumEt;
    /**
     * Slot 7, the text field of the CWHC row, whose row container is mboundView6. It shows the
     * CWHC value plus the singleton text, not a Num value.
     */
    public final EditText editText2;
    /**
     * The last entity passed to setEntity, and null until then. When it is null, the plain fields
     * receive null, while the singleton fields still receive a string built from null.
     */
    private GoodsFinishEntity mEntity;
    /**
     * Bit set of pending work. Bit value 1 means the entity changed and bit value 2 means
     * invalidateAll asked for a full rebind; executeBindings acts when either is set, which is why
     * it tests against 3. After the constructor, every read and write of this field happens inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Slot 5, which receives getFinishDate as plain text.
     */
    public final TextView finishDateDateTv;
    public final EditText flagNumEt;
    /**
     * Slot 51, found by id through sViewsWithIds; no value is bound to it here.
     */
    public final FrameLayout imageShowFl;
    public final EditText ljjspNumEt;
    public final EditText ljlpNumEt;
    /**
     * Slot 0, the layout root. Like slot 1, it only has its tag cleared and receives no bound
     * value.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final EditText mboundView10;
    private final LinearLayout mboundView12;
    private final EditText mboundView13;
    private final LinearLayout mboundView15;
    private final EditText mboundView16;
    private final LinearLayout mboundView18;
    private final EditText mboundView19;
    private final LinearLayout mboundView21;
    private final EditText mboundView22;
    private final LinearLayout mboundView24;
    private final EditText mboundView25;
    private final LinearLayout mboundView27;
    private final EditText mboundView28;
    private final LinearLayout mboundView30;
    private final EditText mboundView31;
    private final LinearLayout mboundView33;
    private final EditText mboundView34;
    private final LinearLayout mboundView36;
    private final EditText mboundView37;
    private final LinearLayout mboundView39;
    private final EditText mboundView40;
    private final LinearLayout mboundView42;
    private final EditText mboundView43;
    private final LinearLayout mboundView45;
    private final EditText mboundView46;
    private final LinearLayout mboundView48;
    private final EditText mboundView49;
    /**
     * Row container at slot 6 for the CWHC group. Its visibility follows ValueFormUtil.isShow on
     * getCWHC.
     */
    private final LinearLayout mboundView6;
    private final LinearLayout mboundView9;
    public final TextView operationManTv;
    public final EditText rsqjspNumEt;
    public final EditText rsqlpNumEt;
    public final TextView shopnameTv;
    /**
     * Slot 52, found by id; this class binds nothing to it and sets no listener on it.
     */
    public final Button submitBtn;
    public final EditText xdhcNumEt;
    public final EditText xdzyNumEt;
    public final EditText yzxjspNumEt;
    public final EditText yzxlpNumEt;
    public final EditText zpNumEt;

    /**
     * Builds the binding for a root view already inflated from this layout; bind and inflate check
     * the root tag before calling it. The third super argument of 0 means no observable fields are
     * tracked, which matches onFieldChange always returning false.
     */
    public GoodsPlanFinishEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll below narrows the mask to 2, so the object reports
        // pending work from the start.
        this.mDirtyFlags = -1;
        // Walks the view tree once and fills a 53-slot array. Views carrying a binding tag land at
        // the slot named in their tag, and the two views listed in sViewsWithIds land at slots 51
        // and 52. The casts that follow depend on each slot holding the stated view class,
        // otherwise they throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds);
        this.cgjspNumEt = (EditText) bindings[41];
        // Clearing the tag removes the binding marker that mapBindings used to place this view.
        // Every tagged view gets the same step.
        this.cgjspNumEt.setTag(null);
        this.cglpNumEt = (EditText) bindings[38];
        this.cglpNumEt.setTag(null);
        this.cwhcNumEt = (EditText) bindings[8];
        this.cwhcNumEt.setTag(null);
        this.cwzyNumEt = (EditText) bindings[11];
        this.cwzyNumEt.setTag(null);
        this.depnameTv = (TextView) bindings[3];
        this.depnameTv.setTag(null);
        this.doorNumEt = (EditText) bindings[44];
        this.doorNumEt.setTag(null);
        this.editText2 = (EditText) bindings[7];
        this.editText2.setTag(null);
        this.finishDateDateTv = (TextView) bindings[5];
        this.finishDateDateTv.setTag(null);
        this.flagNumEt = (EditText) bindings[47];
        this.flagNumEt.setTag(null);
        // There is no setTag(null) for this view or for submitBtn, because both are located by id
        // through sViewsWithIds rather than by a binding tag.
        this.imageShowFl = (FrameLayout) bindings[51];
        this.ljjspNumEt = (EditText) bindings[35];
        this.ljjspNumEt.setTag(null);
        this.ljlpNumEt = (EditText) bindings[32];
        this.ljlpNumEt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (EditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (EditText) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (EditText) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (EditText) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (EditText) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (EditText) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (EditText) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (EditText) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView39 = (LinearLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (EditText) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView42 = (LinearLayout) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (EditText) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView45 = (LinearLayout) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (EditText) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView48 = (LinearLayout) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (EditText) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.operationManTv = (TextView) bindings[4];
        this.operationManTv.setTag(null);
        this.rsqjspNumEt = (EditText) bindings[29];
        this.rsqjspNumEt.setTag(null);
        this.rsqlpNumEt = (EditText) bindings[26];
        this.rsqlpNumEt.setTag(null);
        this.shopnameTv = (TextView) bindings[2];
        this.shopnameTv.setTag(null);
        this.submitBtn = (Button) bindings[52];
        this.xdhcNumEt = (EditText) bindings[17];
        this.xdhcNumEt.setTag(null);
        this.xdzyNumEt = (EditText) bindings[14];
        this.xdzyNumEt.setTag(null);
        this.yzxjspNumEt = (EditText) bindings[23];
        this.yzxjspNumEt.setTag(null);
        this.yzxlpNumEt = (EditText) bindings[20];
        this.yzxlpNumEt.setTag(null);
        this.zpNumEt = (EditText) bindings[50];
        this.zpNumEt.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can return it later for that
        // view.
        setRootTag(root);
        // Sets the full-rebind bit and asks for a rebind, so the first executeBindings pass writes
        // every view even before any entity is set. With a null entity, that pass writes nulls and
        // the strings built from null.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with the value 2, the full-rebind bit, instead of ORing it in. No
     * pending entity change is lost, because executeBindings treats bit 1 and bit 2 alike and
     * always reads the current mEntity.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, that is, between a setEntity or invalidateAll call
     * and the executeBindings run that clears the mask.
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
     * Generic entry for setting a layout variable by id. Id 1 is the entity variable, and any
     * other id returns false to say that this layout has no such variable. A value that is not a
     * GoodsFinishEntity makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setEntity((GoodsFinishEntity) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the entity, marks bit 1, notifies property 1 and schedules a rebind. The views change
     * only when executeBindings runs, not during this call. Null is accepted and sends
     * executeBindings down the null-check branches.
     */
    public void setEntity(GoodsFinishEntity Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Lets any property-change callbacks registered on this binding through the base class
        // learn that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Returns the stored reference as it is, which is null until setEntity or setVariable has been
     * called.
     */
    public GoodsFinishEntity getEntity() {
        return this.mEntity;
    }

    /**
     * This binding registers no observable objects, so there is no field change to handle and
     * false is returned for every call.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Called by the base class after a rebind request. When bit 1 or bit 2 is set, it reads every
     * entity value once, derives fifteen row visibilities and fifteen singleton texts, and then
     * writes all of them in one block at the end. Nothing here reads text back from the EditTexts,
     * so what the user types stays only in the views.
     */
    protected void executeBindings() {
        // Each value is computed once in the branch below and kept in its own local until the
        // final block writes it.
        long dirtyFlags;
        String entityFinishDate;
        String entityFlagNum;
        String entityCWZY;
        String entityZP;
        String entityYZXJSPMboundView22AndroidStringSingleton;
        String entityYZXJSPNum;
        String entityCGLP;
        String entityCWZYNum;
        String entityXDHCNum;
        String entityCGJSP;
        String entityLJJSPNum;
        String entityRSQLP;
        String entityCGJSPMboundView40AndroidStringSingleton;
        String entityLJJSP;
        String entityShopName;
        String entityDepName;
        String entityXDHC;
        String entityCGJSPNum;
        int valueFormUtilIsShowEntityYZXLPViewVISIBLEViewGONE;
        String entityXDZYMboundView13AndroidStringSingleton;
        String entityRSQJSPMboundView28AndroidStringSingleton;
        String entityLJLPMboundView31AndroidStringSingleton;
        String entityLJLPNum;
        String entityYZXLPMboundView19AndroidStringSingleton;
        String entityCGLPMboundView37AndroidStringSingleton;
        int valueFormUtilIsShowEntityCGJSPViewVISIBLEViewGONE;
        int valueFormUtilIsShowEntityXDHCViewVISIBLEViewGONE;
        String entityCWZYMboundView10AndroidStringSingleton;
        String entityZPMboundView49AndroidStringSingleton;
        int valueFormUtilIsShowEntityFlagViewVISIBLEViewGONE;
        int valueFormUtilIsShowEntityZPViewVISIBLEViewGONE;
        int valueFormUtilIsShowEntityDoorViewVISIBLEViewGONE;
        String entityYZXLP;
        String entityRSQJSP;
        String entityFlagMboundView46AndroidStringSingleton;
        String entityCWHC;
        String entityXDZYNum;
        int valueFormUtilIsShowEntityXDZYViewVISIBLEViewGONE;
        int valueFormUtilIsShowEntityLJLPViewVISIBLEViewGONE;
        int valueFormUtilIsShowEntityLJJSPViewVISIBLEViewGONE;
        String entityDoorMboundView43AndroidStringSingleton;
        String entityDoorName;
        String entityLJLP;
        String entityXDHCMboundView16AndroidStringSingleton;
        String entityDoorNum;
        int valueFormUtilIsShowEntityRSQJSPViewVISIBLEViewGONE;
        int valueFormUtilIsShowEntityCGLPViewVISIBLEViewGONE;
        String entityOperationMan;
        String entityCWHCNum;
        int valueFormUtilIsShowEntityCWZYViewVISIBLEViewGONE;
        int valueFormUtilIsShowEntityRSQLPViewVISIBLEViewGONE;
        int valueFormUtilIsShowEntityCWHCViewVISIBLEViewGONE;
        String entityYZXJSP;
        String entityLJJSPMboundView34AndroidStringSingleton;
        String entityXDZY;
        String entityYZXLPNum;
        String entityRSQLPNum;
        String entityRSQJSPNum;
        String entityCWHCEditText2AndroidStringSingleton;
        String entityRSQLPMboundView25AndroidStringSingleton;
        int valueFormUtilIsShowEntityYZXJSPViewVISIBLEViewGONE;
        String entityFlag;
        // Copying and clearing under the same lock that setEntity and invalidateAll use means a
        // change arriving after this point sets a fresh bit and triggers another pass, instead of
        // being wiped by this one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so every getter call and the two inline reads in the final block
        // use the same entity reference.
        GoodsFinishEntity entity = this.mEntity;
        // Bit 1 is an entity change and bit 2 a full rebind. With a mask of 2 from invalidateAll,
        // 3 & 2 is 2, so the branch runs; with a mask of 0 it is skipped.
        if ((3 & dirtyFlags) != 0) {
            // Each getter is guarded separately, and a null entity leaves every one of these
            // values null.
            if (entity != null) {
                entityFinishDate = entity.getFinishDate();
            } else {
                entityFinishDate = null;
            }
            if (entity != null) {
                entityFlagNum = entity.getFlagNum();
            } else {
                entityFlagNum = null;
            }
            if (entity != null) {
                entityCWZY = entity.getCWZY();
            } else {
                entityCWZY = null;
            }
            if (entity != null) {
                entityZP = entity.getZP();
            } else {
                entityZP = null;
            }
            if (entity != null) {
                entityYZXJSPNum = entity.getYZXJSPNum();
            } else {
                entityYZXJSPNum = null;
            }
            if (entity != null) {
                entityCGLP = entity.getCGLP();
            } else {
                entityCGLP = null;
            }
            if (entity != null) {
                entityCWZYNum = entity.getCWZYNum();
            } else {
                entityCWZYNum = null;
            }
            if (entity != null) {
                entityXDHCNum = entity.getXDHCNum();
            } else {
                entityXDHCNum = null;
            }
            if (entity != null) {
                entityCGJSP = entity.getCGJSP();
            } else {
                entityCGJSP = null;
            }
            if (entity != null) {
                entityLJJSPNum = entity.getLJJSPNum();
            } else {
                entityLJJSPNum = null;
            }
            if (entity != null) {
                entityRSQLP = entity.getRSQLP();
            } else {
                entityRSQLP = null;
            }
            if (entity != null) {
                entityLJJSP = entity.getLJJSP();
            } else {
                entityLJJSP = null;
            }
            if (entity != null) {
                entityShopName = entity.getShopName();
            } else {
                entityShopName = null;
            }
            if (entity != null) {
                entityDepName = entity.getDepName();
            } else {
                entityDepName = null;
            }
            if (entity != null) {
                entityXDHC = entity.getXDHC();
            } else {
                entityXDHC = null;
            }
            if (entity != null) {
                entityCGJSPNum = entity.getCGJSPNum();
            } else {
                entityCGJSPNum = null;
            }
            if (entity != null) {
                entityLJLPNum = entity.getLJLPNum();
            } else {
                entityLJLPNum = null;
            }
            if (entity != null) {
                entityYZXLP = entity.getYZXLP();
            } else {
                entityYZXLP = null;
            }
            if (entity != null) {
                entityRSQJSP = entity.getRSQJSP();
            } else {
                entityRSQJSP = null;
            }
            if (entity != null) {
                entityCWHC = entity.getCWHC();
            } else {
                entityCWHC = null;
            }
            if (entity != null) {
                entityXDZYNum = entity.getXDZYNum();
            } else {
                entityXDZYNum = null;
            }
            // getDoor supplies the value that both decides the door row's visibility and starts
            // its singleton text, while getDoorNum feeds doorNumEt.
            if (entity != null) {
                entityDoorName = entity.getDoor();
            } else {
                entityDoorName = null;
            }
            if (entity != null) {
                entityLJLP = entity.getLJLP();
            } else {
                entityLJLP = null;
            }
            if (entity != null) {
                entityDoorNum = entity.getDoorNum();
            } else {
                entityDoorNum = null;
            }
            if (entity != null) {
                entityOperationMan = entity.getOperationMan();
            } else {
                entityOperationMan = null;
            }
            if (entity != null) {
                entityCWHCNum = entity.getCWHCNum();
            } else {
                entityCWHCNum = null;
            }
            if (entity != null) {
                entityYZXJSP = entity.getYZXJSP();
            } else {
                entityYZXJSP = null;
            }
            if (entity != null) {
                entityXDZY = entity.getXDZY();
            } else {
                entityXDZY = null;
            }
            if (entity != null) {
                entityYZXLPNum = entity.getYZXLPNum();
            } else {
                entityYZXLPNum = null;
            }
            if (entity != null) {
                entityRSQLPNum = entity.getRSQLPNum();
            } else {
                entityRSQLPNum = null;
            }
            if (entity != null) {
                entityRSQJSPNum = entity.getRSQJSPNum();
            } else {
                entityRSQJSPNum = null;
            }
            if (entity != null) {
                entityFlag = entity.getFlag();
            } else {
                entityFlag = null;
            }
            // isShow receives the row's own value, not its Num value, so the CWZY row's visibility
            // does not depend on what cwzyNumEt will show.
            boolean valueFormUtilIsShowEntityCWZY = ValueFormUtil.isShow(entityCWZY);
            // Joins the CWZY value with the singleton string resource, read through this view's
            // Resources. StringBuilder.append writes a null value as the text null, so this result
            // is never null. For example, a value of 5 gives 5 followed by the resource text.
            entityCWZYMboundView10AndroidStringSingleton = new StringBuilder().append(entityCWZY).append(this.mboundView10.getResources().getString(R.string.singleton)).toString();
            boolean valueFormUtilIsShowEntityZP = ValueFormUtil.isShow(entityZP);
            entityZPMboundView49AndroidStringSingleton = new StringBuilder().append(entityZP).append(this.mboundView49.getResources().getString(R.string.singleton)).toString();
            boolean valueFormUtilIsShowEntityCGLP = ValueFormUtil.isShow(entityCGLP);
            entityCGLPMboundView37AndroidStringSingleton = new StringBuilder().append(entityCGLP).append(this.mboundView37.getResources().getString(R.string.singleton)).toString();
            // Each following line pair repeats these two steps for another field, in no fixed
            // order. The view used for getResources is the one that later receives the text.
            entityCGJSPMboundView40AndroidStringSingleton = new StringBuilder().append(entityCGJSP).append(this.mboundView40.getResources().getString(R.string.singleton)).toString();
            boolean valueFormUtilIsShowEntityCGJSP = ValueFormUtil.isShow(entityCGJSP);
            boolean valueFormUtilIsShowEntityRSQLP = ValueFormUtil.isShow(entityRSQLP);
            entityRSQLPMboundView25AndroidStringSingleton = new StringBuilder().append(entityRSQLP).append(this.mboundView25.getResources().getString(R.string.singleton)).toString();
            boolean valueFormUtilIsShowEntityLJJSP = ValueFormUtil.isShow(entityLJJSP);
            entityLJJSPMboundView34AndroidStringSingleton = new StringBuilder().append(entityLJJSP).append(this.mboundView34.getResources().getString(R.string.singleton)).toString();
            boolean valueFormUtilIsShowEntityXDHC = ValueFormUtil.isShow(entityXDHC);
            entityXDHCMboundView16AndroidStringSingleton = new StringBuilder().append(entityXDHC).append(this.mboundView16.getResources().getString(R.string.singleton)).toString();
            boolean valueFormUtilIsShowEntityYZXLP = ValueFormUtil.isShow(entityYZXLP);
            entityYZXLPMboundView19AndroidStringSingleton = new StringBuilder().append(entityYZXLP).append(this.mboundView19.getResources().getString(R.string.singleton)).toString();
            entityRSQJSPMboundView28AndroidStringSingleton = new StringBuilder().append(entityRSQJSP).append(this.mboundView28.getResources().getString(R.string.singleton)).toString();
            boolean valueFormUtilIsShowEntityRSQJSP = ValueFormUtil.isShow(entityRSQJSP);
            boolean valueFormUtilIsShowEntityCWHC = ValueFormUtil.isShow(entityCWHC);
            entityCWHCEditText2AndroidStringSingleton = new StringBuilder().append(entityCWHC).append(this.editText2.getResources().getString(R.string.singleton)).toString();
            entityDoorMboundView43AndroidStringSingleton = new StringBuilder().append(entityDoorName).append(this.mboundView43.getResources().getString(R.string.singleton)).toString();
            boolean valueFormUtilIsShowEntityDoor = ValueFormUtil.isShow(entityDoorName);
            boolean valueFormUtilIsShowEntityLJLP = ValueFormUtil.isShow(entityLJLP);
            entityLJLPMboundView31AndroidStringSingleton = new StringBuilder().append(entityLJLP).append(this.mboundView31.getResources().getString(R.string.singleton)).toString();
            entityYZXJSPMboundView22AndroidStringSingleton = new StringBuilder().append(entityYZXJSP).append(this.mboundView22.getResources().getString(R.string.singleton)).toString();
            boolean valueFormUtilIsShowEntityYZXJSP = ValueFormUtil.isShow(entityYZXJSP);
            entityXDZYMboundView13AndroidStringSingleton = new StringBuilder().append(entityXDZY).append(this.mboundView13.getResources().getString(R.string.singleton)).toString();
            boolean valueFormUtilIsShowEntityXDZY = ValueFormUtil.isShow(entityXDZY);
            entityFlagMboundView46AndroidStringSingleton = new StringBuilder().append(entityFlag).append(this.mboundView46.getResources().getString(R.string.singleton)).toString();
            boolean valueFormUtilIsShowEntityFlag = ValueFormUtil.isShow(entityFlag);
            // From here to the end of the branch, each field sets one of two bits in the local
            // dirtyFlags copy: the higher bit when isShow returned true and the lower one
            // otherwise. For CWZY these are 33554432 and 16777216. The bits go only into the local
            // variable and never back into mDirtyFlags. Each guard still holds, because ORing only
            // adds bits above the first two.
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityCWZY) {
                    dirtyFlags |= 33554432;
                } else {
                    dirtyFlags |= 16777216;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityZP) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityCGLP) {
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 4194304;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityCGJSP) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityRSQLP) {
                    dirtyFlags |= 134217728;
                } else {
                    dirtyFlags |= 67108864;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityLJJSP) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityXDHC) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityYZXLP) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityRSQJSP) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityCWHC) {
                    dirtyFlags |= 536870912;
                } else {
                    dirtyFlags |= 268435456;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityDoor) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityLJLP) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityYZXJSP) {
                    // 2147483648 is 2 to the 31, one more than the largest int, so it needs the L
                    // suffix to be a long literal. The lower bit, 1073741824, still fits in an
                    // int.
                    dirtyFlags |= 2147483648L;
                } else {
                    dirtyFlags |= 1073741824;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityXDZY) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (valueFormUtilIsShowEntityFlag) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // Turns each isShow result into a visibility value: 0 is View.VISIBLE and 8 is
            // View.GONE, so a hidden row takes no space in the layout. For example, isShow
            // returning false for CWZY gives 8, which later hides mboundView9.
            if (valueFormUtilIsShowEntityCWZY) {
                valueFormUtilIsShowEntityCWZYViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityCWZYViewVISIBLEViewGONE = 8;
            }
            if (valueFormUtilIsShowEntityZP) {
                valueFormUtilIsShowEntityZPViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityZPViewVISIBLEViewGONE = 8;
            }
            if (valueFormUtilIsShowEntityCGLP) {
                valueFormUtilIsShowEntityCGLPViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityCGLPViewVISIBLEViewGONE = 8;
            }
            if (valueFormUtilIsShowEntityCGJSP) {
                valueFormUtilIsShowEntityCGJSPViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityCGJSPViewVISIBLEViewGONE = 8;
            }
            if (valueFormUtilIsShowEntityRSQLP) {
                valueFormUtilIsShowEntityRSQLPViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityRSQLPViewVISIBLEViewGONE = 8;
            }
            if (valueFormUtilIsShowEntityLJJSP) {
                valueFormUtilIsShowEntityLJJSPViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityLJJSPViewVISIBLEViewGONE = 8;
            }
            if (valueFormUtilIsShowEntityXDHC) {
                valueFormUtilIsShowEntityXDHCViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityXDHCViewVISIBLEViewGONE = 8;
            }
            if (valueFormUtilIsShowEntityYZXLP) {
                valueFormUtilIsShowEntityYZXLPViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityYZXLPViewVISIBLEViewGONE = 8;
            }
            if (valueFormUtilIsShowEntityRSQJSP) {
                valueFormUtilIsShowEntityRSQJSPViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityRSQJSPViewVISIBLEViewGONE = 8;
            }
            if (valueFormUtilIsShowEntityCWHC) {
                valueFormUtilIsShowEntityCWHCViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityCWHCViewVISIBLEViewGONE = 8;
            }
            if (valueFormUtilIsShowEntityDoor) {
                valueFormUtilIsShowEntityDoorViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityDoorViewVISIBLEViewGONE = 8;
            }
            if (valueFormUtilIsShowEntityLJLP) {
                valueFormUtilIsShowEntityLJLPViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityLJLPViewVISIBLEViewGONE = 8;
            }
            if (valueFormUtilIsShowEntityYZXJSP) {
                valueFormUtilIsShowEntityYZXJSPViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityYZXJSPViewVISIBLEViewGONE = 8;
            }
            if (valueFormUtilIsShowEntityXDZY) {
                valueFormUtilIsShowEntityXDZYViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityXDZYViewVISIBLEViewGONE = 8;
            }
            if (valueFormUtilIsShowEntityFlag) {
                valueFormUtilIsShowEntityFlagViewVISIBLEViewGONE = 0;
            } else {
                valueFormUtilIsShowEntityFlagViewVISIBLEViewGONE = 8;
            }
        } else {
            // Reached only when neither bit 1 nor bit 2 is set. Java requires every local to be
            // definitely assigned before the final block reads it, so each one gets a value here.
            // That block is guarded by the same test, so none of these values ever reaches a view.
            entityFinishDate = null;
            entityFlagNum = null;
            entityCWZY = null;
            entityZP = null;
            entityYZXJSPNum = null;
            entityCGLP = null;
            entityCWZYNum = null;
            entityXDHCNum = null;
            entityCGJSP = null;
            entityLJJSPNum = null;
            entityRSQLP = null;
            entityCGJSPMboundView40AndroidStringSingleton = null;
            entityCGLPMboundView37AndroidStringSingleton = null;
            entityLJJSP = null;
            entityShopName = null;
            entityDepName = null;
            entityXDHC = null;
            entityCGJSPNum = null;
            entityLJLPNum = null;
            entityYZXLP = null;
            entityRSQJSP = null;
            entityCWHC = null;
            entityXDZYNum = null;
            entityDoorName = null;
            entityLJLP = null;
            entityDoorNum = null;
            entityOperationMan = null;
            entityCWHCNum = null;
            entityYZXJSP = null;
            entityXDZY = null;
            entityYZXLPNum = null;
            entityRSQLPNum = null;
            entityRSQJSPNum = null;
            entityFlag = null;
            entityRSQLPMboundView25AndroidStringSingleton = null;
            entityLJJSPMboundView34AndroidStringSingleton = null;
            entityXDHCMboundView16AndroidStringSingleton = null;
            entityYZXLPMboundView19AndroidStringSingleton = null;
            entityRSQJSPMboundView28AndroidStringSingleton = null;
            entityCWHCEditText2AndroidStringSingleton = null;
            entityDoorMboundView43AndroidStringSingleton = null;
            entityLJLPMboundView31AndroidStringSingleton = null;
            entityYZXJSPMboundView22AndroidStringSingleton = null;
            entityXDZYMboundView13AndroidStringSingleton = null;
            entityFlagMboundView46AndroidStringSingleton = null;
            // 0 would mean View.VISIBLE, but, like the nulls above, these values exist only to
            // satisfy definite assignment.
            valueFormUtilIsShowEntityCGLPViewVISIBLEViewGONE = 0;
            valueFormUtilIsShowEntityCGJSPViewVISIBLEViewGONE = 0;
            valueFormUtilIsShowEntityXDHCViewVISIBLEViewGONE = 0;
            entityCWZYMboundView10AndroidStringSingleton = null;
            entityZPMboundView49AndroidStringSingleton = null;
            valueFormUtilIsShowEntityFlagViewVISIBLEViewGONE = 0;
            valueFormUtilIsShowEntityZPViewVISIBLEViewGONE = 0;
            valueFormUtilIsShowEntityDoorViewVISIBLEViewGONE = 0;
            valueFormUtilIsShowEntityYZXLPViewVISIBLEViewGONE = 0;
            valueFormUtilIsShowEntityRSQJSPViewVISIBLEViewGONE = 0;
            valueFormUtilIsShowEntityCWZYViewVISIBLEViewGONE = 0;
            valueFormUtilIsShowEntityRSQLPViewVISIBLEViewGONE = 0;
            valueFormUtilIsShowEntityLJJSPViewVISIBLEViewGONE = 0;
            valueFormUtilIsShowEntityLJLPViewVISIBLEViewGONE = 0;
            valueFormUtilIsShowEntityXDZYViewVISIBLEViewGONE = 0;
            valueFormUtilIsShowEntityCWHCViewVISIBLEViewGONE = 0;
            valueFormUtilIsShowEntityYZXJSPViewVISIBLEViewGONE = 0;
        }
        // Same test as the read branch, so views are written only when fresh values were just
        // computed. When no bit is set, the method ends without touching any view.
        if ((3 & dirtyFlags) != 0) {
            // Num fields and header texts receive the raw getter values.
            // TextViewBindingAdapter.setText skips the write when the new text matches what the
            // view already holds.
            TextViewBindingAdapter.setText(this.cgjspNumEt, entityCGJSPNum);
            // getCGLPNum is read inline with its own null check instead of through a local; the
            // text it yields follows the same rules as the other Num fields.
            TextViewBindingAdapter.setText(this.cglpNumEt, entity != null ? entity.getCGLPNum() : null);
            TextViewBindingAdapter.setText(this.cwhcNumEt, entityCWHCNum);
            TextViewBindingAdapter.setText(this.cwzyNumEt, entityCWZYNum);
            TextViewBindingAdapter.setText(this.depnameTv, entityDepName);
            TextViewBindingAdapter.setText(this.doorNumEt, entityDoorNum);
            TextViewBindingAdapter.setText(this.editText2, entityCWHCEditText2AndroidStringSingleton);
            TextViewBindingAdapter.setText(this.finishDateDateTv, entityFinishDate);
            TextViewBindingAdapter.setText(this.flagNumEt, entityFlagNum);
            TextViewBindingAdapter.setText(this.ljjspNumEt, entityLJJSPNum);
            TextViewBindingAdapter.setText(this.ljlpNumEt, entityLJLPNum);
            TextViewBindingAdapter.setText(this.mboundView10, entityCWZYMboundView10AndroidStringSingleton);
            // Each row is applied as a pair: the LinearLayout gets its visibility and the EditText
            // right after it gets the singleton text. For example, row 12 and mboundView13 both
            // come from XDZY.
            this.mboundView12.setVisibility(valueFormUtilIsShowEntityXDZYViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView13, entityXDZYMboundView13AndroidStringSingleton);
            this.mboundView15.setVisibility(valueFormUtilIsShowEntityXDHCViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView16, entityXDHCMboundView16AndroidStringSingleton);
            this.mboundView18.setVisibility(valueFormUtilIsShowEntityYZXLPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView19, entityYZXLPMboundView19AndroidStringSingleton);
            this.mboundView21.setVisibility(valueFormUtilIsShowEntityYZXJSPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView22, entityYZXJSPMboundView22AndroidStringSingleton);
            this.mboundView24.setVisibility(valueFormUtilIsShowEntityRSQLPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView25, entityRSQLPMboundView25AndroidStringSingleton);
            this.mboundView27.setVisibility(valueFormUtilIsShowEntityRSQJSPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView28, entityRSQJSPMboundView28AndroidStringSingleton);
            this.mboundView30.setVisibility(valueFormUtilIsShowEntityLJLPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView31, entityLJLPMboundView31AndroidStringSingleton);
            this.mboundView33.setVisibility(valueFormUtilIsShowEntityLJJSPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView34, entityLJJSPMboundView34AndroidStringSingleton);
            this.mboundView36.setVisibility(valueFormUtilIsShowEntityCGLPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView37, entityCGLPMboundView37AndroidStringSingleton);
            this.mboundView39.setVisibility(valueFormUtilIsShowEntityCGJSPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView40, entityCGJSPMboundView40AndroidStringSingleton);
            this.mboundView42.setVisibility(valueFormUtilIsShowEntityDoorViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView43, entityDoorMboundView43AndroidStringSingleton);
            this.mboundView45.setVisibility(valueFormUtilIsShowEntityFlagViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView46, entityFlagMboundView46AndroidStringSingleton);
            this.mboundView48.setVisibility(valueFormUtilIsShowEntityZPViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView49, entityZPMboundView49AndroidStringSingleton);
            // Rows 6 and 9 are set here, out of slot order. Their text fields, editText2 and
            // mboundView10, were written near the start of the block.
            this.mboundView6.setVisibility(valueFormUtilIsShowEntityCWHCViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(valueFormUtilIsShowEntityCWZYViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.operationManTv, entityOperationMan);
            TextViewBindingAdapter.setText(this.rsqjspNumEt, entityRSQJSPNum);
            TextViewBindingAdapter.setText(this.rsqlpNumEt, entityRSQLPNum);
            TextViewBindingAdapter.setText(this.shopnameTv, entityShopName);
            TextViewBindingAdapter.setText(this.xdhcNumEt, entityXDHCNum);
            TextViewBindingAdapter.setText(this.xdzyNumEt, entityXDZYNum);
            TextViewBindingAdapter.setText(this.yzxjspNumEt, entityYZXJSPNum);
            TextViewBindingAdapter.setText(this.yzxlpNumEt, entityYZXLPNum);
            // getZPNum is read inline with a null check, like getCGLPNum above, since no local was
            // set aside for it.
            TextViewBindingAdapter.setText(this.zpNumEt, entity != null ? entity.getZPNum() : null);
        }
    }

    /**
     * Uses the default DataBindingComponent and leaves the work to the four-argument overload.
     */
    public static GoodsPlanFinishEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout under root, attaching it when attachToRoot is true, and
     * returns the binding for the new view, which is cast to this class.
     */
    public static GoodsPlanFinishEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GoodsPlanFinishEditBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_goods_finish_edit_sh, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with the default component and no parent.
     */
    public static GoodsPlanFinishEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsPlanFinishEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent and false for attach give a detached root view. Because there is no
        // parent, the root's layout parameters from the XML are not applied. bind then checks the
        // root's tag and builds the binding.
        return bind(inflater.inflate(R.layout.fragment_goods_finish_edit_sh, null, false), bindingComponent);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static GoodsPlanFinishEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag is this layout's marker string. Any other tag, including null,
     * throws a RuntimeException whose message reports the tag that was found.
     */
    public static GoodsPlanFinishEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the constant means a null tag simply fails the check instead of
        // throwing NullPointerException.
        if ("layout/fragment_goods_finish_edit_sh_0".equals(view.getTag())) {
            return new GoodsPlanFinishEditBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    static {
        // Places the two id-only views in the last two slots, 51 and 52, after the tagged slots 0
        // to 50. The block runs once when the class loads, before any constructor calls
        // mapBindings.
        sViewsWithIds.put(R.id.image_show_fl, 51);
        sViewsWithIds.put(R.id.submit_btn, 52);
    }
}
