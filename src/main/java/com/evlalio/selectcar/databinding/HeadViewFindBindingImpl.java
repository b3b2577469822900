/*
 * Concrete head_view_find binding that maps two slots, the root FrameLayout and the Banner, and
 * keeps both in final fields. Construction passes the Banner up, tags the root with this binding
 * and calls invalidateAll to schedule the first executeBindings pass. The dirty flag is set, read
 * and zeroed under the object's lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.evlalio.selectcar.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlalio.selectcar.R;

/**
 * Concrete binding for head_view_find with no variables, so executeBindings only clears the dirty
 * flags.
 */
public class HeadViewFindBindingImpl extends HeadViewFindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // banner_find takes slot 1. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_find, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HeadViewFindBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus the one registered id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HeadViewFindBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the library's Banner type. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            );
        // The root FrameLayout in slot 0 has its plain tag cleared, and the binding is stored on
        // root for later lookups from the view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the single dirty bit, written under the shared lock.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass instead of running one, so back-to-back invalidations cost one
        // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is kept, and any id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is copied and zeroed in one locked step, so a concurrent invalidateAll is
            // never lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
