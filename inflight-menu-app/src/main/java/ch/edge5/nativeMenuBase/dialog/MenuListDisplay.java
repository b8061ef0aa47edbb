package ch.edge5.nativeMenuBase.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ch.edge5.nativeMenuBase.data.model.MenuPoint;

import java.util.ArrayList;
import java.util.List;

// Written from its callers in the program (the class was not in the first commit).
/**
 * Shows the menu's points of one position (in the drawer's list) and, as a dialog, a title and a
 * message.
 */
public class MenuListDisplay {
    private final Context context;
    private ListView listView;
    private final List<MenuPoint> items = new ArrayList<>();
    private String title;
    private String message;

    public MenuListDisplay(Context context) {
        this.context = context;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /** Shows the points whose menu position is position. */
    public void setMenuItems(List<MenuPoint> menuPoints, String position) {
        items.clear();
        List<String> names = new ArrayList<>();
        for (MenuPoint menuPoint : menuPoints) {
            if (position.equals(menuPoint.getMenu_position())) {
                items.add(menuPoint);
                names.add(menuPoint.getName());
            }
        }
        if (listView != null) {
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        }
    }

    public List<MenuPoint> getMenuItems() {
        return items;
    }

    public MenuListDisplay setTitle(String title) {
        this.title = title;
        return this;
    }

    public MenuListDisplay setMessage(String message) {
        this.message = message;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
