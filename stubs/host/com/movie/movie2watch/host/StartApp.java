/*
 * The start: serves -Dsite.dir (default stubs/site) with the site stand-in, points the parser
 * page stand-in at it (system property "site"), launches MainActivity under Robolectric, waits
 * until the first list shows and prints the tab's title and the names on screen.
 * Run: mvn -q test -Dtest=StartApp
 */
package com.movie.movie2watch.host;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movie.movie2watch.MainActivity;
import com.movie.movie2watch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        try (SiteServer site = new SiteServer(Paths.get(System.getProperty("site.dir", "stubs/site")))) {
            System.setProperty("site", site.url());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = activity.getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment_activity_main)
                    .getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.list);
            HostLooper.runUntil("the first list", () -> list.getChildCount() > 0);
            TextView title = activity.getSupportActionBar().getCustomView().findViewById(R.id.toolbar_title);
            System.out.println(title.getText());
            for (int i = 0; i < list.getChildCount(); i++) {
                View item = list.getChildAt(i);
                System.out.println("  " + ((TextView) item.findViewById(R.id.name)).getText());
            }
        }
    }
}
