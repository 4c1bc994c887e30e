package com.app.meetsy;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ways in from the start, by touch, on a phone of 360 by 740 dp drawn as a phone draws: each tap fails when its
 * control is 0 px, off the screen, or covered so that the touch reaches another view.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends MeetsyStart {
    @Override
    @Test
    public void start() throws Exception {
        walk(System.getProperty("steps", "tap:btnContinue;tap:tvForgotPassword;tap:ivBack;tap:tvRegister;type:etEmail=bob@example.com;"
                + "type:etPassword=secret1;tap:btnSignUp;otp:otpBox=bob@example.com;tap:btnProceed;"
                + "as:ann@example.com;tap:llMatches;tap:llTribe;tap:llInbox;tap:llProfile;tap:llHome"));
    }
}
