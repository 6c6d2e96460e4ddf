package com.galtalor;

import com.galtalor.ui.GuideActivity;
import com.galtalor.ui.MainActivity;
import com.galtalor.ui.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void firstLaunchOpensTheGuide() {
        SplashActivity splash = launch(true);
        follow(splash, GuideActivity.class);
    }

    @Test
    public void laterLaunchOpensMainWithTheCatalogue() {
        MainActivity main = follow(launch(false), MainActivity.class);
        waitFor("home categories", () -> shows(main, "家电维修"));
        signIn("13800000001");
    }
}
