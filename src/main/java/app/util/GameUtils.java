package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import java.util.List;

/** The small steps that the screens and their callbacks share. */
public final class GameUtils {
    private GameUtils() {
    }

    /** Starts the animation on the view; the returned handler posts what follows it. */
    public static Handler startAnimationWithHandler(View view, Animation animation) {
        view.startAnimation(animation);
        return new Handler();
    }

    /** Starts a float property animation of the view and returns it, for listeners to be added. */
    public static ObjectAnimator animateFloat(View view, String property, float[] values, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, values);
        animator.setDuration(duration);
        animator.start();
        return animator;
    }

    public static void putTwoValues(int first, ContentValues values, String firstKey, int second, String secondKey) {
        values.put(firstKey, first);
        values.put(secondKey, second);
    }

    public static void setSumText(int value, int add, TextView textView) {
        textView.setText(String.valueOf(value + add));
    }

    public static void showAnimatedValue(ValueAnimator animator, TextView textView) {
        textView.setText(animator.getAnimatedValue().toString());
    }

    public static void logSize(List<?> list, String tag) {
        Log.e(tag, String.valueOf(list.size()));
    }

    public static void logValue(View view, String tag) {
        Log.e(tag, String.valueOf(view.getX()));
    }

    public static void logWithSeparator(float value, String tag, String separatorTag, String separator) {
        Log.e(tag, String.valueOf(value));
        Log.e(separatorTag, separator);
    }

    /** Turns the card: the back's flip-in set targets the view, then the flip-out and flip-in sets start. */
    public static void playFlip(AnimatorSet flipIn, View target, AnimatorSet flipOut) {
        flipIn.setTarget(target);
        flipOut.start();
        flipIn.start();
    }

    public static StringBuilder stringBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Closes the database; the returned handler posts what follows it. */
    public static Handler closeAndCreateHandler(SQLiteDatabase database) {
        database.close();
        return new Handler();
    }

    public static Cursor concatAndQuery(String first, String second, String third, SQLiteDatabase database, String[] args) {
        return database.rawQuery(first + second + third, args);
    }

    public static int addNumberedName(String prefix, int number, List<String> names, int index, int step) {
        names.add(prefix + number);
        return index + step;
    }
}
