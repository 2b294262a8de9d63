/*
 * Binds a MsgDetailEntity to the message detail layout, putting its name, date and detail text
 * into three TextViews. setEntity and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock, and writes the texts
 * when either bit is set. Instances come from the static inflate or bind methods, which check the
 * root view's layout tag.
 */
package cn.brimetec.amms;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.brimetec.amms.entity.MsgDetailEntity;

public class MessageDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    /**
     * Bit 0x1 means the entity changed and bit 0x2 means a full refresh; starting at -1 sets every
     * bit, so the first pass always binds.
     */
    private long mDirtyFlags = -1L;
    private MsgDetailEntity mEntity;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MessageDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four is the number of bound views, indices 0 to 3, matching the casts below; no included
        // layouts or extra id views are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit and schedules the first bind, so the texts are filled even if setEntity
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit, but 0x2 alone still passes the 0x3 mask in
                // executeBindings, so the entity is read again anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.entity :
                setEntity((MsgDetailEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(MsgDetailEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Example: with no pending work the flags go from 0 to 0x1, and 0x1 & 0x3 is nonzero,
            // so the next executeBindings reads the entity again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    public MsgDetailEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock the setters use means a setEntity that races
        // with this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityNoticeDate = null;
        java.lang.String entityNoticeName = null;
        java.lang.String entityNoticeDetial = null;
        cn.brimetec.amms.entity.MsgDetailEntity entity = mEntity;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves all three strings null, so the TextViews are cleared
                // instead of keeping old text.
                if (entity != null) {
                    // read entity.NoticeDate
                    entityNoticeDate = entity.getNoticeDate();
                    // read entity.NoticeName
                    entityNoticeName = entity.getNoticeName();
                    // read entity.NoticeDetial
                    entityNoticeDetial = entity.getNoticeDetial();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View 1 shows the name, view 2 the date and view 3 the detail text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityNoticeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityNoticeDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityNoticeDetial);
        }
    }

    public static MessageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MessageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MessageDetailBinding)DataBindingUtil.<MessageDetailBinding>inflate(inflater, R.layout.fragment_msg_detail, root, attachToRoot, bindingComponent);
    }
    public static MessageDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then bind checks the tag before wrapping the view.
     */
    public static MessageDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_msg_detail, null, false), bindingComponent);
    }
    public static MessageDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MessageDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a view from another layout; the expected tag is the same string that getLayoutId
        // maps to this layout.
        if (!"layout/fragment_msg_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageDetailBinding(bindingComponent, view);
    }
}
