package app.ui;

/**
 * Plain holder. Views prefix fields with "", so a null shows as "null".
 */
public final class AppItem {
    public String title;
    public String description;
    public String iconUrl;
    public String storeUrl;
}
