/*
 * Singleton front for the notice XML endpoints. The private constructor builds the NoticeServer
 * proxy once against ServerRepository.DOMAIN. Each method passes its arguments to the matching
 * NoticeServer call, then hands the resulting Observable and the callback to
 * RetrofitKit.subscribe.
 */
package mo.gov.marine.basiclib.api.notices;

import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.api.notices.dto.DataNoticeInfo;
import mo.gov.marine.basiclib.api.notices.dto.LawRes;
import mo.gov.marine.basiclib.api.notices.dto.WebLinkRes;
import mo.gov.marine.basiclib.support.http.RetrofitKit;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;

public class NoticeApi {

    /**
     * volatile keeps the double-checked locking in getInstance from exposing a partly built
     * instance.
     */
    private static volatile NoticeApi instance;

    private NoticeServer mService;

    private NoticeApi() {
        mService = RetrofitKit.getXMLService(ServerRepository.DOMAIN,NoticeServer.class);
    }

    public static NoticeApi getInstance() {
        if (instance == null) {
            synchronized (NoticeApi.class) {
                if (instance == null) {
                    instance = new NoticeApi();
                }
            }
        }
        return instance;
    }

    public void dataNotices(String lang, ApiCallback<DataNoticeInfo> callback) {
        RetrofitKit.subscribe(mService.dataNotices(lang),callback,null);
    }

    /**
     * The id argument travels as the title query parameter of the request.
     */
    public void dataWebLink(String lang, String id ,ApiCallback<WebLinkRes> callback) {
        RetrofitKit.subscribe(mService.dataWebLink(lang, id),callback,null);
    }

    public void dataLaw(String lang,ApiCallback<LawRes> callback) {
        RetrofitKit.subscribe(mService.dataLaw(lang),callback,null);
    }
}
