/*
 * Adds FLAG_ACTIVITY_NEW_TASK for a non-activity context, which Anko's version does not do.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Stand-in for Anko's AnkoInternals (not served): starts an activity with the pairs as extras.
 */
public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair<String, ?> param : params) {
            Object value = param.getSecond();
            if (value instanceof Integer) intent.putExtra(param.getFirst(), (int) (Integer) value);
            else if (value instanceof String) intent.putExtra(param.getFirst(), (String) value);
            else intent.putExtra(param.getFirst(), (Serializable) value);
        }
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
