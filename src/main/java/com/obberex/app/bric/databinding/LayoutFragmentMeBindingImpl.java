/*
 * Binds this layout's views to typed fields. A static table maps 31 view ids to slots 1 to 31. The
 * constructor walks the inflated tree once into a 32-slot array and casts selected slots into the
 * superclass fields. Nothing is data-bound, so the dirty flags are the only state: invalidateAll
 * sets them, executeBindings clears them, and hasPendingBindings reports whether they are nonzero.
 */
package com.obberex.app.bric.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberex.app.bric.R;

public class LayoutFragmentMeBindingImpl extends LayoutFragmentMeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots. Slot 0 is left for the LinearLayout that the
        // constructor clears, which is why 32 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_login, 1);
        sViewsWithIds.put(R.id.img_attach, 2);
        sViewsWithIds.put(R.id.tv_tab_to_sign, 3);
        sViewsWithIds.put(R.id.layout_login_info, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_certified, 6);
        sViewsWithIds.put(R.id.tv_certified_has, 7);
        sViewsWithIds.put(R.id.tv_user_id, 8);
        sViewsWithIds.put(R.id.tv_register_date, 9);
        sViewsWithIds.put(R.id.tv_arrow, 10);
        sViewsWithIds.put(R.id.tv_deposit, 11);
        sViewsWithIds.put(R.id.layout_withdraw, 12);
        sViewsWithIds.put(R.id.tv_withdraw, 13);
        sViewsWithIds.put(R.id.tv_transaction, 14);
        sViewsWithIds.put(R.id.layout_tickets, 15);
        sViewsWithIds.put(R.id.anim_tickets, 16);
        sViewsWithIds.put(R.id.vv_tickets_dot, 17);
        sViewsWithIds.put(R.id.tv_tickets, 18);
        sViewsWithIds.put(R.id.tv_statuses, 19);
        sViewsWithIds.put(R.id.layout_notification, 20);
        sViewsWithIds.put(R.id.anim_notification, 21);
        sViewsWithIds.put(R.id.vv_notification_dot, 22);
        sViewsWithIds.put(R.id.tv_notifications, 23);
        sViewsWithIds.put(R.id.tv_regions, 24);
        sViewsWithIds.put(R.id.tv_settings, 25);
        sViewsWithIds.put(R.id.tv_log_out, 26);
        sViewsWithIds.put(R.id.img_facebook, 27);
        sViewsWithIds.put(R.id.img_ytb, 28);
        sViewsWithIds.put(R.id.img_tel, 29);
        sViewsWithIds.put(R.id.img_ins, 30);
        sViewsWithIds.put(R.id.img_twitter, 31);
    }

    /**
     * Starts with every bit set, so the binding reads as pending until invalidateAll sets it to 1
     * and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public LayoutFragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are mapped once and handed on to the binding constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }

    private LayoutFragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, and each cast must match the view's real type or a
        // ClassCastException is thrown here. For example, slot 10 (tv_arrow) is cast to
        // RelativeLayout, and slot 22 (vv_notification_dot) is passed as a plain View.
        super(bindingComponent, root
                , (ImageView) bindings[27]
                , (ImageView) bindings[30]
                , (ImageView) bindings[29]
                , (ImageView) bindings[31]
                , (ImageView) bindings[28]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[15]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[26]
                , (TextView) bindings[5]
                , (TextView) bindings[24]
                , (TextView) bindings[9]
                , (TextView) bindings[25]
                , (TextView) bindings[19]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (View) bindings[22]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding tag, so the library can
        // look it up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so the first rebind is requested only after every field and tag is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears under the same lock invalidateAll takes. A concurrent invalidate therefore lands
        // either before the clear and is absorbed, or after it and stays visible as pending.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 marks the whole binding dirty; executeBindings resets it to 0.
            mDirtyFlags = 1L;
        }
        // Asks the library to schedule executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set without storing anything; this class has no variable
        // fields to receive one.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
}
