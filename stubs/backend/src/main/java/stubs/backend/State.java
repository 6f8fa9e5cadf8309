// Stands in for the backend's data and business rules: an in-memory fleet seeded at start (clients,
// contacts, vehicles with a few days of positions, point references, alerts, …) and the computations
// behind every answer (logins and tokens, tracked list, reports from positions, CRUDs, commands).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.backend.BackendServer.Fail;
import stubs.backend.BackendServer.Raw;
import stubs.backend.BackendServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class State {
    /** Text of the app's string usuario_invalido_ou_sem_permissoes_configuradas: HomeActivity logs out on it. */
    static final String INVALID_USER_MESSAGE = "Usuário inválido ou sem permissões configuradas";
    static final Set<String> PUBLIC = Set.of("token", "v1/auth", "v1/auth/reenviarCodigo", "v1/auth/listaDDI", "v1/token_password",
            "v1/token_password/check_password", "v1/token_password/recover_password", "v1/password/update");
    static final ZoneId SP = ZoneId.of("America/Sao_Paulo");
    static final String CLIENT_ID = System.getProperty("backend.clientId", "YOUR_CLIENT_ID");
    static final String CLIENT_SECRET = System.getProperty("backend.clientSecret", "YOUR_CLIENT_SECRET");
    static final long TOKEN_TTL = Long.getLong("backend.tokenTtl", 3600), CODE_WAIT = Long.getLong("backend.codeWait", 30),
            COMMAND_DELAY = Long.getLong("backend.commandDelay", 15), STALE = 86400, SPEED_LIMIT = 80;
    static final List<Integer> SCOPES = List.of(2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20, 21, 22, 23, 24, 28, 29, 32, 33);
    static final String[] CMD_STATUS = {"Pendente", "Em espera", "Enviado", "Sem resposta", "Erro", "Cancelado", "Expirado"};
    static final String[] PR_TYPES = {"", "Cliente", "Base", "Posto de combustível", "Oficina"};
    static final String[][] INFRACTION = {{}, {"Excesso de velocidade", "#E53935"}, {"Frenagem brusca", "#FB8C00"}};
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final Map<String, String> CODES = new ConcurrentHashMap<>(), TEMP_PASSWORDS = new ConcurrentHashMap<>();

    static final class Contact {
        int id; String name, ddi, password, photo; long cell; boolean blocked, deleted;
        Set<Integer> clients; List<Integer> scopes = SCOPES; Set<Integer> favs = new TreeSet<>(); Set<String> deletedNotifs = new HashSet<>();
        String number() { return ddi + cell; }
    }
    record Pos(long ts, double lat, double lon, int spd, boolean ign, Integer driver) {}
    static final class V {
        int id, type, client; String desc, plate, image; Integer driver, fuelType, linked; boolean video, blocked; Double price, kmpl; int llCam;
        long odoBase, horBase, linkUntil; List<Pos> pos = new ArrayList<>();
    }
    record Ev(int type, Pos p, long pen) {}

    private final SecureRandom rnd = new SecureRandom();
    private int seq = 1000;
    final Map<Integer, String> clients = new TreeMap<>();
    final Map<Integer, Contact> contacts = new TreeMap<>();
    final Map<Integer, V> vehicles = new TreeMap<>();
    final Map<Integer, Map<String, Object>> drivers = new TreeMap<>(), prs = new TreeMap<>(), maint = new TreeMap<>(), sensors = new TreeMap<>(),
            peripherals = new TreeMap<>(), fences = new HashMap<>(), fuel = new TreeMap<>(), invoicesById = new TreeMap<>();
    final List<Map<String, Object>> gazetteer = new ArrayList<>(), notifs = new ArrayList<>(), cmds = new ArrayList<>();
    final Map<Integer, List<Map<String, Object>>> custom = new HashMap<>();
    final Map<String, long[]> tokens = new HashMap<>(), links = new HashMap<>();
    final Map<String, Integer> refresh = new HashMap<>(), videoTokens = new HashMap<>();
    /** The signalling stand-in's ws:// address (BackendServer sets it), given as url_socket. */
    String signalingUrl;
    final Map<String, Long> codeIssued = new HashMap<>(), codeExpiry = new HashMap<>(), videoSessions = new HashMap<>();
    final Map<String, byte[]> photos = new HashMap<>();
    final Map<String, Map<String, Object>> push = new HashMap<>();
    /** Bodies of the chat-webhook POSTs received (path, space, body). */
    public final List<String> webhooks = Collections.synchronizedList(new ArrayList<>());

    static String lastCode(String number) { return CODES.get(digits(number)); }
    static String lastPassword(String number) { return TEMP_PASSWORDS.get(digits(number)); }

    // ---------------------------------------------------------------- seed
    State() {
        clients.put(1, "Transportes Alfa"); clients.put(2, "Logística Beta"); clients.put(3, "Frota Gama");
        contact(1, "Ana Souza", 11987654321L, "senha123", Set.of(1, 2, 3), false);
        contact(2, "Bruno Lima", 11912345678L, null, Set.of(1), false);
        contact(3, "Carla Dias", 11955554444L, null, Set.of(3), true);
        contact(4, "Diego Ramos", 11933332222L, null, Set.of(1), false); contact(5, "Elisa Prado", 11944443333L, null, Set.of(2), false);
        contact(6, "Fábio Mota", 11966667777L, null, Set.of(3), false);
        String[][] g = {{"loc1", "Avenida Paulista", "1000", "Bela Vista", "01310-100", "-23.5646", "-46.6527"},
                {"loc2", "Rua Augusta", "500", "Consolação", "01305-000", "-23.5530", "-46.6500"},
                {"loc3", "Praça da Sé", "100", "Sé", "01001-000", "-23.5505", "-46.6340"},
                {"loc4", "Avenida Marginal Tietê", "2000", "Casa Verde", "02516-000", "-23.5200", "-46.6750"},
                {"loc5", "Avenida Santo Amaro", "3000", "Brooklin", "04506-000", "-23.6100", "-46.6800"},
                {"loc6", "Avenida Interlagos", "800", "Jardim Marajoara", "04661-000", "-23.6550", "-46.6550"},
                {"loc7", "Rua Voluntários da Pátria", "1500", "Santana", "02011-000", "-23.4950", "-46.6250"},
                {"loc8", "Avenida Tucuruvi", "600", "Tucuruvi", "02304-000", "-23.4700", "-46.6030"},
                {"loc9", "Rua Vergueiro", "2000", "Vila Mariana", "04101-000", "-23.5870", "-46.6370"}};
        for (String[] a : g) gazetteer.add(m("latitude", Double.parseDouble(a[5]), "longitude", Double.parseDouble(a[6]), "cidade", "São Paulo", "rua", a[1],
                "numero", a[2], "cep", a[4], "uf", "SP", "estado", "São Paulo", "pais", "Brasil",
                "enderecoFormatado", a[1] + ", " + a[2] + " - " + a[3] + ", São Paulo - SP, " + a[4], "idLocalizacao", a[0], "bairro", a[3]));
        Object[][] p = {{1, "Base Alfa", 2, 1, -23.5505, -46.6333}, {2, "Cliente Paulista", 1, 1, -23.5646, -46.6527}, {3, "Posto Marginal", 3, 1, -23.5200, -46.6750},
                {4, "Base Beta", 2, 2, -23.6100, -46.6800}, {5, "Cliente Interlagos", 1, 2, -23.6550, -46.6550}, {6, "Oficina Vila Mariana", 4, 2, -23.5870, -46.6370},
                {7, "Base Gama", 2, 3, -23.4700, -46.6030}, {8, "Cliente Santana", 1, 3, -23.4950, -46.6250}};
        for (Object[] a : p) prs.put((Integer) a[0], m("id", a[0], "descricao", a[1], "idTipo", a[2], "idCliente", a[3], "latitude", a[4], "longitude", a[5],
                "endereco", gaz((Double) a[4], (Double) a[5]).get("enderecoFormatado")));
        String[] dn = {"", "João Pereira", "Marcos Alves", "Paula Rocha", "Rafael Costa", "Sérgio Nunes"};
        int[] dc = {0, 1, 1, 2, 2, 3};
        for (int i = 1; i < dn.length; i++) drivers.put(i, m("id", i, "nome", dn[i], "idCliente", dc[i]));
        String[] fl = {"", "Gasolina", "Etanol", "Diesel", "GNV"};
        for (int i = 1; i < fl.length; i++) fuel.put(i, m("id", i, "descricao", fl[i]));
        String[][] per = {{}, {"Sensor de temperatura", "temperatura"}, {"Sensor de combustível", "combustivel"}, {"Sensor de porta", "porta"},
                {"Bloqueador", "bloqueio"}, {"Sirene", "sirene"}};
        for (int i = 1; i < per.length; i++) peripherals.put(i, m("id", i, "descricao", per[i][0], "image", "/static/icon/periferico" + i + ".png", "tipo", per[i][1]));
        // id, description, plate, icon type, client, driver, video, fuel type, route (home, P1, P2)
        Object[][] vs = {{1, "Caminhão 01", "ABC1D23", 3, 1, 1, true, 3, 1, 2, 3}, {2, "Caminhão 02", "BCD2E34", 3, 1, 2, true, 3, 1, 3, 2},
                {3, "Van 01", "CDE3F45", 2, 1, null, false, null, 1, 2, 6}, {4, "Carro 01", "DEF4G56", 1, 2, 3, false, 1, 4, 5, 6},
                {5, "Carro 02", "EFG5H67", 1, 2, 4, false, 2, 4, 6, 5}, {6, "Moto 01", "FGH6I78", 5, 2, null, false, 1, 4, 5, 1},
                {7, "Ônibus 01", "GHI7J89", 4, 3, 5, false, 3, 7, 8, 3}, {8, "Trator 01", "HIJ8K90", 6, 3, null, false, null, 7, 8, 7}};
        for (Object[] a : vs) {
            V v = new V();
            v.id = (Integer) a[0]; v.desc = (String) a[1]; v.plate = (String) a[2]; v.type = (Integer) a[3]; v.client = (Integer) a[4];
            v.driver = (Integer) a[5]; v.video = (Boolean) a[6]; v.fuelType = (Integer) a[7];
            if (v.fuelType != null) { v.price = 5.0 + v.id * 0.1; v.kmpl = 12.0 - v.id; }
            v.odoBase = 50_000_000L * v.id; v.horBase = 3_600_000L * v.id;
            vehicles.put(v.id, v);
            generate(v, (Integer) a[8], (Integer) a[9], (Integer) a[10]);
        }
        vehicles.get(2).llCam = 3;
        sensor(1, "Temperatura baú", 1, "input", 1); sensor(1, "Nível do tanque", 2, "input", 2); sensor(1, "Sirene", 5, "output", 1);
        sensor(2, "Porta do baú", 3, "input", 1); sensor(2, "Bloqueador", 4, "output", 1);
        for (V v : vehicles.values()) {
            List<Map<String, Object>> l = new ArrayList<>();
            if (v.id <= 3) { l.add(m("ativo_id", v.id, "custom_id", 1, "description", "Abrir baú")); l.add(m("ativo_id", v.id, "custom_id", 2, "description", "Acionar sirene")); }
            l.add(m("ativo_id", v.id, "custom_id", 3, "description", "Reiniciar rastreador"));
            custom.put(v.id, l);
        }
        long now = now();
        maintSeed(1, "Troca de óleo", true, now + 20 * 86400, 7, false, null, null, true, odo(vehicles.get(1)) + 500_000, 1000L);
        maintSeed(4, "Revisão de freios", true, now - 2 * 86400, 5, false, null, null, false, null, null);
        maintSeed(7, "Troca de correia", false, null, null, true, hor(vehicles.get(7)) + 36_000, 72_000L, false, null, null);
        LocalDate month = LocalDate.now(SP).withDayOfMonth(10);
        for (int c : clients.keySet()) for (int k = 0; k < 4; k++) {
            LocalDate due = month.plusMonths(k - 2); int id = c * 100 + k;
            invoicesById.put(id, m("id", id, "nossoNumero", String.format("%010d", id * 7919L), "valor", (float) (89.9 + 30 * c + 10 * k),
                    "dataVencimentoUnix", due.atStartOfDay(SP).toEpochSecond(), "dataVencimento", due.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                    "liquidado", k < 2, "cliente", c));
        }
        notifs.sort(Comparator.comparingLong(n -> (Long) n.get("timestampAlerta")));
    }

    private void contact(int id, String name, long cell, String pw, Set<Integer> cl, boolean blocked) {
        Contact c = new Contact();
        c.id = id; c.name = name; c.ddi = "55"; c.cell = cell; c.password = pw; c.clients = new TreeSet<>(cl); c.blocked = blocked;
        contacts.put(id, c);
    }

    private void sensor(int v, String d, int per, String io, int port) {
        int id = ++seq;
        sensors.put(id, m("id", id, "descricao", d, "porta", port, "tipo_porta", io, "tipo", peripherals.get(per).get("tipo"), "idRastreado", v,
                "tipoPeriferico", per, "image", peripherals.get(per).get("image")));
    }

    private void maintSeed(int v, String d, boolean byDate, Long dateLimit, Integer dateWarn, boolean byHor, Long horLimit, Long horWarn,
                           boolean byOdo, Long odoLimit, Long odoWarn) {
        int id = ++seq; V x = vehicles.get(v);
        maint.put(id, m("id", id, "id_rastreado", v, "descricao", d, "observacoes", "", "status", 0L, "manutencao_por_data", byDate,
                "data_limite_timestamp", dateLimit, "data_aviso_valor", dateWarn == null ? null : (long) dateWarn, "data_aviso_fator", "dia",
                "manutencao_por_horimetro", byHor, "horimetro_limite", horLimit, "horimetro_aviso_valor", horWarn, "manutencao_por_odometro", byOdo,
                "odometro_limite", odoLimit, "odometro_aviso_valor", odoWarn, "timestamp", now() - 30 * 86400, "odometro", odo(x), "horimetro", hor(x)));
    }

    /** Three days and today of a daily route home → P1 → P2 → home; vehicle 8 stops reporting two days ago. */
    private void generate(V v, int home, int p1, int p2) {
        long now = now(), limit = v.id == 8 ? now - 2 * 86400 : now - 120;
        double off = 0.00005 * v.id;
        double[] h = {(Double) prs.get(home).get("latitude") + off, (Double) prs.get(home).get("longitude") + off};
        double[] a = {(Double) prs.get(p1).get("latitude") + off, (Double) prs.get(p1).get("longitude")};
        double[] b = {(Double) prs.get(p2).get("latitude"), (Double) prs.get(p2).get("longitude") + off};
        for (int d = -3; d <= 0; d++) {
            long day = LocalDate.now(SP).plusDays(d).atStartOfDay(SP).toEpochSecond(), sh = v.id * 300L;
            long t = stay(v, day, day + 7 * 3600 + sh, h, false, 3600, limit);
            t = stay(v, t, t + 600, h, true, 120, limit);
            t = drive(v, t, h, a, limit);
            t = stay(v, t, day + 11 * 3600 + sh, a, false, 1800, limit);
            t = drive(v, t, a, b, limit);
            t = stay(v, t, day + 13 * 3600 + sh, b, false, 1800, limit);
            t = stay(v, t, t + 600, b, true, 120, limit);
            t = drive(v, t, b, h, limit);
            stay(v, t, day + 86400, h, false, 3600, limit);
        }
        Pos l = last(v);
        if (v.id != 8) add(v, now - 30 - v.id, l.lat, l.lon, v.id <= 2 ? 45 : 0, v.id <= 4, Long.MAX_VALUE);
        List<Pos> p = v.pos;
        for (int i = 1; i < p.size(); i++) {
            Pos x = p.get(i), y = p.get(i - 1);
            if (x.ign != y.ign) notif(v, x, x.ign ? 50 : 49, x.ign ? "Ignição ligada" : "Ignição desligada", null);
            else if (x.spd > 90) notif(v, x, 3, "Excesso de velocidade", (int) SPEED_LIMIT);
        }
        if (v.id == 1) notif(v, p.get(p.size() - 5), 1, "Botão de pânico acionado", null);
    }

    private long stay(V v, long from, long to, double[] at, boolean ign, long step, long limit) {
        for (long t = from; t < to; t += step) add(v, t, at[0], at[1], 0, ign, limit);
        return Math.max(from, to);
    }

    private long drive(V v, long t, double[] from, double[] to, long limit) {
        for (int k = 0; k < 20; k++)
            add(v, t + k * 120L, from[0] + (to[0] - from[0]) * k / 20, from[1] + (to[1] - from[1]) * k / 20, 35 + (k * 7 + v.id * 3) % 60, true, limit);
        return t + 20 * 120;
    }

    private void add(V v, long t, double lat, double lon, int spd, boolean ign, long limit) {
        if (t <= limit) v.pos.add(new Pos(t, Math.round(lat * 1e6) / 1e6, Math.round(lon * 1e6) / 1e6, spd, ign, v.driver));
    }

    private void notif(V v, Pos x, int type, String event, Integer max) {
        notifs.add(m("id", "N" + (notifs.size() + 1), "descricao", event + " - " + v.desc, "idVeiculo", v.id, "placaVeiculo", v.plate, "descricaoVeiculo", v.desc,
                "nomeMotorista", driverName(x.driver), "tipoDeEvento", event, "cliente", clients.get(v.client), "timestampAlerta", x.ts,
                "idTipoAlerta", type, "latitude", x.lat, "longitude", x.lon, "velocidade_maxima", max));
    }

    // ---------------------------------------------------------------- helpers
    static long now() { return System.currentTimeMillis() / 1000; }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }
    static String norm(String s) { return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim(); }
    static String hms(long s) { s = Math.abs(s); return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60); }
    static String f2(double d) { return String.format(Locale.ROOT, "%.2f", d); }
    static Pos last(V v) { return v.pos.get(v.pos.size() - 1); }
    private String hex() { return String.format("%032x", new java.math.BigInteger(128, rnd)); }
    private static <T> List<T> slice(List<T> l, int off, int lim) { return l.subList(Math.min(Math.max(off, 0), l.size()), Math.min(l.size(), Math.max(off, 0) + Math.max(lim, 0))); }

    static double dist(double la1, double lo1, double la2, double lo2) {
        double r = Math.toRadians(la2 - la1), o = Math.toRadians(lo2 - lo1);
        double a = Math.sin(r / 2) * Math.sin(r / 2) + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.sin(o / 2) * Math.sin(o / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double dist(Pos a, Pos b) { return dist(a.lat, a.lon, b.lat, b.lon); }

    static ZoneId zone(Req q) {
        String z = q.s("timezone");
        try { return z == null || z.isEmpty() ? SP : ZoneId.of(z); } catch (Exception e) { throw new Fail("Fuso horário inválido: " + z); }
    }

    /** Epoch seconds of dd/MM/yyyy HH:mm:ss (and a few other forms, or epoch digits) in zone z. */
    static long time(String s, ZoneId z, boolean endOfDay) {
        s = s.trim();
        if (s.matches("\\d{9,}")) { long n = Long.parseLong(s); return n > 100_000_000_000L ? n / 1000 : n; }
        for (String f : new String[]{"dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd-MM-yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss"})
            try { return LocalDateTime.parse(s, DateTimeFormatter.ofPattern(f)).atZone(z).toEpochSecond(); } catch (DateTimeParseException e) { /* next */ }
        for (String f : new String[]{"dd/MM/yyyy", "dd-MM-yyyy", "yyyy-MM-dd"})
            try { LocalDate d = LocalDate.parse(s, DateTimeFormatter.ofPattern(f)); return (endOfDay ? d.plusDays(1) : d).atStartOfDay(z).toEpochSecond() - (endOfDay ? 1 : 0); }
            catch (DateTimeParseException e) { /* next */ }
        throw new Fail("Data inválida: " + s);
    }

    static String fmt(long t, ZoneId z) { return DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss").format(Instant.ofEpochSecond(t).atZone(z)); }

    private long[] range(Req q, String a, String b) {
        ZoneId z = zone(q);
        long s = time(q.rs(a), z, false), e = time(q.rs(b), z, true);
        if (s > e) throw new Fail("A data inicial deve ser anterior à data final");
        return new long[]{s, e};
    }

    static List<Pos> positions(V v, long a, long b) { return v.pos.stream().filter(p -> p.ts >= a && p.ts <= b).collect(Collectors.toList()); }

    Map<String, Object> gaz(double lat, double lon) {
        return gazetteer.stream().min(Comparator.comparingDouble(g -> dist(lat, lon, (Double) g.get("latitude"), (Double) g.get("longitude")))).orElseThrow();
    }

    String addr(Pos p) { return (String) gaz(p.lat, p.lon).get("enderecoFormatado"); }

    Map<String, Object> nearestPr(double lat, double lon, double max, Set<Integer> cl) {
        Map<String, Object> best = null; double bd = max;
        for (Map<String, Object> p : prs.values()) {
            double d = dist(lat, lon, (Double) p.get("latitude"), (Double) p.get("longitude"));
            if (cl.contains((Integer) p.get("idCliente")) && d <= bd) { best = p; bd = d; }
        }
        return best;
    }

    String prName(Pos p, Set<Integer> cl) { Map<String, Object> r = nearestPr(p.lat, p.lon, 150, cl); return r == null ? null : (String) r.get("descricao"); }

    String driverName(Integer id) { return id == null || !drivers.containsKey(id) ? null : (String) drivers.get(id).get("nome"); }

    Contact linked(V v) { return v.linked != null && now() <= v.linkUntil ? contacts.get(v.linked) : null; }

    String driverOf(V v) { Contact c = linked(v); return c != null ? c.name : driverName(v.driver); }

    long odo(V v) { long m = v.odoBase; for (int i = 1; i < v.pos.size(); i++) m += (long) dist(v.pos.get(i - 1), v.pos.get(i)); return m; }

    long hor(V v) { long s = v.horBase; for (int i = 1; i < v.pos.size(); i++) if (v.pos.get(i - 1).ign) s += v.pos.get(i).ts - v.pos.get(i - 1).ts; return s; }

    V veh(Req q, String... names) {
        String s = q.rs(names);
        V v;
        try { v = vehicles.get((int) Double.parseDouble(s)); } catch (NumberFormatException e) { v = null; }
        if (v == null || !q.c.clients.contains(v.client)) throw new Fail("Rastreado não encontrado");
        return v;
    }

    /** The live contact with ddi+number n, also when n keeps a leading 0 after the ddi. */
    Contact byNumber(String n) { return contacts.values().stream().filter(c -> !c.deleted && (c.number().equals(n) || n.equals(c.ddi + "0" + c.cell))).findFirst().orElse(null); }

    static String number(Req q, String numberParam) {
        String n = digits(q.rs(numberParam)).replaceFirst("^0", "");
        return digits(q.rs("ddi")) + n;
    }

    private static Fail invalidUser() { return new Fail(400, "Número de telefone inválido ou não cadastrado", "tag", "invalid_user"); }

    // ---------------------------------------------------------------- authentication
    Contact contactOfToken(String t) {
        long[] e = tokens.get(t);
        if (e == null || e[1] < now()) return null;
        Contact c = contacts.get((int) e[0]);
        return c == null || c.deleted ? null : c;
    }

    private Map<String, Object> issue(Contact c) {
        String at = hex(), rt = hex();
        tokens.put(at, new long[]{c.id, now() + TOKEN_TTL});
        refresh.put(rt, c.id);
        return m("access_token", at, "expires_in", TOKEN_TTL, "token_type", "bearer",
                "scope", c.scopes.stream().map(String::valueOf).collect(Collectors.joining(" ")), "refresh_token", rt);
    }

    private static void client(Req q) {
        if (!CLIENT_ID.equals(q.s("client_id")) || !CLIENT_SECRET.equals(q.s("client_secret")))
            throw new Fail(401, "Cliente inválido", "error", "invalid_client");
    }

    Object token(Req q) {
        client(q);
        String g = q.rs("grant_type");
        if (g.equals("password")) return passwordLogin(q);
        if (g.equals("refresh_token")) {
            Integer id = refresh.remove(q.rs("refresh_token"));
            Contact c = id == null ? null : contacts.get(id);
            if (c == null || c.deleted) throw new Fail(400, "Refresh token inválido", "error", "invalid_grant");
            return issue(c);
        }
        if (!g.equals("code_credentials")) throw new Fail(400, "grant_type não suportado", "error", "unsupported_grant_type");
        String code = q.rs("codigo");
        Contact c = byNumber(digits(q.rs("numero")));
        if (c == null || !code.equals(CODES.get(c.number())) || codeExpiry.getOrDefault(c.number(), 0L) < now())
            throw new Fail(400, "Código inválido ou expirado", "error", "invalid_grant");
        CODES.remove(c.number());
        return issue(c);
    }

    Object sendCode(Req q) {
        Contact c = byNumber(number(q, "numero"));
        if (c == null) throw invalidUser();
        String n = c.number();
        long now = now(), last = codeIssued.getOrDefault(n, Long.MIN_VALUE / 2);
        if (now - last < CODE_WAIT) throw new Fail(400, "Aguarde " + (CODE_WAIT - (now - last)) + " segundos para solicitar um novo código", "tag", "wait_time");
        String code = String.format("%05d", rnd.nextInt(100_000));
        CODES.put(n, code); codeIssued.put(n, now); codeExpiry.put(n, now + 600);
        System.out.println("SMS code for +" + n + ": " + code);
        return m();
    }

    Object ddi(Req q) { return List.of(m("descricaoPais", "Brasil", "ddi", "55"), m("descricaoPais", "Portugal", "ddi", "351"), m("descricaoPais", "Estados Unidos", "ddi", "1")); }

    Object checkPassword(Req q) {
        Contact c = byNumber(number(q, "numero"));
        if (c == null) throw invalidUser();
        return m("ativo", c.password != null);
    }

    Object passwordLogin(Req q) {
        client(q);
        if (!"password".equals(q.s("grant_type"))) throw new Fail(400, "grant_type não suportado", "error", "unsupported_grant_type");
        Contact c = byNumber(number(q, "username"));
        if (c == null) throw invalidUser();
        if (c.password == null || !c.password.equals(q.rs("password"))) throw new Fail(400, "Senha incorreta", "error", "invalid_grant");
        return issue(c);
    }

    Object recoverPassword(Req q) {
        Contact c = byNumber(number(q, "numero"));
        if (c == null) throw invalidUser();
        c.password = String.format("%06d", rnd.nextInt(1_000_000));
        TEMP_PASSWORDS.put(c.number(), c.password);
        System.out.println("Temporary password for +" + c.number() + ": " + c.password);
        return m("titulo", "Senha temporária enviada", "conteudo", "Enviamos uma senha temporária por SMS para +" + c.ddi + " " + c.cell + ".");
    }

    Object updatePassword(Req q) {
        Contact c = byNumber(number(q, "numero"));
        if (c == null) throw invalidUser();
        if (!q.rs("senha").equals(q.rs("confirmar_senha"))) throw new Fail("As senhas não conferem");
        c.password = q.s("senha");
        return m();
    }

    // ---------------------------------------------------------------- contact and settings
    Object contact(Req q) { Contact c = q.c; return m("id", c.id, "descricao", c.name, "ddi", Integer.parseInt(c.ddi), "celular", c.cell, "fotoPerfil", c.photo); }

    private String savePhoto(Req q, String prefix) {
        String b = q.rs("base64").replaceFirst("^data:[^,]*,", "").replaceAll("\\s", "");
        byte[] img;
        try { img = Base64.getDecoder().decode(b); } catch (IllegalArgumentException e) { throw new Fail("Imagem inválida"); }
        if (img.length == 0) throw new Fail("Imagem inválida");
        String key = prefix + "-" + (++seq) + (img[0] == (byte) 0x89 ? ".png" : ".jpg");
        photos.put(key, img);
        return q.base + "/foto/" + key;
    }

    Object contactPhoto(Req q) { q.c.photo = savePhoto(q, "contato" + q.c.id); return m("fotoPerfil", q.c.photo); }

    Object contactPhotoDelete(Req q) { q.c.photo = null; return m(); }

    Object deleteAccount(Req q) {
        int id = q.c.id;
        q.c.deleted = true;
        tokens.values().removeIf(e -> e[0] == id);
        refresh.values().removeIf(e -> e == id);
        return m();
    }

    Object timezones(Req q) {
        String[] z = {"America/Sao_Paulo", "America/Manaus", "America/Noronha", "America/Rio_Branco", "America/Cuiaba", "America/Belem"};
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < z.length; i++) l.add(m("id", i + 1, "timezone", z[i], "offset", ZoneId.of(z[i]).getRules().getOffset(Instant.now()).getId()));
        return l;
    }

    Object pushRegister(Req q) {
        push.put(q.rs("pushId"), m("pushId", q.s("pushId"), "so", q.s("so"), "idioma", q.s("idioma"), "modelo", q.s("modelo"), "versao", q.s("versao"),
                "fabricante", q.s("fabricante"), "timezone", q.s("timezone"), "contato", q.c.id, "status", 1));
        return m();
    }

    Object pushStatus(Req q) {
        Map<String, Object> d = push.computeIfAbsent(q.rs("pushId"), k -> m("pushId", k, "contato", q.c.id));
        d.put("status", q.ri("status"));
        return m("status", d.get("status"));
    }

    Object pushDelete(Req q) { if (push.remove(q.rs("pushId")) == null) throw new Fail("Dispositivo não encontrado"); return m(); }

    Object permissions(Req q) { return m("permissions", q.c.scopes); }

    Object contactUs(Req q) {
        return List.of(m("id", 1, "nome", "Central de atendimento", "descricao", "Atendimento 24 horas", "informacaoExtra", "", "tipoId", 1, "tipoNome", "SAC", "informacao", "08000000000"),
                m("id", 2, "nome", "E-mail", "descricao", "Suporte por e-mail", "informacaoExtra", "", "tipoId", 2, "tipoNome", "E-mail", "informacao", "suporte@example.com"),
                m("id", 3, "nome", "Suporte", "descricao", "Central de ajuda", "informacaoExtra", q.base + "/static/ajuda/whatsapp.html", "tipoId", 3, "tipoNome", "Suporte", "informacao", q.base + "/static/ajuda.html"));
    }

    // ---------------------------------------------------------------- tracked units
    Map<String, Object> tracked(V v, Contact c, String base) {
        Pos l = last(v);
        List<Map<String, Object>> sens = sensors.values().stream().filter(s -> s.get("idRastreado").equals(v.id)).collect(Collectors.toList());
        Predicate<Map<String, Object>> in = s -> "input".equals(s.get("tipo_porta")), out = in.negate();
        List<Object> temp = new ArrayList<>(), fuelv = new ArrayList<>(), saidas = new ArrayList<>(), ins = new ArrayList<>(), outs = new ArrayList<>();
        for (Map<String, Object> s : sens) {
            int port = (Integer) s.get("porta");
            if ("temperatura".equals(s.get("tipo"))) temp.add(m("descricao", s.get("descricao"), "valor", 4.5f + port, "tipo_porta", s.get("tipo_porta")));
            if ("combustivel".equals(s.get("tipo"))) fuelv.add(m("descricao", s.get("descricao"), "valor", 62.5f, "tipo_porta", s.get("tipo_porta")));
            if (out.test(s)) saidas.add(m("porta", port, "descricao", s.get("descricao")));
            (in.test(s) ? ins : outs).add(m("color", l.ign ? "#4CAF50" : "#9E9E9E", "value", port));
        }
        List<Object> lastEv = v.pos.subList(Math.max(0, v.pos.size() - 5), v.pos.size()).stream()
                .map(p -> (Object) m("latitude", p.lat, "longitude", p.lon, "timestamp", p.ts, "ignicao", p.ign, "velocidade", p.spd, "hash", (int) (p.ts * 31 + v.id)))
                .collect(Collectors.toList());
        return m("id", v.id, "descricao", v.desc, "placa", v.plate, "tipo", v.type, "idCliente", v.client, "descricaoCliente", clients.get(v.client),
                "nomeMotorista", driverOf(v), "favorito", c.favs.contains(v.id), "latitude", l.lat, "longitude", l.lon, "ligado", l.ign,
                "ultimaComunicacao", l.ts, "velocidade", l.spd, "ultimosEventos", lastEv, "endereco", addr(l), "pontoReferencia", prName(l, c.clients),
                "bloqueado", v.blocked, "cercado", fences.containsKey(v.id), "imagem", v.image, "horimetro", hor(v), "odometro", odo(v),
                "tipoCombustivel", v.fuelType, "descricaoTipoCombustivel", v.fuelType == null ? null : fuel.get(v.fuelType).get("descricao"),
                "valorPorLitro", v.price, "mediaKmPorLitro", v.kmpl, "quantidadeEntrada", Math.max(4, ins.size()), "quantidadeSaida", Math.max(2, outs.size()),
                "porcentagemDeBateria", 100 - v.id * 5, "voltagem_bateria", f2(12.0 + v.id * 0.1), "preferenciaVoltagemDaBateria", v.id % 2 == 0,
                "valores_temperatura", temp, "valores_combustivel", fuelv, "saidas", saidas, "inputs", ins, "outputs", outs);
    }

    static String status(V v) { Pos l = last(v); return now() - l.ts > STALE ? "sem_comunicacao" : l.ign ? "ligado" : "desligado"; }

    Object trackedPage(Req q, boolean favs) {
        Contact c = q.c;
        if (c.blocked) throw new Fail(400, "Os clientes deste contato estão bloqueados. Entre em contato com a central.", "tag", "blocked_clients");
        String f = norm(q.s("filter")), ft = q.s("filter_type"), st = q.s("additional_filter");
        List<V> vs = new ArrayList<>();
        for (V v : vehicles.values()) {
            if (!c.clients.contains(v.client) || favs && !c.favs.contains(v.id)) continue;
            String t = ft == null ? "" : ft;
            boolean hit = f.isEmpty() || switch (t) {
                case "rastreado" -> norm(v.desc).contains(f);
                case "placa" -> norm(v.plate).contains(f);
                case "motorista" -> norm(driverOf(v)).contains(f);
                case "cliente" -> norm(clients.get(v.client)).contains(f);
                default -> (norm(v.desc) + "|" + norm(v.plate) + "|" + norm(driverOf(v)) + "|" + norm(clients.get(v.client))).contains(f);
            };
            if (hit) vs.add(v);
        }
        Map<String, Long> totals = vs.stream().collect(Collectors.groupingBy(State::status, Collectors.counting()));
        if (st != null && !st.isEmpty()) vs.removeIf(v -> !status(v).equals(st));
        Integer page = q.i("page"), limit = q.i("limit");
        int n = vs.size(), lim = limit == null || limit <= 0 ? Math.max(n, 1) : limit, pg = page == null || page < 1 ? 1 : page, pages = (n + lim - 1) / lim;
        Map<Integer, List<Object>> groups = new LinkedHashMap<>();
        List<V> sub = slice(vs, (pg - 1) * lim, lim);
        for (V v : sub) groups.computeIfAbsent(v.client, k -> new ArrayList<>()).add(tracked(v, c, q.base));
        List<Object> rs = new ArrayList<>();
        groups.forEach((k, l) -> rs.add(m("idCliente", k, "descricao", clients.get(k), "rastreados", l)));
        return m("total_rastreados", n, "total_paginas", pages, "total_ligados", totals.getOrDefault("ligado", 0L),
                "total_desligados", totals.getOrDefault("desligado", 0L), "total_sem_comunicacao", totals.getOrDefault("sem_comunicacao", 0L),
                "ultima_pagina", pg >= pages, "pagina", pg, "quantidade", sub.size(), "rastreados", rs);
    }

    Object favorite(Req q, boolean add) {
        V v = veh(q, "idRastreado");
        if (add ? !q.c.favs.add(v.id) : !q.c.favs.remove(v.id)) throw new Fail(add ? "O rastreado já está nos favoritos" : "O rastreado não está nos favoritos");
        return new Raw(200, m("message", add ? v.desc + " adicionado aos favoritos" : v.desc + " removido dos favoritos"), null, null);
    }

    Object trackedDetail(Req q) { return tracked(veh(q, "id"), q.c, q.base); }

    Object trackedPhoto(Req q) { V v = veh(q, "idRastreado"); v.image = savePhoto(q, "rastreado" + v.id); return m("fotoPerfil", v.image); }

    Object trackedPhotoDelete(Req q) { veh(q, "idRastreado").image = null; return m(); }

    Object fuelSettings(Req q) {
        V v = veh(q, "idRastreado");
        int t = q.ri("idCombustivel");
        double price = q.rd("valorPorLitro"), kmpl = q.rd("mediaKmPorLitro");
        if (!fuel.containsKey(t)) throw new Fail("Tipo de combustível inválido");
        if (price < 0 || kmpl <= 0) throw new Fail("Valores de consumo inválidos");
        v.fuelType = t; v.price = price; v.kmpl = kmpl;
        return m();
    }

    Object fuelTypes(Req q) { return new ArrayList<>(fuel.values()); }

    // ---------------------------------------------------------------- addresses
    Object address(Req q) {
        double lat = q.rd("latitude"), lon = q.rd("longitude");
        Map<String, Object> g = new LinkedHashMap<>(gaz(lat, lon));
        g.put("latitude", lat); g.put("longitude", lon);
        return g;
    }

    Object addressPointRef(Req q) {
        double lat = q.rd("latitude"), lon = q.rd("longitude");
        Map<String, Object> p = nearestPr(lat, lon, 200, q.c.clients);
        return m("idRastreado", q.ri("idRastreado"), "endereco", gaz(lat, lon).get("enderecoFormatado"), "descricaoPontoReferencia", p == null ? "" : p.get("descricao"));
    }

    Object autocomplete(Req q) {
        String s = norm(q.s("search"));
        return s.isEmpty() ? List.of() : gazetteer.stream().filter(g -> norm((String) g.get("enderecoFormatado")).contains(s)).collect(Collectors.toList());
    }

    Object addressByLocation(Req q) {
        String id = q.rs("$id");
        return gazetteer.stream().filter(g -> g.get("idLocalizacao").equals(id)).findFirst().orElseThrow(() -> new Fail("Localização não encontrada"));
    }

    // ---------------------------------------------------------------- point references
    Map<String, Object> pr(Map<String, Object> p, String base) {
        Map<String, Object> r = new LinkedHashMap<>(p);
        int t = (Integer) p.get("idTipo");
        r.put("tipo", PR_TYPES[t]); r.put("icone", base + "/static/icon/pr" + t + ".png"); r.put("descricaoCliente", clients.get((Integer) p.get("idCliente")));
        return r;
    }

    private List<Object> prsOf(Req q, Predicate<Map<String, Object>> f) {
        return prs.values().stream().filter(p -> q.c.clients.contains((Integer) p.get("idCliente")) && f.test(p)).map(p -> (Object) pr(p, q.base)).collect(Collectors.toList());
    }

    Object prList(Req q) { Integer id = q.i("id"); return prsOf(q, p -> id == null || id.equals(p.get("id"))); }

    Object prSave(Req q) {
        Integer id = q.i("id");
        int cl = q.ri("idCliente"), t = q.ri("idTipo");
        if (!q.c.clients.contains(cl)) throw new Fail("Cliente não encontrado");
        if (t < 1 || t >= PR_TYPES.length) throw new Fail("Tipo de ponto de referência inválido");
        double lat = q.rd("latitude"), lon = q.rd("longitude");
        String e = java.util.stream.Stream.of(q.s("endereco"), q.s("numero"), q.s("bairro"), q.s("cidade"),
                q.s("uf"), q.s("pais")).filter(x -> x != null && !x.isEmpty()).collect(Collectors.joining(", "));
        if (id != null && (!prs.containsKey(id) || !q.c.clients.contains((Integer) prs.get(id).get("idCliente")))) throw new Fail("Ponto de referência não encontrado");
        int pid = id != null ? id : ++seq;
        prs.put(pid, m("id", pid, "descricao", q.rs("descricao"), "idTipo", t, "idCliente", cl, "latitude", lat, "longitude", lon,
                "endereco", e.isEmpty() ? gaz(lat, lon).get("enderecoFormatado") : e));
        return m("id", pid);
    }

    private static List<String> listParam(Req q, String name) {
        List<String> ids = new ArrayList<>();
        q.p.forEach((k, v) -> { if (k.matches(java.util.regex.Pattern.quote(name) + "\\[\\d+\\]")) ids.add(v); });
        return ids;
    }

    Object prDelete(Req q) {
        int n = 0;
        for (String s : listParam(q, "id")) {
            Map<String, Object> p = prs.get((int) Double.parseDouble(s));
            if (p != null && q.c.clients.contains((Integer) p.get("idCliente"))) { prs.remove(p.get("id")); n++; }
        }
        if (n == 0) throw new Fail("Ponto de referência não encontrado");
        return m();
    }

    Object prMap(Req q) {
        double lc = q.rd("latitudeCentro"), oc = q.rd("longitudeCentro"), ll = q.rd("latitudeLimite"), ol = q.rd("longitudeLimite");
        double la = Math.min(2 * lc - ll, ll), lb = Math.max(2 * lc - ll, ll), oa = Math.min(2 * oc - ol, ol), ob = Math.max(2 * oc - ol, ol);
        return prsOf(q, p -> { double a = (Double) p.get("latitude"), o = (Double) p.get("longitude"); return a >= la && a <= lb && o >= oa && o <= ob; });
    }

    Object prNearest(Req q) {
        double lat = q.rd("latitude"), lon = q.rd("longitude");
        Map<String, Object> p = nearestPr(lat, lon, 500, q.c.clients);
        if (p == null) return m("id", 0); // the app reads id 0 as "no point reference here"
        Map<String, Object> r = pr(p, q.base);
        r.put("distancia", Math.round(dist(lat, lon, (Double) p.get("latitude"), (Double) p.get("longitude")) * 10) / 10.0);
        return r;
    }

    Object prTypes(Req q) {
        List<Object> types = new ArrayList<>(), l = new ArrayList<>();
        for (int i = 1; i < PR_TYPES.length; i++) types.add(m("idTipo", i, "descricao", PR_TYPES[i]));
        for (int c : q.c.clients) l.add(m("descricaoCliente", clients.get(c), "idCliente", c, "tipos", types));
        return l;
    }

    Object prNextTo(Req q) {
        List<Object> out = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(q.rs("listaCoordenada")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                double lat = o.get("latitude").getAsDouble(), lon = o.get("longitude").getAsDouble();
                Map<String, Object> p = nearestPr(lat, lon, Double.MAX_VALUE, q.c.clients);
                if (p == null) continue;
                Map<String, Object> r = pr(p, q.base);
                r.put("codigoSolicitacao", o.has("codigo") ? o.get("codigo").getAsLong() : null);
                r.put("distancia", Math.round(dist(lat, lon, (Double) p.get("latitude"), (Double) p.get("longitude")) * 10) / 10.0);
                out.add(r);
            }
        } catch (RuntimeException e) { if (e instanceof Fail f) throw f; throw new Fail("listaCoordenada inválida"); }
        return out;
    }

    // ---------------------------------------------------------------- notifications
    private List<Map<String, Object>> notifsOf(Contact c) {
        return notifs.stream().filter(n -> c.clients.contains(vehicles.get((Integer) n.get("idVeiculo")).client) && !c.deletedNotifs.contains((String) n.get("id")))
                .collect(Collectors.toList());
    }

    Object notifications(Req q) {
        List<Map<String, Object>> l = notifsOf(q.c);
        String id = q.s("id");
        if (id != null) return l.stream().filter(n -> n.get("id").equals(id)).findFirst().orElse(m());
        String s = norm(q.s("search"));
        Long from = q.l("timestampInicial");
        Collections.reverse(l);
        return l.stream().filter(n -> (from == null || from <= 0 || (Long) n.get("timestampAlerta") < from) && (s.isEmpty() || norm(
                n.get("descricao") + "|" + n.get("placaVeiculo") + "|" + n.get("descricaoVeiculo") + "|" + n.get("nomeMotorista") + "|" + n.get("cliente")).contains(s)))
                .limit(150).collect(Collectors.toList());
    }

    Object notificationsDelete(Req q) {
        Set<String> mine = notifsOf(q.c).stream().map(n -> (String) n.get("id")).collect(Collectors.toSet());
        List<String> ids = listParam(q, "id");
        ids.retainAll(mine);
        if (ids.isEmpty()) throw new Fail("Notificação não encontrada");
        q.c.deletedNotifs.addAll(ids);
        return m();
    }

    Object notificationsDeleteAll(Req q) { notifsOf(q.c).forEach(n -> q.c.deletedNotifs.add((String) n.get("id"))); return m(); }

    // ---------------------------------------------------------------- history and reports
    Map<String, Object> pos(Pos p, boolean withPr, Set<Integer> cl) {
        Map<String, Object> g = gaz(p.lat, p.lon);
        Map<String, Object> r = m("latitude", p.lat, "longitude", p.lon, "velocidade", p.spd, "timestamp", p.ts, "endereco", g.get("enderecoFormatado"),
                "cidade", g.get("cidade"), "ignicao", p.ign, "alerta", p.spd > SPEED_LIMIT ? "Excesso de velocidade" : null, "nomeMotorista", driverName(p.driver));
        Map<String, Object> pr = withPr ? nearestPr(p.lat, p.lon, 150, cl) : null;
        if (pr != null) { r.put("idPontoReferencia", pr.get("id")); r.put("pontoReferencia", pr.get("descricao")); }
        return r;
    }

    /** Times in seconds: on, off, idle, moving; distance in metres; max speed; trips and stops counted as ignition runs. */
    static long[] stats(List<Pos> p) {
        long[] s = new long[8];
        for (int i = 1; i < p.size(); i++) {
            Pos a = p.get(i - 1), b = p.get(i);
            long dt = b.ts - a.ts;
            if (a.ign) { s[0] += dt; s[a.spd > 0 ? 3 : 2] += dt; } else s[1] += dt;
            s[4] += (long) dist(a, b);
        }
        for (int i = 0; i < p.size(); i++) {
            s[5] = Math.max(s[5], p.get(i).spd);
            if (i == 0 || p.get(i).ign != p.get(i - 1).ign) s[p.get(i).ign ? 6 : 7]++;
        }
        return s;
    }

    Map<String, Object> totals(V v, List<Pos> p) {
        long[] s = stats(p);
        double km = s[4] / 1000.0;
        return m("tempoLigado", hms(s[0]), "tempoDesligado", hms(s[1]), "tempoOcioso", hms(s[2]), "tempoMovimento", hms(s[3]), "odometro", f2(km),
                "custo", v.kmpl == null ? null : f2(km / v.kmpl * v.price), "quantidadeCombustivel", v.kmpl == null ? null : f2(km / v.kmpl),
                "quantidadeParada", s[7], "quantidadeDeslocamento", s[6]);
    }

    Object resumeDay(Req q) {
        V v = veh(q, "idRastreado");
        long[] r = range(q, "dataInicial", "dataFinal");
        List<Pos> p = positions(v, r[0], r[1]);
        if (p.isEmpty()) return null;
        Map<String, Object> t = totals(v, p);
        t.putAll(m("idRastreado", v.id, "descricaoRastreado", v.desc, "placaRastreado", v.plate, "nomeMotorista", driverName(last(v).driver)));
        return t;
    }

    Object routes(Req q) {
        V v = veh(q, "idRastreado");
        long[] r = range(q, "dataInicial", "dataFinal");
        List<Pos> p = positions(v, r[0], r[1]);
        List<List<Pos>> segs = new ArrayList<>();
        for (Pos x : p) { if (segs.isEmpty() || segs.get(segs.size() - 1).get(0).ign != x.ign) segs.add(new ArrayList<>()); segs.get(segs.size() - 1).add(x); }
        List<Object> ev = new ArrayList<>();
        for (int k = 0; k < segs.size(); k++) {
            List<Pos> s = new ArrayList<>(segs.get(k));
            Pos a = s.get(0), next = k + 1 < segs.size() ? segs.get(k + 1).get(0) : null;
            long end = next != null ? next.ts : s.get(s.size() - 1).ts;
            Map<String, Object> e = m("idRastreado", v.id, "descricaoRastreado", v.desc, "placaRastreado", v.plate, "ignicaoRastreado", a.ign,
                    "dataInicial", a.ts, "dataFinal", end, "enderecoParada", addr(a), "motorista", driverName(a.driver));
            if (a.ign) {
                if (next != null) s.add(next);
                Pos z = s.get(s.size() - 1);
                long[] st = stats(s);
                e.putAll(m("localizacaoOrigem", m("latitude", a.lat, "longitude", a.lon), "enderecoOrigem", addr(a), "pontoReferenciaOrigem", prName(a, q.c.clients),
                        "localizacaoDestino", m("latitude", z.lat, "longitude", z.lon), "enderecoDestino", addr(z), "pontoReferenciaDestino", prName(z, q.c.clients),
                        "rota", s.stream().map(x -> pos(x, false, q.c.clients)).collect(Collectors.toList()), "odometro", f2(st[4] / 1000.0),
                        "tempoOcioso", hms(st[2]), "tempoMovimento", hms(st[3]), "tempoLigado", hms(st[0])));
            } else e.putAll(m("localizacaoParada", m("latitude", a.lat, "longitude", a.lon), "pontoReferenciaParada", prName(a, q.c.clients), "tempoDesligado", hms(end - a.ts)));
            ev.add(e);
        }
        Map<String, Object> t = totals(v, p);
        t.put("trajetosPercorridos", ev);
        return t;
    }

    Object history(Req q) {
        V v = veh(q, "idRastreado");
        long[] r = range(q, "dataInicial", "dataFinal");
        Integer lim = q.i("limit"), off = q.i("offset"), pr = q.i("pontoReferencia"), grp = q.i("filtro_agrupado");
        List<Pos> p = positions(v, r[0], r[1]);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < p.size(); i++) {
            Map<String, Object> it = pos(p.get(i), Integer.valueOf(1).equals(pr), q.c.clients);
            if (Integer.valueOf(1).equals(grp) && !p.get(i).ign) {
                int j = i;
                while (j + 1 < p.size() && !p.get(j + 1).ign) j++;
                it.put("grupo", p.subList(i, j + 1).stream().map(x -> pos(x, false, q.c.clients)).collect(Collectors.toList()));
                it.put("ultimoTimestamp", p.get(j).ts);
                i = j;
            }
            items.add(it);
        }
        if ("DESC".equalsIgnoreCase(q.s("order"))) Collections.reverse(items);
        return slice(items, off == null ? 0 : off, lim == null ? 600 : lim);
    }

    private static Map<String, Object> row(String d, double a, double b, boolean time) {
        return time ? m("descricao", d, "valorAtual", hms((long) a), "valorAnterior", hms((long) b), "diferenca", (a >= b ? "+" : "-") + hms((long) (a - b)))
                : m("descricao", d, "valorAtual", f2(a), "valorAnterior", f2(b), "diferenca", String.format(Locale.ROOT, "%+.2f", a - b));
    }

    Object consolidated(Req q) {
        V v = veh(q, "idRastreado");
        long[] r = range(q, "dataInicial", "dataFinal");
        long len = r[1] - r[0], ps = r[0] - len - 1, pe = r[0] - 1;
        long[] a = stats(positions(v, r[0], r[1])), b = stats(positions(v, ps, pe));
        List<Object> rows = new ArrayList<>(List.of(row("Distância percorrida (Km)", a[4] / 1000.0, b[4] / 1000.0, false), row("Tempo ligado", a[0], b[0], true),
                row("Tempo em movimento", a[3], b[3], true), row("Tempo ocioso", a[2], b[2], true), row("Velocidade máxima (Km/h)", a[5], b[5], false),
                row("Paradas", a[7], b[7], false), row("Deslocamentos", a[6], b[6], false)));
        if (v.kmpl != null) rows.add(row("Combustível (L)", a[4] / 1000.0 / v.kmpl, b[4] / 1000.0 / v.kmpl, false));
        return m("dataInicial", r[0], "dataFinal", r[1], "dataComparacaoInicial", ps, "dataComparacaoFinal", pe, "consolidado", rows);
    }

    Object permanence(Req q) {
        V v = veh(q, "idRastreado");
        long[] r = range(q, "dataInicial", "dataFinal");
        String[] hm = q.rs("tempoMininoPermanencia").split(":");
        long min = 0;
        for (String x : hm) min = min * 60 + Long.parseLong(x.trim());
        Double tolD = q.d("toleranciaEntrePontos");
        double tol = tolD == null ? 100 : tolD;
        String ign = q.s("ignicao");
        Integer prId = q.i("idPontoReferencia"), drv = q.i("idMotorista"), lim = q.i("limit"), off = q.i("offset");
        List<Pos> p = positions(v, r[0], r[1]);
        List<Map<String, Object>> dwells = new ArrayList<>();
        for (int i = 0; i < p.size(); ) {
            int j = i;
            while (j + 1 < p.size() && dist(p.get(i), p.get(j + 1)) <= tol) j++;
            Pos a = p.get(i), z = p.get(j);
            Map<String, Object> pr = nearestPr(a.lat, a.lon, tol, q.c.clients);
            boolean ok = z.ts - a.ts >= min && j > i && (ign == null || ign.isEmpty() || a.ign == (ign.equals("1") || ign.equals("true") || ign.equals("ligado")))
                    && (prId == null || pr != null && prId.equals(pr.get("id"))) && (drv == null || drv.equals(a.driver));
            if (ok) dwells.add(m("idPonto", pr == null ? 0L : ((Integer) pr.get("id")).longValue(), "descricaoPonto", pr == null ? null : pr.get("descricao"),
                    "latitude", a.lat, "longitude", a.lon, "endereco", addr(a), "tempoPermanencia", hms(z.ts - a.ts), "timestampEntrada", a.ts,
                    "timestampSaida", z.ts, "motorista", driverName(a.driver), "posicoes", p.subList(i, j + 1).stream().map(x -> pos(x, false, q.c.clients)).collect(Collectors.toList())));
            i = j + 1;
        }
        Map<Long, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> d : slice(dwells, off == null ? 0 : off, lim == null ? 300 : lim)) {
            long id = (Long) d.get("idPonto");
            groups.computeIfAbsent(id, k -> m("idPonto", k, "descricao", d.get("descricaoPonto") == null ? "Sem ponto de referência" : d.get("descricaoPonto"), "pontos", new ArrayList<>()));
            ((List<Object>) groups.get(id).get("pontos")).add(d);
        }
        return new ArrayList<>(groups.values());
    }

    Object linkTemporary(Req q) {
        V v = veh(q, "id_rastreado");
        ZoneId z = zone(q);
        long exp = time(q.rs("data_expiracao"), z, false), now = now();
        if (exp <= now) throw new Fail("A data de expiração deve ser posterior ao horário atual");
        String t = hex();
        links.put(t, new long[]{v.id, exp});
        String url = q.base + "/link/" + t;
        return m("url", url, "message", "Acompanhe " + v.desc + " (" + v.plate + ") até " + fmt(exp, z) + ": " + url, "tempo_restante", hms(exp - now));
    }

    List<Ev> events(List<Pos> p) {
        List<Ev> l = new ArrayList<>();
        for (int i = 0; i < p.size(); i++) {
            Pos x = p.get(i);
            if (x.spd > SPEED_LIMIT) l.add(new Ev(1, x, 5 + (x.spd - SPEED_LIMIT) / 5));
            else if (i > 0 && x.ign && p.get(i - 1).ign && p.get(i - 1).spd - x.spd >= 30) l.add(new Ev(2, x, 3));
        }
        return l;
    }

    Object infractions(Req q) {
        V v = veh(q, "id_ativo");
        ZoneId z = zone(q);
        long[] r = range(q, "dt_inicial", "dt_final");
        Integer drv = q.i("id_motorista");
        List<Ev> evs = events(positions(v, r[0], r[1]));
        evs.removeIf(e -> drv != null && !drv.equals(e.p.driver));
        if ("desc".equalsIgnoreCase(q.s("order"))) Collections.reverse(evs);
        Map<Integer, List<Ev>> byDriver = evs.stream().collect(Collectors.groupingBy(e -> e.p.driver == null ? 0 : e.p.driver, LinkedHashMap::new, Collectors.toList()));
        List<Object> drivers = new ArrayList<>(), types = new ArrayList<>();
        byDriver.forEach((d, l) -> {
            List<Object> inf = new ArrayList<>();
            l.stream().collect(Collectors.groupingBy(Ev::type, TreeMap::new, Collectors.toList())).forEach((t, le) -> inf.add(m("id", (long) t,
                    "descricao", INFRACTION[t][0], "cor", INFRACTION[t][1], "imagem", q.base + "/static/icon/infracao" + t + ".png", "total_infracoes", (long) le.size(),
                    "total_penalidades", le.stream().mapToLong(Ev::pen).sum(), "items", le.stream().map(e -> m("data", fmt(e.p.ts, z), "cor", INFRACTION[t][1],
                            "imagem", q.base + "/static/icon/infracao" + t + ".png", "velocidade", (long) e.p.spd, "penalidade", e.pen, "latitude", e.p.lat,
                            "longitude", e.p.lon, "video_camera", v.video ? "cam-" + v.id + "-" + e.p.ts : null, "endereco", addr(e.p))).collect(Collectors.toList()))));
            drivers.add(m("id", (long) d, "motorista", d == 0 ? "Sem motorista" : driverName(d), "total_infracoes", (long) l.size(),
                    "total_penalidades", l.stream().mapToLong(Ev::pen).sum(), "infracoes", inf));
        });
        evs.stream().collect(Collectors.groupingBy(Ev::type, TreeMap::new, Collectors.counting()))
                .forEach((t, n) -> types.add(m("id", t, "cor", INFRACTION[t][1], "descricao", INFRACTION[t][0], "total_infracoes", n)));
        return m("descricao", v.desc, "placa", v.plate, "total_infracoes", (long) evs.size(), "total_penalidades", evs.stream().mapToLong(Ev::pen).sum(),
                "motoristas_infracoes", drivers, "infracoes", types);
    }

    Object ranking(Req q) {
        V v = veh(q, "id_ativo");
        long[] r = range(q, "dt_inicial", "dt_final");
        boolean desc = "desc".equalsIgnoreCase(q.s("order"));
        String by = q.s("visualizar_por");
        List<Map<String, Object>> assets = new ArrayList<>();
        Map<Integer, long[]> perDriver = new TreeMap<>();
        for (V x : vehicles.values()) {
            if (x.client != v.client) continue;
            List<Ev> evs = events(positions(x, r[0], r[1]));
            assets.add(m("descricao", x.desc, "placa", x.plate, "total_infracoes", (long) evs.size(), "total_penalidade", evs.stream().mapToLong(Ev::pen).sum()));
            for (Ev e : evs) { long[] t = perDriver.computeIfAbsent(e.p.driver == null ? 0 : e.p.driver, k -> new long[2]); t[0]++; t[1] += e.pen; }
        }
        List<Map<String, Object>> ds = new ArrayList<>();
        perDriver.forEach((d, t) -> ds.add(m("id", String.valueOf(d), "nome", d == 0 ? "Sem motorista" : driverName(d), "total_infracoes", t[0], "total_penalidade", t[1])));
        Comparator<Map<String, Object>> c = Comparator.comparingLong(x -> (Long) x.get("total_penalidade"));
        assets.sort(desc ? c.reversed() : c); ds.sort(desc ? c.reversed() : c);
        boolean showD = by == null || by.isEmpty() || norm(by).startsWith("motorista"), showV = by == null || by.isEmpty() || !norm(by).startsWith("motorista");
        return m("motorista", showD ? ds : null, "ativos", showV ? assets : null);
    }

    // ---------------------------------------------------------------- fence and commands
    Object fence(Req q) { Map<String, Object> f = fences.get(veh(q, "idRastreado").id); return f != null ? f : m("id", 0); }

    Object fenceSave(Req q) {
        V v = veh(q, "idRastreado");
        int raio = q.ri("raio");
        if (raio <= 0) throw new Fail("Informe um raio maior que zero");
        Map<String, Object> old = fences.get(v.id);
        fences.put(v.id, m("id", old != null ? old.get("id") : ++seq, "latitude", q.rd("latitude"), "longitude", q.rd("longitude"), "raio", raio,
                "idRastreado", v.id, "temporaria", Boolean.TRUE.equals(q.b("temporaria")), "ignicaoLigada", Boolean.TRUE.equals(q.b("ignicaoLigada"))));
        return m();
    }

    Object fenceDelete(Req q) { if (fences.remove(veh(q, "idRastreado").id) == null) throw new Fail("O rastreado não possui cerca ativa"); return m(); }

    private void tick() {
        for (Map<String, Object> c : cmds)
            if ((Integer) c.get("status") == 0 && now() - (Long) c.get("timestamp") >= COMMAND_DELAY) {
                c.put("status", 2); c.put("descricaoStatus", CMD_STATUS[2]);
                Object cat = c.get("categoriaComando");
                if (cat != null) vehicles.get((Integer) c.get("idRastreado")).blocked = (Integer) cat == 1;
            }
    }

    private Map<String, Object> command(V v, Integer cat, String desc) {
        Map<String, Object> c = m("idComando", ++seq, "status", 0, "timestamp", now(), "categoriaComando", cat, "descricaoStatus", CMD_STATUS[0],
                "descricao", desc, "idRastreado", v.id);
        cmds.add(c);
        return m("idComando", c.get("idComando"));
    }

    Object commands(Req q) {
        tick();
        V v = veh(q, "idRastreado");
        Integer page = q.i("page"), lim = q.i("limit");
        List<Map<String, Object>> l = cmds.stream().filter(c -> c.get("idRastreado").equals(v.id)).collect(Collectors.toList());
        Collections.reverse(l);
        int n = lim == null || lim <= 0 ? 10 : lim;
        return m("total", l.size(), "data", slice(l, ((page == null || page < 1 ? 1 : page) - 1) * n, n));
    }

    Object sendCommand(Req q) {
        V v = veh(q, "idRastreado");
        int c = q.ri("comando");
        if (c != 1 && c != 2) throw new Fail("Comando inválido");
        return command(v, c, c == 1 ? "Bloqueio" : "Desbloqueio");
    }

    private Map<String, Object> cmdOf(Req q) {
        tick();
        int id = q.ri("idComando");
        return cmds.stream().filter(c -> c.get("idComando").equals(id) && q.c.clients.contains(vehicles.get((Integer) c.get("idRastreado")).client))
                .findFirst().orElseThrow(() -> new Fail("Comando não encontrado"));
    }

    Object cancelCommand(Req q) {
        Map<String, Object> c = cmdOf(q);
        if ((Integer) c.get("status") != 0) throw new Fail("O comando já foi " + ((String) c.get("descricaoStatus")).toLowerCase(Locale.ROOT) + " e não pode ser cancelado");
        c.put("status", 5); c.put("descricaoStatus", CMD_STATUS[5]);
        return m();
    }

    Object commandStatus(Req q) { return cmdOf(q); }

    Object customCommands(Req q) { return custom.get(veh(q, "idRastreado").id); }

    Object sendCustomCommand(Req q) {
        V v = veh(q, "idRastreado");
        int id = q.ri("idCustom");
        Map<String, Object> c = custom.get(v.id).stream().filter(x -> x.get("custom_id").equals(id)).findFirst().orElseThrow(() -> new Fail("Comando personalizado não encontrado"));
        return command(v, null, (String) c.get("description"));
    }

    // ---------------------------------------------------------------- sensors
    Object sensors(Req q) { V v = veh(q, "idRastreado"); return sensors.values().stream().filter(s -> s.get("idRastreado").equals(v.id)).collect(Collectors.toList()); }

    Object sensorSave(Req q) {
        Integer id = q.i("id");
        V v = veh(q, "idRastreado");
        int t = q.ri("tipoPeriferico");
        String io = q.rs("inputOutput");
        if (!peripherals.containsKey(t)) throw new Fail("Tipo de periférico inválido");
        if (!io.equals("input") && !io.equals("output")) throw new Fail("Informe input ou output");
        if (id != null && !sensors.containsKey(id)) throw new Fail("Sensor não encontrado");
        int sid = id != null ? id : ++seq;
        String img = q.s("image");
        sensors.put(sid, m("id", sid, "descricao", q.rs("descricao"), "porta", q.ri("numeroInputOutput"), "tipo_porta", io, "tipo", peripherals.get(t).get("tipo"),
                "idRastreado", v.id, "tipoPeriferico", t, "image", img == null || img.isEmpty() ? peripherals.get(t).get("image") : img));
        return m("id", sid);
    }

    Object sensorDelete(Req q) {
        Map<String, Object> s = sensors.get(q.ri("id"));
        if (s == null || !q.c.clients.contains(vehicles.get((Integer) s.get("idRastreado")).client)) throw new Fail("Sensor não encontrado");
        sensors.remove(s.get("id"));
        return m();
    }

    Object peripherals(Req q) {
        return peripherals.values().stream().map(p -> m("id", p.get("id"), "descricao", p.get("descricao"), "image", q.base + p.get("image"))).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- maintenance and drivers
    private static long lg(Map<String, Object> r, String k) { Object o = r.get(k); return o == null ? 0 : ((Number) o).longValue(); }

    private static boolean bl(Map<String, Object> r, String k) { return Boolean.TRUE.equals(r.get(k)); }

    Map<String, Object> maintenance(Map<String, Object> r, String base) {
        V v = vehicles.get((Integer) r.get("id_rastreado"));
        long odo = odo(v), hor = hor(v), now = now(), st = lg(r, "status");
        if (st != 3) {
            boolean late = bl(r, "manutencao_por_data") && now >= lg(r, "data_limite_timestamp") || bl(r, "manutencao_por_odometro") && odo >= lg(r, "odometro_limite")
                    || bl(r, "manutencao_por_horimetro") && hor >= lg(r, "horimetro_limite");
            boolean warn = bl(r, "manutencao_por_data") && now >= lg(r, "data_limite_timestamp") - lg(r, "data_aviso_valor") * 86400
                    || bl(r, "manutencao_por_odometro") && odo >= lg(r, "odometro_limite") - lg(r, "odometro_aviso_valor") * 1000
                    || bl(r, "manutencao_por_horimetro") && hor >= lg(r, "horimetro_limite") - lg(r, "horimetro_aviso_valor");
            st = late ? 2 : warn ? 1 : 0;
        }
        return m("id", r.get("id"), "descricao", r.getOrDefault("descricao", ""), "timestamp", r.get("timestamp"), "data_aviso_valor", r.get("data_aviso_valor"),
                "data_aviso_fator", r.getOrDefault("data_aviso_fator", "dia"), "manutencao_por_data", bl(r, "manutencao_por_data"),
                "data_limite_timestamp", lg(r, "data_limite_timestamp"), "odometro", r.get("odometro"), "manutencao_por_odometro", bl(r, "manutencao_por_odometro"),
                "odometro_limite", lg(r, "odometro_limite"), "odometro_aviso_fator", lg(r, "odometro_aviso_valor") * 1000, "odometro_atual", odo,
                "horimetro", r.get("horimetro"), "manutencao_por_horimetro", bl(r, "manutencao_por_horimetro"), "horimetro_limite", lg(r, "horimetro_limite"),
                "horimetro_aviso_fator", lg(r, "horimetro_aviso_valor"), "horimetro_atual", hor, "status", st, "observacoes", r.getOrDefault("observacoes", ""),
                "id_rastreado", v.id, "descricao_rastreado", v.desc, "placa_rastreado", v.plate, "tipo_rastreado", v.type, "id_cliente", v.client,
                "descricao_cliente", clients.get(v.client), "imagem_rastreado", v.image);
    }

    Object maintenances(Req q) {
        if (q.s("client_id") != null && q.s("limit") == null) return List.of(m("active", q.c.scopes.contains(22)));
        String s = norm(q.s("search_text"));
        Integer idr = q.i("id_rastreado"), lim = q.i("limit"), off = q.i("offset");
        List<Map<String, Object>> l = maint.values().stream().filter(r -> {
            V v = vehicles.get((Integer) r.get("id_rastreado"));
            return q.c.clients.contains(v.client) && (idr == null || idr == v.id) && (s.isEmpty() || s.equals(String.valueOf(v.id))
                    || norm(r.get("descricao") + "|" + v.desc + "|" + v.plate).contains(s));
        }).map(r -> maintenance(r, q.base)).collect(Collectors.toList());
        return slice(l, off == null ? 0 : off, lim == null ? 300 : lim);
    }

    Object maintenanceSave(Req q) {
        Map<String, Object> r;
        if (q.method.equals("PUT")) {
            r = maint.get(q.ri("id"));
            if (r == null || !q.c.clients.contains(vehicles.get((Integer) r.get("id_rastreado")).client)) throw new Fail("Manutenção não encontrada");
        } else {
            V v = veh(q, "id_rastreado");
            int id = ++seq;
            r = m("id", id, "id_rastreado", v.id, "timestamp", now(), "odometro", odo(v), "horimetro", hor(v));
            maint.put(id, r);
        }
        for (String k : List.of("descricao", "observacoes", "data_aviso_fator")) if (q.s(k) != null) r.put(k, q.s(k));
        for (String k : List.of("manutencao_por_data", "manutencao_por_horimetro", "manutencao_por_odometro")) if (q.b(k) != null) r.put(k, q.b(k));
        for (String k : List.of("status", "data_limite_timestamp", "data_aviso_valor", "horimetro_limite", "horimetro_aviso_valor", "odometro_limite", "odometro_aviso_valor"))
            if (q.l(k) != null) r.put(k, q.l(k));
        return m("id", r.get("id"));
    }

    Object maintenanceDelete(Req q) {
        Map<String, Object> r = maint.get(q.ri("id"));
        if (r == null || !q.c.clients.contains(vehicles.get((Integer) r.get("id_rastreado")).client)) throw new Fail("Manutenção não encontrada");
        maint.remove(r.get("id"));
        return m();
    }

    Object drivers(Req q) {
        Integer id = q.i("id");
        return drivers.values().stream().filter(d -> q.c.clients.contains((Integer) d.get("idCliente")) && (id == null || id.equals(d.get("id")))).collect(Collectors.toList());
    }

    private Map<String, Object> link(V v, Contact c, boolean on) {
        return m("codigo_qrcode", 1000 + v.id, "motorista_id", c.id, "motorista_nome", c.name, "rastreador_id", 5000 + v.id, "veiculo_id", v.id,
                "produto_id", 1, "aparelho", "GT06-" + (5000 + v.id), "veiculo_descricao", v.desc, "veiculo_placa", v.plate, "vincular", on);
    }

    Object driverLink(Req q) {
        V v = vehicles.get(q.ri("codigo") - 1000);
        if (v == null) throw new Fail("QR Code não reconhecido");
        boolean on = Boolean.TRUE.equals(q.b("vincular"));
        if (on) {
            vehicles.values().forEach(x -> { if (x.linked != null && x.linked == q.c.id) x.linked = null; });
            v.linked = q.c.id;
            v.linkUntil = Boolean.TRUE.equals(q.b("vincularDiaTodo")) ? LocalDate.now(zone(q)).plusDays(1).atStartOfDay(zone(q)).toEpochSecond() - 1 : Long.MAX_VALUE;
        } else {
            if (linked(v) != q.c) throw new Fail("Você não está vinculado a este veículo");
            v.linked = null;
        }
        return new Raw(200, m("message", on ? "Vínculo com " + v.desc + " realizado com sucesso" : "Vínculo com " + v.desc + " removido", "data", link(v, q.c, on)), null, null);
    }

    Object driverLinkGet(Req q) {
        return vehicles.values().stream().filter(v -> linked(v) == q.c).findFirst().map(v -> link(v, q.c, true)).orElse(m("vincular", false));
    }

    // ---------------------------------------------------------------- video and invoices
    private Map<String, Object> channel(V v, int ch, String base) {
        return m("channel_name", "Câmera " + ch, "channel_id", ch, "simulcast", 0, "low_latency", ch == v.llCam ? 1 : 0, "url", base + "/static/video/" + v.id + "/" + ch + "/live.mp4",
                "hash", camHash(v, ch), "transmission_alvarix", 0);
    }

    /** Cameras 1 and 2 of each vehicle with video, and its low-latency camera if it has one. */
    private static List<Integer> cams(V v) { return !v.video ? List.of() : v.llCam > 0 ? List.of(1, 2, v.llCam) : List.of(1, 2); }
    private static String camHash(V v, int ch) { return Integer.toHexString((v.id * 31 + ch) * 2654435); }

    Object videoChannels(Req q) {
        V v = veh(q, "rastreadoId");
        String t = hex();
        videoTokens.put(t, v.id);
        return m("token", m("access_token", t, "expires_in", "3600", "token_type", "bearer", "scope", "video"),
                "channels", cams(v).stream().map(c -> channel(v, c, q.base)).collect(Collectors.toList()), "url_socket", signalingUrl);
    }

    /** The signalling server's reply to a viewer's offer: an answer for a playing camera of the vehicle its video token was issued for. */
    Map<String, Object> signal(JsonObject o) {
        V v = vehicles.get(videoTokens.getOrDefault(str(o, "auth"), 0));
        if (v == null) return m("type", "error", "message", "Token de vídeo inválido");
        int ch = cams(v).stream().filter(c -> camHash(v, c).equals(str(o, "hash"))).findFirst().orElse(0);
        if (ch == 0) return m("type", "error", "message", "Câmera não encontrada");
        if (!"offer".equals(str(o, "type")) || !str(o, "sdp").startsWith("v=0")) return m("type", "error", "message", "Oferta SDP inválida");
        if (videoSessions.getOrDefault(v.id + ":" + ch, 0L) < now()) return m("type", "status", "value", false);
        return m("type", "answer", "sdp", Arrays.stream(str(o, "sdp").split("\r?\n")).map(l -> switch (l) {
            case "a=sendonly" -> "a=recvonly"; case "a=recvonly" -> "a=sendonly";
            case "a=setup:actpass", "a=setup:passive" -> "a=setup:active"; case "a=setup:active" -> "a=setup:passive";
            default -> l; }).collect(Collectors.joining("\r\n", "", "\r\n")));
    }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    Object video(Req q, String op) {
        V v = veh(q, "rastreadorId");
        int ch = q.ri("channelId");
        if (!cams(v).contains(ch)) throw new Fail("Canal de vídeo não encontrado");
        String k = v.id + ":" + ch;
        if (op.equals("stop")) { videoSessions.remove(k); return m(); }
        if (op.equals("heartbeat") && videoSessions.getOrDefault(k, 0L) < now()) throw new Fail("Sessão de vídeo não iniciada ou expirada");
        videoSessions.put(k, now() + 900);
        return m("url", channel(v, ch, q.base).get("url"));
    }

    Object videoFromPosition(Req q) {
        String val = Optional.ofNullable(q.s("video_camera")).filter(x -> x.matches("cam-\\d+-\\d+")).orElseThrow(() -> new Fail("Vídeo não disponível para esta posição"));
        V v = vehicles.get(Integer.parseInt(val.split("-")[1]));
        if (v == null || !v.video || !q.c.clients.contains(v.client)) throw new Fail("Vídeo não disponível para esta posição");
        return m("url", q.base + "/static/video/clip-" + val + ".mp4");
    }

    Object invoices(Req q) {
        long a = time(q.rs("data_inicial"), SP, false), b = time(q.rs("data_final"), SP, true);
        List<Object> out = new ArrayList<>();
        for (int c : q.c.clients) {
            List<Map<String, Object>> l = invoicesById.values().stream().filter(i -> i.get("cliente").equals(c) && (Long) i.get("dataVencimentoUnix") >= a
                    && (Long) i.get("dataVencimentoUnix") <= b).collect(Collectors.toList());
            if (!l.isEmpty()) out.add(m("id", c, "nome", clients.get(c), "faturas", l));
        }
        return out;
    }

    Object invoice(Req q) {
        Map<String, Object> i = invoicesById.get(q.ri("id"));
        if (i == null || !q.c.clients.contains((Integer) i.get("cliente"))) throw new Fail("Fatura não encontrada");
        long cents = Math.round((Float) i.get("valor") * 100);
        return m("id", i.get("id"), "nossoNumero", i.get("nossoNumero"), "codigo", String.format("23790.%05d 60000.%06d 00000.000000 1 %014d", i.get("id"), i.get("cliente"), cents),
                "link", q.base + "/boleto/" + i.get("id") + ".pdf");
    }

    // ---------------------------------------------------------------- files served back (photos, links, icons, video, PDFs)
    Object file(Req q) {
        String p = q.path;
        if (p.startsWith("foto/")) {
            byte[] b = photos.get(p.substring(5));
            return b == null ? new Raw(404, m("message", "Foto não encontrada"), null, null) : new Raw(200, null, b, b[0] == (byte) 0x89 ? "image/png" : "image/jpeg");
        }
        if (p.startsWith("link/")) {
            long[] l = links.get(p.substring(5));
            if (l == null || l[1] < now()) return new Raw(410, null, "Link expirado ou inexistente".getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
            V v = vehicles.get((int) l[0]); Pos x = last(v);
            String html = "<html><body><h1>" + v.desc + " (" + v.plate + ")</h1><p>" + addr(x) + "</p><p>" + x.lat + ", " + x.lon + " - " + fmt(x.ts, SP) + "</p></body></html>";
            return new Raw(200, null, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
        if (p.startsWith("boleto/")) return new Raw(200, null, ("%PDF-1.4\n% boleto " + p.substring(7) + "\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1), "application/pdf");
        if (p.endsWith(".mp4")) return new Raw(200, null, new byte[0], "video/mp4");
        return new Raw(200, null, PNG, "image/png");
    }
}
