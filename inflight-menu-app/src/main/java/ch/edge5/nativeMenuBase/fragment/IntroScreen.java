/*
 * One onboarding page built from the intro_screen layout. The constructor fixes its texts,
 * picture, button action and name. The background color and a view-created callback are set later
 * and read when the view is built. The three login buttons show only on the page named
 * intro_screen_3.
 */
package ch.edge5.nativeMenuBase.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yoc.swiss.swiss.R;

// Written from its callers in the program (the class was not in the first commit).
/**
 * One page of the onboarding: title, text, picture and button text, the action of its button,
 * and its name (the login page, "intro_screen_3", carries the three login buttons).
 */
public class IntroScreen extends Fragment {
    private final String title;
    private final String text;
    private final int imageResId;
    private final String buttonText;
    private final Runnable action;
    private final String name;
    private String backgroundColor;
    private Runnable onViewCreatedListener;

    /**
     * The system recreates a fragment through this constructor, which leaves every field null or
     * 0. Such a page shows empty texts, has no picture or login buttons, and its button does
     * nothing.
     */
    public IntroScreen() {
        this(null, null, 0, null, null, null);
    }

    public IntroScreen(String title, String text, int imageResId, String buttonText, Runnable action, String name) {
        this.title = title;
        this.text = text;
        this.imageResId = imageResId;
        this.buttonText = buttonText;
        this.action = action;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setOnViewCreatedListener(Runnable onViewCreatedListener) {
        this.onViewCreatedListener = onViewCreatedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.intro_screen, container, false);
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on
        // other strings, so the color must be valid before the view is built.
        if (backgroundColor != null) view.setBackgroundColor(Color.parseColor(backgroundColor));
        ((TextView) view.findViewById(R.id.intro_title)).setText(title);
        ((TextView) view.findViewById(R.id.intro_text)).setText(text);
        // 0 means no picture, and the image view keeps what the layout gives it.
        if (imageResId != 0) ((ImageView) view.findViewById(R.id.intro_image)).setImageResource(imageResId);
        View next = view.findViewById(R.id.intro_next);
        next.setOnClickListener(v -> {
            if (action != null) action.run();
        });
        // The name is compared exactly, and a null name counts as not the login page.
        boolean loginPage = "intro_screen_3".equals(name);
        view.findViewById(R.id.swissProfileButton).setVisibility(loginPage ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.eticketButton).setVisibility(loginPage ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.milesAndMoreButton).setVisibility(loginPage ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback runs only after the view is built and attached to this fragment.
        if (onViewCreatedListener != null) onViewCreatedListener.run();
    }
}
