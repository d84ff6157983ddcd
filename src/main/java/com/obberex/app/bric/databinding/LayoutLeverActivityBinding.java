/*
 * Holds typed references to the lever activity screen's views, one final field per view, so
 * callers can use them without looking up ids. A subclass fills every field from the array that
 * mapBindings returns, and this constructor only stores what it is given. The views are indexed
 * two ways: tvLeverR1 to tvLeverR6 for R from 1 to 5, and five-member text groups numbered 01 to
 * 05. The error and title bar includes arrive as their own bindings rather than as plain views.
 * Because the subclass passes its views by position, the constructor's parameter order is the
 * contract between the two classes.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Being abstract, it is built only through a subclass; the Impl in this package supplies every
 * field from the slot array it gets from mapBindings.
 */
public abstract class LayoutLeverActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgIconTitle;

    @NonNull
    public final ImageView ivMsgWarn;

    /**
     * This is not the outermost view. The Impl takes it from slot 1, while the outer
     * RelativeLayout at slot 0 reaches the base class only as _root. The error include is attached
     * under this view.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Held as the include's own binding rather than as a View. The Impl takes it from slot 3, and
     * its invalidateAll() and executeBindings() forward to it together with this binding.
     */
    @NonNull
    public final LayoutErrorBinding layoutError;

    /**
     * The title bar include's binding, taken from slot 2 and nested directly under the outer root
     * at slot 0.
     */
    @NonNull
    public final ViewTitleBarLayoutBinding viewTitleBarLayout;

    /**
     * Declared here but eighth in the constructor's parameters, after tvCurrentLevelBg. The Impl
     * fills it from slot 81, the last of its 82 slots.
     */
    @NonNull
    public final TextView tvDeposit;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvCurrentLevel;

    @NonNull
    public final TextView tvCurrentLevelBg;

    @NonNull
    public final TextView tvLevelDefaultBg;

    /**
     * The first of five TextViews, tvLever11 to tvLever51, one for each first index 1 to 5. The
     * Impl takes them from slots 10 to 14.
     */
    @NonNull
    public final TextView tvLever11;

    @NonNull
    public final TextView tvLever21;

    @NonNull
    public final TextView tvLever31;

    @NonNull
    public final TextView tvLever41;

    @NonNull
    public final TextView tvLever51;

    /**
     * tvLeverR2 to tvLeverR6 are LinearLayouts for each first index R. In the Impl's slot table
     * each is followed by the text views with suffix 0R. For example, tvLever12 (15) is followed
     * by deposit unit text 01 and deposit text 01 (16, 17). tvLever13 is followed by unit amount
     * 01 and amount 01, tvLever14 by positions01, tvLever15 by unit transaction 01 and transaction
     * 01, and tvLever16 by day01.
     */
    @NonNull
    public final LinearLayout tvLever12;

    @NonNull
    public final LinearLayout tvLever13;

    @NonNull
    public final LinearLayout tvLever14;

    @NonNull
    public final LinearLayout tvLever15;

    @NonNull
    public final LinearLayout tvLever16;


    @NonNull
    public final LinearLayout tvLever22;

    @NonNull
    public final LinearLayout tvLever23;

    @NonNull
    public final LinearLayout tvLever24;

    @NonNull
    public final LinearLayout tvLever25;

    @NonNull
    public final LinearLayout tvLever26;


    @NonNull
    public final LinearLayout tvLever32;

    @NonNull
    public final LinearLayout tvLever33;

    @NonNull
    public final LinearLayout tvLever34;

    @NonNull
    public final LinearLayout tvLever35;

    @NonNull
    public final LinearLayout tvLever36;

    @NonNull
    public final LinearLayout tvLever42;

    @NonNull
    public final LinearLayout tvLever43;

    @NonNull
    public final LinearLayout tvLever44;

    @NonNull
    public final LinearLayout tvLever45;

    @NonNull
    public final LinearLayout tvLever46;

    @NonNull
    public final LinearLayout tvLever52;

    @NonNull
    public final LinearLayout tvLever53;

    @NonNull
    public final LinearLayout tvLever54;

    @NonNull
    public final LinearLayout tvLever55;

    @NonNull
    public final LinearLayout tvLever56;

    /**
     * Each five-member group below runs 01 to 05, matching first index 1 to 5 of tvLeverR*.
     * viewAmount0R takes the slot just after viewUnitAmount0R, for example 32 after 31 for R = 1.
     */
    @NonNull
    public final TextView viewAmount01;

    @NonNull
    public final TextView viewAmount02;

    @NonNull
    public final TextView viewAmount03;

    @NonNull
    public final TextView viewAmount04;

    @NonNull
    public final TextView viewAmount05;

    /**
     * viewDay01 to viewDay05 come from slots 71, 73, 75, 77 and 79, each directly after tvLeverR6
     * for the same R.
     */
    @NonNull
    public final TextView viewDay01;

    @NonNull
    public final TextView viewDay02;

    @NonNull
    public final TextView viewDay03;

    @NonNull
    public final TextView viewDay04;

    @NonNull
    public final TextView viewDay05;

    /**
     * viewDepositText01 to 05 come from slots 17, 20, 23, 26 and 29, each one slot after the
     * matching deposit unit text.
     */
    @NonNull
    public final TextView viewDepositText01;

    @NonNull
    public final TextView viewDepositText02;

    @NonNull
    public final TextView viewDepositText03;

    @NonNull
    public final TextView viewDepositText04;

    @NonNull
    public final TextView viewDepositText05;

    /**
     * viewDepositUnitText01 to 05 come from slots 16, 19, 22, 25 and 28, each directly after
     * tvLeverR2 for the same R.
     */
    @NonNull
    public final TextView viewDepositUnitText01;

    @NonNull
    public final TextView viewDepositUnitText02;

    @NonNull
    public final TextView viewDepositUnitText03;

    @NonNull
    public final TextView viewDepositUnitText04;

    @NonNull
    public final TextView viewDepositUnitText05;

    /**
     * viewPositions01 to 05 come from slots 46, 48, 50, 52 and 54, each directly after tvLeverR4.
     * This is the only group with a single text view per R.
     */
    @NonNull
    public final TextView viewPositions01;

    @NonNull
    public final TextView viewPositions02;

    @NonNull
    public final TextView viewPositions03;

    @NonNull
    public final TextView viewPositions04;

    @NonNull
    public final TextView viewPositions05;

    /**
     * viewTransaction01 to 05 come from slots 57, 60, 63, 66 and 69, each one after the matching
     * unit transaction view.
     */
    @NonNull
    public final TextView viewTransaction01;

    @NonNull
    public final TextView viewTransaction02;

    @NonNull
    public final TextView viewTransaction03;

    @NonNull
    public final TextView viewTransaction04;

    @NonNull
    public final TextView viewTransaction05;

    /**
     * viewUnitAmount01 to 05 come from slots 31, 34, 37, 40 and 43, each directly after tvLeverR3.
     */
    @NonNull
    public final TextView viewUnitAmount01;

    @NonNull
    public final TextView viewUnitAmount02;

    @NonNull
    public final TextView viewUnitAmount03;

    @NonNull
    public final TextView viewUnitAmount04;

    @NonNull
    public final TextView viewUnitAmount05;

    /**
     * viewUnitTransaction01 to 05 come from slots 56, 59, 62, 65 and 68, each directly after
     * tvLeverR5.
     */
    @NonNull
    public final TextView viewUnitTransaction01;

    @NonNull
    public final TextView viewUnitTransaction02;

    @NonNull
    public final TextView viewUnitTransaction03;

    @NonNull
    public final TextView viewUnitTransaction04;

    @NonNull
    public final TextView viewUnitTransaction05;

    /**
     * The Impl passes its slots positionally in exactly this order, which differs from the field
     * order above. Swapping two parameters of the same type here without the matching change there
     * would bind the wrong view without any error. Swapping parameters of different types would
     * fail the Impl's casts at runtime.
     */
    public LayoutLeverActivityBinding(Object _bindingComponent, View _root
        , ImageView imgIconTitle
        , ImageView ivMsgWarn
        , RelativeLayout rootLayout
        , LayoutErrorBinding layoutError
        , ViewTitleBarLayoutBinding viewTitleBarLayout
        , TextView tvCurrentLevel
        , TextView tvCurrentLevelBg
        , TextView tvDeposit
        , TextView tvDes
        , TextView tvLevelDefaultBg
        , TextView tvLever11
        , LinearLayout tvLever12
        , LinearLayout tvLever13
        , LinearLayout tvLever14
        , LinearLayout tvLever15
        , LinearLayout tvLever16
        , TextView tvLever21
        , LinearLayout tvLever22
        , LinearLayout tvLever23
        , LinearLayout tvLever24
        , LinearLayout tvLever25
        , LinearLayout tvLever26

        , TextView tvLever31
        , LinearLayout tvLever32
        , LinearLayout tvLever33
        , LinearLayout tvLever34
        , LinearLayout tvLever35
        , LinearLayout tvLever36

        , TextView tvLever41
        , LinearLayout tvLever42
        , LinearLayout tvLever43
        , LinearLayout tvLever44
        , LinearLayout tvLever45
        , LinearLayout tvLever46

        , TextView tvLever51
        , LinearLayout tvLever52
        , LinearLayout tvLever53
        , LinearLayout tvLever54
        , LinearLayout tvLever55
        , LinearLayout tvLever56

        , TextView viewAmount01
        , TextView viewAmount02
        , TextView viewAmount03
        , TextView viewAmount04
        , TextView viewAmount05
        , TextView viewDay01
        , TextView viewDay02
        , TextView viewDay03
        , TextView viewDay04
        , TextView viewDay05
        , TextView viewDepositText01
        , TextView viewDepositText02
        , TextView viewDepositText03
        , TextView viewDepositText04
        , TextView viewDepositText05
        , TextView viewDepositUnitText01
        , TextView viewDepositUnitText02
        , TextView viewDepositUnitText03
        , TextView viewDepositUnitText04
        , TextView viewDepositUnitText05
        , TextView viewPositions01
        , TextView viewPositions02
        , TextView viewPositions03
        , TextView viewPositions04
        , TextView viewPositions05
        , TextView viewTransaction01
        , TextView viewTransaction02
        , TextView viewTransaction03
        , TextView viewTransaction04
        , TextView viewTransaction05
        , TextView viewUnitAmount01
        , TextView viewUnitAmount02
        , TextView viewUnitAmount03
        , TextView viewUnitAmount04
        , TextView viewUnitAmount05
        , TextView viewUnitTransaction01
        , TextView viewUnitTransaction02
        , TextView viewUnitTransaction03
        , TextView viewUnitTransaction04
        , TextView viewUnitTransaction05
    ) {
        // The 2 is the local field count handed to ViewDataBinding, which sizes its table of
        // observed fields. The Impl's onFieldChange returns false for any of them.
        super(_bindingComponent, _root, 2);
        this.imgIconTitle = imgIconTitle;
        this.ivMsgWarn = ivMsgWarn;
        this.rootLayout = rootLayout;
        this.layoutError = layoutError;
        this.viewTitleBarLayout = viewTitleBarLayout;
        // From here the assignments follow parameter order: tvCurrentLevel, tvCurrentLevelBg,
        // tvDeposit, tvDes, tvLevelDefaultBg.
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvCurrentLevelBg = tvCurrentLevelBg;
        this.tvDeposit = tvDeposit;
        this.tvDes = tvDes;
        this.tvLevelDefaultBg = tvLevelDefaultBg;
        this.tvLever11 = tvLever11;
        this.tvLever12 = tvLever12;
        this.tvLever13 = tvLever13;
        this.tvLever14 = tvLever14;
        this.tvLever15 = tvLever15;
        this.tvLever16 = tvLever16;

        this.tvLever21 = tvLever21;
        this.tvLever22 = tvLever22;
        this.tvLever23 = tvLever23;
        this.tvLever24 = tvLever24;
        this.tvLever25 = tvLever25;
        this.tvLever26 = tvLever26;

        this.tvLever31 = tvLever31;
        this.tvLever32 = tvLever32;
        this.tvLever33 = tvLever33;
        this.tvLever34 = tvLever34;
        this.tvLever35 = tvLever35;
        this.tvLever36 = tvLever36;

        this.tvLever41 = tvLever41;
        this.tvLever42 = tvLever42;
        this.tvLever43 = tvLever43;
        this.tvLever44 = tvLever44;
        this.tvLever45 = tvLever45;
        this.tvLever46 = tvLever46;


        this.tvLever51 = tvLever51;
        this.tvLever52 = tvLever52;
        this.tvLever53 = tvLever53;
        this.tvLever54 = tvLever54;
        this.tvLever55 = tvLever55;
        this.tvLever56 = tvLever56;


        this.viewAmount01 = viewAmount01;
        this.viewAmount02 = viewAmount02;
        this.viewAmount03 = viewAmount03;
        this.viewAmount04 = viewAmount04;
        this.viewAmount05 = viewAmount05;
        this.viewDay01 = viewDay01;
        this.viewDay02 = viewDay02;
        this.viewDay03 = viewDay03;
        this.viewDay04 = viewDay04;
        this.viewDay05 = viewDay05;
        this.viewDepositText01 = viewDepositText01;
        this.viewDepositText02 = viewDepositText02;
        this.viewDepositText03 = viewDepositText03;
        this.viewDepositText04 = viewDepositText04;
        this.viewDepositText05 = viewDepositText05;
        this.viewDepositUnitText01 = viewDepositUnitText01;
        this.viewDepositUnitText02 = viewDepositUnitText02;
        this.viewDepositUnitText03 = viewDepositUnitText03;
        this.viewDepositUnitText04 = viewDepositUnitText04;
        this.viewDepositUnitText05 = viewDepositUnitText05;
        this.viewPositions01 = viewPositions01;
        this.viewPositions02 = viewPositions02;
        this.viewPositions03 = viewPositions03;
        this.viewPositions04 = viewPositions04;
        this.viewPositions05 = viewPositions05;
        this.viewTransaction01 = viewTransaction01;
        this.viewTransaction02 = viewTransaction02;
        this.viewTransaction03 = viewTransaction03;
        this.viewTransaction04 = viewTransaction04;
        this.viewTransaction05 = viewTransaction05;
        this.viewUnitAmount01 = viewUnitAmount01;
        this.viewUnitAmount02 = viewUnitAmount02;
        this.viewUnitAmount03 = viewUnitAmount03;
        this.viewUnitAmount04 = viewUnitAmount04;
        this.viewUnitAmount05 = viewUnitAmount05;
        this.viewUnitTransaction01 = viewUnitTransaction01;
        this.viewUnitTransaction02 = viewUnitTransaction02;
        this.viewUnitTransaction03 = viewUnitTransaction03;
        this.viewUnitTransaction04 = viewUnitTransaction04;
        this.viewUnitTransaction05 = viewUnitTransaction05;
    }

}
