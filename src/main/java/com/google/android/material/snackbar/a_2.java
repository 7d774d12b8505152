/*
 * A click listener whose behaviour is chosen by kind when it is built. The target and argument are
 * stored without a type and are cast only inside onClick.
 */
package com.google.android.material.snackbar;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listeners that the shrinker merged into one class; {@code kind} selects which one an
 * instance is. It is not part of the library whose package it sits in.
 */
public final class a_2 implements View.OnClickListener {

    private final int kind;
    private final Object target;
    private final Object argument;

    public a_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        // Only kind 2 acts. Its target must be a Function1, which receives argument, and any other
        // target throws ClassCastException. Every other kind does nothing on click.
        switch (kind) {
            case 2:
                // An item click: the item goes to the adapter's click callback.
                ((Function1<Object, ?>) target).invoke(argument);
                break;
            default:
                break;
        }
    }
}
