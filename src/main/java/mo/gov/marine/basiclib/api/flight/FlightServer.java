package mo.gov.marine.basiclib.api.flight;

import io.reactivex.Observable;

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

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Paths are relative to DOMAIN, the base URL FlightApi builds this service with. Each method
 * yields one XML response, parsed into its DTO, as an Observable. The dataSchedule timestamp is
 * the random four-digit string from FlightApi.
 */
interface FlightServer {

    // 航班查詢出港
    @GET(ServerRepository.DATA_DEPARTURE_XML_URL)
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    Observable<FlightDepartureRes> dataDeparture(@Query("local") String local, @Query("lang") String lang);

    // 航班查詢入港
    @GET(ServerRepository.DATA_ARRIVAL_XML_URL)
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    Observable<FlightArrivalRes> dataArrival(@Query("local") String local, @Query("lang") String lang);

    // 碼頭查詢
    @GET(ServerRepository.DATA_PORT_XML_URL)
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    Observable<PortRes> dataPort();

    // 船公司查詢
    @GET(ServerRepository.DATA_COMPANY_XML_URL)
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    Observable<CompanyRes> dataCompany();

    // 路線查詢
    @GET(ServerRepository.DATA_ROUTE_XML_URL)
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    Observable<RouteRes> dataRoute();

    // 時刻表
    @GET(ServerRepository.DATA_SCHEDULE_XML_URL)
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    Observable<ScheduleRes> dataSchedule(@Query("lang") String lang, @Query("source") String source, @Query("destination") String destination,
                                         @Query("company") String company, @Query("timestamp") String timestamp);

    // 漁人碼頭旅遊時刻表
    @GET(ServerRepository.DATA_FISHER_SCHEDULE_XML_URL)
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    Observable<FisherScheduleRes> dataFisherSchedule(@Query("lang") String lang);

    // 旅遊時刻表
    @GET(ServerRepository.DATA_TOUR_SCHEDULE_XML_URL)
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    Observable<TourScheduleRes> dataTourSchedule(@Query("lang") String lang);

    // 旅遊時刻表網頁連結
    @GET(ServerRepository.DATA_TOUR_SCHEDULE_WEB_XML_URL)
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    Observable<WebLinkRes> dataTourScheduleWeb(@Query("title") String title, @Query("lang") String lang);
}
