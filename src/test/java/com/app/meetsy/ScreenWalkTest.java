/*
 * Walks the app's main ways in by touch on a 360 by 740 dp screen drawn with native graphics, so
 * sizes, places and pictures are those of real drawing. It only swaps in a default step list for
 * MeetsyStart's runner, and -Dsteps still replaces it.
 */
package com.app.meetsy;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ways in from the start, by touch, on a phone of 360 by 740 dp drawn as a phone draws: sign-in, sign-up, the
 * dashboard's tabs, their lists, screens and dialogs. Each tap fails when its control is 0 px, off the screen, or
 * covered so that the touch reaches another view.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends MeetsyStart {
    @Override
    @Test
    public void start() throws Exception {
        // Signs up bob through his OTP and the wizard's first choice, makes a matched pair and a
        // third account that writes to ann, then as ann taps through each dashboard tab and its
        // screens; every tap checks its control is reachable.
        walk(System.getProperty("steps", "tap:btnContinue;tap:tvForgotPassword;tap:ivBack;tap:tvRegister;"
                + "type:etEmail=bob@example.com;type:etPassword=secret1;tap:btnSignUp;otp:otpBox=bob@example.com;tap:btnProceed;tap:llFemale;"
                + "pair:ann@example.com=carl@example.com;account:dan@example.com=Dan/Male/52.52/13.40>ann@example.com:Hi Ann;as:ann@example.com;"
                + "tap:ivFilter;tap:btnContinue;tap:ivView;tap:ivBack;tap:ivNotification;back;tap:ivRewards;back;tap:ivTrophy;back;"
                + "tap:tvBlimps;tap:ivClose;tap:tvPillow;"
                + "tap:llMatches;tap:ivLike;back;tap:ivCross;tap:tvCancel;"
                + "tap:llTribe;tap:ivCreate;back;tap:tvMyTribes;back;"
                + "tap:llInbox;tap:ivMatches;tap:tvAction;back;"
                + "tap:llProfile;tap:tvSetting;back;tap:tvEditProfile;back;tap:tvLogout;tap:tvCancel"));
    }
}
