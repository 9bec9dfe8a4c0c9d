/*
 * Runnable example and test fixture: jobs calls each MainDao and BoardDao operation against one
 * backend and returns the results, which DaoTest checks and run prints. The site is fetched first
 * so later params carry its siteId. The id inside addBoard's data then feeds the edit, detail and
 * delete calls. netConfig rewrites every request's scheme, host and port to the backend's, so even
 * the absolute download URL reaches it.
 */
package com.solmelio.gansu.example;

import com.google.gson.Gson;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.http.NetConfig;
import com.solmelio.gansu.dao.api.*;
import com.solmelio.gansu.dao.config.SiteConfig;
import com.solmelio.gansu.dao.model.params.main.*;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.*;
import com.solmelio.gansu.dao.model.params.user.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Each job once against the stand-in backend, printing what came back:
 * mvn -q test -Dtest=DaoExample -Dbackend=http://127.0.0.1:PORT/
 */
@RunWith(RobolectricTestRunner.class)
public class DaoExample {

    /** The backend as base URL, and a client that sends every request, full URLs too, to it. */
    public static NetConfig netConfig(String backend) {
        HttpUrl base = HttpUrl.get(backend);
        // Only scheme, host and port are replaced and path and query are kept, so the absolute
        // download URL arrives with path /files/app.txt/.
        return new NetConfig(backend, new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request()
                .newBuilder().url(chain.request().url().newBuilder().scheme("http").host(base.host()).port(base.port())
                        .build()).build())).build());
    }

    /**
     * Fields are name-value pairs: params(p, "memberId", "7") puts memberId=7. An odd count throws
     * ArrayIndexOutOfBoundsException on the last name.
     */
    public static <T extends CommonParams> T params(T params, String... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            params.getMap().put(fields[i], fields[i + 1]);
        }
        return params;
    }

    public static Object[] jobs(NetConfig config, String dir) throws Exception {
        MainDao main = new MainDao(RuntimeEnvironment.getApplication(), config);
        BoardDao board = new BoardDao(RuntimeEnvironment.getApplication(), config);
        // Must run first, because CommonParams copies siteId at construction and every params
        // object below is built after this line.
        SiteConfig.siteId = main.getSiteInfo(true).getId();
        CommonResponse added = board.addBoard(params(new BoradEditParams(), "content", "Bus stop", "memberId", "7"));
        // Gson reads an untyped JSON object as a Map, so this expects data to be an object with a
        // string "id".
        String id = (String) ((Map<?, ?>) added.data).get("id");
        // Array elements are evaluated left to right, so requests go out in this order, the order
        // requests.txt follows. The channel calls run once without a JSON path and once with one.
        return new Object[]{main.getSiteInfo(false), added,
                board.editBoard(params(new BoradEditParams(), "id", id, "content", "Stop here")),
                board.getBoardList(new BoradListParams()),
                board.searchBoard(params(new BoradSerchParams(), "keyword", "here")),
                board.getGovDetail(new GovDetailParams(id)),
                board.uploadBoardImage(new BoradUpLoadParams(Files.createFile(Paths.get(dir, "photo.png")).toFile())),
                board.getBoardDomain(new CommonParams()),
                board.getBoardLeaders(new CommonParams()),
                board.getBoardDepts(new CommonParams()),
                board.getBoardTypes(new CommonParams()),
                board.getBoardStatistics(new CommonParams()),
                board.deleteBoard(new GovDetailParams(id)),
                main.checkVersionUpdate(new VersionUpdateParams("json/version.json")),
                main.getSplashAD(new RequestSplashADParam("json/splash.json")),
                main.getChannelList(new ChannelListParams(null)),
                main.getChannelList(new ChannelListParams("json/channels.json")),
                main.getChildChannelList(params(new ChannelListParams(null), "code", "news")),
                main.getChildChannelList(new ChannelListParams("json/channels.json")),
                main.getChannelInfo(params(new ChannelInfoParams(), "id", "10")),
                main.getAppConfig(),
                main.downloadFile(dir + "/app.txt", "https://app-backend.example/files/app.txt/",
                        (current, total, done) -> System.out.println(current + " of " + total + " bytes")),
                main.downloadFiles(dir, Arrays.asList("files/app.txt", "files/logo.txt"), null),
                main.subscribe(params(new CommonParams(), "memberId", "7", "channelId", "10")),
                main.reportOpenApp(params(new OpenAppParams(), "memberId", "7")),
                main.getIntegralDetail(params(new IntegralDetailParams(), "memberId", "7")),
                main.getPersonalIntegral(params(new PersonalIntegralParams(), "memberId", "7")),
                main.getIntegralRule(new IntegralRuleParams())};
    }

    @Test
    public void run() throws Exception {
        // The backend base URL comes from the backend system property, and files go into a fresh
        // temporary directory on each run.
        for (Object result : jobs(netConfig(System.getProperty("backend")), Files.createTempDirectory("example").toString())) {
            // Gson writes all fields, private ones included, so each line shows the whole parsed
            // response; Boolean results print as true or false.
            System.out.println(result.getClass().getSimpleName() + ": " + new Gson().toJson(result));
        }
    }
}
