package ch.edge5.nativeMenuBase.loader.listener;

import ch.edge5.nativeMenuBase.data.model.MenuPoint;

import java.util.List;

// Written from its callers in the program (the class was not in the first commit).
/** Told when the menu's points are loaded or changed. */
public interface MenuListener {
    void onLoadStarted();

    void onLoadFinished();

    void onMenuPointsLoaded(List<MenuPoint> menuPoints);

    void onMenuPointsChanged(List<MenuPoint> menuPoints);
}
