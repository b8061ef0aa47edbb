/*
 * Shows intro pages one at a time inside a dialog. setContents copies the list and rewinds to the
 * first page. onCreateView builds an empty frame, and onViewCreated then puts the current page
 * into it as a child fragment. goForward moves one page ahead and stops at the last.
 */
package ch.edge5.nativeMenuBase.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ch.edge5.nativeMenuBase.fragment.IntroScreen;

import java.util.ArrayList;
import java.util.List;

// Written from its callers in the program (the class was not in the first commit).
/** The onboarding: its intro screens one after another (goForward), in a dialog. */
public class OnboardingDialog extends DialogFragment {
    private final List<IntroScreen> contents = new ArrayList<>();
    private int current;
    private FrameLayout container;

    public void setContents(List<IntroScreen> contents) {
        this.contents.clear();
        this.contents.addAll(contents);
        current = 0;
    }

    public List<IntroScreen> getContents() {
        return contents;
    }

    public int getCurrent() {
        return current;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(getContext());
        // The child fragment manager replaces by container id, so the frame needs an id that is
        // unique in this process.
        container.setId(View.generateViewId());
        return container;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showCurrent();
    }

    public void goForward() {
        // With three pages, current 2 is the last: 2 + 1 < 3 fails, so nothing happens; an empty
        // list never advances.
        if (current + 1 < contents.size()) {
            current++;
            showCurrent();
        }
    }

    private void showCurrent() {
        // The frame is null before onCreateView, so an early goForward only moves the index, and
        // onViewCreated shows that page later. commitNow applies the swap at once.
        if (container != null && !contents.isEmpty()) {
            getChildFragmentManager().beginTransaction().replace(container.getId(), contents.get(current)).commitNow();
        }
    }
}
