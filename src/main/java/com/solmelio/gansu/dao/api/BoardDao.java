/*
 * Wraps one remote backend's board endpoints under the govapi path. Each public method builds a
 * fresh RequestClient for one fixed absolute URL, sends the params object's map with GET, POST or
 * POSTFILE, and returns whatever response type it asks the client for. Nothing is cached between
 * calls beyond the context handed to BaseDao, so the methods can be called in any order and each
 * one stands alone.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.dao.BaseDao;
import com.solmelio.gansu.common.net.http.NetConfig;
import com.solmelio.gansu.common.net.http.RequestClient;
import com.solmelio.gansu.common.net.http.model.RequestMethod;
import com.solmelio.gansu.common.net.http.model.RequestParam;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradEditParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradSerchParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradUpLoadParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.GovDetailParams;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardDomainResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardTypeResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradDeptResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradLeaderResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradListResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradSerchResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradStatisticsResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradUpLoadResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.GovDetailResponse;

public class BoardDao extends BaseDao {

    /**
     * Passes both arguments straight to BaseDao; the context field each method gives to
     * RequestClient is inherited from it, since this class declares none of its own.
     */
    public BoardDao(Context appContext, NetConfig netConfig) {
        super(appContext, netConfig);
    }

    /**
     * The file is sent as the "file" part next to the map fields with POSTFILE.
     */
    public BoradUpLoadResponse uploadBoardImage(BoradUpLoadParams request){
        RequestClient client = new RequestClient("https://app-backend.example/govapi/api/app/image/upload",context);
        RequestParam fileParam = client.createParam("file", request.getFile());
        // The client's result is returned unchanged; no success check happens here, so callers
        // must inspect the BoradUpLoadResponse themselves.
        return client.requestWithParams(BoradUpLoadResponse.class, RequestMethod.POSTFILE,request.getMap(),fileParam);
    }

    /**
     * Detail lookup sends the map as GET parameters; deleteBoard takes the same GovDetailParams
     * type, so one params object can both show and remove an item.
     */
    public GovDetailResponse getGovDetail(GovDetailParams request){
        RequestClient client = new RequestClient("https://app-backend.example/govapi/api/getAppMessageBoradContent" ,context);
        return client.request(GovDetailResponse.class, RequestMethod.GET,request.getMap());
    }

    /**
     * Unlike the other lookups that take CommonParams, this one is sent with POST rather than GET.
     */
    public BoardDomainResponse getBoardDomain(CommonParams request){
        RequestClient client = new RequestClient("https://app-backend.example/govapi/api/getAppMessageBoradDomain" ,context);
        return client.request(BoardDomainResponse.class, RequestMethod.POST,request.getMap());
    }

    /**
     * The leader, statistics, dept and type lookups that follow share one shape: a CommonParams
     * map sent by GET, differing only in URL and response class.
     */
    public BoradLeaderResponse getBoardLeaders(CommonParams request){
        RequestClient client = new RequestClient("https://app-backend.example/govapi/api/getAppMessageBoradLeaderList" ,context);
        return client.request(BoradLeaderResponse.class, RequestMethod.GET,request.getMap());
    }

    public BoradStatisticsResponse getBoardStatistics(CommonParams request) {
        RequestClient client = new RequestClient("https://app-backend.example/govapi/api/appMessageBoradStatistics", context);
        return client.request(BoradStatisticsResponse.class, RequestMethod.GET, request.getMap());
    }

    public BoradDeptResponse getBoardDepts(CommonParams request){
        RequestClient client = new RequestClient("https://app-backend.example/govapi/api/getAppMessageBoradDeptList" ,context);
        return client.request(BoradDeptResponse.class, RequestMethod.GET,request.getMap());
    }

    public BoardTypeResponse getBoardTypes(CommonParams request){
        RequestClient client = new RequestClient("https://app-backend.example/govapi/api/getAppMessageBoardType" ,context);
        return client.request(BoardTypeResponse.class, RequestMethod.GET,request.getMap());
    }

    /**
     * editBoard and addBoard take the same BoradEditParams and both POST; only the URL decides
     * whether an item is changed or created.
     */
    public CommonResponse editBoard(BoradEditParams request){
        RequestClient client = new RequestClient("https://app-backend.example/govapi/api/editAppMessageBorad",context);
        return client.request(CommonResponse.class, RequestMethod.POST,request.getMap());
    }

    public BoradListResponse getBoardList(BoradListParams request) {
        RequestClient client = new RequestClient("https://app-backend.example/govapi/api/getAppMessageBoradList", context);
        return client.request(BoradListResponse.class, RequestMethod.GET, request.getMap());
    }

    /**
     * Search is sent with POST, while getBoardList, which also returns a list, uses GET.
     */
    public BoradSerchResponse searchBoard(BoradSerchParams request){
        RequestClient client = new RequestClient("https://app-backend.example/govapi/api/getAppMessageBoradSearchList" ,context);
        return client.request(BoradSerchResponse.class, RequestMethod.POST,request.getMap());
    }

    public CommonResponse addBoard(BoradEditParams request){
        RequestClient client = new RequestClient("https://app-backend.example/govapi/api/addAppMessageBorad" ,context);
        return client.request(CommonResponse.class, RequestMethod.POST,request.getMap());
    }

    /**
     * The id is read twice: once for the path and once inside the map that is POSTed.
     */
    public CommonResponse deleteBoard(GovDetailParams request){
        // The id goes on the end of the path, ".../deleteAppMessageBorad/42". The map is still POSTed as well.
        String url = "https://app-backend.example/govapi/api/deleteAppMessageBorad/" + request.getId();
        RequestClient client = new RequestClient(url ,context);
        return client.request(CommonResponse.class, RequestMethod.POST,request.getMap());
    }

}
