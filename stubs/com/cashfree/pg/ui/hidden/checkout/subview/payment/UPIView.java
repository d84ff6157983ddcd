// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): its UPI payment view, a plain view: a VPA field, a
// pay button and a list of UPI apps that can be shown and hidden.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class UPIView extends LinearLayout {
    /** The list of UPI apps. */
    public final LinearLayout b;
    public final UPIViewEvents d;
    /** The VPA field. */
    public final EditText e;
    public final Button i;
    public final AppList h = new AppList();
    public final AppList k = h;
    /** Whether the app list is shown. */
    public boolean m;
    public String focus = "";

    public UPIView(Context context, UPIViewEvents events) {
        super(context);
        setOrientation(VERTICAL);
        d = events;
        e = new EditText(context);
        i = new Button(context);
        b = new LinearLayout(context);
        b.setVisibility(View.GONE);
        addView(e);
        addView(i);
        addView(b);
    }

    /** Notes which part has the focus: "vpa" for the VPA field, "" for none. */
    public void c(String part) {
        focus = part;
    }

    /** Shows the app list. */
    public void d() {
        m = true;
        b.setVisibility(View.VISIBLE);
    }

    public interface UPIViewEvents extends PaymentViewEvents {
    }

    public static class AppList {
        public final List<Object> apps = new ArrayList<>();
        public Object selected;

        /** Clears the selected app. */
        public void a() {
            selected = null;
        }

        public void v(List<?> list, UPIViewEvents events) {
            apps.clear();
            apps.addAll(list);
        }
    }
}
