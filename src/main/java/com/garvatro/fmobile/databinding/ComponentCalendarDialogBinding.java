/*
 * Binds the component_calendar_dialog layout: a ConstraintLayout root holding a CalendarView, a
 * select button, two title TextViews and a FlexboxLayout with four lastHours buttons. inflate
 * turns the layout into views and passes the root to bind. bind fetches each child by id and
 * returns a binding of final fields, or throws naming the first child that is not found.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ComponentCalendarDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the root itself, assigned in bind without a lookup, so it and getRoot return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout CalendarDialog;

    @NonNull
    public final Button buttonSelect;

    @NonNull
    public final CalendarView calendarView;

    /**
     * Container for the four lastHours buttons. The buttons are still looked up from the root, not
     * from this container.
     */
    @NonNull
    public final FlexboxLayout constraintButtonsLastHours;

    @NonNull
    public final Button lastHoursButton1h;

    @NonNull
    public final Button lastHoursButton2h;

    @NonNull
    public final Button lastHoursButton30m;

    @NonNull
    public final Button lastHoursButton3h;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final TextView titleLastHours;

    /**
     * Private, so bind is its only caller.
     */
    private ComponentCalendarDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout CalendarDialog, @NonNull Button buttonSelect,
            @NonNull CalendarView calendarView, @NonNull FlexboxLayout constraintButtonsLastHours,
            @NonNull Button lastHoursButton1h, @NonNull Button lastHoursButton2h,
            @NonNull Button lastHoursButton30m, @NonNull Button lastHoursButton3h,
            @NonNull TextView mainTitle, @NonNull TextView titleLastHours) {
        this.rootView = rootView;
        this.CalendarDialog = CalendarDialog;
        this.buttonSelect = buttonSelect;
        this.calendarView = calendarView;
        this.constraintButtonsLastHours = constraintButtonsLastHours;
        this.lastHoursButton1h = lastHoursButton1h;
        this.lastHoursButton2h = lastHoursButton2h;
        this.lastHoursButton30m = lastHoursButton30m;
        this.lastHoursButton3h = lastHoursButton3h;
        this.mainTitle = mainTitle;
        this.titleLastHours = titleLastHours;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation. Attaching happens afterward
     * through addView when attachToParent is true, and that requires parent to be non-null.
     */
    @NonNull
    public static ComponentCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_calendar_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentCalendarDialogBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break from the labeled block, it
        // identifies the first child that was null.
        int id;
        missingId: {
            // The root cast comes first, so a root of the wrong type fails with ClassCastException
            // before any child lookup.
            ConstraintLayout CalendarDialog = (ConstraintLayout) rootView;
            id = R.id.buttonSelect;
            Button buttonSelect = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonSelect == null) {
                break missingId;
            }
            id = R.id.calendarView;
            CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }
            id = R.id.constraintButtonsLastHours;
            FlexboxLayout constraintButtonsLastHours = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintButtonsLastHours == null) {
                break missingId;
            }
            id = R.id.lastHoursButton1h;
            Button lastHoursButton1h = (Button) ViewBindings.findChildViewById(rootView, id);
            if (lastHoursButton1h == null) {
                break missingId;
            }
            id = R.id.lastHoursButton2h;
            Button lastHoursButton2h = (Button) ViewBindings.findChildViewById(rootView, id);
            if (lastHoursButton2h == null) {
                break missingId;
            }
            id = R.id.lastHoursButton30m;
            Button lastHoursButton30m = (Button) ViewBindings.findChildViewById(rootView, id);
            if (lastHoursButton30m == null) {
                break missingId;
            }
            id = R.id.lastHoursButton3h;
            Button lastHoursButton3h = (Button) ViewBindings.findChildViewById(rootView, id);
            if (lastHoursButton3h == null) {
                break missingId;
            }
            id = R.id.main_title;
            TextView mainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }
            id = R.id.titleLastHours;
            TextView titleLastHours = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleLastHours == null) {
                break missingId;
            }

            // At this point all nine children exist. The root is passed twice, as rootView and as
            // CalendarDialog.
            return new ComponentCalendarDialogBinding((ConstraintLayout) rootView, CalendarDialog, buttonSelect,
                    calendarView, constraintButtonsLastHours, lastHoursButton1h, lastHoursButton2h, lastHoursButton30m,
                    lastHoursButton3h, mainTitle, titleLastHours);
        }
        // Example: if buttonSelect and calendarView are found but constraintButtonsLastHours is
        // not, id holds R.id.constraintButtonsLastHours and its resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
