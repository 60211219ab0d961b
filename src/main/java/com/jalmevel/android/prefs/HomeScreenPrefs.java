/*
 * Stores the home screen's three tab titles and six theme colours in the inherited rxPrefs, one
 * string key each, and reads them back as reactive streams. setTheme and setTabs write the keys.
 * getTabTitles and getTheme combine the per-key streams into a list or an ApplicationTheme, using
 * the defaults below for any key never written. Colours are kept as the hex strings exactly as
 * supplied.
 */
package com.jalmevel.android.prefs;

import com.jalmevel.android.objecttypes.homescreen.ApplicationTheme;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HomeScreenPrefs extends BasePrefs {

    private static final String TAB_TEXT_ONE = "pref.homescreen.tab.one";
    private static final String TAB_TEXT_TWO = "pref.homescreen.tab.two";
    private static final String TAB_TEXT_THREE = "pref.homescreen.tab.three";
    private static final String THEME_STATUS_COLOUR = "pref.homescreen.theme.status_colour";
    private static final String THEME_TOOLBAR_BACKGROUND ="pref.homescreen.theme.toolbar_background";
    private static final String THEME_TOOLBAR_TEXT_COLOUR = "pref.homescreen.theme.toolbar_text_colour";
    private static final String THEME_TAB_BACKGROUND = "pref.homescreen.theme.tab_background";
    private static final String THEME_TAB_TEXT_SELECTED ="pref.homescreen.theme.tab_text_selected";
    private static final String THEME_TAB_TEXT_UNSELECTED = "pref.homescreen.theme.tab_text_unselected";

    /**
     * These fallbacks are only passed to getString on reads; they are never stored.
     */
    private static final String DEFAULT_TAB_ONE = "Products";
    private static final String DEFAULT_TAB_TWO = "Credits";
    private static final String DEFAULT_TAB_THREE = "Orders";
    private static final String DEFAULT_THEME_STATUS_COLOUR= "#2282C4";
    private static final String DEFAULT_THEME_TOOLBAR_BACKGROUND = "#00b5ff";
    private static final String DEFAULT_THEME_TOOLBAR_TEXT_COLOUR ="#FFFFFF";
    private static final String DEFAULT_THEME_TAB_BACKGROUND  = "#00b5ff";
    private static final String DEFAULT_THEME_TAB_TEXT_SELECTED = "#FFFFFF";
    private static final String DEFAULT_THEME_TAB_TEXT_UNSELECTED ="#FFCECECE";

    public HomeScreenPrefs(){}


    /**
     * The six keys are written one at a time, in the same order getTheme lists them, not as one
     * atomic update.
     */
    public void setTheme(ApplicationTheme theme) {
        rxPrefs.getString(THEME_STATUS_COLOUR).set(theme.getStatusColor());
        rxPrefs.getString(THEME_TOOLBAR_BACKGROUND).set(theme.getToolbarColor());
        rxPrefs.getString(THEME_TOOLBAR_TEXT_COLOUR).set(theme.getToolbarText());
        rxPrefs.getString(THEME_TAB_BACKGROUND).set(theme.getTabBackgroundColor());
        rxPrefs.getString(THEME_TAB_TEXT_SELECTED).set(theme.getTabTextSelected());
        rxPrefs.getString(THEME_TAB_TEXT_UNSELECTED).set(theme.getTabTextUnselected());
    }

    public void setTabs(List<String> tabs) {
        // Only a non-null list of exactly three is stored, as tabs one, two and three; a list of
        // two or four titles is ignored entirely, and the earlier titles or the defaults stay in
        // effect.
        if (tabs != null && tabs.size() == 3 ) {
            rxPrefs.getString(TAB_TEXT_ONE).set(tabs.get(0));
            rxPrefs.getString(TAB_TEXT_TWO).set(tabs.get(1));
            rxPrefs.getString(TAB_TEXT_THREE).set(tabs.get(2));
        }
    }

    public Observable<List<String>> getTabTitles(){
        // combineLatest emits once all three streams have a value and again whenever any one of
        // them emits, each time building a fresh three-element list in tab order.
        return Observable.combineLatest(rxPrefs.getString(TAB_TEXT_ONE, DEFAULT_TAB_ONE)
                        .asObservable(),
                rxPrefs.getString(TAB_TEXT_TWO, DEFAULT_TAB_TWO)
                        .asObservable(),
                rxPrefs.getString(TAB_TEXT_THREE, DEFAULT_TAB_THREE)
                        .asObservable(),
                (one, two, three) -> {
                    List<String> titles = new ArrayList<>(3);
                    titles.add(one);
                    titles.add(two);
                    titles.add(three);
                    return titles;
                });
    }

    public Observable<ApplicationTheme> getTheme(){
        // This uses the same pattern with six streams. The lambda parameters follow the argument
        // order, so reordering either list would put colours into the wrong theme slots.
        return Observable.combineLatest(rxPrefs.getString(THEME_STATUS_COLOUR, DEFAULT_THEME_STATUS_COLOUR)
                        .asObservable(),
                rxPrefs.getString(THEME_TOOLBAR_BACKGROUND, DEFAULT_THEME_TOOLBAR_BACKGROUND)
                        .asObservable(),
                rxPrefs.getString(THEME_TOOLBAR_TEXT_COLOUR, DEFAULT_THEME_TOOLBAR_TEXT_COLOUR)
                        .asObservable(),
                rxPrefs.getString(THEME_TAB_BACKGROUND, DEFAULT_THEME_TAB_BACKGROUND)
                        .asObservable(),
                rxPrefs.getString(THEME_TAB_TEXT_SELECTED, DEFAULT_THEME_TAB_TEXT_SELECTED)
                        .asObservable(),
                rxPrefs.getString(THEME_TAB_TEXT_UNSELECTED, DEFAULT_THEME_TAB_TEXT_UNSELECTED)
                        .asObservable(),
                (status, toolBack, toolText, tabBack, tabSelected, tabUnselected) ->
                        new ApplicationTheme.Builder()
                        .statusColor(status)
                        .toolbarColor(toolBack)
                        .toolbarText(toolText)
                        .tabBackgroundColor(tabBack)
                        .tabTextSelected(tabSelected)
                        .tabTextUnselected(tabUnselected)
                        .build()
        );
    }
}
