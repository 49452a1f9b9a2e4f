package com.live.android.erliaorio;

import com.live.android.erliaorio.activity.unlogin.IntroduceActivity;
import com.live.android.erliaorio.activity.unlogin.LoginCodeActivity;
import com.live.android.erliaorio.activity.unlogin.LoginGuideActivity;
import com.live.android.erliaorio.activity.unlogin.SelectGenderActivity;
import com.live.android.yy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.server.StandInServer;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs B: login and registration. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private StandInServer server;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        host = new AppHost(server);
    }

    @After
    public void tearDown() {
        host.close();
        server.stop();
    }

    /** From the launcher of a new install: consent, introduction, then the login guide. */
    private void toLoginGuide() throws InterruptedException {
        host.launch();
        host.run(Duration.ofMillis(500));
        host.click(R.id.tv_sure);
        host.await(IntroduceActivity.class, Duration.ofSeconds(5));
        host.click(R.id.btn_guide_pass);
        host.await(LoginGuideActivity.class, Duration.ofSeconds(5));
    }

    /** B4: a new phone number signs up with the SMS code the server sent, then chooses a gender. */
    @Test
    public void b4_phoneCodeLoginCreatesAccount() throws Exception {
        toLoginGuide();
        host.click(R.id.tv_other_login);
        host.await(LoginCodeActivity.class, Duration.ofSeconds(5));
        host.type(R.id.et_phone, "13900001111");
        host.click(R.id.tv_code);
        assertTrue(host.runUntil(() -> server.lastSmsCode("13900001111") != null, Duration.ofSeconds(5)));
        host.type(R.id.et_code, server.lastSmsCode("13900001111"));
        host.click(R.id.login_btn);
        host.await(SelectGenderActivity.class, Duration.ofSeconds(5));
        User user = server.userByPhone("13900001111");
        assertNotNull(user);
        assertTrue(user.ask);
    }
}
