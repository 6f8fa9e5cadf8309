/*
 * Holds typed references to the views of the component_calendar layout: a FlexboxLayout root,
 * seven day cells that each pair a name TextView with a number TextView, and a select-calendar
 * control made of a container, an image and a text. The inflate overloads build the view tree from
 * the layout and pass it to bind. bind looks up every required child by id and either returns a
 * binding that holds them all or throws if any one is absent. Callers keep the binding and reach
 * the views through its final fields, which do not change after construction.
 */
package com.garvatro.fmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvatro.fmobile.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Only bind creates instances, so every field of an existing binding refers to a view that was
 * found.
 */
public final class ComponentCalendarBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind also stores this same object as toolbarContainer.
     */
    @NonNull
    private final FlexboxLayout rootView;

    /**
     * day1 to day7 all follow one pattern: a FlexboxLayout cell plus its dayNName and dayNNumber
     * TextViews, found by the ids day1, day1_name, day1_number and so on up to day7.
     */
    @NonNull
    public final FlexboxLayout day1;

    @NonNull
    public final TextView day1Name;

    @NonNull
    public final TextView day1Number;

    @NonNull
    public final FlexboxLayout day2;

    @NonNull
    public final TextView day2Name;

    @NonNull
    public final TextView day2Number;

    @NonNull
    public final FlexboxLayout day3;

    @NonNull
    public final TextView day3Name;

    @NonNull
    public final TextView day3Number;

    @NonNull
    public final FlexboxLayout day4;

    @NonNull
    public final TextView day4Name;

    @NonNull
    public final TextView day4Number;

    @NonNull
    public final FlexboxLayout day5;

    @NonNull
    public final TextView day5Name;

    @NonNull
    public final TextView day5Number;

    @NonNull
    public final FlexboxLayout day6;

    @NonNull
    public final TextView day6Name;

    @NonNull
    public final TextView day6Number;

    @NonNull
    public final FlexboxLayout day7;

    @NonNull
    public final TextView day7Name;

    @NonNull
    public final TextView day7Number;

    /**
     * The select-calendar container, its ImageView and selectCalendarText are each found under the
     * root by their own id, not through this container.
     */
    @NonNull
    public final FlexboxLayout iconSelectCalendar;

    @NonNull
    public final ImageView iconSelectCalendarImage;

    @NonNull
    public final TextView selectCalendarText;

    /**
     * Not a separate child: bind assigns the root view here, so this is the object getRoot
     * returns.
     */
    @NonNull
    public final FlexboxLayout toolbarContainer;

    /**
     * Private, so bind is the only way to get an instance. It stores the given references as they
     * are.
     */
    private ComponentCalendarBinding(@NonNull FlexboxLayout rootView, @NonNull FlexboxLayout day1,
            @NonNull TextView day1Name, @NonNull TextView day1Number, @NonNull FlexboxLayout day2,
            @NonNull TextView day2Name, @NonNull TextView day2Number, @NonNull FlexboxLayout day3,
            @NonNull TextView day3Name, @NonNull TextView day3Number, @NonNull FlexboxLayout day4,
            @NonNull TextView day4Name, @NonNull TextView day4Number, @NonNull FlexboxLayout day5,
            @NonNull TextView day5Name, @NonNull TextView day5Number, @NonNull FlexboxLayout day6,
            @NonNull TextView day6Name, @NonNull TextView day6Number, @NonNull FlexboxLayout day7,
            @NonNull TextView day7Name, @NonNull TextView day7Number,
            @NonNull FlexboxLayout iconSelectCalendar, @NonNull ImageView iconSelectCalendarImage,
            @NonNull TextView selectCalendarText, @NonNull FlexboxLayout toolbarContainer) {
        this.rootView = rootView;
        this.day1 = day1;
        this.day1Name = day1Name;
        this.day1Number = day1Number;
        this.day2 = day2;
        this.day2Name = day2Name;
        this.day2Number = day2Number;
        this.day3 = day3;
        this.day3Name = day3Name;
        this.day3Number = day3Number;
        this.day4 = day4;
        this.day4Name = day4Name;
        this.day4Number = day4Number;
        this.day5 = day5;
        this.day5Name = day5Name;
        this.day5Number = day5Number;
        this.day6 = day6;
        this.day6Name = day6Name;
        this.day6Number = day6Number;
        this.day7 = day7;
        this.day7Name = day7Name;
        this.day7Number = day7Number;
        this.iconSelectCalendar = iconSelectCalendar;
        this.iconSelectCalendarImage = iconSelectCalendarImage;
        this.selectCalendarText = selectCalendarText;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing, so the caller must add getRoot to a container
     * itself.
     */
    @NonNull
    public static ComponentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
     * layout parameters. The view is added afterward only when attachToParent is true, and that
     * case needs a non-null parent because addView is called on it directly.
     */
    @NonNull
    public static ComponentCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws after the root has already been
        // placed in the parent.
        return bind(root);
    }

    /**
     * Checks an already inflated tree and wraps it. Each lookup first stores its id and then
     * breaks out of the labeled block on null. After a break, id names the first missing view in
     * the order shown, and the views after it are not looked up.
     */
    @NonNull
    public static ComponentCalendarBinding bind(@NonNull View rootView) {
        // Written before every lookup and read only after a break, to build the error message.
        int id;
        missingId: {
            id = R.id.day1;
            // Each found view is cast to the field's declared type, so a view of another type
            // under the same id throws ClassCastException here instead of taking the null path.
            FlexboxLayout day1 = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (day1 == null) {
                break missingId;
            }
            id = R.id.day1_name;
            TextView day1Name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day1Name == null) {
                break missingId;
            }
            id = R.id.day1_number;
            TextView day1Number = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day1Number == null) {
                break missingId;
            }
            id = R.id.day2;
            FlexboxLayout day2 = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (day2 == null) {
                break missingId;
            }
            id = R.id.day2_name;
            TextView day2Name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day2Name == null) {
                break missingId;
            }
            id = R.id.day2_number;
            TextView day2Number = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day2Number == null) {
                break missingId;
            }
            id = R.id.day3;
            FlexboxLayout day3 = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (day3 == null) {
                break missingId;
            }
            id = R.id.day3_name;
            TextView day3Name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day3Name == null) {
                break missingId;
            }
            id = R.id.day3_number;
            TextView day3Number = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day3Number == null) {
                break missingId;
            }
            id = R.id.day4;
            FlexboxLayout day4 = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (day4 == null) {
                break missingId;
            }
            id = R.id.day4_name;
            TextView day4Name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day4Name == null) {
                break missingId;
            }
            id = R.id.day4_number;
            TextView day4Number = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day4Number == null) {
                break missingId;
            }
            id = R.id.day5;
            FlexboxLayout day5 = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (day5 == null) {
                break missingId;
            }
            id = R.id.day5_name;
            TextView day5Name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day5Name == null) {
                break missingId;
            }
            id = R.id.day5_number;
            TextView day5Number = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day5Number == null) {
                break missingId;
            }
            id = R.id.day6;
            FlexboxLayout day6 = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (day6 == null) {
                break missingId;
            }
            id = R.id.day6_name;
            TextView day6Name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day6Name == null) {
                break missingId;
            }
            id = R.id.day6_number;
            TextView day6Number = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day6Number == null) {
                break missingId;
            }
            id = R.id.day7;
            FlexboxLayout day7 = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (day7 == null) {
                break missingId;
            }
            id = R.id.day7_name;
            TextView day7Name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day7Name == null) {
                break missingId;
            }
            id = R.id.day7_number;
            TextView day7Number = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day7Number == null) {
                break missingId;
            }
            id = R.id.iconSelectCalendar;
            FlexboxLayout iconSelectCalendar = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (iconSelectCalendar == null) {
                break missingId;
            }
            id = R.id.iconSelectCalendarImage;
            ImageView iconSelectCalendarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconSelectCalendarImage == null) {
                break missingId;
            }
            id = R.id.selectCalendarText;
            TextView selectCalendarText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectCalendarText == null) {
                break missingId;
            }

            // The root itself serves as toolbarContainer. This cast and the one in the constructor
            // call throw ClassCastException if the root is not a FlexboxLayout.
            FlexboxLayout toolbarContainer = (FlexboxLayout) rootView;

            return new ComponentCalendarBinding((FlexboxLayout) rootView, day1, day1Name, day1Number, day2, day2Name,
                    day2Number, day3, day3Name, day3Number, day4, day4Name, day4Number, day5, day5Name, day5Number,
                    day6, day6Name, day6Number, day7, day7Name, day7Number, iconSelectCalendar,
                    iconSelectCalendarImage, selectCalendarText, toolbarContainer);
        }
        // Reached only through a break. Example: if every view through day3_number exists but day4
        // is absent, id still holds R.id.day4, and the message ends with that id's full resource
        // name in package:id/day4 form.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name, so the missing layout entry can be identified
        // from the exception alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
