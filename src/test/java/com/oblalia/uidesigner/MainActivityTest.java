/*
 * Launches MainActivity twice under Robolectric and checks that the second instance's bridge web
 * view reports the localhost URL.
 */
package com.oblalia.uidesigner;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void secondStartLoadsWebApp() {
        // The first launch is discarded, so the assertion covers only a repeat start.
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("https://localhost", second.getBridge().getWebView().getUrl());
    }
}
