/*
 * Holds final references to the product dialog's search box and its loading, empty and error-state
 * views, each set once by the constructor from views a subclass has located. The 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.bric.ui.view.ClearEditText;

public abstract class DialogProductLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ClearEditText searchEdit;
    @NonNull
    public final RelativeLayout loadingAndErrorLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final LottieAnimationView lottieStar;
    /**
     * Arguments must come in field order and be non-null views of these types; nothing here checks
     * them.
     */
    public DialogProductLayoutBinding(Object _bindingComponent, View _root, ClearEditText searchEdit, RelativeLayout loadingAndErrorLayout, TextView emptyText, LinearLayout emptyLayout, LinearLayout loadingLayout, LottieAnimationView lottieStar) {
        super(_bindingComponent, _root, 0);
        this.searchEdit = searchEdit;
        this.loadingAndErrorLayout = loadingAndErrorLayout;
        this.emptyText = emptyText;
        this.emptyLayout = emptyLayout;
        this.loadingLayout = loadingLayout;
        this.lottieStar = lottieStar;
    }

}
