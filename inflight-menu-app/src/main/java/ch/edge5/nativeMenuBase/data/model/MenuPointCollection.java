package ch.edge5.nativeMenuBase.data.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * ArrayList of menu points, filled by copying every element of the given collection in its
 * iteration order.
 */
public class MenuPointCollection extends ArrayList<MenuPoint> {
    public MenuPointCollection(Collection<MenuPoint> source)
    {
        addAll(source);
    }
}
