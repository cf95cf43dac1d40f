/*
 * A lazily created singleton exposes the departure, arrival, port, company, route and schedule XML
 * queries. Each method builds a FlightServer request, passes the caller's arguments through, and
 * hands the Observable to RetrofitKit.subscribe together with the callback. Only dataDeparture and
 * dataArrival return the Cancelable from subscribe; the other methods discard it, so their results
 * can only be received. dataSchedule is the only method that adds a value of its own, a random
 * timestamp parameter.
 */
package mo.gov.marine.basiclib.api.flight;

import java.util.Random;

import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.api.flight.dto.CompanyRes;
import mo.gov.marine.basiclib.api.flight.dto.FisherScheduleRes;
import mo.gov.marine.basiclib.api.flight.dto.FlightArrivalRes;
import mo.gov.marine.basiclib.api.flight.dto.FlightDepartureRes;
import mo.gov.marine.basiclib.api.flight.dto.PortRes;
import mo.gov.marine.basiclib.api.flight.dto.RouteRes;
import mo.gov.marine.basiclib.api.flight.dto.ScheduleRes;
import mo.gov.marine.basiclib.api.flight.dto.TourScheduleRes;
import mo.gov.marine.basiclib.api.notices.dto.WebLinkRes;
import mo.gov.marine.basiclib.support.http.RetrofitKit;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;
import mo.gov.marine.basiclib.support.http.cancelable.Cancelable;

public class FlightApi {

    private FlightServer mService;
    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile FlightApi instance;

    private FlightApi() {
        mService = RetrofitKit.getXMLService(ServerRepository.DOMAIN, FlightServer.class);
    }

    public static FlightApi getInstance() {
        if (instance == null) {
            synchronized (FlightApi.class) {
                if (instance == null) {
                    instance = new FlightApi();
                }
            }
        }
        return instance;
    }

    /**
     * origin is sent as the query parameter local, as destination is in dataArrival. The
     * Cancelable from subscribe is returned so the caller keeps a handle on the request.
     */
    public Cancelable dataDeparture(String origin, String lang, ApiCallback<FlightDepartureRes> apiCallback) {
        return RetrofitKit.subscribe(mService.dataDeparture(origin, lang), apiCallback, null);
    }

    public Cancelable dataArrival(String destination, String lang, ApiCallback<FlightArrivalRes> apiCallback) {
        return RetrofitKit.subscribe(mService.dataArrival(destination, lang), apiCallback, null);
    }

    public void dataPort(ApiCallback<PortRes> apiCallback) {
        RetrofitKit.subscribe(mService.dataPort(), apiCallback, null);
    }

    public void dataCompany(ApiCallback<CompanyRes> apiCallback) {
        RetrofitKit.subscribe(mService.dataCompany(), apiCallback, null);
    }

    public void dataRoute(ApiCallback<RouteRes> apiCallback) {
        RetrofitKit.subscribe(mService.dataRoute(), apiCallback, null);
    }

    public void dataSchedule(String lang, String source, String destination, String company, ApiCallback<ScheduleRes> apiCallback) {
        // nextInt(9000) yields 0 to 8999, so adding 1000 gives a four-digit value from 1000 to
        // 9999; for example, 4321 becomes "5321" and is sent as timestamp=5321. The value is
        // random rather than a time, so repeated identical queries still differ in URL.
        String timeStamp = "" + (new Random().nextInt(9000) + 1000);
        RetrofitKit.subscribe(mService.dataSchedule(lang, source, destination, company, timeStamp), apiCallback, null);
    }

    public void dataFisherSchedule(String lang, ApiCallback<FisherScheduleRes> apiCallback) {
        RetrofitKit.subscribe(mService.dataFisherSchedule(lang), apiCallback, null);
    }

    public void dataTourSchedule(String lang, ApiCallback<TourScheduleRes> apiCallback) {
        RetrofitKit.subscribe(mService.dataTourSchedule(lang), apiCallback, null);
    }

    /**
     * title is passed as a query parameter to the shared web-link path, and the result is parsed
     * into WebLinkRes from the notices package.
     */
    public void dataTourScheduleWeb(String title, String lang, ApiCallback<WebLinkRes> apiCallback) {
        RetrofitKit.subscribe(mService.dataTourScheduleWeb(title, lang), apiCallback, null);
    }
}
