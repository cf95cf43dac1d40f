/*
 * Stand-in for the app's remote servers, for tests and local runs: the marine XML host
 * (ServerRepository.DOMAIN: sailings, ports, companies, routes, schedules, web links, banner, global
 * setting, notices, laws, tides, cameras, shops, logos and images), the weather host (WEATHER_DOMAIN:
 * c_actual_brief.xml) and the push host (PUSH_SERVER_IP: version JSON, push registration, usage
 * statistics). One HTTP server on 127.0.0.1 answers for all of them; every answer is computed from the
 * request and the data folder (stubs/server/data, or system property marine.stub.data).
 */
package mo.gov.marine.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class StubServer {

    private static final String[] L = {"Chn", "Eng", "Prt", "Sc"};
    private static StubServer instance;

    private final HttpServer server;
    private final File dir = new File(System.getProperty("marine.stub.data", "stubs/server/data"));
    private final List<String> failing = new CopyOnWriteArrayList<>();
    private final List<String> unlisted = new CopyOnWriteArrayList<>();
    private final List<String> statistics = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, String>> clients = Collections.synchronizedMap(new LinkedHashMap<>());
    private volatile String version;
    private volatile long imageDelay;

    /** Starts the server once per class loader and points ServerRepository's settings at it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        for (String key : new String[]{"marine.domain", "marine.weather", "marine.push"}) {
            System.setProperty(key, instance.url());
        }
        return instance;
    }

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("marine.stub.port", 0)), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Later requests whose path ends with pathSuffix answer HTTP 500 until reset(). */
    public void fail(String pathSuffix) {
        failing.add(pathSuffix);
    }

    /** Later web-link requests for this title answer as for a title with no links, until reset(). */
    public void unlist(String title) {
        unlisted.add(title);
    }

    /** Later version checks report this version instead of the sample data's, until reset(). */
    public void version(String version) {
        this.version = version;
    }

    /** Later image answers come this many milliseconds late, until reset(). */
    public void delayImages(long millis) {
        imageDelay = millis;
    }

    /** Forgets failures, unlisted titles, the reported version, image delays, statistics records and push registrations. */
    public void reset() {
        version = null;
        imageDelay = 0;
        failing.clear();
        unlisted.clear();
        statistics.clear();
        clients.clear();
    }

    public List<String> statistics() {
        return new ArrayList<>(statistics);
    }

    public Map<String, Map<String, String>> clients() {
        synchronized (clients) {
            return new LinkedHashMap<>(clients);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start().url());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        String type = "text/xml; charset=utf-8";
        byte[] body;
        try {
            boolean fail = failing.stream().anyMatch(path::endsWith);
            Object answer = fail ? null : answer(ex, path, query(ex.getRequestURI().getRawQuery()));
            if (answer == null) {
                code = fail ? 500 : 404;
                body = (code + "").getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            } else if (answer instanceof File) {
                try {
                    Thread.sleep(imageDelay);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                body = Files.readAllBytes(((File) answer).toPath());
                type = "image/png";
            } else {
                String s = answer.toString();
                type = s.startsWith("{") ? "application/json; charset=utf-8" : s.startsWith("<html") ? "text/html; charset=utf-8" : type;
                body = s.getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private Object answer(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String lang = q.getOrDefault("lang", "ENG");
        int found = Arrays.asList("CHN", "ENG", "PRT", "SC").indexOf(lang.toUpperCase(Locale.ROOT));
        int li = found < 0 ? 1 : found;
        switch (name) {
            case "dataDepartureXML.aspx": return board("Departure", q.get("local"), true);
            case "dataArrivalXML.aspx": return board("Arrival", q.get("local"), false);
            case "dataPortXML.aspx": return w("port", t("ports").stream().map(p -> w("item", e("id", p[0]) + four("name", p, 1) + e("localPort", p[5]))));
            case "dataCompanyXML.aspx": return w("company", t("companies").stream().map(c -> w("item", company(c))));
            case "dataRouteXML.aspx": {
                Map<String, String[]> comps = byId("companies");
                Set<String> routes = new LinkedHashSet<>();
                for (String[] s : sailings("R")) {
                    routes.add(w("item", e("source", s[1]) + e("destination", s[2]) + e("company", comps.get(s[3])[2])));
                }
                return w("route", routes.stream());
            }
            case "dataScheduleXML.aspx": {
                String company = q.getOrDefault("company", "");
                Map<String, String[]> comps = byId("companies");
                return w("schedule", sailings("R").stream()
                        .filter(s -> s[1].equals(q.get("source")) && s[2].equals(q.get("destination"))
                                && (company.isEmpty() || comps.get(s[3])[2].equals(company)))
                        .map(this::scheduleItem));
            }
            case "dataFisherScheduleXML.aspx": {
                Map<String, String[]> comps = byId("companies");
                return w("schedule", w("description", four("text", byId("texts").get("fisherDesc"), 1))
                        + sailings("F").stream().map(s -> w("item", w("company", company(comps.get(s[3]))) + e("proposedTime", s[5]))).collect(Collectors.joining()));
            }
            case "dataTourScheduleXML.aspx":
                return w("schedule", w("description", four("text", byId("texts").get("tourDesc"), 1))
                        + w("itemes", sailings("T").stream().map(this::scheduleItem)));
            case "dataWebLink.aspx": return webLinks(q.getOrDefault("title", ""), lang, li);
            case "dataAppBanner.aspx": return list("DataBanner", "Banners", t("banners").stream().map(b -> w("Banner",
                    e("Title", pick(b, 0, li)) + e("ImageUrl", url() + "/img/" + b[4]) + e("RedirectUrl", b[5].replace("{lang}", lang)))), li);
            case "globalSettingXML.aspx": return globalSetting();
            case "dataNotices.aspx": {
                String today = LocalDate.now().toString();
                return list("DataNotice", "Notices", t("notices").stream().filter(n -> n[0].compareTo(today) <= 0)
                        .sorted(Comparator.comparing((String[] n) -> n[0]).reversed())
                        .map(n -> w("Notice", e("Name", pick(n, 1, li)) + e("Link", n[5].replace("{lang}", lang)) + e("Date", n[0]))), li);
            }
            case "dataLawCategories.aspx": return list("DataLawCategory", "LowCategories", t("laws").stream().map(l -> w("LawCategory",
                    e("Name", pick(l, 0, li)) + e("Url", l[4].replace("{lang}", lang)))), li);
            case "dataTideXML.aspx": return tide(q.get("tdate"));
            case "c_actual_brief.xml": return weather();
            case "dataCam.aspx": {
                String cams = t("cams").stream().filter(c -> c[0].equals(q.get("camType")))
                        .map(c -> w("CamInfo", e("Name", pick(c, 2, li)) + e("FolderName", c[1]))).collect(Collectors.joining());
                return w("CamInfos", cams.isEmpty() ? e("Message", byId("texts").get("noData")[1 + li]) : cams);
            }
            case "dataCamLinkXML.aspx": {
                String[] cam = cam(q.get("folderName"));
                if (cam == null) return null;
                LocalDateTime now = LocalDateTime.now().withNano(0);
                LocalDateTime file = now.minusMinutes(Long.parseLong(cam[6])).withSecond(0);
                DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                return w("cam", e("link", file.format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")) + ".png")
                        + e("fileTime", file.format(f)) + e("serverTime", now.format(f)));
            }
            case "get_newly_info": return "{\"android\":\"" + (version != null ? version : byId("values").get("android")[1]) + "\"}";
            case "saveClient": {
                String channel = q.getOrDefault("channel_id", "");
                if (channel.isEmpty()) return "{\"action\":\"false\",\"msg\":\"" + byId("texts").get("noClient")[1 + li] + "\"}";
                clients.put(channel, q);
                return "{\"action\":\"true\",\"msg\":\"\"}";
            }
            case "addStatisticalRecord":
                statistics.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                return "{\"code\":200,\"count\":" + statistics.size() + "}";
            case "dataShopCategoryXML.aspx": {
                List<String[]> shops = shops(q.get("local"));
                return w("shopCategory", t("categories").stream().map(c -> {
                    String items = shops.stream().filter(s -> s[2].equals(c[0]))
                            .map(s -> w("item", e("id", s[1]) + four("name", s, 3))).collect(Collectors.joining());
                    return items.isEmpty() ? "" : w("category", e("id", c[0]) + four("category", c, 1) + w("shop", items));
                }));
            }
            case "dataShopXML.aspx": {
                String[] s = shops(q.get("local")).stream().filter(x -> x[1].equals(q.get("shopId"))).findFirst().orElse(null);
                if (s == null) return null;
                String[] c = byId("categories").get(s[2]);
                return w("shop", e("id", s[1]) + four("name", s, 3) + w("name", four("name", s, 3))
                        + w("category", four("catList", c, 1)) + w("location", four("location", s, 7))
                        + w("officeHour", four("officeHour", s, 11)) + e("tel", s[15]) + w("description", four("description", s, 16))
                        + e("website", s[20]) + (s[21].isEmpty() ? "" : e("havePhoto", "True") + e("photo", s[21])));
            }
            case "searchShopXML.aspx": {
                String key = q.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
                Map<String, String[]> cats = byId("categories");
                List<String> hits = shops(q.get("local")).stream()
                        .filter(s -> (String.join("|", s[3], s[4], s[5], s[6], s[16], s[17], s[18], s[19]) + "|"
                                + String.join("|", cats.get(s[2]))).toLowerCase(Locale.ROOT).contains(key))
                        .map(s -> w("item", e("id", s[1]) + four("name", s, 3))).collect(Collectors.toList());
                return w("searchShopResult", String.join("", hits) + (hits.isEmpty() ? e("Message", byId("texts").get("noShop")[1 + li]) : ""));
            }
            case "showPhoto.aspx": {
                String[] s = shops(q.get("local")).stream().filter(x -> x[1].equals(q.get("shopId")) && !x[21].isEmpty()).findFirst().orElse(null);
                return s == null ? null : image(s[21]);
            }
            default:
                if (path.startsWith("/page/")) {
                    return "<html><body><h1>" + esc(name) + "</h1><p>" + esc(lang) + "</p></body></html>";
                }
                if (path.startsWith("/cam/")) {
                    String[] cam = cam(path.split("/")[2]);
                    return cam == null || !name.matches("\\d{8}_\\d{6}\\.png") ? null : image(cam[7]);
                }
                return image(name);
        }
    }

    // ---- answers ----

    private String board(String root, String local, boolean departure) {
        Map<String, String[]> ports = byId("ports"), comps = byId("companies"), vessels = byId("vessels"), texts = byId("texts");
        return w(root, sailings("R").stream().filter(s -> s[departure ? 1 : 2].equals(local)).map(s -> {
            String[] c = comps.get(s[3]), v = vessels.get(s[4]);
            return w("item", w("company", four("name", c, 2) + e("logo", c[1])) + port("source", ports.get(s[1]))
                    + port("destination", ports.get(s[2])) + w("vessel", four("name", v, 1) + four("vesselType", v, 5))
                    + e("proposedTime", s[5]) + w("status", four("text", texts.get(s[departure ? 6 : 7]), 1))
                    + (departure ? e("berthNo", s[8]) : ""));
        }));
    }

    private String scheduleItem(String[] s) {
        Map<String, String[]> ports = byId("ports");
        String[] c = byId("companies").get(s[3]);
        return w("item", w("company", four("name", c, 2) + e("logo", c[1])) + port("source", ports.get(s[1]))
                + port("destination", ports.get(s[2])) + e("proposedTime", s[5]));
    }

    private static String company(String[] c) {
        return e("id", c[0]) + e("logo", c[1]) + four("name", c, 2) + e("peAllow", c[6]) + e("tpAllow", c[7])
                + e("piAllow", c[8]) + e("tourAllow", c[9]);
    }

    private static String port(String name, String[] p) {
        return w(name, e("id", p[0]) + four("name", p, 1));
    }

    private String webLinks(String title, String lang, int li) {
        List<String[]> rows = t("weblinks").stream().filter(r -> r[0].equals(title) && !unlisted.contains(title)).collect(Collectors.toList());
        String links = rows.stream().filter(r -> !r[5].isEmpty())
                .map(r -> w("WebLink", e("Name", pick(r, 1, li)) + e("Link", r[5].replace("{lang}", lang)))).collect(Collectors.joining());
        String message = rows.stream().filter(r -> r[5].isEmpty()).map(r -> pick(r, 1, li)).findFirst()
                .orElse(byId("texts").get("noData")[1 + li]);
        return w("WebLinkResult", links.isEmpty() ? e("Message", message) : w("Weblinks", links));
    }

    /** A result holding its entries in a list element, or a Message when there are none. */
    private String list(String root, String listName, java.util.stream.Stream<String> entries, int li) {
        String items = entries.collect(Collectors.joining());
        return w(root, items.isEmpty() ? e("Message", byId("texts").get("noData")[1 + li]) : w(listName, items));
    }

    private String globalSetting() {
        Map<String, String[]> texts = byId("texts");
        String today = LocalDate.now().toString();
        String notices = t("ticker").stream()
                .filter(n -> (n[0].isEmpty() || n[0].compareTo(today) <= 0) && (n[1].isEmpty() || n[1].compareTo(today) >= 0))
                .map(n -> w("message", e("level", n[2]) + four("text", n, 4) + e("local", n[3]) + e("noticeDate", n[0].isEmpty() ? today : n[0])))
                .collect(Collectors.joining());
        String update = "";
        if (texts.containsKey("updateMsg") && byId("values").containsKey("android")) {
            update = w("updateMsg", four("text", texts.get("updateMsg"), 1) + w("options", t("texts").stream()
                    .filter(r -> r[0].startsWith("updateOption")).map(r -> w("option", four("text", r, 1)))));
        }
        return w("globalSetting", e("updateTime", byId("values").get("updateTime")[1])
                + e("haveFisher", sailings("F").isEmpty() ? "False" : "True")
                + e("haveTour", webLinks("travelcontact", "ENG", 1).contains("<Weblinks>") ? "True" : "False")
                + w("sailingRemark", four("sailingRemark", texts.get("sailingRemark"), 1))
                + (notices.isEmpty() ? "" : w("notice", notices)) + update);
    }

    /** Hourly heights of the tide formula for the day (none before the records start); observed heights only up to now. */
    private String tide(String tdate) {
        LocalDate day = tdate == null || tdate.isEmpty() ? LocalDate.now() : LocalDate.parse(tdate, DateTimeFormatter.ofPattern("yyyy/M/d"));
        if (day.isBefore(LocalDate.parse(byId("values").get("tideSince")[1], DateTimeFormatter.ofPattern("yyyy/M/d")))) {
            return w("tidal", "");
        }
        double[] p = new double[9];
        String[] row = byId("values").get("tide");
        for (int i = 0; i < p.length; i++) p[i] = Double.parseDouble(row[i + 1]);
        LocalDateTime now = LocalDateTime.now();
        StringBuilder sb = new StringBuilder();
        for (LocalDateTime at = day.atStartOfDay(); at.toLocalDate().equals(day); at = at.plusMinutes((long) p[7])) {
            double h = at.toEpochSecond(ZoneOffset.UTC) / 3600.0;
            long est = Math.round(p[0] + p[1] * Math.cos(2 * Math.PI * h / p[2] + p[3]) + p[4] * Math.cos(2 * Math.PI * h / p[5] + p[6]));
            String real = at.isAfter(now) ? null : String.valueOf(est + Math.round(p[8] * Math.sin(h * 1.3)));
            sb.append(w("item", e("date", at.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))) + e("time", at.format(DateTimeFormatter.ofPattern("HH:mm")))
                    + e("estHeight", String.valueOf(est)) + e("realHeight", real)));
        }
        return w("tidal", sb.toString());
    }

    /** The latest observation of the day (the last one of the list before the first of today). */
    private String weather() {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        List<String[]> rows = t("weather");
        String[] r = rows.stream().filter(x -> x[0].compareTo(now) <= 0).reduce((a, b) -> b).orElse(rows.get(rows.size() - 1));
        return w("ActualWeatherBrief", w("Custom", e("ValidFor", LocalDate.now() + " " + r[0])
                + w("Temperature", e("Type", "1") + e("Value", r[1]) + e("MeasureUnit", "°C"))
                + w("Humidity", e("Value", r[2]) + e("MeasureUnit", "%"))
                + w("WindSpeed", e("Value", r[3]) + e("MeasureUnit", "km/h") + e("WindDescription", r[5]))
                + w("WindDirection", e("Value", r[4]))
                + w("Icon", e("IconName", r[7]) + e("IconURL", url() + "/img/" + r[6])) + e("WeatherStatus", r[8])));
    }

    // ---- data ----

    /** Rows of data file name.txt, split at '|'; {base} is this server's URL. */
    private List<String[]> t(String name) {
        try {
            return Files.readAllLines(new File(dir, name + ".txt").toPath(), StandardCharsets.UTF_8).stream()
                    .filter(l -> !l.isEmpty() && !l.startsWith("#")).map(l -> l.replace("{base}", url()).split("\\|", -1))
                    .collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Map<String, String[]> byId(String name) {
        Map<String, String[]> m = new HashMap<>();
        for (String[] r : t(name)) m.put(r[0], r);
        return m;
    }

    private List<String[]> sailings(String kind) {
        return t("sailings").stream().filter(s -> s[0].equals(kind)).sorted(Comparator.comparing((String[] s) -> s[5])).collect(Collectors.toList());
    }

    private List<String[]> shops(String port) {
        return t("shops").stream().filter(s -> s[0].equals(port)).collect(Collectors.toList());
    }

    private String[] cam(String folder) {
        return t("cams").stream().filter(c -> c[1].equals(folder)).findFirst().orElse(null);
    }

    private File image(String name) {
        File f = new File(dir, "img/" + name);
        return !name.isEmpty() && f.isFile() ? f : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return m;
    }

    // ---- XML ----

    /** The text in the requested language (index li of four columns from i), English when empty. */
    private static String pick(String[] row, int i, int li) {
        return row[i + li].isEmpty() ? row[i + 1] : row[i + li];
    }

    private static String four(String prefix, String[] row, int i) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < 4; k++) sb.append(e(prefix + L[k], row[i + k]));
        return sb.toString();
    }

    private static String e(String name, String value) {
        return value == null || value.isEmpty() ? "" : "<" + name + ">" + esc(value) + "</" + name + ">";
    }

    private static String w(String name, Object inner) {
        if (inner instanceof java.util.stream.Stream) inner = ((java.util.stream.Stream<?>) inner).map(String::valueOf).collect(Collectors.joining());
        return "<" + name + ">" + inner + "</" + name + ">";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
