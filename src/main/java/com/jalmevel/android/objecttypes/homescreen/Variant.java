package com.jalmevel.android.objecttypes.homescreen;

import java.util.List;

/**
 * Actual variant in list
 */
public class Variant {
    /** name - LOCALE KEY of the current variant*/
    private List<String> name;

    /** banners used in the current variant*/
    private List<Banner> banners;

    /** value - value of the current variant*/
    private String value;

    /** products used in the current variant*/
    private List<Panel> products;

    /** product tabs used in current variant*/
    private List<String> tabs;

    /**
     * current variant theme object
     * */
    private ApplicationTheme theme;

    /**
     * Retrieve name(array) of the current variant.
     * LOCALE KEY of the current variant
     */
    public List<String> getName() {
        // A list rather than a single string, so one variant can carry several locale keys.
        return name;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    /**
     * Value of the current variant
     * @return  value of current variant
     */
    public String getValue() {
        return value;
    }

    /**
     * Products use Panel, the same type that PanelsContentMeta returns from getPanels.
     */
    public List<Panel> getProducts() {
        return products;
    }

    public List<String> getTabs() {
        return tabs;
    }

    public ApplicationTheme getTheme() {
        return theme;
    }

    /**
     * Each setter stores the reference it is given without copying, and any field stays null until
     * it is set.
     */
    public void setName(List<String> name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setProducts(List<Panel> products) {
        this.products = products;
    }

    public void setTabs(List<String> tabs) {
        this.tabs = tabs;
    }

    public void setTheme(ApplicationTheme theme) {
        this.theme = theme;
    }
}
