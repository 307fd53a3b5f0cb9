/*
 * Shows each LevelData as a numbered card in a RecyclerView and wires its tap. Every bind reads
 * the sound preference into soundEnabled, which the click listeners read from the adapter at tap
 * time. It then picks the card's look from completed and locked, and attaches LevelClickListener
 * for playable levels or LockedLevelClickListener for locked ones.
 */
package app.career.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinovo.dynamicmemorygame.R;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {
    public Context context;
    public List<LevelData> levels;
    public SharedPreferences prefs;
    public String volume_s;
    /**
     * Shared with both click listeners; holds the value read by the most recent bind.
     */
    public boolean soundEnabled = true;


    public LevelAdapter(Context context, List<LevelData> levels) {
        this.context = context;
        this.levels = levels;

    }

    @Override
    public void onBindViewHolder(@NonNull final LevelViewHolder levelViewHolder, int i) {

        // Read on every bind, so a changed preference shows up at the next bound card; a missing
        // key counts as "true".
        prefs = context.getSharedPreferences("Volume", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit_volume = prefs.edit();
        volume_s = prefs.getString("volumeSettings", String.valueOf(true));
        // parseBoolean gives true only for "true" in any letter case, so any other stored string
        // turns sound off.
        soundEnabled = Boolean.parseBoolean(volume_s);


        final LevelData levelData = levels.get(i);
        int id = levelData.id;
        final int level = levelData.levelName;
        final int completed = levelData.completed;
        final int stars = levelData.stars;
        final int locked = levelData.locked;
        final String activity = levelData.activity;

        // Set first and cleared only in the locked branch, so a recycled holder never keeps a
        // blank or stale number.
        levelViewHolder.levelText.setText(String.valueOf(level));

        // completed wins over locked for the look: a row with completed 1 and locked 0 is drawn
        // blue with its number, yet the click check below still gives it the locked listener.
        if (completed == 1) {

            levelViewHolder.levelLayout.setBackgroundResource(R.drawable.level_bg_single_blue);
            levelViewHolder.levelText.setTextColor(Color.parseColor("#ffffff"));
        } else if (locked == 0) {

            levelViewHolder.levelLayout.setBackgroundResource(R.drawable.level_bg_single_locked);
            levelViewHolder.levelText.setTextColor(Color.parseColor("#66ffffff"));//%40 opacity level color
            levelViewHolder.levelText.setText("");

        } else {

            levelViewHolder.levelLayout.setBackgroundResource(R.drawable.level_bg_single_green);
            levelViewHolder.levelText.setTextColor(Color.parseColor("#ffffff"));
        }
        levelViewHolder.ratingBar.setRating(stars);

        // The listener is replaced on every bind, since a recycled holder may still carry one for
        // a different row.
        if (locked == 0) {
            levelViewHolder.levelCard.setOnClickListener(new LockedLevelClickListener(LevelAdapter.this, levelViewHolder));

        } else {

            levelViewHolder.levelCard.setOnClickListener(new LevelClickListener(LevelAdapter.this, activity, levelData));
        }


    }

    @NonNull
    @Override
    public LevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_design_list, parent, false);
        return new LevelViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    public class LevelViewHolder extends RecyclerView.ViewHolder {
        public TextView levelText;
        public CardView levelCard;
        public RatingBar ratingBar;
        public LinearLayout levelLayout;

        public LevelViewHolder(View itemView) {
            super(itemView);
            levelText = itemView.findViewById(R.id.textViewSoru);
            levelCard = itemView.findViewById(R.id.levels_card);
            levelLayout = itemView.findViewById(R.id.level_layout);
            ratingBar = itemView.findViewById(R.id.ratingBarLevel);

        }
    }
}
