// Stands in for the app's REST backend: a loopback HTTP server that decodes requests the way the app
// encodes them (query, form, multipart), routes each path of network/constant/PathRequest.kt to State
// and answers in the app's envelope ({"data":…} or {"message","tag"|"error"}). Start: main or start(port).
// Beside it, the live video's signalling server: a loopback WebSocket answering each offer from State.signal.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final MockWebServer signaling = new MockWebServer();
    public final State state = new State();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    /** Thrown by handlers: answered as {"message":msg, key:tag} with the given status. */
    static final class Fail extends RuntimeException {
        final int code; final String key, tag;
        Fail(int code, String msg, String key, String tag) { super(msg); this.code = code; this.key = key; this.tag = tag; }
        Fail(String msg) { this(400, msg, null, null); }
    }

    /** A complete answer (status, JSON body or raw bytes) that is not wrapped in "data". */
    record Raw(int code, Object body, byte[] bytes, String type) {}

    /** One decoded request: parameters from query, form or multipart body, and the contact of its token. */
    static final class Req {
        String method, path, base; Map<String, String> p = new LinkedHashMap<>(); State.Contact c;
        String s(String... names) { for (String n : names) { String v = p.get(n); if (v != null) return v; } return null; }
        String rs(String... names) { String v = s(names); if (v == null || v.isEmpty()) throw new Fail("Parâmetro obrigatório ausente: " + names[0]); return v; }
        Integer i(String... names) { String v = s(names); if (v == null || v.isEmpty()) return null; try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { throw new Fail("Valor inválido: " + names[0]); } }
        int ri(String... names) { rs(names); return i(names); }
        Long l(String... names) { String v = s(names); if (v == null || v.isEmpty()) return null; try { return (long) Double.parseDouble(v); } catch (NumberFormatException e) { throw new Fail("Valor inválido: " + names[0]); } }
        Double d(String... names) { String v = s(names); if (v == null || v.isEmpty()) return null; try { return Double.parseDouble(v); } catch (NumberFormatException e) { throw new Fail("Valor inválido: " + names[0]); } }
        double rd(String... names) { rs(names); return d(names); }
        Boolean b(String... names) { String v = s(names); return v == null || v.isEmpty() ? null : v.equals("true") || v.equals("1"); }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
        signaling.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                return !"/socket".equals(r.getPath()) ? new MockResponse().setResponseCode(404) : new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override public void onMessage(WebSocket ws, String text) {
                        Object a;
                        synchronized (state) { a = state.signal(com.google.gson.JsonParser.parseString(text).getAsJsonObject()); }
                        ws.send(GSON.toJson(a));
                    }
                    @Override public void onClosing(WebSocket ws, int code, String reason) { ws.close(code, null); }
                });
            }
        });
        State s = state;
        r("POST token", s::token);
        r("POST v1/auth", s::sendCode); r("POST v1/auth/reenviarCodigo", s::sendCode); r("GET v1/auth/listaDDI", s::ddi);
        r("GET v1/token_password/check_password", s::checkPassword); r("POST v1/token_password", s::passwordLogin);
        r("GET v1/token_password/recover_password", s::recoverPassword); r("POST v1/password/update", s::updatePassword);
        r("GET contato", s::contact); r("POST contato/foto", s::contactPhoto); r("DELETE contato/foto", s::contactPhotoDelete);
        r("POST configuracao/deletarContato", s::deleteAccount); r("GET configuracao/timezone", s::timezones);
        r("POST configuracao/pushNotification", s::pushRegister); r("POST configuracao/statusPushNotification", s::pushStatus);
        r("DELETE util/deletarPushId", s::pushDelete); r("GET v1/Permissions", s::permissions);
        r("GET monitoramento/canaisDeAtendimento", s::contactUs);
        r("GET v1/rastreados", q -> s.trackedPage(q, false)); r("GET rastreados/favoritos", q -> s.trackedPage(q, true));
        r("POST rastreados/favoritos", q -> s.favorite(q, true)); r("DELETE rastreados/favoritos", q -> s.favorite(q, false));
        r("GET rastreados/detalhe", s::trackedDetail); r("POST rastreados/foto", s::trackedPhoto); r("DELETE rastreados/foto", s::trackedPhotoDelete);
        r("POST rastreados/combustivel", s::fuelSettings); r("GET combustivel/tipo", s::fuelTypes); r("GET v1/rastreados/resumo", s::resumeDay);
        r("GET endereco", s::address); r("GET endereco/enderecoPontoReferencia", s::addressPointRef);
        r("GET endereco/autocomplete", s::autocomplete); r("GET endereco/enderecoPorLocationID", s::addressByLocation);
        r("GET pontoReferencia", s::prList); r("POST pontoReferencia", s::prSave); r("DELETE pontoReferencia", s::prDelete);
        r("GET pontoReferencia/mapa", s::prMap); r("GET pontoReferencia/coordenada", s::prNearest); r("GET pontoReferencia/tipos", s::prTypes);
        r("POST pontoReferencia/listaPontoReferencia", s::prNextTo);
        r("GET notificacao", s::notifications); r("DELETE notificacao", s::notificationsDelete); r("DELETE notificacao/deleteAll", s::notificationsDeleteAll);
        r("GET v1/historicoPosicao", s::history); r("GET trajeto", s::routes); r("GET consolidado", s::consolidated);
        r("GET v1/permanenciaEmPonto", s::permanence); r("POST relatorio/link_temporario", s::linkTemporary);
        r("POST relatorio/driver_behavior", s::infractions); r("POST relatorio/driver_behavior_ranking", s::ranking);
        r("GET v1/cerca", s::fence); r("POST v1/cerca", s::fenceSave); r("DELETE v1/cerca", s::fenceDelete);
        r("GET comando/historico", s::commands); r("POST comando/enviarComando", s::sendCommand); r("POST comando/cancelar", s::cancelCommand);
        r("GET comando/statusComando", s::commandStatus); r("GET comando/personalizado", s::customCommands);
        r("POST comando/enviarComandoPersonalizado", s::sendCustomCommand);
        r("GET rastreado/sensores", s::sensors); r("POST rastreado/sensores", s::sensorSave); r("PUT rastreado/sensores", s::sensorSave);
        r("DELETE rastreado/sensores", s::sensorDelete); r("GET sensores/tiposPerifericos", s::peripherals);
        r("GET manutencao", s::maintenances); r("POST manutencao", s::maintenanceSave); r("PUT manutencao", s::maintenanceSave);
        r("DELETE manutencao", s::maintenanceDelete);
        r("GET motoristas", s::drivers); r("GET motorista", s::drivers); r("POST motorista/vincular_carro", s::driverLink);
        r("GET motorista/vinculo_carro", s::driverLinkGet);
        r("GET FView/channels", s::videoChannels); r("POST FView/play", q -> s.video(q, "play")); r("POST FView/heartbeat", q -> s.video(q, "heartbeat"));
        r("POST FView/stop", q -> s.video(q, "stop")); r("POST FView/view", s::videoFromPosition);
        r("GET HControl/faturas", s::invoices); r("GET HControl/boleto", s::invoice);
    }

    private void r(String key, Function<Req, Object> h) { routes.put(key, h); }

    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer(port);
        b.http.start();
        b.signaling.start(InetAddress.getLoopbackAddress(), 0);
        b.state.signalingUrl = b.signaling.url("/socket").toString().replaceFirst("^http", "ws");
        return b;
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() throws IOException { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); signaling.shutdown(); }

    /** The SMS code v1/auth last issued for ddi+number (e.g. "5511987654321"), or null. */
    public static String lastCode(String number) { return State.lastCode(number); }
    /** The temporary password recover_password last set for ddi+number, or null. */
    public static String lastPassword(String number) { return State.lastPassword(number); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0);
        System.out.println("backend stub at " + start(port).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req q = new Req();
            q.method = ex.getRequestMethod();
            q.base = "http://" + ex.getRequestHeaders().getFirst("Host");
            String raw = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            q.path = decode(raw);
            parse(ex.getRequestURI().getRawQuery(), q.p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data") || body.length > 2 && body[0] == '-' && body[1] == '-') multipart(body, q.p);
            else if (body.length > 0 && !q.path.startsWith("webhook")) parse(new String(body, StandardCharsets.ISO_8859_1), q.p);
            out = dispatch(ex, q, raw, body);
        } catch (Fail f) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("message", f.getMessage());
            if (f.tag != null) m.put(f.key != null ? f.key : (f.code == 400 ? "tag" : "error"), f.tag);
            out = new Raw(f.code, m, null, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = new Raw(500, Map.of("message", String.valueOf(e)), null, null);
        }
        Raw r = out instanceof Raw x ? x : new Raw(200, data(out), null, null);
        byte[] bytes = r.bytes != null ? r.bytes : GSON.toJson(r.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.type != null ? r.type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(r.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static Map<String, Object> data(Object d) { Map<String, Object> m = new LinkedHashMap<>(); m.put("data", d); return m; }

    private Object dispatch(HttpExchange ex, Req q, String raw, byte[] body) {
        String path = q.path;
        synchronized (state) {
            if (path.startsWith("webhook/") && q.method.equals("POST")) { state.webhooks.add(path + " " + new String(body, StandardCharsets.UTF_8)); return new Raw(200, Map.of("ok", true), null, null); }
            if (q.method.equals("GET") && (path.startsWith("static/") || path.startsWith("foto/") || path.startsWith("link/") || path.startsWith("boleto/"))) return state.file(q);
            if (path.startsWith("endereco/enderecoPorLocationID/")) { q.p.put("$id", decode(raw.substring(raw.lastIndexOf('/') + 1))); path = "endereco/enderecoPorLocationID"; }
            Function<Req, Object> h = routes.get(q.method + " " + path);
            if (h == null) throw new Fail(404, "Rota não encontrada: " + q.method + " " + path, null, null);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            q.c = auth != null && auth.startsWith("Bearer ") ? state.contactOfToken(auth.substring(7).trim()) : null;
            if (q.c == null && !State.PUBLIC.contains(path))
                throw new Fail(401, State.INVALID_USER_MESSAGE, "error", "invalid_token");
            return h.apply(q);
        }
    }

    /** Splits a=b&c=d and percent-decodes names and values; '+' stays a literal '+' (the app's addEncoded sends it raw). */
    static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            into.put(decode(e < 0 ? pair : pair.substring(0, e)), e < 0 ? "" : decode(pair.substring(e + 1)));
        }
    }

    static String decode(String s) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] in = s.getBytes(StandardCharsets.ISO_8859_1);
        for (int i = 0; i < in.length; i++) {
            if (in[i] == '%' && i + 2 < in.length && hex(in[i + 1]) >= 0 && hex(in[i + 2]) >= 0) { b.write(hex(in[i + 1]) * 16 + hex(in[i + 2])); i += 2; }
            else b.write(in[i]);
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    private static int hex(byte c) { return Character.digit((char) c, 16); }

    /** Text parts of a multipart/form-data body (the app sends no file part; photos come as base64 text). */
    static void multipart(byte[] body, Map<String, String> into) {
        String text = new String(body, StandardCharsets.UTF_8);
        String boundary = text.split("\r\n", 2)[0].trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, he));
            if (!m.find()) continue;
            String v = part.substring(he + 4);
            into.put(m.group(1), v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v);
        }
    }
}
