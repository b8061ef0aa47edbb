package ch.edge5.nativemenu.swiss.ui.fragment;

import android.content.Context;

import ch.edge5.nativeMenuBase.data.model.Message;
import ch.edge5.nativeMenuBase.fragment.ServiceComponent;
import ch.edge5.nativemenu.swiss.ui.activities.MainActivity;

import com.yoc.swiss.swiss.R;

import java.util.ArrayList;
import java.util.List;

// Written from its callers in the program (the class was not in the first commit).
/** The main screen: its welcome and the breaking news handed to it. */
public class HomeScreen extends ServiceComponent {
    private String breakingNews;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setTitle(context.getString(R.string.home_title));
        if (context instanceof MainActivity) {
            ((MainActivity) context).setHomeScreen(this);
        }
    }

    @Override
    public void onDetach() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).clearHomeScreen();
        }
        super.onDetach();
    }

    public void showBreakingNews(Message message) {
        breakingNews = message.getName();
    }

    @Override
    protected List<String> lines() {
        List<String> lines = new ArrayList<>();
        lines.add(getString(R.string.home_welcome));
        if (breakingNews != null) lines.add(breakingNews);
        return lines;
    }
}
