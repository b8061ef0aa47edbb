package ch.edge5.nativeMenuBase.loader.listener;

import ch.edge5.nativeMenuBase.data.DatabaseHelper2;
import ch.edge5.nativeMenuBase.data.model.MenuPoint;
import ch.edge5.nativeMenuBase.menu.MenuController;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

// Written from its callers in the program (the class was not in the first commit).
/** Loads the stored menu points (the MenuPoint table) and hands them to its listener. */
public class MenuLoadTask implements Runnable {
    private final MenuListener listener;
    private final MenuController controller;
    private final MessageListener messageListener;

    public MenuLoadTask(MenuListener listener, MenuController controller, MessageListener messageListener) {
        this.listener = listener;
        this.controller = controller;
        this.messageListener = messageListener;
    }

    public MessageListener getMessageListener() {
        return messageListener;
    }

    @Override
    public void run() {
        listener.onLoadStarted();
        List<MenuPoint> menuPoints = new ArrayList<>();
        try {
            menuPoints.addAll(DatabaseHelper2.getInstance().getDao(MenuPoint.class, String.class).queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        listener.onMenuPointsLoaded(menuPoints);
        listener.onLoadFinished();
    }
}
