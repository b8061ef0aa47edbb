package ch.edge5.nativeMenuBase.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// Written from its callers in the program (the class was not in the first commit).
/** A screen of the program: a title and the lines it shows, one TextView each. */
public class BaseFragment extends Fragment {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** The lines this screen shows below its title. */
    protected List<String> lines() {
        return new ArrayList<>();
    }

    /** Adds the screen's content below its title: by default its lines, one TextView each. */
    protected void addContent(LinearLayout list) {
        for (String line : lines()) {
            addLine(list, line);
        }
    }

    protected void addLine(LinearLayout list, String line) {
        TextView lineView = new TextView(getContext());
        lineView.setText(line);
        list.addView(lineView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            list.addView(titleView);
        }
        addContent(list);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        return scroll;
    }
}
