package ch.edge5.nativeMenuBase.menu;

import ch.edge5.nativeMenuBase.loader.listener.MenuLoadTask;

// Written from its callers in the program (the class was not in the first commit).
/** Runs the menu's load tasks. */
public class MenuController {
    public void loadMenu(MenuLoadTask task) {
        task.run();
    }
}
