/*
 * Checks the startup advert over three launches after one advert is registered on the backend
 * stub. Tapping its image opens the web activity with the advert's link, waiting lets it move on
 * to MainActivity by itself, and tapping the skip text moves on at once.
 */
package com.galtalor;

import android.content.Intent;
import android.os.Looper;

import com.galtalor.ui.AdvertActivity;
import com.galtalor.ui.MainActivity;
import com.galtalor.ui.SonicAgentWebActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: a later launch shows the startup advert the stand-in offers, before the main tabs. */
public class StartAdvertTest extends AppTestBase {
    @Test
    public void launchWithAStartupAdvertShowsItFirst() {
        String link = server.url() + "/ulb/static/guide.html";
        server.addAd("user_startup", server.url() + "/ulb/static/banner-guide.png", link, 2);
        // The advert's link must reach AdvertActivity as the imgLink extra, since the web intent
        // below is expected to carry that same link.
        AdvertActivity advert = follow(launch(false), AdvertActivity.class);
        assertEquals(link, advert.getIntent().getStringExtra("imgLink"));
        advert.findViewById(R.id.adver_sdv).performClick();
        Intent web = shadowOf(advert).getNextStartedActivity();
        assertEquals(SonicAgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("link"));

        AdvertActivity again = follow(launch(false), AdvertActivity.class);
        // Four seconds of main-looper time pass with no tap, after which the advert is expected to
        // have started MainActivity itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        follow(again, MainActivity.class);

        AdvertActivity skipped = follow(launch(false), AdvertActivity.class);
        skipped.findViewById(R.id.advert_tv).performClick();
        follow(skipped, MainActivity.class);
        // Skipping both starts MainActivity and finishes the advert.
        assertTrue(skipped.isFinishing());
    }
}
