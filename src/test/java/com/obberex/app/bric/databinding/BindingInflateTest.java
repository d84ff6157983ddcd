/*
 * Inflates five data-binding layouts through DataBindingUtil with a MaterialComponents theme and,
 * by reflection, checks that every public final field of each generated binding is set; view stubs
 * found that way are inflated and must report so. Each layout is then inflated plainly and must
 * also bind with DataBindingUtil.bind.
 */
package com.obberex.app.bric.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obberex.app.bric.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Data-binding layouts inflate through DataBindingUtil, as the activities bind them, with every bound view found. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void sampleOfBindingLayoutsInflatesWithEveryBoundView() throws IllegalAccessException {
        // Material components refuse to inflate without a MaterialComponents theme, hence the
        // themed context over the application.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light_NoActionBar));
        int[] layouts = {R.layout.layout_wel_activity, R.layout.layout_guide_activity, R.layout.activity_main,
                R.layout.activity_deposit_inni_layout, R.layout.layout_kyc_ver_activity};
        for (int layout : layouts) {
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            assertNotNull(name, binding);
            // The generated object is the Impl subclass, while the bound views are declared on the
            // abstract binding class, so the walk starts at its superclass and stops at
            // ViewDataBinding.
            for (Class<?> type = binding.getClass().getSuperclass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    // Public final fields hold the bound views and stub proxies; other fields are
                    // skipped.
                    if (!Modifier.isPublic(field.getModifiers()) || !Modifier.isFinal(field.getModifiers())) continue;
                    Object view = field.get(binding);
                    assertNotNull(name + "." + field.getName(), view);
                    if (view instanceof ViewStubProxy) {
                        ((ViewStubProxy) view).getViewStub().inflate();
                        assertTrue(name + "." + field.getName(), ((ViewStubProxy) view).isInflated());
                    }
                }
            }
            // Binding an already inflated view tree is a second path to the same binding class.
            assertNotNull(name, DataBindingUtil.bind(inflater.inflate(layout, null, false)));
        }
    }
}
