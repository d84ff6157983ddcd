/*
 * Declares final references to the main screen's radio group, five radio buttons and one text
 * view. ActivityMainBindingImpl supplies each of them from a numbered slot.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton historyRadioButton;

    /**
     * Filled from rb_history_tips in slot 10 and typed as TextView, so the view at that id must be
     * a TextView or a subclass of it.
     */
    @NonNull
    public final TextView historyTipsText;

    @NonNull
    public final RadioButton meRadioButton;

    @NonNull
    public final RadioButton tradeRadioButton;

    @NonNull
    public final RadioButton aboutRadioButton;

    @NonNull
    public final RadioButton helpRadioButton;

    public ActivityMainBinding(Object _bindingComponent, View _root
            , RadioGroup radioGroup
            , RadioButton historyRadioButton
            , TextView historyTipsText
            , RadioButton meRadioButton
            , RadioButton tradeRadioButton
            , RadioButton aboutRadioButton
            , RadioButton helpRadioButton
    ) {
        // Passes zero local field slots, so no observable-field listener can ever be registered
        // for this binding.
        super(_bindingComponent, _root, 0);
        this.radioGroup = radioGroup;
        this.historyRadioButton = historyRadioButton;
        this.historyTipsText = historyTipsText;
        this.meRadioButton = meRadioButton;
        this.tradeRadioButton = tradeRadioButton;
        this.aboutRadioButton = aboutRadioButton;
        this.helpRadioButton = helpRadioButton;
    }

}
