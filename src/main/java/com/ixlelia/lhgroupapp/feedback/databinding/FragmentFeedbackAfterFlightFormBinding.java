/*
 * Holds typed references to the after-flight feedback form's views so callers skip repeated id
 * lookups. bind() resolves every child through required(), which throws a NullPointerException
 * naming the first id it cannot find. The collapsing toolbar and the loading overlay are include
 * roots, so each is wrapped in its own binding. All fields are final and set once by the private
 * constructor. getRoot() returns the same CoordinatorLayout that bind() received.
 */
package com.ixlelia.lhgroupapp.feedback.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.databinding.ToolbarCollapsingBinding;

import com.ixlelia.lhgroupapp.R;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

import profile.logout.dialog.databinding.LayoutLoadingOverlayBinding;

/** Binding for the after-flight feedback form (res/layout/feedback_after_flight_navigation.xml). */
public final class FragmentFeedbackAfterFlightFormBinding implements ViewBinding {
    /**
     * Reached only through getRoot(), whose return type fixes the root as a CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;
    public final NonDraggableAppBarLayout appBarLayout;
    /**
     * Built by ToolbarCollapsingBinding.bind on the include's root view, so the toolbar's inner
     * views are reached through this object rather than looked up here.
     */
    public final ToolbarCollapsingBinding componentCollapsingToolbar;
    /**
     * Same pattern as the toolbar: the view under R.id.layoutLoading is handed to
     * LayoutLoadingOverlayBinding.bind, and callers use that binding's fields.
     */
    public final LayoutLoadingOverlayBinding layoutLoading;
    public final View layoutDescription;
    public final View layoutOpen;
    public final View layoutCompleted;
    public final TextView textQuestionContent;
    public final TextView textLink;
    /**
     * The binding only finds these ComposeView hosts; it sets no content on them.
     */
    public final ComposeView composeViewSollaLia;
    public final ComposeView composeViewStarRating;
    public final ComposeView composeViewCommentField;
    public final ComposeView composeViewNextButton;
    public final ComposeView composeViewDialog;

    /**
     * Private, so instances come only from bind(), and every field has passed the non-null check
     * in required().
     */
    private FragmentFeedbackAfterFlightFormBinding(CoordinatorLayout rootView, NonDraggableAppBarLayout appBarLayout,
            ToolbarCollapsingBinding componentCollapsingToolbar, LayoutLoadingOverlayBinding layoutLoading, View layoutDescription,
            View layoutOpen, View layoutCompleted, TextView textQuestionContent, TextView textLink, ComposeView composeViewSollaLia,
            ComposeView composeViewStarRating, ComposeView composeViewCommentField, ComposeView composeViewNextButton,
            ComposeView composeViewDialog) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.componentCollapsingToolbar = componentCollapsingToolbar;
        this.layoutLoading = layoutLoading;
        this.layoutDescription = layoutDescription;
        this.layoutOpen = layoutOpen;
        this.layoutCompleted = layoutCompleted;
        this.textQuestionContent = textQuestionContent;
        this.textLink = textLink;
        this.composeViewSollaLia = composeViewSollaLia;
        this.composeViewStarRating = composeViewStarRating;
        this.composeViewCommentField = composeViewCommentField;
        this.composeViewNextButton = composeViewNextButton;
        this.composeViewDialog = composeViewDialog;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * T is inferred from the parameter slot each result fills. The unchecked cast means a view
     * that has the right id but the wrong class fails with ClassCastException at the call site,
     * not here. ViewBindings.findChildViewById searches the children of rootView and not rootView
     * itself.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full resource name for the message; an id that is not a
            // resource makes it throw Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static FragmentFeedbackAfterFlightFormBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right. The root cast runs first, so a root that is not
        // a CoordinatorLayout throws ClassCastException before any lookup. After that, the first
        // absent id in this order is the one reported: if only textLink and composeViewDialog are
        // missing, the message names textLink.
        return new FragmentFeedbackAfterFlightFormBinding((CoordinatorLayout) rootView,
                required(rootView, R.id.appBarLayout),
                ToolbarCollapsingBinding.bind(required(rootView, R.id.componentCollapsingToolbar)),
                LayoutLoadingOverlayBinding.bind(required(rootView, R.id.layoutLoading)),
                required(rootView, R.id.layoutDescription),
                required(rootView, R.id.layoutOpen),
                required(rootView, R.id.layoutCompleted),
                required(rootView, R.id.textQuestionContent),
                required(rootView, R.id.textLink),
                required(rootView, R.id.composeViewSollaLia),
                required(rootView, R.id.composeViewStarRating),
                required(rootView, R.id.composeViewCommentField),
                required(rootView, R.id.composeViewNextButton),
                required(rootView, R.id.composeViewDialog));
    }
}
