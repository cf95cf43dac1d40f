/*
 * A lazily created singleton wraps the camera service. Each call builds a CamServer request and
 * hands the Observable to RetrofitKit.subscribe with the caller's callback, discarding whatever
 * subscribe returns.
 */
package mo.gov.marine.basiclib.api.cam;

import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.api.cam.dto.CamLinkInfo;
import mo.gov.marine.basiclib.api.cam.dto.CamRes;
import mo.gov.marine.basiclib.support.http.RetrofitKit;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;

public class CamApi {

    private CamServer mService;
    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile CamApi instance;

    private CamApi() {
        mService = RetrofitKit.getXMLService(ServerRepository.DOMAIN, CamServer.class);
    }

    public static CamApi getInstance() {
        if (instance == null) {
            synchronized (CamApi.class) {
                if (instance == null) {
                    instance = new CamApi();
                }
            }
        }
        return instance;
    }

    /**
     * camType goes out as a numeric query parameter. Results arrive only through apiCallback, and
     * no handle is returned to the caller.
     */
    public void dataCam(String lang, int camType, ApiCallback<CamRes> apiCallback) {
        RetrofitKit.subscribe(mService.dataCam(lang, camType), apiCallback, null);
    }

    public void dataCamLink(String folderName, ApiCallback<CamLinkInfo> apiCallback) {
        RetrofitKit.subscribe(mService.dataCamLink(folderName), apiCallback, null);
    }
}
