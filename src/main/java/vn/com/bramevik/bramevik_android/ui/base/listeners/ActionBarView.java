/*
 * Toolbar controls a screen exposes: title text, and back, up, navigation-menu and settings icon
 * visibility.
 */
package vn.com.bramevik.bramevik_android.ui.base.listeners;

public interface ActionBarView {

    void showBackIcon(boolean isVisible);

    void setTitle(String title);


    void setUpIconVisibility(boolean isVisible);

    void showNavigationMenu(boolean isVisible);

    void setSettingsIconVisibility(boolean isVisible);
}
