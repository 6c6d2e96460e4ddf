package com.galtalor;

import android.support.v4.view.ViewPager;

import com.galtalor.ui.GuideActivity;
import com.galtalor.ui.MainActivity;
import com.galtalor.utils.PrefsUtils;
import com.galtalor.utils.constant.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J1: the launcher leads to the guide on the first launch, to the main tabs afterwards; UMeng's set-up shows no failure toast. */
public class StartTest extends AppTestBase {
    /** What UMConfigure.init shows when UMeng's asms library is missing. */
    private static final String UMENG_FAILED = "SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。";

    @Test
    public void firstLaunchWalksTheGuideIntoMain() {
        GuideActivity guide = follow(launch(true), GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        waitFor("the guide's entry button", () -> shows(guide, "立即体验"));
        clickText(guide, "立即体验");
        assertEquals(false, PrefsUtils.get(AppConstants.FIRST_LAUNCH_KEY, true));
        assertTrue(guide.isFinishing());
        follow(guide, MainActivity.class);
        assertFalse(ShadowToast.showedToast(UMENG_FAILED));
    }

    @Test
    public void laterLaunchOpensMainWithTheCatalogue() {
        MainActivity main = follow(launch(false), MainActivity.class);
        waitFor("home categories", () -> shows(main, "家电维修") && shows(main, "空调维修"));
        assertFalse(ShadowToast.showedToast(UMENG_FAILED));
    }
}
