package app.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.MainActivity;

import c.c.b.b.k.f;

public class MainIntentStarterC implements f
{
    public final MainActivity activity;

    public MainIntentStarterC(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void d(Object o)
    {
        Intent intent = (Intent) o;
        // Same 9004 request code as the other starters; a non-Intent argument makes the cast
        // throw.
        activity.startActivityForResult(intent, 9004);
    }
}
