/*
 * Stand-in for the payroll service that HttpRequest calls at ServiceUrl.baseUrl, which cannot be
 * reached here. It serves the same endpoints on loopback, with the users and slips of data.json
 * beside this file; tokens, changed passwords and each token's last slip are kept in memory.
 */
package payroll;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class PayrollStub {
    private static final String PATH = "/slipGaji_v5.4/public";
    private static final Logger LOG = Logger.getLogger("payroll");
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, JsonObject> lastSlip = new HashMap<>();
    private final HttpServer server;

    private PayrollStub() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/payroll/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH + "/", this::handle);
        server.start();
    }

    /** Starts the service on a free loopback port. */
    public static PayrollStub start() throws IOException {
        return new PayrollStub();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String endpoint = ex.getRequestURI().getPath().substring(PATH.length() + 1);
        if (endpoint.equals("downloadPDF")) {
            String query = ex.getRequestURI().getQuery();
            JsonObject slip = lastSlip.get(authorized(ex, query == null ? null : query.replaceFirst("^token=", "")));
            if (slip == null) {
                reply(ex, 404, "Slip belum dibuka");
            } else {
                send(ex, 200, "text/plain", baseUrl() + "/" + slip.get("path_pdf").getAsString());
            }
            return;
        }
        JsonObject body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        switch (endpoint) {
            case "auth/login": {
                JsonObject user = user(body.get("nik"));
                if (user == null || !user.get("password").equals(body.get("password"))) {
                    reply(ex, 401, "NIK atau password salah");
                    return;
                }
                String token = secret(32);
                tokens.put(token, user);
                JsonObject answer = new JsonObject();
                answer.add("nik", user.get("nik"));
                answer.add("nama", user.get("nama"));
                answer.addProperty("token", token);
                send(ex, 200, "application/json", answer.toString());
                return;
            }
            case "getDataGaji": {
                String token = authorized(ex, string(body.get("token")));
                if (token == null) {
                    reply(ex, 401, "Token tidak sah");
                    return;
                }
                JsonObject slip = slip(tokens.get(token).get("nik"), body.get("bulan"), body.get("tahun"));
                if (slip == null) {
                    reply(ex, 404, "Slip gaji tidak ditemukan");
                    return;
                }
                lastSlip.put(token, slip);
                send(ex, 200, "application/json", slip.toString());
                return;
            }
            case "changePass": {
                String token = authorized(ex, string(body.get("token")));
                if (token == null || !tokens.get(token).get("password").equals(body.get("password_lama"))) {
                    reply(ex, 401, "Password lama salah");
                    return;
                }
                tokens.get(token).add("password", body.get("password_baru"));
                reply(ex, 200, "Password berhasil diubah");
                return;
            }
            case "resetPass": {
                JsonObject user = user(body.get("nik"));
                if (user == null) {
                    reply(ex, 404, "NIK tidak terdaftar");
                    return;
                }
                String password = secret(8);
                user.addProperty("password", password);
                // The real service e-mails the new password; this one logs it.
                LOG.info("New password for NIK " + user.get("nik").getAsString() + ": " + password);
                reply(ex, 200, "Password baru telah dikirim");
                return;
            }
            default:
                reply(ex, 404, "Tidak ditemukan");
        }
    }

    /** The token when it is known and the Authorization header carries the same one, else null. */
    private String authorized(HttpExchange ex, String token) {
        boolean ok = token != null && tokens.containsKey(token)
                && ("bearer{" + token + "}").equals(ex.getRequestHeaders().getFirst("Authorization"));
        return ok ? token : null;
    }

    private JsonObject user(JsonElement nik) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("nik").equals(nik)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of the slip with its totals computed from the components, and its PDF's path. */
    private JsonObject slip(JsonElement nik, JsonElement bulan, JsonElement tahun) {
        for (JsonElement element : data.getAsJsonArray("slips")) {
            JsonObject stored = element.getAsJsonObject();
            if (stored.get("nik").equals(nik) && stored.get("bulan").equals(bulan) && stored.get("tahun").equals(tahun)) {
                JsonObject slip = stored.deepCopy();
                long penerimaan = sum(slip, "gaji_"), potongan = sum(slip, "potongan_");
                slip.addProperty("gaji_jml_penerimaan", penerimaan);
                slip.addProperty("potongan_jml_potong", potongan);
                slip.addProperty("penerimaan_bersih", penerimaan - potongan);
                slip.addProperty("path_pdf", "pdf/" + nik.getAsString() + "_" + tahun.getAsString() + "_" + bulan.getAsString() + ".pdf");
                return slip;
            }
        }
        return null;
    }

    private static long sum(JsonObject slip, String prefix) {
        long total = 0;
        for (Map.Entry<String, JsonElement> e : slip.entrySet()) {
            if (e.getKey().startsWith(prefix) && e.getValue().getAsJsonPrimitive().isNumber()) {
                total += e.getValue().getAsLong();
            }
        }
        return total;
    }

    private String secret(int length) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) {
            s.append(Character.forDigit(random.nextInt(36), 36));
        }
        return s.toString();
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void reply(HttpExchange ex, int status, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        send(ex, status, "application/json", answer.toString());
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
