/*
 * Checks SelectLanguage's first-launch handling: with "notFirstTime" unset it stays open and shows
 * the language buttons, and with it set it finishes at once and starts MainActivity. Picking a
 * language stores its code and the flag, then opens the main screen.
 */
package com.bridebex.messagecolletion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.TinyDB;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageTest {

    @Test
    public void firstLaunchShowsTheLanguagesAndALaterOneOpensTheMainScreen() {
        SelectLanguage first = Robolectric.buildActivity(SelectLanguage.class).setup().get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_kannada).getVisibility());
        assertFalse(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // The flag is stored before the second instance is built, because SelectLanguage reads it
        // during setup.
        new TinyDB(RuntimeEnvironment.getApplication()).putBoolean("notFirstTime", true);
        SelectLanguage later = Robolectric.buildActivity(SelectLanguage.class).setup().get();
        assertTrue(later.isFinishing());
        assertMainActivityStarted(later);
    }

    @Test
    public void pickingALanguageStoresItAndOpensTheMainScreen() {
        SelectLanguage activity = Robolectric.buildActivity(SelectLanguage.class).setup().get();
        activity.findViewById(R.id.btn_telugu).performClick();

        TinyDB tinyDB = new TinyDB(activity);
        // Telugu is stored as "tel", the code FragmentHome.categories checks for.
        assertEquals("tel", tinyDB.getString("lang"));
        assertTrue(tinyDB.getBoolean("notFirstTime"));
        assertMainActivityStarted(activity);
    }

    private static void assertMainActivityStarted(Activity activity) {
        // Returns and consumes the next started intent; with no start it is null and the assert
        // fails on it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
