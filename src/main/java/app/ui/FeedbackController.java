package app.ui;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltario.ledcalculator.MainActivity;
import com.teltario.ledcalculator.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

/**
 * The recommended apps (res/raw/recommended_apps.json), the rating state of the rate/feedback
 * dialogs, and the banner that shows one recommended app in the container while enabled.
 */
public final class FeedbackController {
    public final Context context;
    public final ArrayList<AppItem> apps = new ArrayList<>();
    public boolean enabled;
    public boolean shuffle = true;
    public String email;
    public int rating;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;

    public FeedbackController(Context context, LinearLayout container) {
        this.context = context;
        try (InputStream in = context.getResources().openRawResource(R.raw.recommended_apps)) {
            JSONArray list = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < list.length(); i++) {
                JSONObject entry = list.getJSONObject(i);
                AppItem item = new AppItem();
                item.title = entry.getString("title");
                item.description = entry.getString("description");
                item.iconUrl = entry.getString("icon");
                item.storeUrl = entry.getString("store");
                apps.add(item);
            }
        } catch (Exception e) {
            Log.e("FeedbackController", "recommended apps not loaded", e);
        }
        // The caller sets enabled (and may set shuffle) after construction, so the banner is
        // added once that has run.
        container.post(() -> {
            if (shuffle) {
                Collections.shuffle(apps);
            }
            if (enabled && !apps.isEmpty()) {
                container.addView(new AppItemView(apps.get(0), context));
            }
        });
    }

    /** Opens this app's store page (the store app when installed, else the web page). */
    public final void openStore() {
        String id = context.getPackageName();
        MainActivity.openStoreLink(context, "https://play.google.com/store/apps/details?id=" + id, "market://details?id=" + id);
    }
}
