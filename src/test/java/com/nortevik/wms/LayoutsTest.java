package com.nortevik.wms;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.wms.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every layout of src/main/res/layout inflates through its binding class (layout foo_bar ->
 * databinding.FooBarBinding.inflate(LayoutInflater)), on a phone and on a sw600dp tablet, where
 * the data-binding layouts take their sw600dp variants. A layout that no binding class covers is
 * inflated by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void everyLayoutInflatesOnAPhone() throws Exception {
        LayoutInflater inflater = inflateAll();
        // MainActivity tells a phone by the isPhone view, which only the phone layout has.
        assertNotNull(ActivityMainBinding.inflate(inflater).isPhone);
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp")
    public void everyLayoutInflatesOnATablet() throws Exception {
        LayoutInflater inflater = inflateAll();
        assertNull(ActivityMainBinding.inflate(inflater).isPhone);
    }

    private static LayoutInflater inflateAll() throws Exception {
        // An activity's inflater: activity_pick_ticket's FragmentContainerView needs a FragmentManager.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        String[] files = new File("src/main/res/layout").list();
        assertNotNull(files);
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            String layout = file.replace(".xml", "");
            try {
                Class<?> binding;
                try {
                    binding = Class.forName("com.nortevik.wms.databinding." + bindingName(layout));
                } catch (ClassNotFoundException noBinding) {
                    inflater.inflate(activity.getResources().getIdentifier(layout, "layout", activity.getPackageName()), null);
                    continue;
                }
                assertNotNull(layout, binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
            } catch (InvocationTargetException e) {
                failures.add(layout + ": " + e.getCause());
            } catch (RuntimeException e) {
                failures.add(layout + ": " + e);
            }
        }
        if (!failures.isEmpty()) {
            fail(String.join("\n", failures));
        }
        return inflater;
    }

    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("Binding").toString();
    }
}
