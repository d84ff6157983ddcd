/*
 * Holds final references to the chat screen's views: an embedded ChatWindowView, the
 * quick-question rows, the start-chat text and the included title bar binding.
 * ActivityLiveChatBindingImpl finds these with mapBindings and passes them through the
 * constructor, whose parameter order it must match.
 */
package com.obberex.app.bric.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.livechatinc.inappchat.ChatWindowView;

public abstract class ActivityLiveChatBinding extends ViewDataBinding {

    @NonNull
    public final ChatWindowView chatWindow;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final RelativeLayout depositQuestionLayout;
    @NonNull
    public final LinearLayout fastQuestionLayout;
    /**
     * Binding of the included view_title_bar2_layout, supplied from slot 1 rather than found by
     * view id.
     */
    @NonNull
    public final ViewTitleBar2LayoutBinding titleBar;
    @NonNull
    public final RelativeLayout withdrawProcessQuestionLayout;
    @NonNull
    public final RelativeLayout withdrawSuccessQuestionLayout;
    @NonNull
    public final TextView startChatText;

    public ActivityLiveChatBinding(Object _bindingComponent, View _root
            , ChatWindowView chatWindow
            , RelativeLayout containerLayout
            , RelativeLayout depositQuestionLayout
            , LinearLayout fastQuestionLayout
            , ViewTitleBar2LayoutBinding titleBar
            , RelativeLayout withdrawProcessQuestionLayout
            , RelativeLayout withdrawSuccessQuestionLayout
            , TextView startChatText) {
        // Reserves one observable-field listener slot, which the shown subclass never registers.
        super(_bindingComponent, _root, 1);
        this.chatWindow = chatWindow;
        this.containerLayout = containerLayout;
        this.depositQuestionLayout = depositQuestionLayout;
        this.fastQuestionLayout = fastQuestionLayout;
        this.titleBar = titleBar;
        this.withdrawProcessQuestionLayout = withdrawProcessQuestionLayout;
        this.withdrawSuccessQuestionLayout = withdrawSuccessQuestionLayout;
        this.startChatText = startChatText;
    }
}
