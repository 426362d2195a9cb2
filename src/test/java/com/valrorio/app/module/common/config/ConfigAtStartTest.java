/*
 * Checks that launching the welcome screen requests the app config from the stub server and stores
 * the parsed list in the ApplicationData singleton. The singleton's config is cleared first, so
 * the wait can only end once the startup fetch has written it.
 */
package com.valrorio.app.module.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.valrorio.app.framework.activity.WelcomeActivity;
import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.util.request.StubServerRule;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigAtStartTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theStartFetchesTheConfigIntoApplicationData() throws Exception {
        // One config entry with key url.help.key; its strVal, help.html, is what the lookup must
        // return.
        stub.reply("common/getConfig", "[{\"key\": \"url.help.key\", \"name\": \"帮助\", \"strVal\": \"help.html\"}]");
        ApplicationData.getInstance().setConfigData(null);

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Replies arrive asynchronously, so the looper is idled until the config appears instead
        // of asserting right after setup.
        StubServerRule.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ApplicationData.getInstance().getConfigData() != null;
            }
        });

        assertNotNull(stub.server().last("common/getConfig"));
        assertEquals("help.html", ConfigDataUtils.getConfigData(
                ApplicationData.getInstance().getConfigData(), "url.help.key").getStrVal());
    }
}
