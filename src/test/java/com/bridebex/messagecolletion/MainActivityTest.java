/*
 * Drives MainActivity under Robolectric through its screens: the home category list, a category's
 * quotes, the quote pager, favourites, the language dialog and the drawer entries. Each test
 * stores a language with start before the activity is built. After every action, idle runs queued
 * work and draws a frame so the asserts see settled views. The helpers read whichever list is on
 * screen and tap rows or drawer cells through their adapters' own views. Several tests end with
 * recreate to check that a rotation brings the activity back on home with its 17 English
 * categories.
 */
package com.bridebex.messagecolletion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.GlobalData;
import utils.PrepareData;
import utils.SharedPreference;
import utils.Status;
import utils.TinyDB;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The quotes the tests expect for English category 1, "Love", in the order its list and pager
     * show them; clipboard and intent checks compare against these.
     */
    static final String[] LOVE = {"You are my favourite hello.", "Every song reminds me of you.", "Home is wherever you smile."};

    /**
     * Kept so recreate can rebuild the same activity; activity is reassigned after each rebuild,
     * so helpers must read the field rather than keep an older reference.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    private void start(String lang) {
        // The language has to be stored before setup, because FragmentHome reads "lang" in
        // onViewCreated to pick its category names.
        new TinyDB(RuntimeEnvironment.getApplication()).putString("lang", lang);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** As on a rotation: the state is saved and a new activity restores it. */
    private void recreate() {
        // recreate returns the controller, and get gives the new instance; views found on the old
        // activity are no longer on screen.
        activity = controller.recreate().get();
        idle();
    }

    /** Runs what is queued, lets animations end and draws a frame: Robolectric draws none itself. */
    private void idle() {
        // Advancing the main looper by a second also runs posted work with a delay up to that,
        // such as the failed-ad callback InterstitialAd.loadAd posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A finishing activity, as after the exit prompt or a language switch, is not drawn.
        if (activity != null && !activity.isFinishing()) {
            // A 1×1 bitmap is enough to run the view tree's draw pass without a real surface; the
            // idle after it runs anything the drawing posted.
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The unchecked cast lets the caller's expected type pick T, so a wrong type fails with
     * ClassCastException where the result is used; an id not on screen gives null.
     */
    private <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    /** The list on screen: a status list's, else the one of the home or favourites screen. */
    private ListView list() {
        // A status list uses its own id while the ListFragments use android.R.id.list, so the
        // status list is looked for first; with neither present this returns null.
        View statusList = view(R.id.status_listview);
        return (ListView) (statusList != null ? statusList : view(android.R.id.list));
    }

    private List<String> rows() {
        ListView list = list();
        List<String> rows = new ArrayList<>();
        // Rows come from the adapter, not the child views, so rows outside the visible area count
        // too.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(list.getAdapter().getItem(i).toString());
        return rows;
    }

    private void tapRow(int position) {
        ListView list = list();
        // A fresh row view is built for the click and the position doubles as the id; on a
        // ListFragment this reaches onListItemClick.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private void tapDrawer(int position) {
        GridView grid = view(R.id.grid);
        // Same as tapRow but for the drawer grid, with 0 as the id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        idle();
    }

    /** English, Love, the quote at row. */
    private void openPager(int row) {
        // Row 1 of the English home list is "Love"; the second tap opens the pager at that quote,
        // so row must be 0 to 2.
        start("en");
        tapRow(1);
        tapRow(row);
    }

    private String counter() {
        // Shows "current / total", for example "1 / 3" on the first of LOVE's three quotes.
        return ((TextView) view(R.id.QuotesNo)).getText().toString();
    }

    private Intent chosen() {
        // Share actions wrap their intent in a chooser; this checks the wrapper and returns the
        // inner intent. getNextStartedActivity consumes what it returns, so a later call sees the
        // next start.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void homeListsTheCategoriesAndOpensTheirQuotes() {
        start("en");
        List<String> categories = rows();
        // English falls to the default branch of FragmentHome.categories: 17 names from "Attitude"
        // at 0 to "Angry" at 16.
        assertEquals(17, categories.size());
        assertEquals("Attitude", categories.get(0));
        assertEquals("Angry", categories.get(16));

        // onListItemClick stores position 1 in GlobalData, opens the status list and sets the
        // title from categories[1].
        tapRow(1);
        assertEquals(Arrays.asList(LOVE), rows());
        assertEquals("Love", ((TextView) view(R.id.text_title)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.rlBack).getVisibility());
        assertEquals(View.GONE, view(R.id.rlDrawerControl).getVisibility());
        // The stand-in never fills the banner, so its row takes no space.
        assertEquals(View.GONE, view(R.id.Ads_layout).getVisibility());

        // Popping the back stack resumes FragmentHome, whose onResume hides the back control,
        // unlocks the drawer and shows the drawer control again.
        activity.onBackPressed();
        idle();
        assertEquals(17, rows().size());
        assertEquals(View.VISIBLE, view(R.id.rlDrawerControl).getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, ((DrawerLayout) view(R.id.drawerlayout)).getDrawerLockMode(Gravity.LEFT));

        // Row 4 of the English list is "Funny".
        tapRow(4);
        assertEquals("I run on coffee and bad jokes.", rows().get(0));
        // A rotation restores the screens and the activity starts again on home.
        recreate();
        assertEquals(17, rows().size());
    }

    @Test
    public void eachLanguageHasOneCategoryForEveryPositionPrepareDataMaps() {
        Context context = RuntimeEnvironment.getApplication();
        String[] langs = {"en", "hi", "gu", "ban", "mar", "tel", "pun", "kan"};
        for (String lang : langs) {
            // Position count - 1 is the last index with a name and must fill StatList, while count
            // is one past it and must leave it empty; for "pun", with 5 names, position 4 fills
            // the list and 5 does not.
            int count = FragmentHome.categories(lang).length;
            ((GlobalData) context).setPosition(count - 1);
            // StatList is static, so it is reset before each call to see only that call's
            // additions.
            PrepareData.StatList = new ArrayList<>();
            prepare(lang, context);
            assertFalse(lang, PrepareData.StatList.isEmpty());
            ((GlobalData) context).setPosition(count);
            PrepareData.StatList = new ArrayList<>();
            prepare(lang, context);
            assertTrue(lang, PrepareData.StatList.isEmpty());
        }
    }

    private static void prepare(String lang, Context context) {
        // Every code not listed, here only "kan", falls to the Kannada loader.
        switch (lang) {
            case "en": PrepareData.PrepareEnglishQuotes(context); break;
            case "hi": PrepareData.PrepareHindiQuotes(context); break;
            case "gu": PrepareData.PrepareGujaratiQuotes(context); break;
            case "ban": PrepareData.PrepareBanglaQuotes(context); break;
            case "mar": PrepareData.PrepareMarathiQuotes(context); break;
            case "tel": PrepareData.PrepareTeluguQuotes(context); break;
            case "pun": PrepareData.PreparePunjabiQuotes(context); break;
            default: PrepareData.PrepareKannadaQuotes(context);
        }
    }

    @Test
    public void thePagerCountsAndHidesTheArrowsAtTheEnds() {
        // On the first page the previous arrow is INVISIBLE, keeping its space, while next shows.
        openPager(0);
        assertEquals("1 / 3", counter());
        assertEquals(LOVE[0], ((TextView) ((ViewPager) view(R.id.viewPager)).findViewById(R.id.textStatus)).getText().toString());
        assertEquals(View.INVISIBLE, view(R.id.imgPrev).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.imgNext).getVisibility());

        // Two clicks with idle between let the pager settle on index 2, the last page, where next
        // is hidden instead.
        view(R.id.imgNext).performClick();
        idle();
        view(R.id.imgNext).performClick();
        idle();
        assertEquals("3 / 3", counter());
        assertEquals(View.VISIBLE, view(R.id.imgPrev).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.imgNext).getVisibility());
        // The stand-in never fills the banner: its row keeps its space, empty.
        assertEquals(View.INVISIBLE, view(R.id.Ads_layout).getVisibility());

        // Recreating from the pager still lands on home.
        recreate();
        assertEquals(17, rows().size());
    }

    @Test
    public void copyPutsTheQuoteInQuotesOnTheClipboard() {
        openPager(1);
        view(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the quote wrapped in double quotes.
        assertEquals("\"" + LOVE[1] + "\"", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied to clipboard.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheQuoteThroughTheChooser() {
        openPager(2);
        view(R.id.imgShare).performClick();
        assertEquals("\"" + LOVE[2] + "\"", chosen().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whatsAppGetsTheQuoteOrATellsItIsNotInstalled() {
        openPager(0);
        view(R.id.imgWhats).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // The first click targets the messaging app's package directly, with the same quoted text
        // as copy and share.
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("\"" + LOVE[0] + "\"", sent.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, a start whose intent no activity resolves throws, so the
        // second click takes the path that shows the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        view(R.id.imgWhats).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFavouriteControlAddsAndRemovesTheQuote() {
        openPager(1);
        ImageView fav = view(R.id.imgFavourite);
        // The first click saves the quote under "Status_Favorite_" plus the language, here
        // "Status_Favorite_en", and switches the icon to imgfav.
        fav.performClick();
        ArrayList<Status> saved = new SharedPreference().getFavorites(activity, "Status_Favorite_en");
        assertEquals(1, saved.size());
        assertEquals(LOVE[1], saved.get(0).getStatus());
        assertEquals(R.drawable.imgfav, shadowOf(fav.getDrawable()).getCreatedFromResId());

        // A second click on the same quote removes it, leaving an empty list rather than null, and
        // restores imgunfav.
        fav.performClick();
        assertTrue(new SharedPreference().getFavorites(activity, "Status_Favorite_en").isEmpty());
        assertEquals(R.drawable.imgunfav, shadowOf(fav.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favouritesListTheSavedQuotesAndRemoveOneOnALongPress() {
        start("en");
        // Drawer cell 1 opens the favourites list; with nothing saved it shows the no_favourites
        // empty text.
        tapDrawer(1);
        assertEquals(View.VISIBLE, findText(activity.getString(R.string.no_favourites)).getVisibility());

        // Cell 0 returns home; then Love, quote 0 is saved, next moves to quote 1, which is saved
        // too.
        tapDrawer(0);
        tapRow(1);
        tapRow(0);
        view(R.id.imgFavourite).performClick();
        view(R.id.imgNext).performClick();
        idle();
        view(R.id.imgFavourite).performClick();
        tapDrawer(1);
        assertEquals(Arrays.asList(LOVE[0], LOVE[1]), rows());

        // The long-press listener is called directly with position 0, which removes LOVE[0]
        // through removeFavoriteByPos and rebuilds the list.
        list().getOnItemLongClickListener().onItemLongClick(list(), null, 0, 0);
        assertEquals(Arrays.asList(LOVE[1]), rows());
        recreate();
        assertEquals(17, rows().size());
    }

    @Test
    public void theLanguageDialogDismissesOnTheSameLanguageAndRestartsOnAnother() {
        start("en");
        // Cell 2 shows the language dialog tagged "Welcome"; choosing the current language only
        // dismisses it.
        tapDrawer(2);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("Welcome");
        dialog.getView().findViewById(R.id.btn_english).performClick();
        idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("Welcome"));
        assertFalse(activity.isFinishing());

        tapDrawer(2);
        // The open dialog comes back after a rotation and still works.
        recreate();
        // The dialog after a rotation is a new fragment, so it is looked up again by tag.
        dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("Welcome");
        dialog.getView().findViewById(R.id.btn_gujarati).performClick();
        assertEquals("gu", new TinyDB(activity).getString("lang"));
        // Another language is stored, the activity finishes and a new MainActivity is started to
        // load it.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerEntriesShareRateAndShowMoreApps() {
        start("en");
        // Cell 3 starts nothing.
        tapDrawer(3);
        assertNull(shadowOf(activity).getNextStartedActivity());

        tapDrawer(5);
        // Cell 5 shares a text that ends with MainActivity.app_link.
        assertTrue(chosen().getStringExtra(Intent.EXTRA_TEXT).endsWith(MainActivity.app_link));

        tapDrawer(6);
        // Cell 6, Rate Us, first tries the market URI.
        assertEquals(Uri.parse("market://details?id=com.bridebex.messagecolletion"), shadowOf(activity).getNextStartedActivity().getData());

        tapDrawer(7);
        assertEquals("https://play.google.com/store/apps/developer?id=sample_developer", shadowOf(activity).getNextStartedActivity().getDataString());

        // With no market app, Rate Us opens the store's web page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.bridebex.messagecolletion"));
        // Registering a browser that resolves only the web intent, then turning activity checking
        // on, makes the market start throw so Rate Us falls back to the web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapDrawer(6);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void aboutShowsTheTextAboutTheApp() {
        start("en");
        // Cell 4 shows the about page and sets the "About" title.
        tapDrawer(4);
        assertNotNull(findText(activity.getString(R.string.about_text)));
        assertEquals("About", ((TextView) view(R.id.text_title)).getText().toString());
    }

    private View findText(String text) {
        ArrayList<View> found = new ArrayList<>();
        // The search runs only under frame_container, so text in the drawer or header cannot
        // match; the flag matches views whose text contains the string, ignoring case.
        view(R.id.frame_container).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void theDrawerControlOpensAndClosesTheDrawer() {
        start("en");
        GridView grid = view(R.id.grid);
        // Passing the cell built for position 0 as the convertView for position 1 checks that
        // reused cells are refilled.
        View cell = grid.getAdapter().getView(0, null, grid);
        // A recycled cell shows the entry it is given now.
        assertEquals("Favourite", ((TextView) grid.getAdapter().getView(1, cell, grid).findViewById(R.id.grid_text)).getText().toString());
        DrawerLayout drawer = view(R.id.drawerlayout);
        ImageView icon = view(R.id.imgDrawerControl);
        // Each click on the drawer control toggles the drawer and swaps the icon between
        // backdrawer and drawercontrol.
        view(R.id.rlDrawerControl).performClick();
        idle();
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(R.drawable.backdrawer, shadowOf(icon.getDrawable()).getCreatedFromResId());

        view(R.id.rlDrawerControl).performClick();
        idle();
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(R.drawable.drawercontrol, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theHomeControlClearsTheBackStack() {
        openPager(0);
        // From two screens deep, the home control empties the back stack in one step and then
        // hides itself.
        view(R.id.home_ground).performClick();
        idle();
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertEquals(17, rows().size());
        assertEquals(View.GONE, view(R.id.home_ground).getVisibility());
    }

    @Test
    public void theBackControlPopsAScreenThenAsksBeforeExiting() {
        start("en");
        tapRow(1);
        // The back control pops one screen without the exit prompt.
        view(R.id.rlBack).performClick();
        idle();
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Back on home asks before exiting: the positive button only closes the prompt, and the
        // negative one finishes the activity.
        activity.onBackPressed();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure? You Want To Exit?", shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
