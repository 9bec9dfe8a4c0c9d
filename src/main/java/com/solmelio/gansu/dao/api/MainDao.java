/*
 * Gathers the app-level network calls. Version and splash checks fetch raw text from a URL carried
 * in their params and hand it to ResultParser. Channel and site lookups choose between a config
 * API path and a static JSON location. Points, subscription and open-app calls send a params map.
 * Downloads check the disk first, then run through RequestClient. Each call builds its own
 * RequestClient with the context held by BaseDao, so the methods need no call order. downloadFiles
 * is the only method that calls another one here, looping over downloadFile.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.dao.BaseDao;
import com.solmelio.gansu.common.net.download.FileDownloader;
import com.solmelio.gansu.common.net.http.NetConfig;
import com.solmelio.gansu.common.net.http.RequestClient;
import com.solmelio.gansu.common.net.http.model.RequestMethod;
import com.solmelio.gansu.common.net.http.model.RequestParam;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.config.SiteConfig;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.user.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.user.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.parser.ResultParser;

import java.io.File;
import java.util.List;

public class MainDao extends BaseDao {

    public MainDao(Context appContext, NetConfig netConfig) {
        super(appContext, netConfig);
    }

    /**
     * The body is read as a plain string from the params' JSON URL and parsed by ResultParser, not
     * by the client's typed request, so the result shape depends on the parser alone.
     */
    public VersionUpdateResult checkVersionUpdate(VersionUpdateParams param) {
        RequestClient client = new RequestClient(param.getJsonUrl(), context);
        String result = client.requestString("", RequestMethod.GET);
        return ResultParser.parseVersionUpdate(result);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. So with no JSON path the map is POSTed
     * to the channel API, and otherwise the JSON path is fetched by GET with no parameters.
     */
    public ChannelListResult getChannelList(ChannelListParams param) {
        if(TextUtils.isEmpty(param.getJsonPath())){
            RequestClient client = new RequestClient( "configapi/api/config/channel/getChannelList", context);
            return client.request(ChannelListResult.class, RequestMethod.POST,param.getMap());
        }else {
            RequestClient client = new RequestClient( param.getJsonPath(),context);
            ChannelListResult result = client.request(ChannelListResult.class,RequestMethod.GET,null);
            // The static JSON carries no success flag of its own here, so success is set from the
            // id. A parsed id of "7" marks success; an empty or missing id marks failure.
            result.set_success(!TextUtils.isEmpty(result.getId()));
            return result;
        }
    }


    /**
     * Takes no arguments; the request body is the map of a freshly built CommonParams.
     */
    public AppConfigBean getAppConfig(){
        RequestClient client = new RequestClient("configapi/api/config/appTpl/getClienttplData",context);
        return client.request(AppConfigBean.class, RequestMethod.POST,new CommonParams().getMap());
    }

    /**
     * Same pattern as checkVersionUpdate, with ResultParser.parseSplashAD doing the parsing.
     */
    public SplashADResult getSplashAD(RequestSplashADParam param) {
        RequestClient client = new RequestClient(param.getJsonUrl(), context);
        String result = client.requestString("", RequestMethod.GET);
        return ResultParser.parseSplashAD(result);
    }

    /**
     * Returns false at once for a null path or URL. A file that already exists is never fetched
     * again, whatever its contents or size.
     */
    public boolean downloadFile(String filePath, String fileURL, FileDownloader.Callbacks.ProgressCallback callback) {
        if (filePath == null || fileURL == null) {
            return false;
        }

        try {
            File file = new File(filePath);
            // Already on disk: report it as fully downloaded
            if (file.exists()) {
                if (callback != null) {
                    callback.onProgress(100L, 100L, true);
                }
                return true;
            }
            String strUrl = fileURL;
            if (fileURL.endsWith("/")) {
                strUrl = fileURL.substring(0, fileURL.length() - 1);
            }
            RequestClient client = new RequestClient(strUrl,context);
            // The target file and the progress callback are passed as named params. The callback
            // goes in even when null, unlike the existing-file branch, which checks it first.
            RequestParam fileParam = client.createParam("file", file);
            RequestParam callbackParam = client.createParam("callback",callback);

            // Only a return code of 0 counts as success; any other code, or any exception caught
            // below, yields false.
            int result = client.execute("", RequestMethod.DOWNLOAD, fileParam, callbackParam);
            return result == 0;
        } catch (Exception e) {
            LogUtils.error("MainDao " + e.getMessage());
            return false;
        }
    }

    /**
     * Returns true only if every file succeeds, because the loop breaks on the first false. The
     * same callback receives progress for every file in turn.
     */
    public boolean downloadFiles(String dirPath, List<String> fileURLs, FileDownloader.Callbacks.ProgressCallback callback) {
        if (fileURLs == null || fileURLs.isEmpty()) {
            return false;
        }
        boolean result = false;
        // Stops at the first failed download
        for (String fileURL : fileURLs) {
            String filename = fileURL.substring(fileURL.lastIndexOf("/"));
            String filePath = dirPath + filename;
            result = downloadFile(filePath, fileURL, callback);
            if (!result) {
                break;
            }
        }
        return result;
    }

    public ChannelInfoResponse getChannelInfo(ChannelInfoParams param){
        RequestClient client = new RequestClient( "configapi/api/config/channel/getChannelById",context);
        return client.request(ChannelInfoResponse.class, RequestMethod.POST,param.getMap());
    }

    public ChannelListResult getChildChannelList(ChannelListParams param) {
        if (TextUtils.isEmpty(param.getJsonPath())) {
            RequestClient client = new RequestClient("configapi/api/config/channel/getChildChannelListByCode", context);
            ChannelListResult result = client.request(ChannelListResult.class, RequestMethod.POST, param.getMap());
            // The API branch returns the children under a separate field. They are moved into list
            // and children is cleared, so callers read the result the same way as a getChannelList
            // result.
            if (result.getChildren() != null) {
                result.setList(result.getChildren());
                result.setChildren(null);
            }
            return result;
        } else {
            // The JSON branch matches getChannelList's, including deriving success from a
            // non-empty id.
            RequestClient client = new RequestClient(param.getJsonPath(), context);
            ChannelListResult result = client.request(ChannelListResult.class, RequestMethod.GET, null);
            result.set_success(!TextUtils.isEmpty(result.getId()));
            return result;
        }
    }

    public RequestSiteInfoResult getSiteInfo(boolean isJson) {
        if (isJson) {
            // SiteConfig.prepareSiteJson runs before the fetch of the fixed site JSON. Success is
            // then written straight to the _success field from whether the id is non-empty.
            SiteConfig.prepareSiteJson();
            RequestClient client = new RequestClient("https://app-backend.example/json/config/site.sitejson", context);
            RequestSiteInfoResult result = client.request(RequestSiteInfoResult.class, RequestMethod.GET,null);
            result._success = !TextUtils.isEmpty(result.getId());
            return result;

        } else {
            // The API branch sends a fresh CommonParams map by GET and keeps the server's own
            // success state.
            RequestClient client = new RequestClient("configapi/api/config/site/getSiteInfo", context);
            return client.request(RequestSiteInfoResult.class, RequestMethod.GET, new CommonParams().getMap());
        }
    }

    public CommonResponse subscribe(CommonParams commonParams){
        RequestClient client = new RequestClient("memberapi/api/member/subscribe",context);
        return client.request(CommonResponse.class, RequestMethod.POST,commonParams.getMap());
    }

    /**
     * The three integral calls each POST their own params map and differ only in path and response
     * type.
     */
    public IntegralDetailBaseResponse getIntegralDetail(IntegralDetailParams request){
        RequestClient client = new RequestClient("integralapi/api/integral/detail/list",context);
        return client.request(IntegralDetailBaseResponse.class, RequestMethod.POST,request.getMap());
    }

    public PersonalIntegralResponse getPersonalIntegral(PersonalIntegralParams request){
        RequestClient client = new RequestClient("integralapi/api/integral/user/query",context);
        return client.request(PersonalIntegralResponse.class, RequestMethod.POST,request.getMap());
    }

    public IntegralRuleResponse getIntegralRule(IntegralRuleParams request){
        RequestClient client = new RequestClient("integralapi/api/integral/rule/display",context);
        return client.request(IntegralRuleResponse.class, RequestMethod.POST,request.getMap());
    }

    /**
     * Open-app reporting uses GET with the params map, unlike subscribe and the integral calls,
     * which POST.
     */
    public CommonResponse reportOpenApp(OpenAppParams params) {
        RequestClient client = new RequestClient("operationapi/api/operation/statistics/openApp", context);
        return client.request(CommonResponse.class, RequestMethod.GET, params.getMap());
    }
}
