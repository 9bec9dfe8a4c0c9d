/*
 * Robolectric tests that run MainDao and BoardDao against a MockWebServer with queued replies.
 * They check both the returned results and the requests the server records. Replies are used in
 * call order, so each test's list of bodies must line up with the calls that follow it.
 */
package com.solmelio.gansu.dao.api;

import static org.junit.Assert.*;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.http.NetConfig;
import com.solmelio.gansu.dao.config.SiteConfig;
import com.solmelio.gansu.dao.model.params.main.*;
import com.solmelio.gansu.dao.model.params.sxpolitics.*;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.example.DaoExample;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * The DAOs are built after config, and each constructor installs it as RequestClient's shared
     * static config.
     */
    private final NetConfig config = DaoExample.netConfig(server.url("/").toString());
    private final MainDao main = new MainDao(RuntimeEnvironment.getApplication(), config);
    private final BoardDao board = new BoardDao(RuntimeEnvironment.getApplication(), config);

    {
        // Runs after the field initializers above. Because siteId is static and one test leaves it
        // null, resetting it per instance gives every test siteId "1".
        SiteConfig.siteId = "1";
    }

    private void answer(String... bodies) {
        for (String body : bodies) {
            // A null body becomes a 500 whose body still claims success, so only the status can
            // make such a call fail.
            server.enqueue(body == null ? new MockResponse().setResponseCode(500).setBody("{\"_success\":true}") : new MockResponse().setBody(body));
        }
    }

    private String sent() throws Exception {
        RecordedRequest sent = server.takeRequest();
        // Only form bodies are appended; multipart and bodiless requests show method and path
        // alone, such as "GET /f/a".
        boolean form = "application/x-www-form-urlencoded".equals(sent.getHeader("Content-Type"));
        return sent.getMethod() + " " + sent.getPath() + (form ? " " + sent.getBody().readUtf8() : "");
    }

    @Test
    public void eachJobOfTheExampleSendsItsRequestAndSucceeds() throws Exception {
        for (int i = 0; i < 30; i++) {
            // One identical reply per expected request. Its top-level "id" gives getSiteInfo the
            // site id, and data.id gives addBoard the id that later jobs reuse.
            answer("{\"_success\":true,\"id\":\"1\",\"data\":{\"id\":\"42\"}}");
        }
        for (Object result : DaoExample.jobs(config, folder.getRoot().getPath())) {
            // Download jobs return Boolean and the rest CommonResponse; every one must report
            // success.
            assertTrue(result instanceof Boolean ? (Boolean) result : ((CommonResponse) result)._success);
        }
        // Each line of requests.txt is compared, in order, with the next recorded request in
        // sent's format.
        for (String request : Files.readAllLines(Paths.get("src/test/resources/requests.txt"))) {
            assertEquals(request, sent());
        }
    }

    @Test
    public void resultsFollowTheRulesOfTheirSource() throws Exception {
        // Bodies in call order: a 500 for getAppConfig, "not json" for getBoardList, an empty body
        // for checkVersionUpdate, a list for getChannelList, {} for getSiteInfo, and a children
        // reply for getChildChannelList.
        answer(null, "not json", "", "{\"list\":[1]}", "{}", "{\"_success\":true,\"children\":[1]}");
        // Each operand must be false for || to go on, so all five calls run before the assertion
        // passes.
        assertFalse(main.getAppConfig()._success || board.getBoardList(new BoradListParams())._success
                || main.checkVersionUpdate(new VersionUpdateParams("v"))._success
                || main.getChannelList(new ChannelListParams("c"))._success || main.getSiteInfo(true)._success);
        // The empty site reply replaces the "1" set in the initializer.
        assertNull(SiteConfig.siteId);
        ChannelListResult children = main.getChildChannelList(new ChannelListParams(null));
        // Expects list [1.0], children null and six requests in all, one per queued reply.
        assertEquals("[1.0] null 6", children.getList() + " " + children.getChildren() + " " + server.getRequestCount());
    }

    @Test
    public void uploadSendsTheFileAsThePartFileBesideTheFields() throws Exception {
        answer("{}");
        board.uploadBoardImage(new BoradUpLoadParams(folder.newFile("a.png")));
        // (?s) lets .* cross the multipart body's line breaks, and the pattern requires the siteId
        // field to come before the file part.
        assertTrue(server.takeRequest().getBody().readUtf8().matches("(?s).*name=\"siteId\".*name=\"file\"; filename=\"a.png\".*"));
    }

    @Test
    public void downloadsReportProgressAndStopAtAFailureLeavingNoFile() throws Exception {
        // The first fetch gets a 3-byte body and the second a 500.
        answer("abc", null);
        List<String> progress = new ArrayList<>();
        String dir = folder.getRoot().getPath();
        // Expected: two callbacks for a, a "100/100 true" entry for the repeated a with no request
        // behind it, and only a left on disk. Just two requests are made in all, so c is never
        // fetched after b fails.
        assertFalse(main.downloadFiles(dir, Arrays.asList("f/a", "f/a", "f/b", "f/c"), (current, total, done) -> progress.add(current + "/" + total + " " + done)));
        assertEquals("[3/3 false, 3/3 true, 100/100 true] [a] GET /f/a 2", progress + " " + Arrays.toString(new File(dir).list()) + " " + sent() + " " + server.getRequestCount());
        // A null dir, a null URL or an empty list each give false.
        assertFalse(main.downloadFile(null, "a", null) || main.downloadFile(dir, null, null) || main.downloadFiles(dir, new ArrayList<>(), null));
    }
}
