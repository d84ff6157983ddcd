// Stand-in for Broccoli (me.samlss.broccoli, not served by any registry): placeholders shown over views and taken off again.
package me.samlss.broccoli;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Broccoli {
    private final Map<View, PlaceholderParameter> parameters = new LinkedHashMap<>();
    private final Map<View, Drawable> backgrounds = new HashMap<>();

    /** Adds a view's placeholder; it shows with c(). */
    public void a(PlaceholderParameter parameter) {
        if (parameter != null && parameter.c != null) {
            parameters.put(parameter.c, parameter);
        }
    }

    /** Shows every added placeholder: its drawable as the view's background, and its animation. */
    public void c() {
        for (PlaceholderParameter parameter : parameters.values()) {
            View view = parameter.c;
            if (!backgrounds.containsKey(view)) {
                backgrounds.put(view, view.getBackground());
            }
            view.setBackgroundResource(parameter.a);
            if (parameter.b != null) {
                view.startAnimation(parameter.b);
            }
        }
    }

    /** Takes the view's placeholder off and gives back its own background. */
    public void b(View view) {
        if (parameters.remove(view) == null) return;
        view.clearAnimation();
        view.setBackground(backgrounds.remove(view));
    }
}
